/*
 * Handles a tap on one media row in a files list, with actionType choosing which fragment and
 * adapter types the stored references are cast to: 0 FilesHomeDownLoadedFragment, 1
 * FilesHomeLikesFragment and 2 FilesHomeRobotFragment, each with a DeviceAboutAdapter; 3
 * FilesPhotosFragment, 4 FilesSecurityVideosFragment and any other value FilesVideosFragment, each
 * with its own MyAdapter. Every branch drops rapid repeat clicks and, while selection mode is
 * shown, only toggles the row's selection. Otherwise it acts on the file state: 1 starts a
 * download, 2 opens DeviceFilesDetailActivity for a result, 0 and 3 clear progress and download
 * again, and any other state is ignored. A download shows the fragment's dialog only when the view
 * model's downloadMedia returns true.
 */
package com.velrovo.ebocode.device.files.fragment;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velrovo.ebocode.device.about.DeviceAboutAdapter;
import com.velrovo.ebocode.device.files.DeviceFilesDetailActivity;
import com.velrovo.ebocode.device.files.obj.ControlState;
import com.velrovo.ebocode.device.files.obj.FileState;
import com.velrovo.ebocode.device.files.obj.MediaItemWrapper;
import com.velrovo.ebocode.dialog.ProgressDialog;
import com.zenlero.lib.base.BaseVBFragment;
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter;
import com.zenlero.lib.base.utils.ClickThrottle;

public final class MediaItemClickListener implements View.OnClickListener {
    /**
     * Picks the casts in onClick; the fragment and adapter given at construction must match this
     * value's types, or the first click that reaches a cast throws ClassCastException.
     */
    public final int actionType;
    public final BaseRecycleViewAdapter.MyViewHolder holder;
    public final BaseVBFragment fragment;
    public final BaseRecycleViewAdapter adapter;
    public final MediaItemWrapper mediaEntry;
    /**
     * The state that decides the action; the restart path writes to mediaEntry.fileState instead,
     * so the two stay in step only when they are the same object.
     */
    public final FileState mediaStatus;
    /**
     * Row flags: show marks selection mode, during which a click only flips selected.
     */
    public final ControlState itemState;

    /**
     * itemView is accepted but not stored; every other argument is kept for onClick.
     */
    public MediaItemClickListener(View itemView, ControlState controlState, BaseRecycleViewAdapter baseRecycleViewAdapter, BaseRecycleViewAdapter.MyViewHolder myViewHolder, FileState fileState, BaseVBFragment baseVBFragment, MediaItemWrapper mediaItemWrapper, int i) {
        this.actionType = i;
        this.itemState = controlState;
        this.adapter = baseRecycleViewAdapter;
        this.holder = myViewHolder;
        this.mediaStatus = fileState;
        this.fragment = baseVBFragment;
        this.mediaEntry = mediaItemWrapper;
    }

    @Override
    public final void onClick(View view) {
        // Copies the fields into locals; the holder is used only for its adapter position when a
        // row is redrawn.
        int i = this.actionType;
        RecyclerView.ViewHolder viewHolder = this.holder;
        BaseRecycleViewAdapter adapter2 = this.adapter;
        BaseVBFragment viewBinding = this.fragment;
        MediaItemWrapper mediaItemWrapper = this.mediaEntry;
        FileState fileState = this.mediaStatus;
        ControlState controlState = this.itemState;
        // Each case repeats one flow for its own fragment type: throttle check, selection toggle,
        // then a choice on fileState.state.
        switch (i) {
            case 0:
                if (!ClickThrottle.isRapidClick()) {
                    // In selection mode the tap flips selected and redraws only this row, with no
                    // download or navigation; if the holder has no adapter position,
                    // getAdapterPosition returns RecyclerView.NO_POSITION, which is -1.
                    if (controlState.show) {
                        controlState.selected = !controlState.selected;
                        ((DeviceAboutAdapter) adapter2).notifyItemChanged(viewHolder.getAdapterPosition());
                        return;
                    }
                    int state = fileState.state;
                    // State 0 skips this block and goes to the reset-and-download path below, as
                    // state 3 does; 1 downloads, 2 opens the detail screen and any other value
                    // ends the click.
                    if (state != 0) {
                        if (state == 1) {
                            FilesHomeDownLoadedFragment filesHomeDownLoadedFragment = (FilesHomeDownLoadedFragment) viewBinding;
                            // The dialog is shown only when downloadMedia returns true; on false
                            // the click ends with no visible change here.
                            if (filesHomeDownLoadedFragment.getViewModel().downloadMedia(mediaItemWrapper, new DownloadedDismissCallback(filesHomeDownLoadedFragment))) {
                                filesHomeDownLoadedFragment.inviteCallbackLazy.getValue().show();
                                return;
                            }
                            return;
                        } else if (state == 2) {
                            FilesHomeDownLoadedFragment filesHomeDownLoadedFragment2 = (FilesHomeDownLoadedFragment) viewBinding;
                            // Opens the detail screen with the media info and the wrapper's like
                            // flag; the result comes back to this fragment under request code 101.
                            Intent intent = new Intent(filesHomeDownLoadedFragment2.requireContext(), DeviceFilesDetailActivity.class);
                            intent.putExtra("media_info", mediaItemWrapper.mediaItemInfo);
                            intent.putExtra("media_like", mediaItemWrapper.controlState.like);
                            filesHomeDownLoadedFragment2.startActivityForResult(intent, 101);
                            return;
                        } else if (state != 3) {
                            return;
                        }
                    }
                    // Restart: zero the wrapper's own offset and set its state back to 0 before
                    // calling downloadMedia, so it receives the item with no progress recorded;
                    // for example, a file at state 3 with offset 4096 goes in as state 0, offset
                    // 0.
                    FileState itemFileState = mediaItemWrapper.fileState;
                    itemFileState.offset = 0;
                    itemFileState.state = 0;
                    FilesHomeDownLoadedFragment filesHomeDownLoadedFragment3 = (FilesHomeDownLoadedFragment) viewBinding;
                    // The restart passes DownloadedDismissListener, not the
                    // DownloadedDismissCallback used for state 1, and again shows the dialog only
                    // on true.
                    if (filesHomeDownLoadedFragment3.getViewModel().downloadMedia(mediaItemWrapper, new DownloadedDismissListener(filesHomeDownLoadedFragment3))) {
                        filesHomeDownLoadedFragment3.inviteCallbackLazy.getValue().show();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (!ClickThrottle.isRapidClick()) {
                    // Same flow as case 0 for FilesHomeLikesFragment, still redrawing through a
                    // DeviceAboutAdapter cast.
                    if (controlState.show) {
                        controlState.selected = !controlState.selected;
                        ((DeviceAboutAdapter) adapter2).notifyItemChanged(viewHolder.getAdapterPosition());
                        return;
                    }
                    int state = fileState.state;
                    if (state != 0) {
                        if (state == 1) {
                            FilesHomeLikesFragment filesFragment = (FilesHomeLikesFragment) viewBinding;
                            if (filesFragment.getViewModel().downloadMedia(mediaItemWrapper, new HomeLikesDismissCallback(filesFragment))) {
                                // This fragment's download dialog comes from getLoadingDialog.
                                filesFragment.getLoadingDialog().show();
                                return;
                            }
                            return;
                        } else if (state == 2) {
                            // Request code 101 is the same in every branch, and the like flag
                            // again comes from the wrapper's controlState rather than itemState.
                            FilesHomeLikesFragment filesFragment2 = (FilesHomeLikesFragment) viewBinding;
                            Intent intent2 = new Intent(filesFragment2.requireContext(), DeviceFilesDetailActivity.class);
                            intent2.putExtra("media_info", mediaItemWrapper.mediaItemInfo);
                            intent2.putExtra("media_like", mediaItemWrapper.controlState.like);
                            filesFragment2.startActivityForResult(intent2, 101);
                            return;
                        } else if (state != 3) {
                            return;
                        }
                    }
                    // Restart clears the wrapper's progress, then uses
                    // HomeLikesDialogDismissCallback where state 1 used HomeLikesDismissCallback.
                    FileState itemFileState = mediaItemWrapper.fileState;
                    itemFileState.offset = 0;
                    itemFileState.state = 0;
                    FilesHomeLikesFragment filesFragment3 = (FilesHomeLikesFragment) viewBinding;
                    if (filesFragment3.getViewModel().downloadMedia(mediaItemWrapper, new HomeLikesDialogDismissCallback(filesFragment3))) {
                        filesFragment3.getLoadingDialog().show();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                if (!ClickThrottle.isRapidClick()) {
                    // FilesHomeRobotFragment branch; it also redraws through a DeviceAboutAdapter
                    // cast, so the adapter passed must be one.
                    if (controlState.show) {
                        controlState.selected = !controlState.selected;
                        ((DeviceAboutAdapter) adapter2).notifyItemChanged(viewHolder.getAdapterPosition());
                        return;
                    }
                    int state = fileState.state;
                    if (state != 0) {
                        if (state == 1) {
                            FilesHomeRobotFragment filesHomeRobotFragment = (FilesHomeRobotFragment) viewBinding;
                            if (filesHomeRobotFragment.getViewModel().downloadMedia(mediaItemWrapper, new RobotDialogDismissCallback(filesHomeRobotFragment))) {
                                // The dialog shown after an accepted download comes from
                                // getDialog.
                                filesHomeRobotFragment.getDialog().show();
                                return;
                            }
                            return;
                        } else if (state == 2) {
                            FilesHomeRobotFragment filesHomeRobotFragment2 = (FilesHomeRobotFragment) viewBinding;
                            Intent intent3 = new Intent(filesHomeRobotFragment2.requireContext(), DeviceFilesDetailActivity.class);
                            intent3.putExtra("media_info", mediaItemWrapper.mediaItemInfo);
                            intent3.putExtra("media_like", mediaItemWrapper.controlState.like);
                            filesHomeRobotFragment2.startActivityForResult(intent3, 101);
                            return;
                        } else if (state != 3) {
                            return;
                        }
                    }
                    // The restart pairs with RobotDialogDismissCallback2, while state 1 uses
                    // RobotDialogDismissCallback.
                    FileState itemFileState = mediaItemWrapper.fileState;
                    itemFileState.offset = 0;
                    itemFileState.state = 0;
                    FilesHomeRobotFragment filesHomeRobotFragment3 = (FilesHomeRobotFragment) viewBinding;
                    if (filesHomeRobotFragment3.getViewModel().downloadMedia(mediaItemWrapper, new RobotDialogDismissCallback2(filesHomeRobotFragment3))) {
                        filesHomeRobotFragment3.getDialog().show();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                if (!ClickThrottle.isRapidClick()) {
                    // FilesPhotosFragment branch; the selection redraw casts to
                    // FilesPhotosFragment.MyAdapter, so any other adapter type throws here.
                    if (controlState.show) {
                        controlState.selected = !controlState.selected;
                        ((FilesPhotosFragment.MyAdapter) adapter2).notifyItemChanged(viewHolder.getAdapterPosition());
                        return;
                    }
                    int state = fileState.state;
                    if (state != 0) {
                        if (state == 1) {
                            FilesPhotosFragment filesPhotosFragment = (FilesPhotosFragment) viewBinding;
                            if (filesPhotosFragment.getViewModel().downloadMedia(mediaItemWrapper, new PhotosDialogDismissCallback(filesPhotosFragment))) {
                                filesPhotosFragment.getDialog().show();
                                return;
                            }
                            return;
                        } else if (state == 2) {
                            // Opens the detail screen with the same extras and request code as the
                            // other branches.
                            FilesPhotosFragment filesPhotosFragment2 = (FilesPhotosFragment) viewBinding;
                            Intent intent4 = new Intent(filesPhotosFragment2.requireContext(), DeviceFilesDetailActivity.class);
                            intent4.putExtra("media_info", mediaItemWrapper.mediaItemInfo);
                            intent4.putExtra("media_like", mediaItemWrapper.controlState.like);
                            filesPhotosFragment2.startActivityForResult(intent4, 101);
                            return;
                        } else if (state != 3) {
                            return;
                        }
                    }
                    // Photos restart clears the wrapper's offset and state, then passes
                    // PhotosDialogDismissCallback2.
                    FileState itemFileState = mediaItemWrapper.fileState;
                    itemFileState.offset = 0;
                    itemFileState.state = 0;
                    FilesPhotosFragment filesPhotosFragment3 = (FilesPhotosFragment) viewBinding;
                    if (filesPhotosFragment3.getViewModel().downloadMedia(mediaItemWrapper, new PhotosDialogDismissCallback2(filesPhotosFragment3))) {
                        filesPhotosFragment3.getDialog().show();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                if (!ClickThrottle.isRapidClick()) {
                    // FilesSecurityVideosFragment branch with its own MyAdapter; the flow is
                    // unchanged.
                    if (controlState.show) {
                        controlState.selected = !controlState.selected;
                        ((FilesSecurityVideosFragment.MyAdapter) adapter2).notifyItemChanged(viewHolder.getAdapterPosition());
                        return;
                    }
                    int state = fileState.state;
                    if (state != 0) {
                        if (state == 1) {
                            FilesSecurityVideosFragment filesSecurityVideosFragment = (FilesSecurityVideosFragment) viewBinding;
                            // State 1 passes SecurityDialogDismissCallback; the restart below
                            // passes SecurityVideosDismissAction.
                            if (filesSecurityVideosFragment.getViewModel().downloadMedia(mediaItemWrapper, new SecurityDialogDismissCallback(filesSecurityVideosFragment))) {
                                filesSecurityVideosFragment.getDialog().show();
                                return;
                            }
                            return;
                        } else if (state == 2) {
                            FilesSecurityVideosFragment filesSecurityVideosFragment2 = (FilesSecurityVideosFragment) viewBinding;
                            Intent intent5 = new Intent(filesSecurityVideosFragment2.requireContext(), DeviceFilesDetailActivity.class);
                            intent5.putExtra("media_info", mediaItemWrapper.mediaItemInfo);
                            intent5.putExtra("media_like", mediaItemWrapper.controlState.like);
                            filesSecurityVideosFragment2.startActivityForResult(intent5, 101);
                            return;
                        } else if (state != 3) {
                            return;
                        }
                    }
                    // Reset happens before downloadMedia so the call never sees leftover progress
                    // from a failed or stopped transfer state.
                    FileState itemFileState = mediaItemWrapper.fileState;
                    itemFileState.offset = 0;
                    itemFileState.state = 0;
                    FilesSecurityVideosFragment filesSecurityVideosFragment3 = (FilesSecurityVideosFragment) viewBinding;
                    if (filesSecurityVideosFragment3.getViewModel().downloadMedia(mediaItemWrapper, new SecurityVideosDismissAction(filesSecurityVideosFragment3))) {
                        filesSecurityVideosFragment3.getDialog().show();
                        return;
                    }
                    return;
                }
                return;
            // Any actionType other than 0 to 4, negatives included, is handled as
            // FilesVideosFragment with FilesVideosFragment.MyAdapter.
            default:
                if (!ClickThrottle.isRapidClick()) {
                    if (controlState.show) {
                        controlState.selected = !controlState.selected;
                        ((FilesVideosFragment.MyAdapter) adapter2).notifyItemChanged(viewHolder.getAdapterPosition());
                        return;
                    }
                    int state = fileState.state;
                    if (state != 0) {
                        if (state == 1) {
                            FilesVideosFragment filesVideosFragment = (FilesVideosFragment) viewBinding;
                            if (filesVideosFragment.getViewModel().downloadMedia(mediaItemWrapper, new VideosProgressDismissCallback(filesVideosFragment))) {
                                // Here the dialog shown after downloadMedia returns true comes
                                // from getDeleteDialog.
                                filesVideosFragment.getDeleteDialog().show();
                                return;
                            }
                            return;
                        } else if (state == 2) {
                            // Detail screen launch matches the other branches, under request code
                            // 101.
                            FilesVideosFragment filesVideosFragment2 = (FilesVideosFragment) viewBinding;
                            Intent intent6 = new Intent(filesVideosFragment2.requireContext(), DeviceFilesDetailActivity.class);
                            intent6.putExtra("media_info", mediaItemWrapper.mediaItemInfo);
                            intent6.putExtra("media_like", mediaItemWrapper.controlState.like);
                            filesVideosFragment2.startActivityForResult(intent6, 101);
                            return;
                        } else if (state != 3) {
                            return;
                        }
                    }
                    // Same reset as the other branches, then VideosDialogDismissCallback is handed
                    // to downloadMedia for the restart.
                    FileState itemFileState = mediaItemWrapper.fileState;
                    itemFileState.offset = 0;
                    itemFileState.state = 0;
                    FilesVideosFragment filesVideosFragment3 = (FilesVideosFragment) viewBinding;
                    if (filesVideosFragment3.getViewModel().downloadMedia(mediaItemWrapper, new VideosDialogDismissCallback(filesVideosFragment3))) {
                        filesVideosFragment3.getDeleteDialog().show();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
