package imageloader;

/**
 * Progress of one image load into a view: started, cancelled or finished with the image shown.
 */
public interface ImageLoadCallback {

    void onLoadStart(LoadResult loadResult);

    void onLoadCancel();

    void onLoadSuccess(LoadResult loadResult);
}
