package androidx.core.view.inputmethod;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velrovo.ebocode.acty.main.MeViewModel;
import com.velrovo.ebocode.acty.main.home.HomeFragmentKt;
import com.velrovo.ebocode.acty.main.me.MeFragmentKt;
import com.velrovo.ebocode.acty.news.NewsListAct;
import com.velrovo.ebocode.acty.news.NewsListAct2;
import com.velrovo.ebocode.acty.news.NewsMainListAct;
import com.velrovo.ebocode.acty.news.NewsModel;
import com.velrovo.ebocode.acty.personal.HistoryListAct;
import com.velrovo.ebocode.acty.personal.VideoPlayDouYin;
import com.velrovo.ebocode.acty.personal.NoOpIntConsumerOne;
import com.velrovo.ebocode.acty.personal.VideoPlayRefreshCallback;
import com.velrovo.ebocode.acty.settings.VideoListAct;
import com.velrovo.ebocode.acty.settings.VideoListViewModel;

import com.velrovo.ebocode.acty.settings.VideoListRefreshHandler;
import com.velrovo.ebocode.custom.view.ActionCallback;
import com.velrovo.ebocode.databinding.ActivityNewsListBinding;
import com.velrovo.ebocode.databinding.ActivityNewsMainListBinding;
import com.velrovo.ebocode.databinding.ActivitySecurityPushBinding;
import com.velrovo.ebocode.databinding.ActivitySignLoginBinding;
import com.velrovo.ebocode.device.invite.InviteMembersAct;
import com.velrovo.ebocode.device.invite.viewModel.InviteMembersViewModel;
import com.velrovo.ebocode.device.live.ControlSettingDialog;
import com.velrovo.ebocode.device.reminder.ReminderListAct;
import com.velrovo.ebocode.device.reminder.NoOpIntCallback;
import com.velrovo.ebocode.device.security.SecurityCruiseSetAct;
import com.velrovo.ebocode.device.security.SecurityPushAct;
import com.velrovo.ebocode.device.super_.DeviceSuperAct;

import com.velrovo.ebocode.login.SignLoginActivity;
import com.velrovo.ebocode.qr.ScanQrAct;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import coroutine.CoroutineLauncher;

import kotlinx.coroutines.Dispatchers;


import app.gesture.IntCallback;

import app.editor.ui.FragmentCloseListener;

/**
 * Shared callback; {@link #role} selects which listener this instance acts as and {@link #target} holds its receiver.
 * The decompiled class also held copies of private lambdas of the served libraries (Firebase
 * datatransport's event store and CCT uploader, Material's drag handle); those libraries run their
 * own and nothing of the app creates these roles, so they are not kept here.
 */
public final class MultiRoleCallback implements InputConnectionCompat.OnCommitContentListener, FragmentResultListener, ActionCallback, FragmentCloseListener, OnRefreshListener, SwipeRefreshLayout.OnRefreshListener, IntCallback, NestedScrollView.OnScrollChangeListener, ActivityResultCallback {
    /**
     * Selects the role of this instance. Every multi-role method switches on this tag, and any
     * value not listed falls to the default branch, which casts target to that branch's type.
     */
    public final int role;
    public final Object target;

    /**
     * Pairs the role tag with the receiver the chosen callback casts target to.
     */
    public MultiRoleCallback(int role, Object target) {
        this.role = role;
        this.target = target;
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // Ignores the tag, so target must be a View. As InputConnectionCompat does for an editor without
        // a listener of its own, the content goes to the view's receive-content listener; true
        // when the view took it.
        if ((i & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfoCompat.requestPermission();
            } catch (Exception e) {
                return false;
            }
        }
        ClipData clip = new ClipData(inputContentInfoCompat.getDescription(), new ClipData.Item(inputContentInfoCompat.getContentUri()));
        ContentInfoCompat payload = new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
                .setLinkUri(inputContentInfoCompat.getLinkUri()).setExtras(bundle).build();
        return ViewCompat.performReceiveContent((View) this.target, payload) == null;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        ((functions.BinaryInvoker) this.target).invoke(str, bundle);
    }

    @Override
    public final void accept(int i) {
        switch (this.role) {
            case 13: {
                ControlSettingDialog dialog = (ControlSettingDialog) this.target;
                dialog.getLiveSetViewModel().setSpeedLevel(i);
                return;
            }
            case 15: {
                SecurityCruiseSetAct act = (SecurityCruiseSetAct) this.target;
                // The index goes to the handler the screen set on its trigger-type wheel.
                act.getViewBinding().typeWheel.itemSelectedListener.onItemSelected(i);
                return;
            }
            default: {
                SecurityPushAct act = (SecurityPushAct) this.target;
                // The wheel index starts at 0, so index 4 gives (4 + 1) * 60 = 300.0. The value
                // comes from the wheel, and the argument i is not used.
                act.selectedPushTime = (act.getViewBinding().customTimeWheelView.getCurrentItem() + 1) * 60.0F;
                return;
            }
        }
    }

    @Override
    public final void onAction() {
        ((Runnable) this.target).run();
    }

    @Override
    public final void onFragmentClose() {
        // The editor's close: target is the EditorActivity, which finishes.
        ((Activity) this.target).finish();
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        switch (this.role) {
            case 4: {
                HomeFragmentKt fragment = (HomeFragmentKt) this.target;
                fragment.getMeViewModel().loadUnreadCount();
                fragment.getMeViewModel().loadDeviceList();
                return;
            }
            case 6: {
                NewsListAct act = (NewsListAct) this.target;
                act.getViewBinding().refreshLayout.finishRefresh(1000);
                return;
            }
            case 7: {
                NewsListAct2 act = (NewsListAct2) this.target;
                act.getViewBinding().refreshLayout.finishRefresh(1000);
                // Reloads the news for the type held by this activity's object data.
                NewsModel newsModel = act.getViewModel5();
                String type = act.getObjData().getType();
                newsModel.loadMessageList(type);
                return;
            }
            default: {
                NewsMainListAct act = (NewsMainListAct) this.target;
                act.getViewBinding().refreshLayout.finishRefresh(800);
                act.getViewModel().loadNotifyMainList();
                act.getViewModel().fetchUnreadCount();
                return;
            }
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        ScanQrAct scanQrAct = (ScanQrAct) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        // Decoding starts only for a successful result whose Intent
        // carries a Uri, and cancelled or empty results are ignored.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent data = activityResult.getData();
            Uri data2 = data != null ? data.getData() : null;
            if (data2 != null) {
                // Launched in the activity's lifecycle scope, so the decode is cancelled when the
                // activity is destroyed.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(scanQrAct), Dispatchers.getIO(), (scope, continuation) -> com.velrovo.ebocode.qr.DecodeQrFromUriCoroutineKt.decodeQrFromUri(scanQrAct, data2, continuation), 2);
            }
        }
    }

    @Override
    public final void onRefresh() {
        switch (this.role) {
            case 5: {
                MeFragmentKt fragment = (MeFragmentKt) this.target;
                fragment.getViewModel().refresh();
                return;
            }
            case 9: {
                HistoryListAct act = (HistoryListAct) this.target;
                act.getViewModel4().getFeedbackList(1, NoOpIntConsumerOne.INSTANCE);
                return;
            }
            case 10: {
                VideoPlayDouYin act = (VideoPlayDouYin) this.target;
                VideoListViewModel model = act.getViewModel();
                String kind = act.getKind();
                VideoPlayRefreshCallback callback = new VideoPlayRefreshCallback(act);
                // Page 1 of the current kind.
                model.getVideoDataListDouYin(kind, 1, callback);
                return;
            }
            case 11: {
                VideoListAct act = (VideoListAct) this.target;
                VideoListViewModel model = act.getViewModel();
                String kind = act.getKind();
                model.getVideoDataList(1, kind, new VideoListRefreshHandler(act));
                return;
            }
            case 12: {
                InviteMembersAct act = (InviteMembersAct) this.target;
                act.getViewModel().getInviteShareList(act.getSelectedIndex());
                return;
            }
            case 14: {
                ReminderListAct act = (ReminderListAct) this.target;
                // Load-more is turned back on before page 1 is requested.
                act.setAutoLoadEnabled(true);
                act.getViewModel().getReminderList(1, new NoOpIntCallback());
                return;
            }
            default: {
                DeviceSuperAct act = (DeviceSuperAct) this.target;
                act.getViewModel().getDeviceMembers();
                return;
            }
        }
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The test is exact equality: with a child 1500 tall
        // in a view 1000 tall, the hint is hidden only at scrollY 500.
        SignLoginActivity activity = (SignLoginActivity) this.target;
        // Hide the hint once the content is scrolled to the bottom.
        activity.getViewBinding().downView
                .setVisibility(scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight() ? View.GONE : View.VISIBLE);
    }
}
