package app.media.choose;

import java.io.Serializable;

/**
 * One scanned image or video of the media chooser. MediaScanner fills it; the chooser returns the
 * picked one as the "REQUEST_CODE_VIDEOSTR" extra, hence Serializable.
 */
public final class ImageAndVideoBean implements Serializable {
    private String path;
    private boolean isVideo;
    /** Milliseconds, from MediaStore. */
    private long duration;
    /** Bytes. */
    private long size;
    /** File extension in lower case, "" without one. */
    private String videoType = "";
    private boolean isChecked;

    public ImageAndVideoBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isVideo() {
        return this.isVideo;
    }

    public void setVideo(boolean video) {
        this.isVideo = video;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSize() {
        return this.size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getVideoType() {
        return this.videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public boolean isChecked() {
        return this.isChecked;
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }
}
