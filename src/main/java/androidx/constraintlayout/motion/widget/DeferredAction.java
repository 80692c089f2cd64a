/*
 * Holds a kind code, a target and an argument, all set once by the constructor, and on run
 * performs the single action that the kind selects, casting target and argument to the types that
 * action needs. The actions include delivering a font, failing on a strict-mode violation, a
 * blocking TCP exchange with a device, laying out message text, applying a video transform,
 * redrawing one row of a media list, setting guide tips, showing popups and finishing a scheduler
 * job. A caller must pair each kind with matching target and argument types. It must also post the
 * instance where that action may run: view work on the main thread, and the socket exchange off
 * it.
 */
package androidx.constraintlayout.motion.widget;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.strictmode.Violation;
import androidx.recyclerview.widget.RecyclerView;

import com.velrovo.ebocode.acty.add.DeviceConnector;
import com.velrovo.ebocode.acty.news.ExpandToggleSpan;
import com.velrovo.ebocode.acty.news.MessageBean;
import com.velrovo.ebocode.camera.VideoItemTextureView;
import com.velrovo.ebocode.camera.VideoTextureView;
import com.velrovo.ebocode.custom.other.states.LetterChangeHandler;
import com.velrovo.ebocode.custom.other.states.PickActivity;
import com.velrovo.ebocode.custom.view.SettingSkillIconLayout;
import com.velrovo.ebocode.databinding.FragmentHomeRobotFilesBinding;
import com.velrovo.ebocode.databinding.FragmentPhotosFilesBinding;
import com.velrovo.ebocode.databinding.FragmentVideoFilesBinding;
import com.velrovo.ebocode.databinding.LiveGuideScene2Binding;
import com.velrovo.ebocode.databinding.LiveGuideScene3Binding;
import com.velrovo.ebocode.databinding.LiveGuideScene4Binding;
import com.velrovo.ebocode.device.files.fragment.FilesHomeLikesFragment;
import com.velrovo.ebocode.device.files.fragment.FilesHomeRobotFragment;
import com.velrovo.ebocode.device.files.fragment.FilesPhotosFragment;
import com.velrovo.ebocode.device.files.fragment.FilesSecurityVideosFragment;
import com.velrovo.ebocode.device.files.fragment.FilesVideosFragment;
import com.velrovo.ebocode.device.files.obj.MediaItemWrapper;
import com.velrovo.ebocode.device.files.obj.MediaItemWrapperUi;
import com.velrovo.ebocode.device.files.obj.RobotMediaInfo;
import com.velrovo.ebocode.login.LoginHelper;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import mavlink.messages.UidRequestMessage;

import popup.EPetBgPopup;
import popup.TipsPopup;
import popup.UpdatePopup;

import app.util2.Logger2;

// Runs one of several deferred actions, selected by kind, on the given target and argument.
// Kinds 0, 2, 4 to 6 and 25 and the fallback of the decompiled class were copies of private
// lambdas of the served libraries (ConstraintLayout's ViewTransition, Fragment strict mode,
// Lifecycle's DispatchQueue, Window's listener wrappers, Firebase components' providers); those
// libraries run their own, and nothing of the app posts these kinds, so they are not kept here.
public final class DeferredAction implements Runnable {

    /**
     * Values 1, 3 and 7 to 24 select a case in run(); any other value does nothing.
     */
    public final int kind;

    /**
     * The object the selected case acts on. Its type is fixed by kind: for example a
     * DeviceConnector for 7, a files fragment for 13 to 17, a popup for 21 to 23.
     */
    public final Object target;

    /**
     * The second input of the case: a Typeface for 1, a host address string for 7, the
     * MediaItemWrapper to look for in 13 to 17, a tips list for 18 to 20, a root view for 21 to
     * 23.
     */
    public final Object argument;

    /**
     * Only case 7 catches anything, so a failed cast or null check in any other case reaches
     * whoever runs this Runnable. Case 7 connects a socket and blocks, and Android throws
     * NetworkOnMainThreadException for that on the main thread.
     */
    @Override
    public final void run() {
        // Each case casts target and argument to fixed types, so a pair built for another kind
        // throws ClassCastException. Every case returns or throws.
        switch (kind) {
            // Kinds 1, 3, 9, 10 and 12 are one step on the target.
            case 1:
                ((ResourcesCompat.FontCallback) target).onFontRetrieved((Typeface) argument);
                return;
            case 3:
                // Strict mode's death penalty: target is the fragment's name.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + target, (Violation) argument);
                // Rethrowing after the log ends run with the violation itself, so what happens
                // next is up to the thread that runs this action.
                throw (Violation) argument;
            // Connects to the host in argument on TCP port 9990, sends one uid request carrying
            // the current user id, hands the open socket to receiveTcpData and then closes it.
            // Each exit path below closes whatever tcpSocket holds at that point.
            case 7: {
                DeviceConnector deviceConnector = (DeviceConnector) target;
                String socketAddress = (String) argument;
                // Both checks throw before any network work if target or argument is null.
                Intrinsics.checkNotNullParameter(deviceConnector, "this$0");
                Intrinsics.checkNotNullParameter(socketAddress, "$socketAddress");

                // The tag is cast to String at every log call, including the ones in the catch
                // blocks, so it must hold a String.
                Object tag = deviceConnector.tag;
                try {
                    try {
                        // getLocalHost is used only for this log text, but if it throws, the
                        // exception skips the connection entirely and goes straight to the catch
                        // below.
                        Logger2.log(4, (String) tag, " sendTCPData--  socketAddress: " + socketAddress + ", PORT:9990  ,  getHostIp:" + InetAddress.getLocalHost().getHostAddress());
                        // The socket is stored on the connector before connect, so the cleanup
                        // code below can still close it when connect fails.
                        deviceConnector.tcpSocket = new Socket();
                        // connect without a timeout argument blocks until the connection is made
                        // or the system gives up. An unresolvable host string makes it throw, and
                        // the catch below handles that.
                        deviceConnector.tcpSocket.connect(new InetSocketAddress(socketAddress, 9990));
                        Logger2.log(4, (String) tag, " sendTCPData--  Socket ");
                        DataOutputStream dataOutputStream = new DataOutputStream(deviceConnector.tcpSocket.getOutputStream());
                        Logger2.log(4, (String) tag, "发送msg_uid_request 请求uid和token");
                        UidRequestMessage uidRequestMessage = new UidRequestMessage();

                        // String concatenation turns whatever getCurrentUserId returns into text;
                        // a null reference would become the four characters null.
                        deviceConnector.userId = "" + LoginHelper.getCurrentUserId();
                        Logger2.log(4, (String) tag, "userId = " + deviceConnector.userId);

                        // Each char is copied into user_id as one short, slot by slot. For
                        // example, the id 12345 fills slots 0 to 4 with the codes of the digits.
                        char[] charArray = deviceConnector.userId.toCharArray();
                        Intrinsics.checkNotNullExpressionValue(charArray, "this as java.lang.String).toCharArray()");

                        // An id longer than user_id throws ArrayIndexOutOfBoundsException here;
                        // the catch below handles it and closes the socket.
                        for (int i = 0; i < charArray.length; i++) {
                            uidRequestMessage.user_id[i] = (short) charArray[i];
                        }

                        // The request is written before receiveTcpData is called, so the device
                        // has it by the time reading begins.
                        dataOutputStream.write(uidRequestMessage.pack().encodePacket());
                        Logger2.log(4, (String) tag, "msg_uid_request 写入成功");

                        // The socket is closed only after receiveTcpData returns. If tcpSocket is
                        // null by then, nothing is closed.
                        deviceConnector.receiveTcpData();
                        if (deviceConnector.tcpSocket == null) {
                            return;
                        }

                        try {
                            Logger2.log(4, (String) tag, " socket.close()");
                            deviceConnector.tcpSocket.close();
                            // The field is cleared only after close succeeds; if close throws, the
                            // field keeps the socket.
                            deviceConnector.tcpSocket = null;
                            return;
                        } catch (IOException ex) {
                            ex.printStackTrace();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger2.log(6, (String) tag, " TCP--  Exception: " + e.getMessage());
                    }

                    // If the failure came before the new Socket was assigned, for example in
                    // getLocalHost, the socket closed here is whatever tcpSocket already held.
                    if (deviceConnector.tcpSocket == null) {
                        return;
                    }

                    try {
                        Logger2.log(4, (String) tag, " socket.close()");
                        deviceConnector.tcpSocket.close();
                        deviceConnector.tcpSocket = null;
                        return;
                    } catch (IOException ex) {
                        ex.printStackTrace();
                        return;
                    }
                } catch (Throwable th) {
                    if (deviceConnector.tcpSocket != null) {
                        try {
                            Logger2.log(4, (String) tag, " socket.close()");
                            deviceConnector.tcpSocket.close();
                            deviceConnector.tcpSocket = null;
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }

                    throw th;
                }
            }
            case 8: {
                MessageBean messageBean = (MessageBean) target;
                TextView textView = (TextView) argument;
                Intrinsics.checkNotNullParameter(messageBean, "$content");
                Intrinsics.checkNotNullParameter(textView, "$contentTextView");

                // isExpand is read when run executes, not when the action was posted, so the text
                // follows the message's latest state.
                if (messageBean.isExpand()) {
                    ExpandToggleSpan expandToggleSpan = new ExpandToggleSpan(textView, messageBean, 0);
                    SpannableStringBuilder contentBuilder = new SpannableStringBuilder();
                    contentBuilder.append(messageBean.getContent());
                    contentBuilder.append("close");
                    // The span covers only the 5 characters of "close": with 40 characters of
                    // content it spans 40 to 45. Changing the label text requires changing the 5.
                    contentBuilder.setSpan(expandToggleSpan, contentBuilder.length() - 5, contentBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // setText with the builder keeps the span attached; turning the builder into a
                    // plain String would drop the close label's span.
                    textView.setText(contentBuilder);
                    return;
                }

                // Collapsed content: a mode-0 span's click shows the first lines with an "open" link.
                new ExpandToggleSpan(textView, messageBean, 0).onClick(textView);
                return;
            }
            // The view's own setTransform: its edge clamping leaves an already clamped matrix as
            // it is, and it applies the matrix in a posted message.
            case 9:
                ((VideoItemTextureView) target).setTransform((Matrix) argument);
                return;
            case 10:
                ((VideoTextureView) target).setTransform((Matrix) argument);
                return;
            case 11: {
                LetterChangeHandler composeCallback = (LetterChangeHandler) target;
                TextView textView = (TextView) argument;
                // getClass is called only so that a null target throws NullPointerException here,
                // before the view is touched.
                composeCallback.getClass();

                textView.setVisibility(View.GONE);
                // This runs after the view is hidden, so the sync call sees the letter view
                // already gone.
                PickActivity.syncLetterWithScroll(composeCallback.activity, false);
                return;
            }
            case 12:
                // Re-applying the current enabled state runs the close animation of an open layout.
                ((SettingSkillIconLayout) target).setEnabled(((SettingSkillIconLayout) target).isEnabled());
                return;
            // Searches displayItems in order for the first row whose absolute path equals the
            // argument's, and redraws only that row. Kinds 14 to 17 repeat this over their own
            // fragment's list.
            case 13: {
                FilesHomeLikesFragment filesHomeLikesFragment = (FilesHomeLikesFragment) target;
                MediaItemWrapper mediaItemWrapper = (MediaItemWrapper) argument;
                Intrinsics.checkNotNullParameter(filesHomeLikesFragment, "this$0");

                int i = 0;
                boolean found = false;
                for (MediaItemWrapperUi mediaItemWrapperUi : filesHomeLikesFragment.displayItems) {
                    MediaItemWrapper mediaItemWrapper2 = mediaItemWrapperUi.mediaItemWrapper;
                    // A row with no wrapper or no media info is compared as a null path. That
                    // matches only when the argument's path is null too.
                    String str = null;
                    if (mediaItemWrapper2 != null) {
                        RobotMediaInfo mediaItemInfo = mediaItemWrapper2.mediaItemInfo;
                        if (mediaItemInfo != null) {
                            str = mediaItemInfo.getAbsolutePath();
                        }
                    }

                    // The argument's mediaItemInfo must be non-null, or this throws
                    // NullPointerException at the first row; with an empty list it is never read.
                    if (Intrinsics.areEqual(str, mediaItemWrapper.mediaItemInfo.getAbsolutePath())) {
                        found = true;
                        break;
                    } else {
                        i++;
                    }
                }
                // After a miss, i equals the number of rows checked. For example, three rows with
                // no match leave i at 3, one past the end, so it is reset to -1.
                if (!found) {
                    i = -1;
                }
                // Only a found index is notified. With no adapter attached, nothing is redrawn and
                // no error is raised.
                if (i > -1) {
                    RecyclerView.Adapter adapter = filesHomeLikesFragment.getViewBinding().mRecyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyItemChanged(i);
                    }
                }
                return;
            }
            // Same search and redraw as kind 13, over FilesHomeRobotFragment's displayItems and
            // its mRecyclerView.
            case 14: {
                FilesHomeRobotFragment filesHomeRobotFragment = (FilesHomeRobotFragment) target;
                MediaItemWrapper mediaItemWrapper = (MediaItemWrapper) argument;
                Intrinsics.checkNotNullParameter(filesHomeRobotFragment, "this$0");

                int i = 0;
                boolean found = false;
                for (MediaItemWrapperUi mediaItemWrapperUi : filesHomeRobotFragment.displayItems) {
                    MediaItemWrapper mediaItemWrapper2 = mediaItemWrapperUi.mediaItemWrapper;
                    String str = null;
                    if (mediaItemWrapper2 != null) {
                        RobotMediaInfo mediaItemInfo = mediaItemWrapper2.mediaItemInfo;
                        if (mediaItemInfo != null) {
                            str = mediaItemInfo.getAbsolutePath();
                        }
                    }

                    if (Intrinsics.areEqual(str, mediaItemWrapper.mediaItemInfo.getAbsolutePath())) {
                        found = true;
                        break;
                    } else {
                        i++;
                    }
                }
                if (!found) {
                    i = -1;
                }
                if (i > -1) {
                    RecyclerView.Adapter adapter = filesHomeRobotFragment.getViewBinding().mRecyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyItemChanged(i);
                    }
                }
                return;
            }
            // Same search as kind 13, but the photos fragment's list is displayRows.
            case 15: {
                FilesPhotosFragment filesPhotosFragment = (FilesPhotosFragment) target;
                MediaItemWrapper mediaItemWrapper = (MediaItemWrapper) argument;
                Intrinsics.checkNotNullParameter(filesPhotosFragment, "this$0");

                int i = 0;
                boolean found = false;
                for (MediaItemWrapperUi mediaItemWrapperUi : filesPhotosFragment.displayRows) {
                    MediaItemWrapper mediaItemWrapper2 = mediaItemWrapperUi.mediaItemWrapper;
                    String str = null;
                    if (mediaItemWrapper2 != null) {
                        RobotMediaInfo mediaItemInfo = mediaItemWrapper2.mediaItemInfo;
                        if (mediaItemInfo != null) {
                            str = mediaItemInfo.getAbsolutePath();
                        }
                    }

                    if (Intrinsics.areEqual(str, mediaItemWrapper.mediaItemInfo.getAbsolutePath())) {
                        found = true;
                        break;
                    } else {
                        i++;
                    }
                }
                if (!found) {
                    i = -1;
                }
                if (i > -1) {
                    RecyclerView.Adapter adapter = filesPhotosFragment.getViewBinding().mRecyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyItemChanged(i);
                    }
                }
                return;
            }
            // Same search as kind 13. Here the binding's list view is named recyclerView rather
            // than mRecyclerView.
            case 16: {
                FilesSecurityVideosFragment filesSecurityVideosFragment = (FilesSecurityVideosFragment) target;
                MediaItemWrapper mediaItemWrapper = (MediaItemWrapper) argument;
                Intrinsics.checkNotNullParameter(filesSecurityVideosFragment, "this$0");

                int i = 0;
                boolean found = false;
                for (MediaItemWrapperUi mediaItemWrapperUi : filesSecurityVideosFragment.displayItems) {
                    MediaItemWrapper mediaItemWrapper2 = mediaItemWrapperUi.mediaItemWrapper;
                    String str = null;
                    if (mediaItemWrapper2 != null) {
                        RobotMediaInfo mediaItemInfo = mediaItemWrapper2.mediaItemInfo;
                        if (mediaItemInfo != null) {
                            str = mediaItemInfo.getAbsolutePath();
                        }
                    }

                    if (Intrinsics.areEqual(str, mediaItemWrapper.mediaItemInfo.getAbsolutePath())) {
                        found = true;
                        break;
                    } else {
                        i++;
                    }
                }
                if (!found) {
                    i = -1;
                }
                if (i > -1) {
                    RecyclerView.Adapter adapter = filesSecurityVideosFragment.getViewBinding().recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyItemChanged(i);
                    }
                }
                return;
            }
            // Same as kind 16, for the videos fragment's displayItems and recyclerView.
            case 17: {
                FilesVideosFragment filesVideosFragment = (FilesVideosFragment) target;
                MediaItemWrapper mediaItemWrapper = (MediaItemWrapper) argument;
                Intrinsics.checkNotNullParameter(filesVideosFragment, "this$0");

                int i = 0;
                boolean found = false;
                for (MediaItemWrapperUi mediaItemWrapperUi : filesVideosFragment.displayItems) {
                    MediaItemWrapper mediaItemWrapper2 = mediaItemWrapperUi.mediaItemWrapper;
                    String str = null;
                    if (mediaItemWrapper2 != null) {
                        RobotMediaInfo mediaItemInfo = mediaItemWrapper2.mediaItemInfo;
                        if (mediaItemInfo != null) {
                            str = mediaItemInfo.getAbsolutePath();
                        }
                    }

                    if (Intrinsics.areEqual(str, mediaItemWrapper.mediaItemInfo.getAbsolutePath())) {
                        found = true;
                        break;
                    } else {
                        i++;
                    }
                }
                if (!found) {
                    i = -1;
                }
                if (i > -1) {
                    RecyclerView.Adapter adapter = filesVideosFragment.getViewBinding().recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyItemChanged(i);
                    }
                }
                return;
            }
            // Kinds 18 to 20 give the tips list to the guide view of a scene binding; they differ
            // only in the binding type the target is cast to.
            case 18: {
                LiveGuideScene2Binding liveGuideScene2Binding = (LiveGuideScene2Binding) target;
                List list = (List) argument;
                Intrinsics.checkNotNullParameter(liveGuideScene2Binding, "$bind");
                Intrinsics.checkNotNullParameter(list, "$tips");
                liveGuideScene2Binding.guideView.setTips(list);
                return;
            }
            case 19: {
                LiveGuideScene3Binding liveGuideScene3Binding = (LiveGuideScene3Binding) target;
                List list = (List) argument;
                Intrinsics.checkNotNullParameter(liveGuideScene3Binding, "$bind");
                Intrinsics.checkNotNullParameter(list, "$tips");
                liveGuideScene3Binding.guideView.setTips(list);
                return;
            }
            case 20: {
                LiveGuideScene4Binding liveGuideScene4Binding = (LiveGuideScene4Binding) target;
                List list = (List) argument;
                Intrinsics.checkNotNullParameter(liveGuideScene4Binding, "$bind");
                Intrinsics.checkNotNullParameter(list, "$tips");
                liveGuideScene4Binding.guideView.setTips(list);
                return;
            }
            case 21: {
                // The popup is centred on the root view and offset vertically by its radius in
                // pixels. The cast truncates, so a radius of 24.7 gives an offset of 24.
                UpdatePopup updatePopup = (UpdatePopup) target;
                View view = (View) argument;
                int i = UpdatePopup.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(updatePopup, "this$0");
                Intrinsics.checkNotNullParameter(view, "$rootView");
                // Radius is cast to int for the y offset.
                updatePopup.showAtLocation(view, Gravity.CENTER, 0, (int) updatePopup.radius);
                return;
            }
            case 22: {
                EPetBgPopup ePetBgPopup = (EPetBgPopup) target;
                View view = (View) argument;
                Intrinsics.checkNotNullParameter(ePetBgPopup, "this$0");
                Intrinsics.checkNotNullParameter(view, "$rootView");
                // The popup is centred horizontally and offset sizePx down from the top.
                ePetBgPopup.window.showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, (int) ePetBgPopup.sizePx);
                return;
            }
            // Placed like kind 22: top centre of the root view, with sizePx truncated to whole
            // pixels as the downward offset.
            case 23: {
                TipsPopup tipsPopup = (TipsPopup) target;
                View view = (View) argument;
                Intrinsics.checkNotNullParameter(tipsPopup, "this$0");
                Intrinsics.checkNotNullParameter(view, "$rootView");
                tipsPopup.window.showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, (int) tipsPopup.sizePx);
                return;
            }
            case 24: {
                // The target must be a JobInfoSchedulerService, not just any JobService, or the
                // cast throws ClassCastException.
                JobService jobService = (JobInfoSchedulerService) target;
                JobParameters jobParameters = (JobParameters) argument;
                // false tells the scheduler that the finished job does not need to be rescheduled.
                jobService.jobFinished(jobParameters, false);
                return;
            }
        }
    }

    /**
     * Nothing checks here that kind matches the types of target and argument; a mismatch shows up
     * only when run casts them.
     */
    public DeferredAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
