/*
 * Serializable record for one media directory, holding its path, display name, a selection flag
 * and the list of images and videos in it.
 */
package app.media.choose;

import java.io.Serializable;
import java.util.List;

public final class MediaFolder implements Serializable {
    private String dirPath;
    private boolean isSelected = false;
    private String name;
    /**
     * Held by reference, so items that MediaScanner appends through getPhotoList are seen by every
     * holder of this list.
     */
    private List<ImageAndVideoBean> photoList;

    public String getDirPath() {
        return this.dirPath;
    }

    public String getName() {
        return this.name;
    }

    public List<ImageAndVideoBean> getPhotoList() {
        return this.photoList;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotoList(List<ImageAndVideoBean> list) {
        this.photoList = list;
    }
}
