/* Stand-in for com.lwkandroid.imagepicker.data.ImageFolderBean of the LWK ImagePicker library (JitPack only, not served on Maven Central): one folder of images. */
package com.lwkandroid.imagepicker.data;

public class ImageFolderBean {
    private final String folderId;
    private final String folderName;
    private String firstImgPath;
    private int num;

    public ImageFolderBean(String folderId, String folderName) {
        this.folderId = folderId;
        this.folderName = folderName;
    }

    public String getFolderId() {
        return folderId;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getFirstImgPath() {
        return firstImgPath;
    }

    public void setFirstImgPath(String firstImgPath) {
        this.firstImgPath = firstImgPath;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
