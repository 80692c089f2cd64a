/*
 * One click listener for the main screen's buttons, with action choosing what a click does. It can
 * open the QR scanner or messages for a result, request camera and microphone permission, switch
 * between the Me and Home tabs, start the floating-button animation, close the add menu, or open
 * the add-device type page. Every branch first checks ClickThrottle.isRapidClick and does nothing
 * for a rapid repeat.
 */
package com.velrovo.ebocode.acty.main;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import coroutine.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;

import com.velrovo.ebocode.acty.add.AddTypeActivity;
import com.velrovo.ebocode.acty.news.NewsMainListAct;
import com.velrovo.ebocode.databinding.ActivityMainKtBinding;
import com.velrovo.ebocode.qr.ScanQrAct;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;

public final class MainClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivityKt activity;

    @Override
    public final void onClick(View view) {
        int i;
        int tmpType = this.action;
        MainActivityKt activity = this.activity;
        switch(tmpType) {
            case 0:
                // 扫码页
                if (!ClickThrottle.isRapidClick()) {
                    i = MainActivityKt.DEFAULT_VALUE;
                    tmpType = 102;
                    // The scan result returns through the activity's onActivityResult with request
                    // code 102.
                    activity.startActivityForResult(new Intent(activity, ScanQrAct.class), tmpType);
                    // Launched in the activity's lifecycle scope, so the coroutine is cancelled if
                    // the activity is destroyed.
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), new MainActivityDelayCoroutine(activity), 2);
                }
                break;
            case 1:
                // 点击首页的编辑：相机和麦克风权限申请
                if (!ClickThrottle.isRapidClick()) {
                    String[] tmpStr = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
                    String tips = activity.getString(R.string.txt_permission_edit_tips);
                    EditorPermissionCallback permissionCallback = new EditorPermissionCallback(activity);
                    // Both permissions are requested together, and EditorPermissionCallback
                    // receives the outcome.
                    activity.requestPermissionsWithCallback(tmpStr, tips, permissionCallback);
                }
                break;
            case 2:
                // 我的
                if (!ClickThrottle.isRapidClick()) {
                    i = MainActivityKt.DEFAULT_VALUE;
                    // The tab switch runs only when Me is not yet selected, but the button pulse
                    // below runs on every non-rapid click.
                    if (!activity.getViewBinding().btnMe.isSelected()) {
                        activity.getViewBinding().addGroup.setVisibility(View.GONE);
                        activity.getViewBinding().meTip.setText(activity.getText(R.string.txt_mine));
                        activity.getViewBinding().btnMe.setSelected(true);
                        activity.getViewBinding().btnHome.setSelected(false);
                        FragmentTransaction fm = activity.getSupportFragmentManager().beginTransaction();
                        Fragment meFragment = activity.getMeFragment();
                        // The Me fragment is added on first use and only shown after that, so it
                        // is not recreated on each switch.
                        if (meFragment.isAdded()) {
                            fm.show(meFragment);
                        } else {
                            fm.add(R.id.layout_fragment, meFragment);
                        }
                        // Me is allowed to reach RESUMED, while the hidden Home fragment is capped
                        // at STARTED.
                        fm.setMaxLifecycle(meFragment, Lifecycle.State.RESUMED);
                        Fragment homeFragment = activity.getHomeFragment();
                        if (homeFragment.isAdded()) {
                            fm.hide(homeFragment);
                            fm.setMaxLifecycle(homeFragment, Lifecycle.State.STARTED);
                        }
                        fm.commit();
                    }
                    AppCompatImageView btnView = activity.getViewBinding().btnMe;
                    activity.pulseView(btnView);
                }
                break;
            case 3:
                // 首页
                if (!ClickThrottle.isRapidClick()) {
                    i = MainActivityKt.DEFAULT_VALUE;
                    // The switch back is done by the activity's showHomeTab, and the Home button
                    // pulses each time.
                    activity.showHomeTab();
                    AppCompatImageView btnView = activity.getViewBinding().btnHome;
                    activity.pulseView(btnView);
                }
                break;
            case 4:
                if (!ClickThrottle.isRapidClick()) {
                    i = MainActivityKt.DEFAULT_VALUE;
                    // 信息页
                    tmpType = 101;
                    // The messages page returns through onActivityResult with request code 101.
                    activity.startActivityForResult(new Intent(activity, NewsMainListAct.class), tmpType);
                }
                break;
            case 5:
                // Action 5 only passes the throttle check and does nothing more.
                if (!ClickThrottle.isRapidClick()) {
                    i = MainActivityKt.DEFAULT_VALUE;
                }
                break;
            case 6:
                if (!ClickThrottle.isRapidClick()) {
                    i = MainActivityKt.DEFAULT_VALUE;
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
                    // FabAnimationCoroutine runs on the main dispatcher in the activity's
                    // lifecycle scope.
                    CoroutineLauncher.launch(lifecycleScope, Dispatchers.getMain(), new FabAnimationCoroutine(activity), 2);
                }
                break;
            case 7:
                // 收起添加入口
                if (!ClickThrottle.isRapidClick()) {
                    activity.hideAddMenu();
                }
                break;
            // Same as action 7, so two different views can close the add menu.
            case 8:
                // 收起添加入口
                if (!ClickThrottle.isRapidClick()) {
                    activity.hideAddMenu();
                }
                break;
            // Any action outside 0 to 8 lands here.
            default:
                // 打开添加设备类型页
                if (!ClickThrottle.isRapidClick()) {
                    i = MainActivityKt.DEFAULT_VALUE;
                    Intent addTYpeIntent = new Intent(activity, AddTypeActivity.class);
                    // Started without a request code, unlike the scanner and messages pages.
                    activity.startActivity(addTYpeIntent);
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), new MainActivityDelayCoroutine(activity), 2);
                }
                break;
        }
    }

    public MainClickListener(View view, MainActivityKt activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
