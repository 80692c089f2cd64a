/*
 * Routes a click on a list or grid item to one of several screens, with the type field chosen by
 * the constructor picking the branch and deciding how the untyped target and data are cast. The
 * media grid branch toggles or replaces the selection in MediaGridAdapter, updating its selected
 * path set, the beans' checked flags and selectedIndex before calling updateSelection. The device
 * branch opens a name edit dialog for a super owner, and the preview branches hand a clip to
 * EditChooseFragment.openPreview. The transition branch marks one transition, stores its id on the
 * clip being edited and restarts that clip's presenter.
 */
package app.media.choose;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo;
import com.velrovo.ebocode.bean.DeviceInfo;
import com.velrovo.ebocode.device.about.DeviceAboutAct;
import com.velrovo.ebocode.device.about.InviteDialogResultHandler;
import com.velrovo.ebocode.dialog.CommonTipsDialog;
import com.velrovo.ebocode.dialog.invite.InputDialog;
import com.zenlero.ebo.intl.R;
import com.zenlero.enabotandroidvideoeditor.activity.EditChooseFragment;
import com.zenlero.enabotandroidvideoeditor.activity.EditClipActivity;
import com.zenlero.enabotandroidvideoeditor.model.EditChooseModel;
import com.zenlero.lib.base.utils.ClickThrottle;
import kotlin.jvm.internal.Intrinsics;


import app.task.RunnableTask;
import app.editor.model.TransitionItem;
import app.editor.ui.ChosenMediaAdapter;
import app.editor.ui.ClipPlaybackController;
import app.editor.ui.EditChooseAdapter;
import app.editor.ui.TransitionAdapter;
import app.media2.FrameExtractor;

/**
 * One listener class for several screens; type picks the branch and fixes how target, data and
 * position are read. 0 is a MediaGridAdapter with an ImageItemViewHolder, 1 a DeviceAboutAct with
 * its layout, 2 and 3 a preview of an EditChooseModel, 4 a TransitionAdapter with a
 * TransitionItem; other values do nothing.
 */
public final class MediaItemClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object data;
    public final int position;

    /**
     * Fixes type 1 and stores the layout as data and the activity as target; data is not read in
     * that branch.
     */
    public MediaItemClickListener(ConstraintLayout layout, DeviceAboutAct act, int position) {
        this.type = 1;
        this.data = layout;
        this.target = act;
        this.position = position;
    }

    /**
     * The caller must pair type with matching target and data types; a mismatch fails with
     * ClassCastException at click time.
     */
    public MediaItemClickListener(Object target, int position, Object data, int type) {
        this.type = type;
        this.target = target;
        this.data = data;
        this.position = position;
    }

    /**
     * Type 0 keeps the holder as data so the click can restyle the very cell that was tapped.
     */
    public MediaItemClickListener(MediaGridAdapter adapter, int position, ImageItemViewHolder holder) {
        this.type = 0;
        this.target = adapter;
        this.position = position;
        this.data = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        boolean canEdit = true;
        switch (i) {
            case 0:
                MediaGridAdapter adapter = (MediaGridAdapter) this.target;
                String path = ((ImageAndVideoBean)
                        adapter.items.get(this.position)).getPath();
                // In multi-choice mode a click toggles whether the item's path is in selected; the
                // path, not the position, is the key.
                if (!adapter.singleChoice) {
                    if (adapter.selected.contains(path)) {
                        ImageItemViewHolder holder = (ImageItemViewHolder) this.data;
                        // Deselecting restores the ring icon and removes the tint; selectedIndex
                        // is left as it was.
                        holder.selectIcon.setImageResource(R.drawable.edit_capture_ring_thin2);
                        holder.thumbnail.setColorFilter(null);
                        adapter.selected.remove(path);
                        ((ImageAndVideoBean) adapter.items.get(this.position)).setChecked(false);
                    } else {
                        ((ImageAndVideoBean) adapter.items.get(this.position)).setChecked(true);
                        adapter.selected.add(path);
                        ImageItemViewHolder holder2 = (ImageItemViewHolder) this.data;
                        holder2.selectIcon.setImageResource(R.drawable.edit_capture_upload_ok2);
                        // Alpha 0x77 over black darkens the thumbnail by about 47 percent to mark
                        // it chosen.
                        holder2.thumbnail.setColorFilter(Color.parseColor("#77000000"));
                        adapter.selectedIndex = this.position;
                    }
                    adapter.updateSelection();
                    break;
                } else if (adapter.itemHeight != 0 && ((ImageAndVideoBean)adapter.items.get(this.position)).getDuration() / 1000 > adapter.itemHeight) {
                    CommonTipsDialog commonTipsDialog = new CommonTipsDialog(adapter.activity);
                    commonTipsDialog.setContentText(adapter.activity.getString(R.string.txt_too_large_or_long));
                    commonTipsDialog.show();
                    break;
                } else {
                    // The previous item is unchecked first, so at most one bean stays checked and
                    // selected holds only this path.
                    if (adapter.selectedIndex > -1) {
                        ((ImageAndVideoBean) adapter.items.get(adapter.selectedIndex)).setChecked(false);
                    }
                    adapter.selected.clear();
                    adapter.selected.add(path);
                    ((ImageAndVideoBean) adapter.items.get(this.position)).setChecked(true);
                    adapter.selectedIndex = this.position;
                    adapter.updateSelection();
                    break;
                }
            case 1:
                if (!ClickThrottle.isRapidClick()) {
                    DeviceAboutAct mDeviceAboutAct = (DeviceAboutAct) this.target;
                    DeviceWrapInfo deviceWrapInfo = mDeviceAboutAct.getDeviceAboutViewModel().deviceWrapInfo;
                    // canEdit is always true, so the test reduces to deviceWrapInfo being non-null
                    // and reporting a super owner; other users get no reaction.
                    if ((deviceWrapInfo == null || !deviceWrapInfo.isSuperOwner()) ? false : canEdit) {
                        int index = this.position;
                        // Only position 0 opens the dialog; other positions do nothing here.
                        if (index == 0) {
                            InputDialog inputDialog = new InputDialog(mDeviceAboutAct);
                            inputDialog.setTitle(mDeviceAboutAct.getString(R.string.txt_edit_device_name));
                            DeviceInfo deviceInfo = mDeviceAboutAct.getReportViewModel().getDeviceInfo();
                            Intrinsics.checkNotNull(deviceInfo);
                            String robotName = deviceInfo.getRobotName();
                            Intrinsics.checkNotNullExpressionValue(robotName, "mReportViewModel.mDeviceInfo!!.robotName");
                            // The field is prefilled with the current robot name; checkNotNull
                            // throws if the report view model has no device info yet.
                            inputDialog.getBinding().inputEt.setText(robotName);
                            // The dialog's result goes to an InviteDialogResultHandler bound to
                            // this activity.
                            inputDialog.callback = new InviteDialogResultHandler(mDeviceAboutAct);
                            inputDialog.show();
                            break;
                        }
                    }
                }
                break;
            case 2:
                EditChooseAdapter editChooseAdapter = (EditChooseAdapter) this.target;
                EditChooseModel clip = (EditChooseModel) this.data;
                // Types 2 and 3 differ only in which adapter supplies the fragment; both pass the
                // clip and the position unchanged.
                EditChooseFragment.openPreview(editChooseAdapter.fragment, clip, this.position);
                break;
            case 3:
                ChosenMediaAdapter chosenMediaAdapter = (ChosenMediaAdapter) this.target;
                EditChooseModel clip2 = (EditChooseModel) this.data;
                EditChooseFragment.openPreview(chosenMediaAdapter.fragment, clip2, this.position);
                break;
            case 4:
                {
                    // Clicks within 500 ms of the previous one are ignored
                    int fastClick;
                    // Locking on ClickThrottle.class makes the read and update of lastClickTime one
                    // step across threads. The time moves only on accepted clicks: after one at
                    // 1000 ms, a click at 1400 is ignored and one at 1600 is accepted.
                    synchronized (ClickThrottle.class) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (currentTimeMillis - ClickThrottle.lastClickTime < 500L) {
                            fastClick = 1;
                        } else {
                            ClickThrottle.lastClickTime = currentTimeMillis;
                            fastClick = 0;
                        }
                    }
                    if (fastClick != 0) {
                        Log.e(((TransitionAdapter) this.target).activity.tag, "isFastClick--->");
                        break;
                    } else {
                        // Clicking an already selected transition skips the update loop but still
                        // runs the presenter reset below.
                        if (!((TransitionItem) this.data).selected) {
                            TransitionAdapter transitionAdapter = (TransitionAdapter) this.target;
                            EditClipActivity editClipActivity = transitionAdapter.activity;
                            FrameExtractor frameExtractor = EditClipActivity.thumbTask;
                            editClipActivity.getClass();
                            for (int i6 = 0; i6 < transitionAdapter.items.size(); i6++) {
                                TransitionItem imageTransition = (TransitionItem) transitionAdapter.items.get(i6);
                                // Transitions are matched by title, so the clicked one flips from
                                // false to true and every other one is set to false, leaving
                                // exactly one selected.
                                if (imageTransition.title.equals(((TransitionItem) this.data).title)) {
                                    ((TransitionItem) this.data).selected ^= true;
                                    EditClipActivity editClipActivity2 = ((TransitionAdapter) this.target).activity;
                                    EditChooseModel editChooseModel = (EditChooseModel) editClipActivity2.clipList.get(editClipActivity2.pendingIndex);
                                    // The transition id stored on the clip is this listener's
                                    // position, and the clip at pendingIndex is written back into
                                    // clipList.
                                    editChooseModel.setTransitionId(this.position);
                                    EditClipActivity editClipActivity3 = ((TransitionAdapter) this.target).activity;
                                    editClipActivity3.clipList.set(editClipActivity3.pendingIndex, editChooseModel);
                                } else {
                                    imageTransition.selected = false;
                                }
                            }
                            ((TransitionAdapter) this.target).notifyDataSetChanged();
                        }
                        EditClipActivity clipActivity = ((TransitionAdapter) this.target).activity;
                        // The presenter is reset to the pending clip, then detached and
                        // reattached, and only after these calls is a RunnableTask queued through
                        // glVideoView.queueEvent.
                        clipActivity.presenter.resetTo(clipActivity.pendingIndex);
                        ((TransitionAdapter) this.target).activity.detachPresenter();
                        ((TransitionAdapter) this.target).activity.attachPresenter();
                        ((TransitionAdapter) this.target).activity.glVideoView.queueEvent(new RunnableTask(27, this));
                        break;
                    }
                }
            default:
                // Other types were clicks in the image picker's own grid, which the picker
                // stand-in (com.lwkandroid.imagepicker) now handles itself.
                break;
        }
    }
}
