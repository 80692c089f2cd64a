package ebo.app;

/**
 * An ad poster from the cloud ("open_ad" shown at start, "pop_up_ad" on the main screen), as Gson
 * reads it and as it is kept in the user's store under "ad_poster_key". Times are in seconds;
 * count is how often it was shown here, filePath the local copy of pic_url.
 */
public final class AdPosterInfo {
    public int id;
    public int count;
    public int show_times;
    public long start_time;
    public long end_time;
    public String pic_url;
    public String activity_url;
    public String filePath;

    @Override
    public String toString() {
        return "AdPosterInfo(id=" + id + ", count=" + count + ", show_times=" + show_times
                + ", start_time=" + start_time + ", end_time=" + end_time + ", pic_url=" + pic_url
                + ", activity_url=" + activity_url + ", filePath=" + filePath + ")";
    }
}
