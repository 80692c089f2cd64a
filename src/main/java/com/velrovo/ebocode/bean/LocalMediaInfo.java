/*
 * Describes one media file in the media table through xUtils annotations. A row holds the file's
 * name, type, size and offset, its local source and MP4 paths, timing, flags, and the uid and
 * remote folder it belongs to. fileName is the primary key, so each file name maps to at most one
 * row. fileSize, offset and timeInfo are public fields that also have accessors, while the rest go
 * through getters and setters only.
 */
package com.velrovo.ebocode.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "table_media")
public class LocalMediaInfo {
    /**
     * fileSize and offset are int, so neither can hold a value above 2147483647.
     */
    @Column(name = "file_size")
    public int fileSize;
    @Column(name = "file_offset")
    public int offset;
    /**
     * timeInfo and videoDuration are long, unlike the int size and offset.
     */
    @Column(name = "time_info")
    public long timeInfo;
    @Column(name = "media_type")
    private int mediaType;
    /**
     * String key supplied by the caller rather than generated, so it must be set before saving,
     * and two objects with the same name target the same row.
     */
    @Column(isId = true, name = "file_name")
    private String fileName;
    @Column(name = "source_path")
    private String sourcePath;
    @Column(name = "mp4_path")
    private String mp4Path;
    @Column(name = "liked")
    private boolean liked;
    @Column(name = "video_duration")
    private long videoDuration;
    /**
     * videoIsAI and remoteIsExist are int columns rather than booleans, so callers decide what
     * each number means.
     */
    @Column(name = "video_is_ai")
    private int videoIsAI;

    /**
     * Ties the media row to a device uid, stored as plain text with no link to another table.
     */
    @Column(name = "uid")
    private String uid;
    @Column(name = "remote_is_exist")
    private int remoteIsExist;
    @Column(name = "remote_dir")
    private String remote_dir;

    public String getFileName() {
        return this.fileName;
    }

    public int getFileSize() {
        return this.fileSize;
    }

    public int getMediaType() {
        return this.mediaType;
    }

    public String getMp4Path() {
        return this.mp4Path;
    }

    public int getOffset() {
        return this.offset;
    }

    public int getRemoteIsExist() {
        return this.remoteIsExist;
    }

    public String getRemote_dir() {
        return this.remote_dir;
    }

    public String getSourcePath() {
        return this.sourcePath;
    }

    public long getTimeInfo() {
        return this.timeInfo;
    }

    public String getUid() {
        return this.uid;
    }

    public long getVideoDuration() {
        return this.videoDuration;
    }

    public int getVideoIsAI() {
        return this.videoIsAI;
    }

    public boolean isLiked() {
        return this.liked;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setMp4Path(String mp4Path) {
        this.mp4Path = mp4Path;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setRemoteIsExist(int remoteIsExist) {
        this.remoteIsExist = remoteIsExist;
    }

    public void setRemote_dir(String remote_dir) {
        this.remote_dir = remote_dir;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public void setTimeInfo(long timeInfo) {
        this.timeInfo = timeInfo;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoIsAI(int videoIsAI) {
        this.videoIsAI = videoIsAI;
    }
}
