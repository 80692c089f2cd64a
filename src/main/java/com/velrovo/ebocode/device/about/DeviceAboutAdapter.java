/*
 * Serves four RecyclerView lists from one class: the device about rows of an activity and the
 * downloaded, liked and robot file lists of three fragments. The constructor used fixes mode and
 * host for the adapter's life, and each override switches on mode and casts host back to the
 * matching owner. In mode 0 rows come from the activity's pending items and are bound in bindItem;
 * in the file modes the fragment's displayItems is read directly, a spacer row is appended, and
 * rows are bound in bindHolder, with images loaded by loadThumbnail.
 */
package com.velrovo.ebocode.device.about;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo;
import com.velrovo.ebocode.databinding.AboutInfoItemBinding;
import com.velrovo.ebocode.databinding.MediaFilesItemBinding;
import com.velrovo.ebocode.databinding.MediaFilesItemSpaceBinding;
import com.velrovo.ebocode.databinding.MediaFilesItemTitleBinding;
import com.velrovo.ebocode.device.files.fragment.FilesHomeDownLoadedFragment;
import com.velrovo.ebocode.device.files.fragment.FilesHomeLikesFragment;
import com.velrovo.ebocode.device.files.fragment.FilesHomeRobotFragment;
import com.velrovo.ebocode.device.files.fragment.MediaItemClickListener;
import com.velrovo.ebocode.device.files.obj.ControlState;
import com.velrovo.ebocode.device.files.obj.FileState;
import com.velrovo.ebocode.device.files.obj.MediaItemWrapper;
import com.velrovo.ebocode.device.files.obj.MediaItemWrapperUi;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter;
import kotlin.jvm.internal.Intrinsics;


public final class DeviceAboutAdapter extends BaseRecycleViewAdapter {
    /* 0: about list, 1: downloaded files, 2: liked files, 3: robot files */
    public final int mode;
    /**
     * Owner of the list, typed as Object; it must be the class that matches mode, because every
     * method casts it without checking and a mismatch would throw ClassCastException.
     */
    public final Object host;

    /**
     * The fragment's displayItems is handed to the base class and is also read directly by
     * bindHolder, getItemCount and getItemViewType, so all of them see the same list.
     */
    public DeviceAboutAdapter(FilesHomeRobotFragment fragment) {
        super(fragment.requireContext(), fragment.displayItems);
        this.mode = 3;
        this.host = fragment;
    }

    /**
     * Downloaded list, mode 1; the list is shared the same way as in the robot constructor.
     */
    public DeviceAboutAdapter(FilesHomeDownLoadedFragment fragment) {
        super(fragment.requireContext(), fragment.displayItems);
        this.mode = 1;
        this.host = fragment;
    }

    public DeviceAboutAdapter(FilesHomeLikesFragment fragment) {
        super(fragment.requireContext(), fragment.displayItems);
        this.mode = 2;
        this.host = fragment;
    }

    /**
     * The activity doubles as the context, and getPendingItems supplies the rows that bindItem
     * indexes by position.
     */
    public DeviceAboutAdapter(DeviceAboutAct act) {
        super(act, act.getPendingItems());
        this.mode = 0;
        this.host = act;
    }

    @Override
    public final void bindItem(ViewBinding viewBinding, int position) {
        // Only mode 0 binds here; the file modes do their binding in bindHolder, so they fall to
        // the default branch, which only checks the binding for null.
        switch (this.mode) {
            case 0: {
                AboutInfoItemBinding aboutInfoItemBinding = (AboutInfoItemBinding) viewBinding;
                Intrinsics.checkNotNullParameter(aboutInfoItemBinding, "itemView");
                DeviceAboutAct act = (DeviceAboutAct) this.host;
                AboutItem aboutItem = act.getPendingItems().get(position);
                View arrowView = aboutInfoItemBinding.rightArrowIv;
                // The arrow shows only on the first row, and only when the view model's device
                // info exists and reports a super owner; every other case uses GONE so it takes no
                // space. Rows are recycled, so each branch must set visibility explicitly or a
                // reused row could keep an old arrow.
                if (position == 0) {
                    DeviceWrapInfo deviceWrapInfo = act.getDeviceAboutViewModel().deviceWrapInfo;
                    if (deviceWrapInfo != null && deviceWrapInfo.isSuperOwner()) {
                        arrowView.setVisibility(View.VISIBLE);
                    } else {
                        arrowView.setVisibility(View.GONE);
                    }
                } else {
                    arrowView.setVisibility(View.GONE);
                }
                ConstraintLayout itemView = aboutInfoItemBinding.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView.itemView");
                // The listener is built with the item view, the activity and the position as bound
                // here.
                itemView.setOnClickListener(new app.media.choose.MediaItemClickListener(itemView, act, position));
                aboutInfoItemBinding.leftTv.setText(aboutItem.leftName);
                aboutInfoItemBinding.rightTv.setText(aboutItem.rightValue);
                // The divider of the last row is hidden but keeps its space
                aboutInfoItemBinding.line.setVisibility(position == act.getPendingItems().size() - 1 ? View.INVISIBLE : View.VISIBLE);
                return;
            }
            default:
                Intrinsics.checkNotNullParameter(viewBinding, "itemView");
                return;
        }
    }

    @Override
    public final void bindHolder(ViewBinding viewBinding, BaseRecycleViewAdapter.MyViewHolder myViewHolder) {
        // File modes bind through the holder so they can read getAdapterPosition; mode 0 and any
        // other value go to the base class's bindHolder.
        int i = this.mode;
        Object obj = this.host;
        switch (i) {
            case 1:
                Intrinsics.checkNotNullParameter(viewBinding, "itemView");
                Intrinsics.checkNotNullParameter(myViewHolder, "holder");
                // Only file rows, view type 0, get a thumbnail and click handler; title rows (1)
                // and the trailing spacer (-1) keep their inflated layout. A row whose wrapper is
                // null is also left unbound.
                int adapterPosition = myViewHolder.getAdapterPosition();
                if (getItemViewType(adapterPosition) == 0) {
                    MediaFilesItemBinding mediaFilesItemBinding = (MediaFilesItemBinding) viewBinding;
                    FilesHomeDownLoadedFragment filesHomeDownLoadedFragment = (FilesHomeDownLoadedFragment) obj;
                    MediaItemWrapper mediaItemWrapper = filesHomeDownLoadedFragment.displayItems.get(adapterPosition).mediaItemWrapper;
                    if (mediaItemWrapper != null) {
                        loadThumbnail(mediaItemWrapper, mediaFilesItemBinding);
                        ControlState controlState = mediaItemWrapper.controlState;
                        FileState fileState = mediaItemWrapper.fileState;
                        ConstraintLayout constraintLayout = mediaFilesItemBinding.rootView;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "fileItemView.root");
                        // The listener gets the control and file state read above, the adapter,
                        // the holder and the fragment; the final 0 tags the downloaded list,
                        // matching 1 for liked and 2 for robot below.
                        constraintLayout.setOnClickListener(new MediaItemClickListener(constraintLayout, controlState, this, myViewHolder, fileState, filesHomeDownLoadedFragment, mediaItemWrapper, 0));
                        return;
                    }
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(viewBinding, "itemView");
                Intrinsics.checkNotNullParameter(myViewHolder, "holder");
                int likesPosition = myViewHolder.getAdapterPosition();
                if (getItemViewType(likesPosition) == 0) {
                    MediaFilesItemBinding likesItemBinding = (MediaFilesItemBinding) viewBinding;
                    FilesHomeLikesFragment filesHomeLikesFragment = (FilesHomeLikesFragment) obj;
                    MediaItemWrapper likesItemWrapper = filesHomeLikesFragment.displayItems.get(likesPosition).mediaItemWrapper;
                    if (likesItemWrapper != null) {
                        loadThumbnail(likesItemWrapper, likesItemBinding);
                        ControlState likesControlState = likesItemWrapper.controlState;
                        FileState likesFileState = likesItemWrapper.fileState;
                        ConstraintLayout likesRoot = likesItemBinding.rootView;
                        Intrinsics.checkNotNullExpressionValue(likesRoot, "fileItemView.root");
                        likesRoot.setOnClickListener(new MediaItemClickListener(likesRoot, likesControlState, this, myViewHolder, likesFileState, filesHomeLikesFragment, likesItemWrapper, 1));
                        return;
                    }
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(viewBinding, "itemView");
                Intrinsics.checkNotNullParameter(myViewHolder, "holder");
                int robotPosition = myViewHolder.getAdapterPosition();
                if (getItemViewType(robotPosition) == 0) {
                    MediaFilesItemBinding robotItemBinding = (MediaFilesItemBinding) viewBinding;
                    FilesHomeRobotFragment filesHomeRobotFragment = (FilesHomeRobotFragment) obj;
                    MediaItemWrapper robotItemWrapper = filesHomeRobotFragment.displayItems.get(robotPosition).mediaItemWrapper;
                    if (robotItemWrapper != null) {
                        loadThumbnail(robotItemWrapper, robotItemBinding);
                        ControlState robotControlState = robotItemWrapper.controlState;
                        FileState robotFileState = robotItemWrapper.fileState;
                        ConstraintLayout robotRoot = robotItemBinding.rootView;
                        Intrinsics.checkNotNullExpressionValue(robotRoot, "fileItemView.root");
                        robotRoot.setOnClickListener(new MediaItemClickListener(robotRoot, robotControlState, this, myViewHolder, robotFileState, filesHomeRobotFragment, robotItemWrapper, 2));
                        return;
                    }
                    return;
                }
                return;
            default:
                super.bindHolder(viewBinding, myViewHolder);
                return;
        }
    }

    @Override
    public final int getItemCount() {
        // File modes report one row more than displayItems holds, reserving the last position for
        // a spacer: 5 items give a count of 6, with position 5 as the spacer. Mode 0 uses the base
        // class count.
        switch (this.mode) {
            case 1:
                return ((FilesHomeDownLoadedFragment) this.host).displayItems.size() + 1;
            case 2:
                return ((FilesHomeLikesFragment) this.host).displayItems.size() + 1;
            case 3:
                return ((FilesHomeRobotFragment) this.host).displayItems.size() + 1;
            default:
                return super.getItemCount();
        }
    }

    @Override
    public final int getItemViewType(int i) {
        switch (this.mode) {
            case 1:
                // The spacer check must come first because the last position is one past the end
                // of displayItems, so get would throw IndexOutOfBoundsException. With 5 items,
                // position 5 returns -1 and positions 0 to 4 return 1 for a title entry or 0 for a
                // file.
                if (i == getItemCount() - 1) {
                    return -1;
                }
                return ((FilesHomeDownLoadedFragment) this.host).displayItems.get(i).isTitle ? 1 : 0;
            case 2:
                if (i == getItemCount() - 1) {
                    return -1;
                }
                return ((FilesHomeLikesFragment) this.host).displayItems.get(i).isTitle ? 1 : 0;
            case 3:
                if (i == getItemCount() - 1) {
                    return -1;
                }
                return ((FilesHomeRobotFragment) this.host).displayItems.get(i).isTitle ? 1 : 0;
            default:
                return super.getItemViewType(i);
        }
    }

    public final void loadThumbnail(MediaItemWrapper mediaItemWrapper, MediaFilesItemBinding mediaFilesItemBinding) {
        Object obj = this.host;
        int size;
        // The thumbnail edge length comes from the owning fragment's files activity; bindHolder
        // calls this method only in modes 1 to 3, so the default branch serves mode 3.
        switch (this.mode) {
            case 1:
                size = ((FilesHomeDownLoadedFragment) obj).getFilesActivity().getThumbnailSize();
                break;
            case 2:
                size = ((FilesHomeLikesFragment) obj).getFilesActivity().getThumbnailSize();
                break;
            default:
                size = ((FilesHomeRobotFragment) obj).getFilesActivity().getThumbnailSize();
                break;
        }
        // Glide loads the wrapper's directory value into the image view, center-cropped and sized
        // to size by size pixels, showing the placeholder shape until it arrives; disk caching is
        // left to Glide's automatic choice and the memory cache stays on, so scrolling back to a
        // row can reuse the loaded image.
        com.bumptech.glide.Glide.with(mediaFilesItemBinding.imageView)
                .load(mediaItemWrapper.directory)
                .centerCrop()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(false)
                .placeholder(R.drawable.shape_bg_ftp_image)
                .override(size, size)
                .into(mediaFilesItemBinding.imageView);
        // The row's other fields are filled by MediaItemBinder once the image request has been
        // queued.
        com.velrovo.ebocode.device.files.fragment.MediaItemBinder.bindMediaItem(mediaItemWrapper, mediaFilesItemBinding);
    }

    @Override
    public final ViewBinding createItemBinding(ViewGroup viewGroup, LayoutInflater layoutInflater, int i) {
        // Mode 0 ignores the view type and always builds an about row; file modes pick a layout
        // from the type that getItemViewType produced.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflate = layoutInflater.inflate(R.layout.about_info_item, viewGroup, false);
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                // missingId is moved forward before each lookup, so when a lookup returns null it
                // still names that view and the exception below reports exactly which ID the
                // layout lacks. Lookups run leftTv, line, rightArrowIv, rightTv, and the first
                // failure ends the chain.
                int missingId = R.id.leftTv;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.leftTv);
                if (textView != null) {
                    missingId = R.id.line;
                    View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.line);
                    if (findChildViewById != null) {
                        missingId = R.id.rightArrowIv;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.rightArrowIv);
                        if (appCompatImageView != null) {
                            missingId = R.id.rightTv;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.rightTv);
                            if (textView2 != null) {
                                return new AboutInfoItemBinding(constraintLayout, constraintLayout, textView, findChildViewById, appCompatImageView, textView2);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            case 1:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Type 0 inflates a file cell, 1 a title, and anything else inflates the space
                // layout; in these modes getItemViewType returns only -1, 0 or 1, so that branch
                // serves the -1 spacer.
                return i != 0 ? i != 1 ? MediaFilesItemSpaceBinding.inflate(layoutInflater, viewGroup) : MediaFilesItemTitleBinding.inflate(layoutInflater, viewGroup) : MediaFilesItemBinding.inflate(layoutInflater, viewGroup);
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Modes 2 and 3 use the same type-to-layout mapping as mode 1.
                return i != 0 ? i != 1 ? MediaFilesItemSpaceBinding.inflate(layoutInflater, viewGroup) : MediaFilesItemTitleBinding.inflate(layoutInflater, viewGroup) : MediaFilesItemBinding.inflate(layoutInflater, viewGroup);
        }
    }
}
