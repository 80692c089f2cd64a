/*
 * Binds each MediaInfo to a grid cell, showing its date, time, size, a partial-transfer
 * percentage, a badge chosen by videoIsAI and, in edit mode, a selection icon. convert first
 * overwrites the item's size, type, time, offset, duration and remote dir from the object s1.n0
 * returns for the file name. It then looks for a local copy under a directory derived from uid.
 * When that file exists and the offset has reached the size, the file goes to the image view;
 * otherwise the cell shows a placeholder with download details. uid and editMode are public fields
 * that the owning fragment sets before it redraws the list.
 */
package com.velrovo.ebocode.acty.media.adapter;

import android.content.Context;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrovo.ebocode.acty.media.model.MediaInfo;
import com.zenlero.ebo.intl.R;
import com.umeng.umzid.pro.n90;
import com.umeng.umzid.pro.s1;
import com.umeng.umzid.pro.ue;
import com.umeng.umzid.pro.vd0;
import com.umeng.umzid.pro.w70;

import java.io.File;
import java.util.List;

public class RobotAdapter extends BaseQuickAdapter<MediaInfo,  BaseViewHolder> {
    public Context context;
    /**
     * When true, every cell shows the selection icon drawn from item.selected; a change only takes
     * effect after notifyDataSetChanged.
     */
    public boolean editMode=false;
    /**
     * Used by convert to build local paths; stays null until the owner assigns it, so cells bound
     * before then pass a null uid to s1.h0.
     */
    public String uid;
    public RobotAdapter(Context context, int layoutResId, @Nullable List<MediaInfo> data) {
        super(layoutResId, data);
        this.context= context;

    }

    @Override
    public void convert(BaseViewHolder helper, MediaInfo item) {
        w70 media_info = null;
        media_info = s1.n0(item.fileName);
         //已有记录时用其信息更新条目
        if(media_info!=null) {
            // The values are written onto the same MediaInfo object, so later binds and click
            // handlers see the refreshed size, offset and duration.
            item.fileSize = media_info.getFileSize();
            // Type 0 becomes PICTURE; every other value becomes VIDEO.
            if(media_info.getMediaType()==0){
                item.mediaType = MediaInfo.MediaType.PICTURE;
            }else{
                item.mediaType = MediaInfo.MediaType.VIDEO;
            }
            item.timeInfo = media_info.getTimeInfo();
            item.videoIsAI = media_info.getVideoIsAI();
            item.remoteDir = media_info.getRemote_dir();
            item.offset = media_info.getOffset();
            item.videoDuration = media_info.getVideoDuration();
        }
        String mediaPath = item.fileName;
        long datePath = item.timeInfo;
        int mediaSize = item.fileSize;
        boolean selectStatus = item.selected;
        MediaInfo.MediaType mediaType = item.mediaType;

        // The formatted time is split on whitespace; element 0 fills the date label and element 1
        // fills the time label.
        String[] dateArray = s1.t1(datePath).split("\\s+");

        ImageView imageView = helper.getView(R.id.item_image_view);
        ImageButton select = helper.getView(R.id.item_media_select);

        helper.setText(R.id.item_media_date,dateArray[0]);
        helper.setText(R.id.item_media_time,dateArray[1]);
        helper.setText(R.id.item_media_size, n90.a((long) mediaSize));
        // A disabled, non-clickable button does not take the tap itself, so the tap reaches the
        // item view and its click listener.
        select.setClickable(false);
        select.setEnabled(false);

        //data process
        long off = item.offset;
        // Example: offset 512 of size 2048 gives 0.25, so per is 25 and the label reads "25%".
        float total = (float) mediaSize;
        float process =1f*off/total;
        int per = (int)(process*100.0f);
        // Only a strictly partial transfer shows the label; 0 and 100 or more hide it. With size
        // 0, an offset of 0 gives NaN, which casts to 0, and a positive offset gives Infinity,
        // which casts to Integer.MAX_VALUE, so both cases hide the label.
        if(per>0 && per < 100){
            helper.setVisible(R.id.item_media_file_process,true);
            helper.setText(R.id.item_media_file_process,""+per+"%");
        }else{
            helper.setVisible(R.id.item_media_file_process,false);
        }
        int videoIsAI = item.videoIsAI;
        // Values 1, 2 and 3 each show the badge with a different image; any other value hides it.
        switch (videoIsAI){
            default:
                helper.setVisible(R.id.item_icon_ai,false);
                break;
            case 1:
                helper.setVisible(R.id.item_icon_ai,true);
                helper.setImageResource(R.id.item_icon_ai,R.mipmap.icon_ai);
                break;
            case 2:
                helper.setVisible(R.id.item_icon_ai,true);
                helper.setImageResource(R.id.item_icon_ai,R.drawable.file_security_icon_02);
                break;
            case 3:
                helper.setVisible(R.id.item_icon_ai,true);
                helper.setImageResource(R.id.item_icon_ai,R.drawable.file_security_icon_01);
                break;
        }
        if (mediaType == MediaInfo.MediaType.VIDEO){

            helper.setVisible(R.id.item_icon_play, true);
            // Videos are looked up under s1.h0(uid, 3), with every ".avi" in the name replaced by
            // ".mp4".
            String dir = s1.h0(uid, 3);
            String filepath = ue.y(dir) + File.separator + mediaPath.replace(".avi", ".mp4");
            File f = new File(filepath);
            // A missing file or an offset below the size shows the placeholder with size, download
            // marker, date and time; the duration label appears only when the duration is
            // positive.
            if (!f.exists() || off < mediaSize){
                // 设置背景
                imageView.setImageResource(R.drawable.shape_bg_ftp_image);
                helper.setVisible(R.id.item_media_size, true);
                helper.setVisible(R.id.item_media_download, true);
                helper.setVisible(R.id.item_media_date, true);
                helper.setVisible(R.id.item_media_time, true);
                if (item.videoDuration > 0){
                    helper.setVisible(R.id.item_file_duration, true);
                    helper.setText(R.id.item_file_duration, vd0.c(item.videoDuration));
                } else {
                    helper.setVisible(R.id.item_file_duration, false);
                }
            } else {
                // For a complete file the path goes to s1.N0 with the image view, and only the
                // duration label remains visible.
                s1.N0(context, filepath, imageView);
                helper.setVisible(R.id.item_media_size, false);
                helper.setVisible(R.id.item_media_download, false);
                //时间和日期不显示
                helper.setVisible(R.id.item_media_date, false);
                helper.setVisible(R.id.item_media_time, false);
                helper.setVisible(R.id.item_file_duration, true);
                //  设置播放时间
                helper.setText(R.id.item_file_duration, vd0.c(item.videoDuration));
            }
        } else if (mediaType == MediaInfo.MediaType.PICTURE) {

            helper.setVisible(R.id.item_icon_play, false);
            helper.setVisible(R.id.item_file_duration, false);

            // Pictures are looked up under s1.h0(uid, 1) by their listed name and use the same
            // completeness test, with no duration label.
            String dir = ue.r(ue.y(s1.h0(uid, 1)), File.separator, mediaPath);
            File f = new File(dir);
            if (!f.exists() || off < mediaSize){
                // 设置背景
                imageView.setImageResource(R.drawable.shape_bg_ftp_image);
                helper.setVisible(R.id.item_media_size, true);
                helper.setVisible(R.id.item_media_download, true);
                helper.setVisible(R.id.item_media_date, true);
                helper.setVisible(R.id.item_media_time, true);
            } else {
                s1.N0(context, dir, imageView);
                helper.setVisible(R.id.item_media_size, false);
                helper.setVisible(R.id.item_media_download, false);
                //时间和日期不显示
                helper.setVisible(R.id.item_media_date, false);
                helper.setVisible(R.id.item_media_time, false);
            }
        }
        //编辑模式
        helper.setVisible(R.id.item_media_select,editMode);
        // Outside edit mode the icon is hidden and its image is left unchanged.
        if(editMode){
            if(selectStatus){
                helper.setImageResource(R.id.item_media_select,R.mipmap.item_media_selected);
            }else{
                helper.setImageResource(R.id.item_media_select,R.mipmap.item_media_select_default);
            }
        }
    }



}
