package app.editor.model;

/** One extracted timeline thumbnail: the image file and the video time (ms) it was taken at. */
public class FrameInfo {
    private String path;
    private long time;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
