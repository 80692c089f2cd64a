/*
 * Builds a shared screen skeleton: each subclass's layout is inflated beneath a common action bar
 * inside a fullscreen window, and a presenter is created and tied to the activity's lifecycle.
 * onCreate is final and fixes the order: window setup, action bar sizing, content inflation,
 * initView, createPresenter, bindView, initData, then presenter.initialize. onPause and onResume
 * forward to the presenter, and onDestroy clears its references and drops it. Permission results
 * are routed by reflection to annotated methods on the concrete activity.
 */
package com.zenlero.enabotandroidvideoeditor.base;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.media2.CommonUtils;
import app.media2.PermissionRequest;

import app.messaging.DialogToastHandler;
import ui.ViewOwner;

import com.velrovo.ebocode.base.ContextRefHolder;
import com.zenlero.enabotandroidvideoeditor.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class BaseActivity<T extends ContextRefHolder> extends AppCompatActivity implements ViewOwner
{
    public static final int                     DEFAULT_VALUE;

    static
    {
        DEFAULT_VALUE = 0;
    }

    /**
     * Assigned in onCreate and set to null in onDestroy; the pause and resume forwards assume it
     * is non-null between those two calls.
     */
    public T                                    presenter;
    public ConstraintLayout                     actionBarLayout;
    public LinearLayout                         actionBarRoot;
    public FrameLayout                          contentFrame;
    
    /**
     * Holds the runtime subclass's simple name, not BaseActivity, because getClass is resolved on
     * the actual instance.
     */
    public final String                         tag             = getClass().getSimpleName();
    
    @Override
    public final void onCreate(final Bundle bundle)
    {
        super.onCreate(bundle);
        getWindow();
        // Flags and mask are the same constant, so only the fullscreen bit changes and other
        // window flags are left as they were.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        new DialogToastHandler(this);
        int layoutRes = getLayoutId();
        // Inflated with no parent, so the XML root's layout params are not applied; this view
        // becomes the whole content view further down.
        actionBarRoot = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_actionbar, null);
        contentFrame = actionBarRoot.findViewById(R.id.layout_frame);
        actionBarLayout = actionBarRoot.findViewById(R.id.layout_actionbar);
        ImageView imgTitle = (ImageView) actionBarRoot.findViewById(R.id.image_title);
        TextView titleText = (TextView) actionBarRoot.findViewById(R.id.tv_title);
        TextView leftText = (TextView) actionBarRoot.findViewById(R.id.tv_left);
        TextView rightText = (TextView) actionBarRoot.findViewById(R.id.tv_right);
        ImageButton leftBtn = (ImageButton) actionBarRoot.findViewById(R.id.btn_left);
        ImageButton rightBtn = (ImageButton) actionBarRoot.findViewById(R.id.btn_right);
        // Reserve the status bar height above the action bar
        int statusBarHeight = CommonUtils.getStatusBarHeight(this);
        // The frame found as layout_frame is the one resized to exactly the status bar height,
        // acting as the spacer.
        ViewGroup.LayoutParams actionBarLayoutParams = contentFrame.getLayoutParams();
        actionBarLayoutParams.height = statusBarHeight;
        contentFrame.setLayoutParams(actionBarLayoutParams);
        actionBarLayoutParams = actionBarLayout.getLayoutParams();
        // The action bar grows by the same amount, e.g. an actionbar_height of 144 px with a 72 px
        // status bar gives 216 px.
        actionBarLayoutParams.height = getResources().getDimensionPixelOffset(R.dimen.actionbar_height) + statusBarHeight;
        actionBarLayout.setLayoutParams(actionBarLayoutParams);
        // Passing the root with attachToRoot false resolves the child's layout params for a
        // LinearLayout; addView then appends it after the action bar children, so it sits below
        // them.
        View contentView = LayoutInflater.from(this).inflate(layoutRes, actionBarRoot, false);
        actionBarRoot.addView(contentView);
        setContentView(actionBarRoot);
        // Runs after setContentView so views can be looked up, and before the presenter exists, so
        // it must not use presenter.
        initView();
        // Must return non-null, since the presenter is bound on the very next line.
        presenter = createPresenter();
        presenter.bindView(this);
        // Runs after binding but before presenter.initialize, so data prepared here is in place
        // when the presenter starts.
        initData();
        presenter.initialize();
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Clearing first releases the presenter's hold on this activity; afterwards the field is
        // null, so no presenter call may follow destroy.
        presenter.clearReferences();
        presenter = null;
    }
    
    @Override
    public void onPause()
    {
        super.onPause();
        presenter.onPause();
    }
    
    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String permissions[], final int[] grantResults)
    {
        // Only the first grant result is read and the request code is ignored; an empty result
        // array triggers nothing.
        if (grantResults.length > 0) onPermissionResult(BaseActivity.this, grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Invokes the first method declared by the activity's own class (inherited ones are skipped)
     * that carries a PermissionRequest whose permissionResult equals granted and whose requestCode
     * is 0, as the older base screens do with their RequestPermission annotation.
     */
    public static void onPermissionResult(final Activity activity, final boolean granted)
    {
        // Only the concrete class's declared methods are scanned, in no guaranteed order, so if
        // several match, which one runs is not defined.
        for (Method method : activity.getClass().getDeclaredMethods())
        {
            PermissionRequest annotation = method.getAnnotation(PermissionRequest.class);
            if (annotation != null && annotation.permissionResult() == granted && annotation.requestCode() == 0)
            {
                try
                {
                    // Allows private handlers; a matched method must take no parameters, since it
                    // is invoked with none.
                    method.setAccessible(true);
                    method.invoke(activity);
                }
                catch (InvocationTargetException | IllegalAccessException e)
                {
                    // Exceptions from the handler or access failures are printed and not rethrown,
                    // so the caller never sees them.
                    e.printStackTrace();
                }
                // Stops at the first match, so one result invokes at most one handler.
                break;
            }
        }
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        presenter.onResume();
    }
    
    /**
     * Layout resource that onCreate inflates beneath the action bar.
     */
    public abstract int getLayoutId();

    public abstract void initView();

    public abstract T createPresenter( );
    
    public abstract void initData( );
}
