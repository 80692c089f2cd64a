package imagepicker

import android.app.Activity
import android.content.Intent
import com.lwkandroid.imagepicker.data.ImagePickerCropParams
import com.lwkandroid.imagepicker.data.ImagePickerOptions
import com.lwkandroid.imagepicker.ui.grid.view.ImageDataActivity

/**
 * Opens the image picker (ImageDataActivity) with the options set here; the activity gets
 * RESULT_OK with the picked ImageBeans under "ImageBeans" for requestCode.
 */
class ImagePickerBuilder {
    val options = ImagePickerOptions()

    /**
     * Single picks go through the crop screen with these parameters.
     */
    fun setCropParams(params: ImagePickerCropParams): ImagePickerBuilder {
        options.cropParams = params
        return this
    }

    fun start(activity: Activity, requestCode: Int) {
        val intent = Intent(activity, ImageDataActivity::class.java)
        intent.putExtra(ImageDataActivity.EXTRA_OPTIONS, options)
        activity.startActivityForResult(intent, requestCode)
    }
}
