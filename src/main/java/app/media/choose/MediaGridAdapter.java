/*
 * Binds a list of ImageAndVideoBean items to a grid of thumbnails for ChooseImageActivity. Each
 * cell loads its thumbnail with Glide. Video cells also show duration and size badges, and checked
 * items get a checked icon and a dark tint. A click on a thumbnail goes to a
 * MediaItemClickListener built with this adapter, the position and the cell's holder. In
 * single-choice mode, updateSelection rewrites the activity's done button from selectedIndex
 * before the grid refreshes.
 */
package app.media.choose;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velrovo.ebocode.custom.view.ChooseMedia.ChooseImageActivity;
import com.velrovo.ebocode.databinding.ActivityChooseImageViewBinding;
import com.zenlero.ebo.intl.R;

import java.util.ArrayList;
import java.util.List;

import app.util2.DimensionUtils;

public final class MediaGridAdapter extends BaseAdapter {
    public final ChooseImageActivity activity;
    public final List items;
    public final boolean singleChoice;
    public final ArrayList selected = new ArrayList<>();
    public int itemHeight = 0;
    /**
     * -1 means nothing is chosen; updateSelection treats any value above -1 as one item picked.
     */
    public int selectedIndex = -1;

    public MediaGridAdapter(ChooseImageActivity activity, ArrayList media, boolean singleChoice) {
        this.activity = activity;
        this.items = media;
        this.singleChoice = singleChoice;
        this.itemHeight = 60;
    }

    // In single-choice mode the done button shows how many of the one allowed items are picked.
    public void updateSelection() {
        if (this.singleChoice) {
            if (this.selectedIndex > -1) {
                TextView textView = this.activity.getViewBinding().tvDone;
                textView.setText("1" + "/" + 1 + " " + this.activity.getString(R.string.txt_done));
            } else {
                TextView textView2 = this.activity.getViewBinding().tvDone;
                textView2.setText("0" + "/" + 1 + " " + this.activity.getString(R.string.txt_done));
            }
        }
        // Runs in both modes so that every cell rebinds its checked icon and tint.
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        List list = this.items;
        // A null or empty list yields null instead of throwing; an out-of-range position on a
        // non-empty list still throws.
        return (list == null || list.size() == 0) ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View view2;
        ImageItemViewHolder imageItemViewHolder;
        ChooseImageActivity activity = this.activity;
        List list = this.items;
        // The holder is built only when a view is first inflated; recycled views bring theirs back
        // through the tag.
        if (view == null) {
            imageItemViewHolder = new ImageItemViewHolder();
            view2 = LayoutInflater.from(activity).inflate(R.layout.activity_choose_image_grid_item, viewGroup, false);
            imageItemViewHolder.thumbnail = (ImageView) view2.findViewById(R.id.choose_item_image);
            imageItemViewHolder.videoIcon = (ImageView) view2.findViewById(R.id.choose_item_imagePlayer);
            imageItemViewHolder.selectIcon = (ImageView) view2.findViewById(R.id.choose_item_select);
            RelativeLayout rlRootGridItem = (RelativeLayout) view2.findViewById(R.id.rl_root_grid_item);
            TextView duration = (TextView) view2.findViewById(R.id.duration);
            imageItemViewHolder.countText = (TextView) view2.findViewById(R.id.size);
            imageItemViewHolder.durationText = (TextView) view2.findViewById(R.id.videoType);
            View hiddenView = view2.findViewById(R.id.hiddenView);

            // The holder fields keep their own names: nameText holds the duration view, countText
            // the size view and durationText the videoType view.
            imageItemViewHolder.nameText = duration;
            imageItemViewHolder.itemView = hiddenView;
            view2.setTag(imageItemViewHolder);
        } else {
            view2 = view;
            imageItemViewHolder = (ImageItemViewHolder) view.getTag();
        }
        if (list.isEmpty()) {
            return view2;
        }
        Glide.with(activity).load(((ImageAndVideoBean) list.get(position)).getPath()).into(imageItemViewHolder.thumbnail);
        // Every badge's visibility is set in both branches because a recycled cell may last have
        // shown the other kind of item.
        if (((ImageAndVideoBean) list.get(position)).isVideo()) {
            imageItemViewHolder.videoIcon.setVisibility(View.GONE);
            imageItemViewHolder.nameText.setVisibility(View.VISIBLE);
            imageItemViewHolder.countText.setVisibility(View.VISIBLE);
            imageItemViewHolder.durationText.setVisibility(View.GONE);
            // The text comes from DimensionUtils.formatDuration applied to the bean's duration.
            imageItemViewHolder.nameText.setText(DimensionUtils.formatDuration(((ImageAndVideoBean) list.get(position)).getDuration()));
            TextView textView = imageItemViewHolder.countText;
            // Integer division truncates, so 1,500,000 bytes gives 1500000 / 1048576 = 1, shown as
            // "1M"; 2,048 gives "2K"; 500 gives "500B".
            long size = ((ImageAndVideoBean) list.get(position)).getSize();
            // Human-readable file size with a single unit suffix.
            textView.setText(size >= 1073741824 ? new Long(size / 1073741824) + "G" : size >= 1048576 ? new Long(size / 1048576) + "M" : size >= 1024 ? new Long(size / 1024) + "K" : size + "B");
            // The video type is set even though durationText stays hidden in this branch.
            imageItemViewHolder.durationText.setText(((ImageAndVideoBean) list.get(position)).getVideoType());
        } else {
            imageItemViewHolder.videoIcon.setVisibility(View.GONE);
            imageItemViewHolder.nameText.setVisibility(View.GONE);
            imageItemViewHolder.countText.setVisibility(View.GONE);
            imageItemViewHolder.durationText.setVisibility(View.GONE);
        }
        // Only the final cell shows its hiddenView; every other cell hides it.
        if (position == (list.size() - 1)) {
            imageItemViewHolder.itemView.setVisibility(View.VISIBLE);
        } else {
            imageItemViewHolder.itemView.setVisibility(View.GONE);
        }
        if (((ImageAndVideoBean) list.get(position)).isChecked()) {
            imageItemViewHolder.selectIcon.setImageResource(R.drawable.edit_capture_upload_ok2);
            // #77000000 is black at alpha 0x77, about 47% opacity, which dims checked thumbnails;
            // the null filter in the other branch clears the dimming when a cell is recycled.
            imageItemViewHolder.thumbnail.setColorFilter(Color.parseColor("#77000000"));
        } else {
            imageItemViewHolder.selectIcon.setImageResource(R.drawable.edit_capture_ring_thin2);
            imageItemViewHolder.thumbnail.setColorFilter(null);
        }
        // Each bind replaces the previous listener, so a recycled cell always reports its current
        // position.
        imageItemViewHolder.thumbnail.setOnClickListener(new MediaItemClickListener(this, position, imageItemViewHolder));
        return view2;
    }

    @Override
    public int getCount() {
        // Unlike getItem, this assumes items is non-null.
        return MediaGridAdapter.this.items.size();
    }
}
