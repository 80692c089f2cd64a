/*
 * Abstract base fragment that places each subclass layout under the shared action-bar layout. It
 * sizes a spacer frame to the status bar height and makes the action bar taller by that height.
 * `onCreateView` builds the views. `onActivityCreated` then creates the loading handler, applies
 * the locale, and runs `initViews`, presenter creation and binding, `initData` and
 * `presenter.initialize`, in that order. The presenter lives until `onDestroyView`. Permission
 * results are sent by reflection to annotated methods on the host activity.
 */
package com.velrovo.ebocode.base;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.media2.CommonUtils;
import page.PageOwner;
import app.util2.RequestPermission;

import com.velrovo.ebocode.custom.view.DialogActionListener;
import com.zenlero.ebo.intl.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class BaseFragment<T extends ContextRefHolder> extends Fragment implements PageOwner {
    public static DialogActionListener sharedDialog;
    public T presenter;
    public final String tag;
    public ConstraintLayout actionBar;
    /**
     * Built in `onActivityCreated` before `initViews` and nulled in `onDestroyView`. It is
     * available only between those two calls.
     */
    public BaseMessageHandler loadingDialog;
    public int statusBarHeight;
    public long lastClickTime;
    public int lastClickId;

    public BaseFragment() {
        this.tag = this.getClass().getSimpleName();
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract ContextRefHolder createPresenter();

    public abstract void initData();

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.loadingDialog = new BaseMessageHandler(getContext(), null);
        if (this.getContext() != null && !CommonUtils.isLocaleCurrent(this.getContext())) {
            CommonUtils.applyLocale(this.getContext());
        }

        this.initViews();
        ContextRefHolder contextRefHolder = this.createPresenter();
        this.presenter = (T) contextRefHolder;
        this.presenter.bindPage(this);
        this.initData();
        this.presenter.initialize();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.layout_actionbar, container, false);

        FrameLayout frameLayout = (FrameLayout) rootView.findViewById(R.id.layout_frame);
        this.actionBar = (ConstraintLayout) rootView.findViewById(R.id.layout_actionbar);
        ImageView titleImg = rootView.findViewById(R.id.image_title);
        TextView titleText = rootView.findViewById(R.id.tv_title);
        TextView leftText = rootView.findViewById(R.id.tv_left);
        TextView rightText = rootView.findViewById(R.id.tv_right);
        ImageButton leftButton = rootView.findViewById(R.id.btn_left);
        ImageButton rightButton = rootView.findViewById(R.id.btn_right);
        // Adds the translucent-status flag to the host activity's window each time a view is
        // created, so content draws under the status bar.
        this.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        FragmentActivity activity = this.getActivity();

        Rect rect = new Rect();

        Window window = activity.getWindow();
        View decorView = window.getDecorView();

        // `rect.top` is the offset of the visible frame. It is 0 when nothing sits above the
        // window or before layout, which triggers the fallback below.
        decorView.getWindowVisibleDisplayFrame(rect);

        int barHeightDelta = rect.top;

        // Fall back to the framework's status bar height resource when the visible frame reports no offset
        if (barHeightDelta == 0) {
            try {
                // Reads the status bar dimension id from the platform's internal resources by
                // reflection. If one of the listed exceptions occurs, the height stays 0 and no
                // spacer is added.
                Class<?> cls = Class.forName("com.android.internal.R$dimen");
                Object obj = cls.newInstance();
                Field field = cls.getField("status_bar_height");
                Object o = field.get(obj);
                int i = Integer.parseInt(o.toString());
                barHeightDelta = activity.getResources().getDimensionPixelSize(i);
            } catch (ClassNotFoundException | IllegalAccessException | java.lang.InstantiationException | IllegalArgumentException | SecurityException
                    | NoSuchFieldException e) {
                e.printStackTrace();
            }
        }

        ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
        // For example, a 72 px status bar with `actionbar_height` resolving to 150 px gives a 72
        // px spacer and a 222 px action bar.
        layoutParams.height = barHeightDelta;
        frameLayout.setLayoutParams(layoutParams);

        layoutParams = this.actionBar.getLayoutParams();
        layoutParams.height = this.getResources().getDimensionPixelOffset(R.dimen.actionbar_height) + barHeightDelta;
        this.actionBar.setLayoutParams(layoutParams);

        int resId = this.getLayoutId();
        // The subclass layout is appended as the last child of the action-bar root, which is what
        // the fragment returns.
        View contentView = inflater.inflate(resId, container, false);
        rootView.addView(contentView);
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // `onPause` and `onResume` dereference `presenter`, so they rely on the view existing.
        this.presenter.clearReferences();
        this.presenter = null;
        this.loadingDialog = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.presenter.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result decides. The requestCode argument is ignored.
        if (grantResults.length > 0) {
            // Assumes the host context is an Activity. Only methods declared on the activity's own
            // class are scanned, not inherited ones.
            Activity context = (Activity) this.getContext();
            boolean granted;
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                granted = true;
            } else {
                granted = false;
            }

            Method[] methods = context.getClass().getDeclaredMethods();
            int count = methods.length;

            for (int i = 0; i < count; ++i) {
                Method method = methods[i];
                if (method.isAnnotationPresent(RequestPermission.class)) {
                    RequestPermission annotation = method.getAnnotation(RequestPermission.class);
                    // The first method whose annotation has `requestCode` 0 and a
                    // `permissionResult` equal to the outcome is invoked with no arguments, then
                    // the scan stops. For example, a denied result runs a method annotated with
                    // `permissionResult` false. Invocation errors are only printed.
                    if (granted == annotation.permissionResult() && annotation.requestCode() == 0) {
                        try {
                            method.setAccessible(true);
                            method.invoke(context);
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.presenter.onResume();
    }
}
