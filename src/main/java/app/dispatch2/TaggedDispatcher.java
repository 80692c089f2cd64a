/*
 * Routes callbacks from many listener interfaces to a single `target` object, which each method
 * casts to the type it expects. Export callbacks expect an EditActivity. Item clicks expect a
 * LaseSelectActivity or a RepeatPresenter, and clip completion expects a ClipPlaybackController or
 * an EditClipPresenter; `kind` picks one in each pair. The joystick methods share the
 * DualJoystickController's `state` counter, which onSeek increments and onEnd decrements, so the
 * 80 ms angle callback is posted on the first seek and removed when the count returns to zero. A
 * static helper also turns a base64 image data URL into a byte stream.
 */
package app.dispatch2;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrovo.ebocode.acty.automode.DeviceAutoModeEditActivity;
import com.velrovo.ebocode.acty.automode.DeviceAutoModeListActivity;
import com.velrovo.ebocode.acty.automode.LaseSelectActivity;
import com.velrovo.ebocode.acty.collar.AddPetCardActivity;
import com.velrovo.ebocode.bean.LocalMediaInfo;
import com.velrovo.ebocode.custom.view.SwitchButton;
import com.velrovo.ebocode.custom.view.DriverArrow2View;
import com.velrovo.ebocode.databinding.ActivityDeviceLiveBinding;
import com.velrovo.ebocode.device.live.DeviceLiveActivity;
import com.velrovo.ebocode.device.live.DeviceLiveAngleListener;
import com.zenlero.ebo.intl.R;
import com.zenlero.enabotandroidvideoeditor.activity.EditActivity;
import com.zenlero.enabotandroidvideoeditor.clip.GlVideoView;
import com.zenlero.enabotandroidvideoeditor.model.EditChooseModel;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;


import java.io.ByteArrayInputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;





import clip.ClipProgressEvent;
import clip.OnClipSurfaceListener;
import android.view.Surface;
import com.zenlero.enabotandroidvideoeditor.activity.EditClipActivity;
import compose.ComposeTask;
import app.dispatch.ObjectDispatcher;
import app.editor.ui.ClipPlaybackController;
import app.editor.ui.EditActionRunner;
import app.editor.ui.EditClipPresenter;
import editor.ExportListener;
import app.media2.VideoEditor;
import app.task.CoroutineUtils;
import entity.AutoModeItem;
import ebo.app.DualJoystickController;
import app.listener.ProgressListener;
import app.media.DecodeListener;
import app.media.DecoderThread;
import app.media.MediaPlayThread;
import app.media.PlaybackListener;
import app.ui.click.ClickRouter;
import picker.PickerCallback;
import presenter.AutoModeListPresenter;
import presenter.RepeatPresenter;
import presenter.AutoModeEditPresenter;
import app.tasks.TaskRunnable;
import app.util2.Logger2;
import app.util2.MediaInfoDb;
import wheel.WheelItemListener;

/**
 * Callback shared by several screens and loaders; {@link #kind} selects which behaviour applies.
 */
public final class TaggedDispatcher implements PickerCallback, SwitchButton.OnCheckedChangeListener, WheelItemListener, OnItemClickListener, OnRefreshListener, OnMenuItemClickListener, ProgressListener, ExportListener, ClipProgressEvent, DecodeListener, PlaybackListener, OnClipSurfaceListener {

    /**
     * Only the values 15 (item clicks) and 24 (clip completion and duration) are tested here; any
     * other value takes the default branch of those switches, and the remaining callbacks ignore
     * `kind` entirely.
     */
    public final int kind;
    /**
     * Every callback casts this field without checking it, so it must hold the type the invoked
     * method expects; otherwise a ClassCastException is thrown. If it is null, a
     * NullPointerException follows at the first field access.
     */
    public Object target;

    /**
     * Stores both values as given, with no validation; a mismatch between kind and target only
     * shows up when a callback fires.
     */
    public TaggedDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }


    /**
     * exportStarted is cleared first, so a new export can start even when there is no handler. The
     * follow-up task for taskId runs 1000 ms after the immediate runner is posted.
     */
    public final void onExportDone(String outputFile, String taskId, boolean shouldDelete) {
        EditActivity host = (EditActivity) this.target;
        host.exportStarted = false;
        Handler handler = host.mainHandler;
        // With no handler, neither the UI runner (action 0) nor the delayed follow-up task is
        // posted, but the output file can still be deleted below.
        if (handler != null) {
            handler.post(new EditActionRunner(this, 0));
            ((EditActivity) this.target).mainHandler.postDelayed(new TaskRunnable(12, this, taskId), 1000L);
        }
        // Deletion depends only on the flag, not on whether the handler exists, so a discarded
        // export is removed in both cases.
        if (shouldDelete) {
            VideoEditor.getInstance();
            CoroutineUtils.deleteFile(new File(outputFile));
        }
    }



    @Override
    public final void onCheckedChanged(SwitchButton view, boolean checked) {
        // Only logs the new switch state; nothing is stored on the activity here.
        Logger2.log(3, ((DeviceAutoModeEditActivity) this.target).tag, "Auto shooting的状态---" + checked);
    }

    @Override
    public final void onClick(String tag, int which) {
        // This was the delete menu of the older media detail screen (ImageDetailActivity), which
        // is left out of the build; the current files screens delete through their own handlers.
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Kind 15 is single choice on LaseSelectActivity; every other kind toggles a multi-select
        // entry on RepeatPresenter.
        switch (this.kind) {
            case 15:
                Logger2.log(3, ((LaseSelectActivity) this.target).tag, "点击了" + position);
                ((LaseSelectActivity) this.target).selectedIndex = position;
                // Leaves exactly one item selected: with three items and position 1 the flags
                // become false, true, false. A position outside the list leaves every flag false,
                // while selectedIndex still records it.
                for (int index = 0; index < ((LaseSelectActivity) this.target).items.size(); index++) {
                    if (index == position) {
                        ((AutoModeItem) ((LaseSelectActivity) this.target).items.get(index)).selected = true;
                    } else {
                        ((AutoModeItem) ((LaseSelectActivity) this.target).items.get(index)).selected = false;
                    }
                }
                LaseSelectActivity laseSelectActivity = (LaseSelectActivity) this.target;
                // The whole list is handed back to the adapter so every row redraws its selected
                // state, not only the clicked one.
                laseSelectActivity.adapter.setList(laseSelectActivity.items);
                break;
            default:
                Logger2.log(3, "RepeatSelectPresenter", "点击了" + position);
                // The toggle direction is read from the clicked row's item_auto_img visibility,
                // not from the model's selected flag. If the adapter has no RecyclerView or the
                // row has no view holder, nothing toggles, but the list is still reset below.
                RecyclerView recyclerView = baseQuickAdapter.getRecyclerViewOrNull();
                View viewOrNull = null;
                if (recyclerView != null) {
                    BaseViewHolder baseViewHolder = (BaseViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
                    if (baseViewHolder != null) {
                        viewOrNull = baseViewHolder.getViewOrNull(R.id.item_auto_img);
                    }
                }
                ImageView imageView = (ImageView) viewOrNull;
                if (imageView != null) {
                    // A visible check image means the row is already selected, so it is deselected
                    // and every matching entry is dropped. For example, with positions 2 and 5
                    // stored, clicking row 5 leaves only 2. Removing through the iterator avoids a
                    // ConcurrentModificationException during the loop.
                    if (imageView.isShown()) {
                        ((RepeatPresenter) this.target).items.get(position).selected = false;
                        Iterator it = ((RepeatPresenter) this.target).selectedPositions.iterator();
                        while (it.hasNext()) {
                            Integer num = (Integer) it.next();
                            if (num.intValue() == position) {
                                it.remove();
                                Logger2.log(3, "RepeatSelectPresenter", num + "已经移除");
                            }
                        }
                    } else {
                        ((RepeatPresenter) this.target).items.get(position).selected = true;
                        ((RepeatPresenter) this.target).selectedPositions.add(Integer.valueOf(position));
                    }
                }
                RepeatPresenter repeatPresenter2 = (RepeatPresenter) this.target;
                repeatPresenter2.adapter.setList(repeatPresenter2.items);
                break;
        }
    }

    /**
     * Kind 23: the clip editor's preview surfaces are ready, so playback starts on them.
     */
    @Override
    public final void onSurfacesReady(Surface first, Surface second) {
        EditClipActivity activity = (EditClipActivity) this.target;
        // Both surfaces are stored before attachPresenter runs, so the presenter sees them set
        // when it attaches.
        activity.surface = first;
        activity.secondSurface = second;
        activity.attachPresenter();
    }

    @Override
    public final void onRefresh(RefreshLayout smartRefreshLayout) {
        // Starts a reload through the presenter, then asks the refresh layout to close its header
        // after a fixed 1000 ms. The close is not tied to when the load actually finishes.
        Logger2.log(3, ((DeviceAutoModeListActivity) this.target).tag, "正在刷新");
        ((DeviceAutoModeListActivity) this.target).presenter.loadList();
        ((DeviceAutoModeListActivity) this.target).refreshLayout.finishRefresh(1000);
    }

    public final void onExportCancelled(String partialFile) {

        EditActivity activity = (EditActivity) this.target;
        activity.exportStarted = false;
        Handler handler = activity.mainHandler;
        // Unlike onExportDone, a missing handler returns before the partial file is deleted, so in
        // that case the file stays on disk.
        if (handler == null) return;

        // Posts action 2 on the main thread, where onExportDone posts action 0; deletion of the
        // partial file follows unconditionally.
        handler.post(new EditActionRunner(this, 2));
        VideoEditor.getInstance();
        CoroutineUtils.deleteFile(new File(partialFile));
    }

    @Override
    public final void onEnd() {
        DualJoystickController dualJoystickController = (DualJoystickController) this.target;
        // Each onSeek increments this counter and each onEnd decrements it, so it counts seek
        // events not yet matched by an end. lastY is reset on every end.
        int remaining = --dualJoystickController.state;
        dualJoystickController.lastY = 0.0d;
        // Only when every seek has been matched is the periodic angle callback removed and the
        // stop sent.
        if (remaining == 0) {
            dualJoystickController.topBottomView.removeCallbacks(dualJoystickController.angleCallback);
            DualJoystickController controller = (DualJoystickController) this.target;
            DeviceLiveAngleListener deviceLiveAngleListener = controller.angleListener;
            if (deviceLiveAngleListener != null) {
                double x = controller.lastX;
                double y = controller.lastY;
                DeviceLiveActivity liveActivity = deviceLiveAngleListener.activity;
                // Sends a zero movement so the device stops, then marks the arrow released and
                // requests a redraw through postInvalidate, which may be called off the UI thread.
                liveActivity.getLiveViewModel().sendMoveWithButton(0.0d, 0.0d);
                DriverArrow2View driverArrow = liveActivity.getBinding().driverArrow;
                driverArrow.released = true;
                driverArrow.postInvalidate();
            }
        }
    }

    @Override
    public final void onComplete(boolean aborted) {
        // Kind 24 drives a ClipPlaybackController; the default drives an EditClipPresenter.
        switch (this.kind) {
            case 24:
                // Only a non-aborted completion with clips loaded can advance playback; any other
                // case falls to the decoder stop at the end.
                if (((ClipPlaybackController) this.target).hasClips() && !aborted) {
                    ClipPlaybackController clipPlaybackController = (ClipPlaybackController) this.target;
                    // The last clip finishing with no start pending loops back. With three clips,
                    // index 2 completes, the index resets to 0 with a zero time offset, and
                    // playback restarts.
                    if (clipPlaybackController.currentIndex == clipPlaybackController.clips.size() - 1) {
                        ClipPlaybackController clipPlaybackController2 = (ClipPlaybackController) this.target;
                        if (!clipPlaybackController2.startPending) {
                            clipPlaybackController2.currentIndex = 0;
                            clipPlaybackController2.timeOffset = 0L;
                            clipPlaybackController2.startPlayback();
                            break;
                        }
                    }
                    ClipPlaybackController clipPlaybackController3 = (ClipPlaybackController) this.target;
                    // At the last clip but with a start already pending, the pending decoder is
                    // stopped instead of looping.
                    if (clipPlaybackController3.currentIndex == clipPlaybackController3.clips.size() - 1) {
                        DecoderThread decoderThread = ((ClipPlaybackController) this.target).pendingTask;
                        if (decoderThread != null) {
                            // The stop sequence sets the stop flag, interrupts the thread, then
                            // detaches the listener so the dying thread reports nothing further;
                            // if pendingTask is null nothing happens.
                            decoderThread.stopRequested = true;
                            ((ClipPlaybackController) this.target).pendingTask.interrupt();
                            ((ClipPlaybackController) this.target).pendingTask.setOnDecodeListener(null);
                            break;
                        }
                    } else if (!aborted) {
                        ClipPlaybackController clipPlaybackController4 = (ClipPlaybackController) this.target;
                        // A clip before the last finished with no start pending: the finishing
                        // clip's transition is queued on the video view before advancing.
                        if (!clipPlaybackController4.startPending) {
                            int transitionType = ((EditChooseModel) clipPlaybackController4.clips.get(clipPlaybackController4.currentIndex)).getTransitionId();
                            ClipPlaybackController clipPlaybackController5 = (ClipPlaybackController) this.target;
                            GlVideoView glVideoView = clipPlaybackController5.videoView;
                            glVideoView.queueEvent(new ObjectDispatcher.TransitionTask(transitionType, glVideoView));
                            // Transition 0 clears the pending, ready and start-transition flags
                            // and the time offset in place; any other transition goes through
                            // resetTo for the same index.
                            if (transitionType == 0) {
                                ClipPlaybackController clipPlaybackController7 = (ClipPlaybackController) this.target;
                                int index = clipPlaybackController7.currentIndex;
                                clipPlaybackController7.startPending = false;
                                clipPlaybackController7.ready = false;
                                clipPlaybackController7.videoView.setStartTransition(false);
                                clipPlaybackController7.timeOffset = 0L;
                                clipPlaybackController7.currentIndex = index;
                            } else {
                                ClipPlaybackController clipPlaybackController8 = (ClipPlaybackController) this.target;
                                clipPlaybackController8.resetTo(clipPlaybackController8.currentIndex);
                            }
                            ClipPlaybackController clipPlaybackController9 = (ClipPlaybackController) this.target;
                            // The index advances only after the transition is set up; for example,
                            // clip 0 finishing with three clips starts clip 1.
                            clipPlaybackController9.currentIndex++;
                            clipPlaybackController9.startPlayback();
                            break;
                        } else {
                            // A start is already pending for the next clip, so the decoder is
                            // stopped rather than starting a second playback.
                            DecoderThread decoderThread2 = clipPlaybackController4.pendingTask;
                            if (decoderThread2 != null) {
                                decoderThread2.stopRequested = true;
                                ((ClipPlaybackController) this.target).pendingTask.interrupt();
                                ((ClipPlaybackController) this.target).pendingTask.setOnDecodeListener(null);
                                break;
                            }
                        }
                    } else {
                        DecoderThread decoderThread3 = ((ClipPlaybackController) this.target).pendingTask;
                        if (decoderThread3 != null) {
                            decoderThread3.stopRequested = true;
                            ((ClipPlaybackController) this.target).pendingTask.interrupt();
                            ((ClipPlaybackController) this.target).pendingTask.setOnDecodeListener(null);
                            break;
                        }
                    }
                } else {
                    // No clips or an aborted completion: the pending decoder, if any, is stopped.
                    DecoderThread decoderThread4 = ((ClipPlaybackController) this.target).pendingTask;
                    if (decoderThread4 != null) {
                        decoderThread4.stopRequested = true;
                        ((ClipPlaybackController) this.target).pendingTask.interrupt();
                        ((ClipPlaybackController) this.target).pendingTask.setOnDecodeListener(null);
                        break;
                    }
                }
                break;
            default:
                List list = ((EditClipPresenter) this.target).videoModels;
                // A null or empty model list, or an aborted completion, goes to the stop branch
                // below; otherwise playback continues. With two models, index 1 completing wraps
                // to 0, and index 0 completing advances to 1.
                if ((list != null && list.size() > 0) && !aborted) {
                    EditClipPresenter editClipPresenter = (EditClipPresenter) this.target;
                    if (editClipPresenter.clipIndex == editClipPresenter.videoModels.size() - 1) {
                        EditClipPresenter editClipPresenter2 = (EditClipPresenter) this.target;
                        editClipPresenter2.clipIndex = 0;
                        editClipPresenter2.getClass();
                        ((EditClipPresenter) this.target).startPlayback();
                        break;
                    } else if (!aborted) {
                        EditClipPresenter editClipPresenter3 = (EditClipPresenter) this.target;
                        editClipPresenter3.clipIndex++;
                        editClipPresenter3.startPlayback();
                        break;
                    }
                } else {
                    // The stop marks the play thread failed, interrupts it and detaches its
                    // listener; if no thread exists nothing happens.
                    MediaPlayThread mediaPlayThread = ((EditClipPresenter) this.target).playThread;
                    if (mediaPlayThread != null) {
                        mediaPlayThread.failed = true;
                        ((EditClipPresenter) this.target).playThread.interrupt();
                        ((EditClipPresenter) this.target).playThread.setOnDecodeListener(null);
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public final void onDuration(long duration) {
        // Kind 24 ignores durations; only the default presenter path reads one.
        switch (this.kind) {
            case 24:
                break;
            default:
                EditClipPresenter presenter = (EditClipPresenter) this.target;
                long seconds = duration / 1000L;
                presenter.getClass();
                break;
        }
    }

    @Override
    public final void onProgress(long j) {

    }

    @Override
    public final void onUpdate(double x, float touchRadius) {
        // Maps the horizontal offset to lastY with a fixed 20 offset away from zero in the
        // direction of the sign. For example, with fullAngle 90 and radius 100, x=50 gives
        // 45+20=65 and x=-50 gives -65. An offset of exactly 0 yields +20.
        if (x >= 0.0d) {
            DualJoystickController dualJoystickController = (DualJoystickController) this.target;
            dualJoystickController.getClass();
            dualJoystickController.lastY = (((DualJoystickController) this.target).fullAngle * x) / touchRadius + 20.0d;
            return;
        }
        DualJoystickController dualJoystickController2 = (DualJoystickController) this.target;
        dualJoystickController2.getClass();
        dualJoystickController2.lastY = (((DualJoystickController) this.target).fullAngle * x) / touchRadius + (-20.0d);
    }

    @Override
    public final void onItemSelected(final int index) {
        // Only logs the selected wheel index; no value is written back to the presenter.
        Logger2.log(4, (String) ((AutoModeEditPresenter) this.target).tag, "minWheelView onItemSelected  index:" + index);
    }

    @Override
    public final void onSeek(double offsetX, float touchRadius) {
        // Uses the same mapping as onUpdate, but a seek also starts the periodic callback and
        // reports the angle.
        if (offsetX >= 0.0d) {
            DualJoystickController dualJoystickController = (DualJoystickController) this.target;
            dualJoystickController.getClass();
            dualJoystickController.lastY = (((DualJoystickController) this.target).fullAngle * offsetX) / touchRadius + 20.0d;
        } else {
            DualJoystickController dualJoystickController2 = (DualJoystickController) this.target;
            dualJoystickController2.getClass();
            dualJoystickController2.lastY = (((DualJoystickController) this.target).fullAngle * offsetX) / touchRadius + (-20.0d);
        }
        DualJoystickController dualJoystickController3 = (DualJoystickController) this.target;
        // The callback is posted 80 ms later only when no seek is outstanding. Because the counter
        // is incremented at the end of this method, later seeks do not post it again until onEnd
        // brings the count back to zero.
        if (dualJoystickController3.state == 0) {
            dualJoystickController3.topBottomView.postDelayed(dualJoystickController3.angleCallback, 80L);
        }
        DualJoystickController dualJoystickController32 = (DualJoystickController) this.target;
        if (dualJoystickController32.angleListener != null) {
            // atan2 of lastY over lastX gives an angle between -180 and 180 degrees; for example,
            // lastX 0 and lastY 65 give 90.
            double degrees = Math.atan2(dualJoystickController32.lastY, dualJoystickController32.lastX) * 180.0d / 3.141592653589793d;
            DualJoystickController dualJoystickController4 = (DualJoystickController) this.target;
            dualJoystickController4.angleListener.updateNormalModeAngle(dualJoystickController4.lastX, dualJoystickController4.lastY, (float) degrees);
        }
        ((DualJoystickController) this.target).state++;
    }

    /**
     * Accepts only strings that start with "data:image" and carry ";base64" right before the first
     * comma, as in "data:image/png;base64,<payload>". Each failed check throws
     * IllegalArgumentException, and a null string throws NullPointerException.
     */
    public static ByteArrayInputStream decodeDataUrl(String str) {
        if (!str.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }

        // Only the first comma splits metadata from payload, so commas later in the string stay in
        // the payload passed to the decoder.
        int commaIndex = str.indexOf(',');
        if (commaIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }

        String metadata = str.substring(0, commaIndex);
        if (!metadata.endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }

        String base64 = str.substring(commaIndex + 1);
        // Android's Base64.decode throws IllegalArgumentException on malformed input; an empty
        // payload yields an empty stream.
        byte[] decodedBytes = Base64.decode(base64, Base64.DEFAULT);

        return new ByteArrayInputStream(decodedBytes);
    }


    public final void reportValue(double v) {
        // The target here is a media2 TaskRunnable wrapping a ComposeTask; progress is forwarded
        // only when that task has a listener.
        ComposeTask task = (ComposeTask) ((app.media2.TaskRunnable) this.target).target;
        if (task.listener != null) {
            ((ComposeTask) ((app.media2.TaskRunnable) this.target).target).listener.onProgress(v);
        }
    }









    /**
     * The target is a ClickRouter whose own target is the AddPetCardActivity. The date is
     * formatted as a four-digit year, two-digit month and two-digit day joined by hyphens, using
     * the default locale and time zone.
     */
    public final void setBirthdate(Date date) {
        Logger2.logArgs(new Object[]{new SimpleDateFormat("yyyy-MM-dd").format(date)});

        // The same string is shown in the birth field and stored on the pet detail, so both always
        // agree.
        String selectedDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
        ((AddPetCardActivity) ((ClickRouter) this.target).target).birthView.setText(selectedDate);

        ((AddPetCardActivity) ((ClickRouter) this.target).target).petDetail.setBirthday(selectedDate);
    }




    @Override
    public final String toString() {
        return super.toString();
    }





    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable propagates
        // unchanged and this method never returns normally.
        throw (T) thrown;
    }
}
