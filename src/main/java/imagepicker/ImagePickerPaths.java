/*
 * Holds one constant: the imagepicker folder under external storage, computed once when the class
 * loads.
 */
package imagepicker;

import android.os.Environment;

/**
 * 路径
 */
public abstract class ImagePickerPaths {

    /**
     * 图片选择路径
     */
    public static final String imagePickerPath;

    //static initializer
    static {
        imagePickerPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/imagepicker/";
    }

}
