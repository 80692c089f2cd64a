package androidx.core.view.inputmethod;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentKt;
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
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import coroutine.CoroutineLauncher;

import kotlinx.coroutines.l0_2;


import gesture.IntCallback;

import response.StatusHolder2;

import app.editor.ui.FragmentCloseListener;

import scheduling.BackendComponent;
import scheduling.SchedulerComponent;

import common.CommonPacket;

import encoding.EncodeException;

import runtime.DeliveryContext;


import store.Clock;
import store.Transformer;
import store.AppHolder;
import store.GuardComponent;

import sync.GuardedWork;

import time.TimeSource;

import upload.UploadBackend;
import upload.UploadRequest;
import upload.UploadResponse;

/**
 * Shared callback; {@link #a} selects which listener this instance acts as and {@link #b} holds its receiver.
 */
public final class a_2 implements InputConnectionCompat.OnCommitContentListener, FragmentResultListener, ActionCallback, FragmentCloseListener, OnRefreshListener, SwipeRefreshLayout.OnRefreshListener, IntCallback, NestedScrollView.OnScrollChangeListener, ActivityResultCallback, GuardedWork, Transformer, AccessibilityViewCommand {
    /**
     * Selects the role of this instance. Every multi-role method switches on this tag, and any
     * value not listed falls to the default branch, which casts b to that branch's type.
     */
    public final int a;
    public final Object b;

    /**
     * Pairs the role tag with the receiver the chosen callback casts b to.
     */
    public a_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // Ignores the tag, so b must be a View.
        return InputConnectionCompat.a((View) this.b, inputContentInfoCompat, i, bundle);
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        FragmentKt.a((functions.BinaryInvoker) this.b, str, bundle);
    }

    @Override
    public final Object execute() {
        switch (this.a) {
            case 21: {
                Clock clock = (Clock) this.b;
                // Drop events older than the configured retention.
                long cutoff = ((TimeSource) ((GuardComponent) clock).wallClock).now() - ((GuardComponent) clock).config.retentionMs;
                SQLiteDatabase database = ((GuardComponent) clock).getDatabase();
                // endTransaction in the finally block commits only if setTransactionSuccessful was
                // reached. If delete throws, nothing is removed.
                database.beginTransaction();
                try {
                    // The comparison is strict, so a row stamped exactly at the cutoff is kept.
                    // For example, now = 100000 and retention = 40000 deletes only rows below
                    // 60000.
                    Integer valueOf = Integer.valueOf(database.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(cutoff)}));
                    database.setTransactionSuccessful();
                    return valueOf;
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                SchedulerComponent schedulerComponent = (SchedulerComponent) this.b;
                // Each context returned from the store transaction is handed to the scheduler
                // once.
                for (DeliveryContext context : (Iterable<DeliveryContext>) ((GuardComponent) schedulerComponent.store).inTransaction(new androidx.constraintlayout.core.state.b_2(21))) {
                    ((BackendComponent) schedulerComponent.backend).schedule(context, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        try {
            switch (this.a) {
                case 20: {
                    UploadBackend backend = (UploadBackend) this.b;
                    UploadRequest request = (UploadRequest) obj;
                    CommonPacket.debug("CctTransportBackend", "Making request to: %s", request.url);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30000 ms (30 s), while the read timeout
                    // comes from the backend.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed here. A 301, 302 or 307 is returned to the caller
                    // together with its Location, so the caller decides whether to resend.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
                    // This header must match the GZIPOutputStream that wraps the body below.
                    // Removing either one alone leaves the body unreadable to the server.
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The key header is sent only when the request carries one.
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Both streams close before the response code is read, with the GZIP stream
                    // closing first so its trailer is written and the full body has been sent.
                    // Reading the response earlier would send a truncated body.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
                        backend.encoder.encode(request.body, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                    } catch (ConnectException | UnknownHostException e) {
                        Log.e(CommonPacket.tag("CctTransportBackend"), "Couldn't open connection, returning with 500", e);
                        return new UploadResponse(500, (URL) null, 0);
                    } catch (EncodeException | IOException e2) {
                        Log.e(CommonPacket.tag("CctTransportBackend"), "Couldn't encode request, returning with 400", e2);
                        return new UploadResponse(400, (URL) null, 0);
                    }
                    int responseCode = httpURLConnection.getResponseCode();
                    String statusLine = androidx.activity.result.b_2.h("Status Code: ", responseCode);
                    Log.i(CommonPacket.tag("CctTransportBackend"), statusLine);
                    String contentType = "Content-Type: " + httpURLConnection.getHeaderField("Content-Type");
                    Log.i(CommonPacket.tag("CctTransportBackend"), contentType);
                    String contentEncoding = "Content-Encoding: " + httpURLConnection.getHeaderField("Content-Encoding");
                    Log.i(CommonPacket.tag("CctTransportBackend"), contentEncoding);
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String headerField = httpURLConnection.getHeaderField("Location");
                        return new UploadResponse(responseCode, new URL(headerField), 0);
                    } else if (responseCode != 200) {
                        return new UploadResponse(responseCode, (URL) null, 0);
                    } else {
                        try (InputStream inputStream = httpURLConnection.getInputStream()) {
                            // The body is decompressed only when the server labels it gzip. Asking
                            // for gzip in the request does not guarantee a gzip reply.
                            InputStream inputStream2 = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                            try {
                                // A 200 reply carries the wait time parsed from its body. All
                                // other paths report 0.
                                UploadResponse result = new UploadResponse(responseCode, (URL) null, StatusHolder2.parse(new BufferedReader(new InputStreamReader(inputStream2))).waitMillis);
                                if (inputStream2 != null) {
                                    inputStream2.close();
                                }
                                return result;
                            } catch (Throwable th) {
                                if (inputStream2 != null) {
                                    try {
                                        inputStream2.close();
                                    } catch (Throwable th2) {
                                        th.addSuppressed(th2);
                                    }
                                }
                                throw th;
                            }
                        }
                    }
                }
                default: {
                    // Groups cursor rows by the context id in column 0, creating each set on the
                    // first row for that id. The map is filled in place. An empty cursor leaves it
                    // unchanged, and the returned value is always null.
                    Map map = (Map) this.b;
                    Cursor cursor = (Cursor) obj;
                    while (cursor.moveToNext()) {
                        long contextId = cursor.getLong(0);
                        Set set = (Set) map.get(Long.valueOf(contextId));
                        if (set == null) {
                            set = new HashSet();
                            map.put(Long.valueOf(contextId), set);
                        }
                        set.add(new AppHolder(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions thrown inside either branch, such as IOException from the
            // connection, leave apply unchanged rather than being wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void accept(int i) {
        switch (this.a) {
            case 13: {
                ControlSettingDialog dialog = (ControlSettingDialog) this.b;
                dialog.getViewModel().setValue(i);
                return;
            }
            case 15: {
                SecurityCruiseSetAct act = (SecurityCruiseSetAct) this.b;
                act.onItemSelected(i);
                return;
            }
            default: {
                SecurityPushAct act = (SecurityPushAct) this.b;
                // The wheel index starts at 0, so index 4 gives (4 + 1) * 60 = 300.0. The value
                // comes from the wheel, and the argument i is not used.
                act.pushInterval = (((ActivitySecurityPushBinding) act.getBinding()).intervalWheel.getCurrentItem() + 1) * 60.0F;
                return;
            }
        }
    }

    @Override
    public final void onAction() {
        ((Runnable) this.b).run();
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        switch (this.a) {
            case 4: {
                HomeFragmentKt fragment = (HomeFragmentKt) this.b;
                fragment.getViewModel().loadHeader();
                fragment.getViewModel().loadList();
                return;
            }
            case 6: {
                NewsListAct act = (NewsListAct) this.b;
                ((ActivityNewsListBinding) act.getViewBinding()).refreshLayout.finishRefresh(1000);
                return;
            }
            case 7: {
                NewsListAct2 act = (NewsListAct2) this.b;
                ((ActivityNewsListBinding) act.getViewBinding()).refreshLayout.finishRefresh(1000);
                // Reloads the news for the type held by this activity's object data.
                NewsModel newsModel = act.getViewModel5();
                String type = act.getObjData().getType();
                newsModel.loadMessageList(type);
                return;
            }
            default: {
                NewsMainListAct act = (NewsMainListAct) this.b;
                ((ActivityNewsMainListBinding) act.getViewBinding()).refreshLayout.finishRefresh(800);
                act.getViewModel().loadNotifyMainList();
                act.getViewModel().fetchUnreadCount();
                return;
            }
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        ScanQrAct scanQrAct = (ScanQrAct) this.b;
        ActivityResult activityResult = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK. Decoding starts only for a successful result whose Intent
        // carries a Uri, and cancelled or empty results are ignored.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            Uri data2 = data != null ? data.getData() : null;
            if (data2 != null) {
                // Launched in the activity's lifecycle scope, so the decode is cancelled when the
                // activity is destroyed.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(scanQrAct), l0_2.b, new com.velrovo.ebocode.qr.DecodeQrFromUriCoroutine(scanQrAct, data2, null), 2);
            }
        }
    }

    @Override
    public final void onRefresh() {
        switch (this.a) {
            case 5: {
                MeFragmentKt fragment = (MeFragmentKt) this.b;
                ((MeViewModel) fragment.meViewModelDelegate.getValue()).refresh();
                return;
            }
            case 9: {
                HistoryListAct act = (HistoryListAct) this.b;
                act.getViewModel4().getFeedbackList(1, NoOpIntConsumerOne.INSTANCE);
                return;
            }
            case 10: {
                VideoPlayDouYin act = (VideoPlayDouYin) this.b;
                VideoListViewModel model = act.getViewModel();
                String kind = act.getKind();
                VideoPlayRefreshCallback callback = new VideoPlayRefreshCallback(act);
                // Page 1 of the current kind.
                model.getVideoDataListDouYin(kind, 1, callback);
                return;
            }
            case 11: {
                VideoListAct act = (VideoListAct) this.b;
                VideoListViewModel model = act.getViewModel();
                String kind = act.getKind();
                model.getVideoDataList(1, kind, new VideoListRefreshHandler(act));
                return;
            }
            case 12: {
                InviteMembersAct act = (InviteMembersAct) this.b;
                ((InviteMembersViewModel) act.viewModelDelegate.getValue()).loadMembers(act.deviceId);
                return;
            }
            case 14: {
                ReminderListAct act = (ReminderListAct) this.b;
                // As for history, the flag is set before page 1 is requested.
                act.isRefreshing = true;
                act.getViewModel().loadReminders(1, NoOpIntCallback.INSTANCE);
                return;
            }
            default: {
                DeviceSuperAct act = (DeviceSuperAct) this.b;
                act.getViewModel().refresh();
                return;
            }
        }
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // 8 is View.GONE and 0 is View.VISIBLE. The test is exact equality: with a child 1500 tall
        // in a view 1000 tall, the hint is hidden only at scrollY 500.
        SignLoginActivity activity = (SignLoginActivity) this.b;
        // Hide the hint once the content is scrolled to the bottom.
        ((ActivitySignLoginBinding) activity.getBinding()).scrollHint
                .setVisibility(scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight() ? 8 : 0);
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.b, view, commandArguments);
    }

    // Lets checked exceptions pass through methods that do not declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure this cast is never checked, and T is inferred as RuntimeException at
        // the call site. The original throwable propagates as is and this method never returns
        // normally.
        throw (T) thrown;
    }
}
