/*
 * Packs many unrelated small jobs into one Runnable: the constructor stores a kind number and a
 * payload, and run() casts the payload to the type that kind expects and acts on it. Several kinds
 * reschedule themselves by posting this same instance to a view after a delay. This gives
 * countdowns that tick once a second and joystick reports that repeat every 100 ms; nothing in
 * this class stops those joystick loops. Kind 25 runs a media query and hands its results to the
 * UI thread through a separate task. A payload of the wrong type for its kind fails with
 * ClassCastException.
 */
package app.task;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import androidx.fragment.app.Fragment;


import com.contrarywind.view.WheelView;
import com.velrovo.ebocode.acty.add.Add4QrCodectivity;
import com.velrovo.ebocode.acty.automode.DeviceAutoModeEditActivity;
import com.velrovo.ebocode.acty.personal.UserChangeEmailAct;
import com.velrovo.ebocode.acty.personal.UserChangePhoneAct;
import com.velrovo.ebocode.base.ContextRefHolder;
import com.velrovo.ebocode.custom.joy.JoystickAddView;
import com.velrovo.ebocode.custom.joy.JoystickLeftRightView;
import com.velrovo.ebocode.custom.joy.JoystickTopBottomView;
import com.velrovo.ebocode.custom.joy.JoystickView;
import com.velrovo.ebocode.custom.view.ShowImageActivity;
import com.velrovo.ebocode.custom.view.SwitchButton;
import com.velrovo.ebocode.custom.view.ViewTransform;
import com.velrovo.ebocode.databinding.ActivityDeviceLiveBinding;
import com.velrovo.ebocode.databinding.ActivitySignLoginBinding;
import com.velrovo.ebocode.databinding.ActivityUserChangeEmailBinding;
import com.velrovo.ebocode.databinding.ActivityUserChangePhoneBinding;
import com.velrovo.ebocode.device.live.DeviceLiveActivity;
import com.velrovo.ebocode.login.SignLoginActivity;
import com.velrovo.ebocode.qr.QrScanView;
import com.zenlero.ebo.intl.R;
import com.zenlero.enabotandroidvideoeditor.activity.EditChooseFragment;
import com.zenlero.enabotandroidvideoeditor.activity.EditClipActivity;
import com.zenlero.enabotandroidvideoeditor.model.EditChooseModel;
import com.zenlero.enabotandroidvideoeditor.videoeffect.GlVideoView;

import java.io.File;
import java.util.Arrays;

import app.ui.click.ClickRouter;
import callback.ComposeCallback;
import app.editor.ui.ClipPlaybackController;
import app.editor.ui.EditMessageHandler;
import app.editor.ui.EffectItemClickListener;
import app.editor.ui.TransitionAdapter;
import app.gl.FilterHolder;
import app.gl.BaseFilter;
import app.util2.ThreadTask;
import ebo.app.DualJoystickController;
import app.media.choose.MediaItemClickListener;
import popup.UpdatePopup;
import app.tasks.TaskRunnable;
import app.transition.GlAngleTransition;
import app.transition.GlDirectionTransition;
import app.transition.GlSquaresTransition;
import app.transition.GlSwipeTransition;

// Runs one of several small tasks, picked by kind, on the given payload.
public final class RunnableTask implements Runnable {
    /**
     * Object the chosen kind works on; its required type depends on kind, and it is cast without
     * any check.
     */
    public final Object payload;
    /**
     * Selects the branch in run(); values with no case fall to the default and do nothing.
     */
    public final int kind;

    @Override
    public final void run() {
        // Only kind 25 uses the cursor; it is declared up here so that branch's finally block can
        // close it.
        Cursor cursor = null;
        switch (kind) {
            case 3:
                break;
            // Reports the wheel's current item to the listener held in field e, once per run, with
            // no reschedule.
            case 4: {
                WheelView view4 = (WheelView) payload;
                view4.e.onItemSelected(view4.getCurrentItem());
                break;
            }
            // Leaves the QR image nearly transparent at alpha 0.1 while it stays laid out.
            case 5:
                ((Add4QrCodectivity) payload).qrImageView.setAlpha(0.1f);
                break;
            // beforeFinish is called ahead of finish on the same target, which must be a
            // DeviceAutoModeEditActivity.
            case 6: {
                ClickRouter router = (ClickRouter) payload;
                ((DeviceAutoModeEditActivity) router.target).beforeFinish();
                ((DeviceAutoModeEditActivity) router.target).finish();
                break;
            }
            // Countdown tick: shows the remaining seconds, then either restores the send-code
            // label and re-enables the button at zero, or decrements and re-posts this task for
            // one second later. Starting from 2, the button reads 2 s, 1 s, and then 0 s, which
            // the same run replaces at once with the label.
            case 7: {
                UserChangeEmailAct act = (UserChangeEmailAct) payload;
                act.getViewBinding().sendCodeView.setText(act.countdownSeconds + " s");
                if (act.countdownSeconds <= 0) {
                    act.getViewBinding().sendCodeView.setText(R.string.txt_send_code);
                    act.getViewBinding().sendCodeView.setEnabled(true);
                } else {
                    act.countdownSeconds--;
                    act.getViewBinding().sendCodeView.postDelayed(this, 1000L);
                }
                break;
            }
            // Same countdown as kind 7, driven by the phone-change screen's counter and button;
            // view is just a second reference to act.
            case 8: {
                UserChangePhoneAct act = (UserChangePhoneAct) payload;
                act.getViewBinding().sendCodeView.setText(act.countdownSeconds + " s");
                if (act.countdownSeconds <= 0) {
                    act.getViewBinding().sendCodeView.setText(R.string.txt_send_code);
                    act.getViewBinding().sendCodeView.setEnabled(true);
                } else {
                    UserChangePhoneAct view = act;
                    view.countdownSeconds--;
                    view.getViewBinding().sendCodeView.postDelayed(this, 1000L);
                }
                break;
            }
            case 9: {
                // The router's target must be an Activity for this cast to succeed.
                ClickRouter activity = (ClickRouter) payload;
                // This served the older FeedbackActivity, which is left out of the build; any
                // activity target is finished the same way.
                ((Activity) activity.target).finish();
                break;
            }
            // Every 100 ms, a set callback receives the current angle, distance and radius. The
            // re-post happens even when callback is null, so the loop keeps running with no
            // listener.
            case 10: {
                JoystickAddView callback = (JoystickAddView) payload;
                if (callback.callback != null) {
                    double d = callback.distance;
                    callback.callback.onJoystickMove(callback.angle, d, (float) callback.radius);
                }
                callback.postDelayed(this, 100L);
                break;
            }
            // One-axis variant that reports offset and size every 100 ms, again re-posting whether
            // or not a callback is set.
            case 11: {
                JoystickLeftRightView scaledDistance = (JoystickLeftRightView) payload;
                if (scaledDistance.callback != null) {
                    double d = scaledDistance.offset;
                    scaledDistance.callback.onUpdate(d, scaledDistance.size);
                }
                scaledDistance.postDelayed(this, 100L);
                break;
            }
            // Vertical counterpart of kind 11, with the same 100 ms re-post that does not depend
            // on the callback.
            case 12: {
                JoystickTopBottomView view2 = (JoystickTopBottomView) payload;
                if (view2.callback != null) {
                    double d = view2.offset;
                    view2.callback.onUpdate(d, view2.size);
                }
                view2.postDelayed(this, 100L);
                break;
            }
            // Same loop as kind 10, but passes baseRadius, narrowed to float, as the radius.
            case 13: {
                JoystickView view1 = (JoystickView) payload;
                if (view1.callback != null) {
                    double d = view1.distance;
                    view1.callback.onJoystickMove(view1.angle, d, (float) view1.baseRadius);
                }
                view1.postDelayed(this, 100L);
                break;
            }
            case 14: {
                ShowImageActivity activity = (ShowImageActivity) payload;
                activity.loadImage();
                break;
            }
            // The toggle animation starts only when animateState is 0 and the UI is initialized;
            // otherwise this run does nothing. Setting animateState to 1 makes a repeat run skip
            // until that state is reset.
            case 15: {
                SwitchButton button = (SwitchButton) payload;
                if (button.animateState == 0 && button.uiInitialized) {
                    if (button.animator.isRunning()) button.animator.cancel();
                    button.animateState = 1;
                    // Both snapshots start from the current view state, and only afterState is
                    // changed below, so the two differ only in offset, scale and alpha.
                    ViewTransform.copyFrom(button.beforeState, button.viewState);
                    ViewTransform.copyFrom(button.afterState, button.viewState);
                    // Targets follow the checked state: checked goes to full alpha 1, unchecked to
                    // its own stored alpha.
                    if (button.isChecked()) {
                        button.afterState.offsetX = button.checkedOffsetX;
                        button.afterState.scale = button.checkedScale;
                        button.afterState.alpha = 1f;
                    } else {
                        button.afterState.offsetX = button.uncheckedOffsetX;
                        button.afterState.scale = button.uncheckedScale;
                        button.afterState.alpha = button.uncheckedAlpha;
                    }
                    button.animator.start();
                }
                break;
            }
            // Same as kind 4, for the other WheelView class, whose listener field is named
            // itemSelectedListener.
            case 16: {
                com.velrovo.ebocode.custom.wheel.view.WheelView view4 = (com.velrovo.ebocode.custom.wheel.view.WheelView) payload;
                view4.itemSelectedListener.onItemSelected(view4.getCurrentItem());
                break;
            }
            // Auto-close countdown: formats choice into the localized text, decrements it, and
            // dismisses once it drops below zero. With choice 2, runs show 2 and then 1 a second
            // apart; the third run shows 0, drops choice to -1 and dismisses in the same pass.
            case 17: {
                UpdatePopup updatePopup = (UpdatePopup) payload;
                String format = updatePopup.context.getString(R.string.txt_format_will_close);
                // Arrays.copyOf here only produces a one-element argument array for String.format.
                updatePopup.binding.countdownText.setText(String.format(format, Arrays.copyOf(new Object[]{Integer.valueOf(updatePopup.choice)}, 1)));
                updatePopup.choice--;
                if (updatePopup.choice < 0) {
                    updatePopup.dismiss();
                } else {
                    updatePopup.binding.rootView.postDelayed(this, 1000L);
                }
                break;
            }
            // Every 100 ms, logs the last X and Y. With a listener, it sends them as a move
            // command and turns the arrow to match. atan2 gives degrees from the +X axis, and
            // adding 90 shifts that: lastX 1, lastY 0 gives 0 + 90 = 90, while lastX 0, lastY 1
            // gives 90 + 90 = 180.
            case 18: {
                DualJoystickController controller = (DualJoystickController) payload;
                Log.e("JoystickDoubleTouchHelp", "onUpdate offsetX: " + controller.lastX + ",--:" + controller.lastY);
                if (controller.angleListener != null) {
                    double d = controller.lastX;
                    double atan2 = (Math.atan2(controller.lastY, controller.lastX) * 180.0) / Math.PI;
                    DeviceLiveActivity activity = controller.angleListener.activity;
                    activity.getLiveViewModel().sendMoveWithButton(d, controller.lastY);
                    activity.getViewBinding().driverArrowViewPlus.setNormalModeAngle(((float) atan2) + 90);
                }
                // The next tick is posted on the controller's vertical view whether or not a
                // listener is set.
                controller.topBottomView.postDelayed(this, 100L);
                break;
            }
            // Same countdown as kind 7, using the login screen's counter and its btnSendCode
            // button.
            case 19: {
                SignLoginActivity activity = (SignLoginActivity) payload;
                activity.getViewBinding().btnSendCode.setText(activity.countdownSeconds + " s");
                if (activity.countdownSeconds <= 0) {
                    activity.getViewBinding().btnSendCode.setText(R.string.txt_send_code);
                    activity.getViewBinding().btnSendCode.setEnabled(true);
                } else {
                    activity.countdownSeconds--;
                    activity.getViewBinding().btnSendCode.postDelayed(this, 1000L);
                }
                break;
            }
            // Scan-line bounce: each tick moves lineOffset by a tenth of radius, decreasing while
            // scanning is true and increasing while it is false. The offset is clamped at 0 and at
            // 2*radius - lineHeight, and direction flips at each end. With radius 100 and
            // lineHeight 4, the limit is 196 and each step is 10.
            case 20: {
                QrScanView scanAnimator = (QrScanView) payload;
                if (scanAnimator.scanning) {
                    scanAnimator.lineOffset = (float) (scanAnimator.lineOffset - scanAnimator.radius * 0.1);
                    if (scanAnimator.lineOffset < 0.0f) {
                        scanAnimator.lineOffset = 0.0f;
                        scanAnimator.scanning = false;
                    }
                } else {
                    scanAnimator.lineOffset = (float) (scanAnimator.lineOffset + scanAnimator.radius * 0.1);
                    if (scanAnimator.lineOffset > scanAnimator.radius * 2 - scanAnimator.lineHeight) {
                        QrScanView scanView = scanAnimator;
                        scanView.lineOffset = scanAnimator.radius * 2 - scanAnimator.lineHeight;
                        scanAnimator.scanning = true;
                    }
                }
                // invalidate requests a redraw at the new offset; the next tick is posted through
                // the view's own scanAnimator field, not through this instance.
                scanAnimator.invalidate();
                scanAnimator.postDelayed(scanAnimator.scanAnimator, 100L);
                break;
            }
            case 21: {
                // File.delete returns false when the file was not removed, for example when it is
                // missing; that case is only logged.
                File file = (File) payload;
                if (!file.delete()) {
                    Log.e("ALog", "delete " + file + " failed!");
                    break;
                }
                break;
            }
            // Logs the current thread, then asks the task to remove itself.
            case 22: {
                ThreadTask threadTask = (ThreadTask) payload;
                Log.e("ThreadUtils", "onCancel: " + Thread.currentThread());
                threadTask.removeTask();
                break;
            }
            // Position 0 restores the plain BaseFilter. Any other position builds a FilterHolder
            // that selects listener.index, a separate value from position.
            case 23: {
                EffectItemClickListener listener = (EffectItemClickListener) payload;
                if (listener.position == 0) {
                    listener.adapter.activity.glVideoView.setFilter(new BaseFilter());
                } else {
                    GlVideoView videoView = listener.adapter.activity.glVideoView;
                    FilterHolder holder = new FilterHolder();
                    holder.setIndex(listener.index);
                    videoView.setFilter(holder);
                }
                break;
            }
            // Opens the clip editor with the fragment's pending list, and VIDEO_FROM_CAPTURE set
            // to true; the target must be an EditChooseFragment.
            case 24: {
                ClickRouter router = (ClickRouter) payload;
                Intent intent = new Intent(((EditChooseFragment) router.target).getActivity(), EditClipActivity.class);
                intent.putParcelableArrayListExtra("VIDEO_MODEL_LIST", ((EditChooseFragment) router.target).pendingList);
                intent.putExtra("VIDEO_FROM_CAPTURE", true);
                ((EditChooseFragment) router.target).startActivity(intent);
                break;
            }
            // Scans external video media and keeps files that still exist on disk and last at
            // least one second. Each becomes an unchecked EditChooseModel covering its whole
            // length, and the gathered list is then posted to the UI thread.
            case 25: {
                EditMessageHandler presenter3 = (EditMessageHandler) payload;
                if (presenter3.getContext2() != null) {
                    try {
                        try {
                            // date_added DESC puts the newest videos first, so pendingItems is
                            // filled in that order.
                            cursor = presenter3.getContext2().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, "date_added DESC ");
                            while (cursor.moveToNext()) {
                                String string = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                                // Rows whose _data path no longer exists on disk are skipped
                                // before any other column is read.
                                if (!new File(string).exists()) continue;
                                // Several columns are read and then discarded.
                                // getColumnIndexOrThrow still throws if one is missing, which the
                                // catch below prints; that ends the loop and keeps the items added
                                // so far.
                                cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                                String string4 = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                                cursor.getString(cursor.getColumnIndexOrThrow("resolution"));
                                cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
                                long j = cursor.getLong(cursor.getColumnIndexOrThrow("duration"));
                                // A stored duration of 0 is replaced by the value
                                // CoroutineUtils.getVideoDuration returns for the path.
                                if (j == 0) j = CoroutineUtils.getVideoDuration(string);
                                cursor.getLong(cursor.getColumnIndexOrThrow("date_modified"));
                                cursor.getInt(cursor.getColumnIndexOrThrow("width"));
                                cursor.getInt(cursor.getColumnIndexOrThrow("height"));
                                // Clips shorter than one second are skipped.
                                if (j < 1000L) continue;
                                // Start 0 and end j select the full clip, and the file path also
                                // serves as the thumbnail source.
                                EditChooseModel model = new EditChooseModel();
                                model.setFileName(string4);
                                model.setDuration(j);
                                model.setStartTime(0L);
                                model.setEndTime(j);
                                model.setPath(string);
                                model.setThumbnail(string);
                                model.setIndex(0);
                                model.setChecked(false);
                                presenter3.pendingItems.add(model);
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    } finally {
                        // The cursor is closed here whether the loop finished or an exception
                        // ended it.
                        if (cursor != null) cursor.close();
                    }
                }
                // Runs even when the context was null, so the fragment receives whatever
                // pendingItems already holds. New items are added to that list, not substituted
                // for it, and the handoff uses TaskRunnable kind 13 on the UI thread.
                if (presenter3.getView() != null) {
                    Fragment view = (EditChooseFragment) presenter3.getView();
                    if (view.getActivity() != null) {
                        view.getActivity().runOnUiThread(new TaskRunnable(13, view, presenter3.pendingItems));
                    }
                }
                break;
            }
            case 26: {
                // The callback's owner must be an EditClipActivity; the static helper shows its
                // save progress.
                ComposeCallback view = (ComposeCallback) payload;
                EditClipActivity.showSaveProgress((EditClipActivity) view.owner);
                break;
            }
            case 27: {
                MediaItemClickListener adapter = (MediaItemClickListener) payload;
                // Position 0 clears the transition; the others apply one.
                if (adapter.position == 0) {
                    EditClipActivity activity = ((TransitionAdapter) adapter.target).activity;
                    ContextRefHolder presenter = activity.presenter;
                    ((ClipPlaybackController) presenter).startPending = false;
                    ((ClipPlaybackController) presenter).ready = false;
                    activity.glVideoView.setClip(null);
                } else if (adapter.position == 1) {
                    // Positions 1 to 4 are directional transitions with vectors (-1,0), (1,0),
                    // (0,-1) and (0,1) in that order.
                    GlDirectionTransition glDirectionTransition = new GlDirectionTransition();
                    glDirectionTransition.setDirection(-1.0f, 0.0f);
                    ((TransitionAdapter) adapter.target).activity.glVideoView.setClip(glDirectionTransition);
                } else if (adapter.position == 2) {
                    GlDirectionTransition glDirectionTransition1 = new GlDirectionTransition();
                    glDirectionTransition1.setDirection(1.0f, 0.0f);
                    ((TransitionAdapter) adapter.target).activity.glVideoView.setClip(glDirectionTransition1);
                } else if (adapter.position == 3) {
                    GlDirectionTransition glDirectionTransition2 = new GlDirectionTransition();
                    glDirectionTransition2.setDirection(0.0f, -1.0f);
                    ((TransitionAdapter) adapter.target).activity.glVideoView.setClip(glDirectionTransition2);
                } else if (adapter.position == 4) {
                    GlDirectionTransition glDirectionTransition = new GlDirectionTransition();
                    glDirectionTransition.setDirection(0.0f, 1.0f);
                    ((TransitionAdapter) adapter.target).activity.glVideoView.setClip(glDirectionTransition);
                } else if (adapter.position == 5) {
                    // Positions 5, 6 and 8 use GlSwipeTransition built with 1, with 2 and with no
                    // argument. Positions 9 and 10 use GlAngleTransition 0 and 1, and positions
                    // above 10 change nothing.
                    GlSwipeTransition glSwipeTransition = new GlSwipeTransition(1);
                    ((TransitionAdapter) adapter.target).activity.glVideoView.setClip(glSwipeTransition);
                } else if (adapter.position == 6) {
                    GlSwipeTransition swipeTransition = new GlSwipeTransition(2);
                    ((TransitionAdapter) adapter.target).activity.glVideoView.setClip(swipeTransition);
                } else if (adapter.position == 7) {
                    GlSquaresTransition squaresTransition = new GlSquaresTransition();
                    ((TransitionAdapter) adapter.target).activity.glVideoView.setClip(squaresTransition);
                } else if (adapter.position == 8) {
                    GlSwipeTransition swipeTransition = new GlSwipeTransition();
                    ((TransitionAdapter) adapter.target).activity.glVideoView.setClip(swipeTransition);
                } else if (adapter.position == 9) {
                    GlAngleTransition angleTransition = new GlAngleTransition(0);
                    ((TransitionAdapter) adapter.target).activity.glVideoView.setClip(angleTransition);
                } else if (adapter.position == 10) {
                    GlAngleTransition glAngleTransition1 = new GlAngleTransition(1);
                    ((TransitionAdapter) adapter.target).activity.glVideoView.setClip(glAngleTransition1);
                }
                break;
            }
            // Kinds 0 to 3 and unknown kinds do nothing.
            default:
                return;
        }
    }

    /**
     * Stores kind and payload only; nothing about the payload is checked until run() casts it.
     */
    public RunnableTask(int index, Object id) {
        this.kind = index;
        this.payload = id;
    }
}
