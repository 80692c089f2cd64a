/*
 * Runs a one-off setup routine chosen by type when initialize() is called, reading extras from the
 * Intent of the Activity that getContext2() returns. Type 0 takes a "uid", deletes that uid's
 * LocalMediaInfo rows whose offset differs from their file size, marks the remaining rows as
 * existing remotely, and saves the uid under "last_connected_device_key". Type 1 unpacks a
 * MediaInfo parcelable, a picture path and a device type, and fills an ImageDetailActivity with
 * the formatted details and either a Glide image or a VideoView with a controller. data holds the
 * uid for types 0 and 1 and the activity for type 2, for which initialize does nothing.
 */
package com.velrovo.ebocode.acty.add;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.MediaController;

import com.velrovo.ebocode.acty.media.model.MediaInfo;
import com.velrovo.ebocode.acty.media.picture.ImageDetailActivity;
import com.velrovo.ebocode.base.BaseSimpleActivity;
import com.velrovo.ebocode.base.ContextRefHolder;
import com.velrovo.ebocode.bean.LocalMediaInfo;
import com.zenlero.ebo.intl.R;

import java.util.List;

import org.xutils.db.Selector;
import org.xutils.ex.DbException;

import app.player.InfoListener;
import app.player.PreparedListener;
import ebo.app.PushTokenStore;
import app.util2.DbHolder;
import app.util2.DimensionUtils;
import app.util2.MediaInfoDb;

public final class MediaInitTask extends ContextRefHolder {

    /**
     * Set to 0 or 1 through the int constructor, and always to 2 by the activity constructor; any
     * value other than 0 or 1 makes initialize return at once.
     */
    public final int type;
    /**
     * What it holds depends on type: the uid String for types 0 and 1, the BaseSimpleActivity for
     * type 2.
     */
    public Object data;

    public MediaInitTask(int i) {
        super(0);
        this.type = i;
    }

    @Override
    public final void initialize() {
        switch (this.type) {
            case 0:
                // getContext2() must return an Activity, or this cast throws.
                Bundle extras = ((Activity) getContext2()).getIntent().getExtras();
                if (extras != null) {
                    this.data = extras.getString("uid");
                }
                // isEmpty is true for both null and "", so a missing bundle or uid skips all
                // database work and leaves the stored key unchanged.
                if (TextUtils.isEmpty((String) this.data)) {
                    return;
                }
                // Remove records of files that were not fully downloaded, mark the rest as present
                String uid = (String) this.data;
                Log.i("DataDbUtils", "deleteNotDownloadFile: \u5f85\u5220\u9664\u7684uid = " + uid);
                try {
                    Selector selector = DbHolder.getDatabase().selector(LocalMediaInfo.class);
                    selector.where("uid", "=", uid);
                    List list = selector.findAll();
                    if (list != null) {
                        for (LocalMediaInfo info : (List<LocalMediaInfo>) list) {
                            // A row counts as complete only when offset equals fileSize: with
                            // fileSize 2048 and offset 1024 it is deleted, with 2048 and 2048 it
                            // is kept; continue keeps deleted rows from being saved again.
                            if (info.getFileSize() != info.getOffset()) {
                                Log.i("DataDbUtils", "deleteNotDownloadFile: " + info.getFileName());
                                DbHolder.getDatabase().delete(info);
                                continue;
                            }
                            info.setRemoteIsExist(1);
                            MediaInfoDb.save(info);
                        }
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }
                // Written even when the query failed or found no rows, as long as the uid was
                // non-empty.
                PushTokenStore.kv.encode("last_connected_device_key", (String) this.data);
                return;
            case 1:
                Bundle mediaExtras = ((Activity) getContext2()).getIntent().getExtras();
                // Returns without touching data, so it keeps whatever value it had before.
                if (mediaExtras == null) {
                    return;
                }
                MediaInfo mediaInfo = (MediaInfo) mediaExtras.getParcelable("media_info");
                String picFilePath = mediaExtras.getString("media_pic_file_path");
                String deviceType = mediaExtras.getString("media_device_type");
                // The uid is taken before mediaInfo is checked, so data is set even when the
                // method returns early below.
                this.data = mediaExtras.getString("uid");
                if (mediaInfo == null) {
                    return;
                }
                Log.i((String) this.tag, "initData: size = " + mediaInfo.getFileSize());
                if (getPage() == null) {
                    return;
                }
                ImageDetailActivity activity = (ImageDetailActivity) getPage();
                activity.getClass();
                // getTimeInfo is treated as seconds because DateFormat.format expects
                // milliseconds: 1700000000 becomes 1700000000000 ms.
                long timeInfo = mediaInfo.getTimeInfo() * 1000L;
                // The activity fields receive, in order, the file name, the formatted time, the
                // size string from DimensionUtils.formatSize with 2 as its first argument, the
                // device type and the picture path.
                activity.imagePath = mediaInfo.getFileName();
                String formattedTime = DateFormat.format("yyyy-MM-dd HH:mm:ss", timeInfo).toString();
                activity.videoPath = formattedTime;
                activity.savePath = DimensionUtils.formatSize(2, mediaInfo.getFileSize());
                activity.shareUrl = deviceType;
                activity.thumbnailPath = picFilePath;
                activity.timeText.setText(formattedTime);
                Log.i(activity.tag, "initMediaInfo: mFilePath = " + activity.thumbnailPath);
                // The branch follows the extension of the picture path, checked case-sensitively:
                // ".jpg" shows the image, ".avi" or ".mp4" shows the video, and any other ending,
                // ".JPG" included, leaves both views' visibility unchanged.
                if (activity.thumbnailPath.endsWith(".jpg")) {
                    activity.imageView.setVisibility(0);
                    activity.videoLayout.setVisibility(8);
                    // Glide skips both disk and memory caches, so the file is read again on every
                    // load, with the placeholder drawable shown until it is ready.
                    com.bumptech.glide.Glide.with(activity.imageView).load(picFilePath)
                            .placeholder(R.drawable.shape_bg_ftp_image)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .fitCenter()
                            .into(activity.imageView);
                } else if (activity.thumbnailPath.endsWith(".avi") || activity.thumbnailPath.endsWith(".mp4")) {
                    activity.imageView.setVisibility(8);
                    activity.videoLayout.setVisibility(0);
                    // Play the finished recording instead of the raw file
                    String mediaFilePath = activity.thumbnailPath.replace("RECORD_RAW", "RECORD_FINAL").replace(".avi", ".mp4");
                    activity.mediaName = mediaFilePath;
                    activity.videoView.setVideoPath(mediaFilePath);
                    // The controller and the VideoView are linked both ways, and the screen stays
                    // on while the controller is shown.
                    activity.mediaController = new MediaController(activity);
                    activity.mediaController.setKeepScreenOn(true);
                    activity.videoView.setMediaController(activity.mediaController);
                    activity.mediaController.setMediaPlayer(activity.videoView);
                    // No start() call is made here; the prepared and info listeners, built with
                    // kind 0 and the activity, receive the player's events.
                    activity.videoView.setOnPreparedListener(new PreparedListener(0, activity));
                    activity.videoView.setOnInfoListener(new InfoListener(0, activity));
                }
                return;
            default:
                return;
        }
    }

    /**
     * Type 2 only stores the activity in data, because initialize has no branch for it.
     */
    public MediaInitTask(BaseSimpleActivity activity) {
        super(0);
        this.type = 2;
        this.data = activity;
    }
}
