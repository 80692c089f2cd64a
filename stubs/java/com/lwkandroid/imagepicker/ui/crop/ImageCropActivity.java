/*
 * Stand-in for com.lwkandroid.imagepicker.ui.crop.ImageCropActivity of the LWK ImagePicker
 * library (JitPack only, not served on Maven Central). Plain stand-in with no crop frame to drag:
 * it cuts the largest centred area of the options' aspect ratio out of "originPath", scales it to
 * the output size (when one is given), saves it as a JPEG in the options' cache folder and
 * returns RESULT_OK with its path in RESULT_PATH. The grid starts it with request code i.
 */
package com.lwkandroid.imagepicker.ui.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.lwkandroid.imagepicker.base.activity.ImagePickerBaseActivity;
import com.lwkandroid.imagepicker.data.ImagePickerCropParams;
import com.lwkandroid.imagepicker.data.ImagePickerOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageCropActivity extends ImagePickerBaseActivity {
    /** Request code of the crop screen. */
    public static final int i = 113;
    /** Result extra: path of the cropped JPEG. */
    public static final String RESULT_PATH = "cropPath";
    private static final int MAX_SIDE = 2048;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String originPath = getIntent().getStringExtra("originPath");
        ImagePickerOptions options = getIntent().getParcelableExtra("options");
        new Thread(new CropTask(originPath, options), "ImagePickerCrop").start();
    }

    void finishCrop(String path) {
        if (path == null) {
            showShortToast("Crop failed");
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(RESULT_PATH, path));
        }
        finish();
    }

    /** Crops originPath as the options say; returns the new file's path, or null. */
    static String crop(String originPath, ImagePickerOptions options, File defaultDir) {
        if (originPath == null) return null;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(originPath, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null;
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (decode.inSampleSize * 2) >= MAX_SIDE) decode.inSampleSize *= 2;
        Bitmap source = BitmapFactory.decodeFile(originPath, decode);
        if (source == null) return null;

        ImagePickerCropParams params = options == null ? null : options.getCropParams();
        int w = source.getWidth();
        int h = source.getHeight();
        int cropW = w;
        int cropH = h;
        if (params != null && params.aspectX > 0 && params.aspectY > 0) {
            if ((long) w * params.aspectY > (long) h * params.aspectX) {
                cropW = (int) ((long) h * params.aspectX / params.aspectY);
            } else {
                cropH = (int) ((long) w * params.aspectY / params.aspectX);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
        if (params != null && params.outputX > 0 && params.outputY > 0) {
            cropped = Bitmap.createScaledBitmap(cropped, params.outputX, params.outputY, true);
        }

        File dir = options != null && options.getCachePath() != null ? new File(options.getCachePath()) : defaultDir;
        if (!dir.isDirectory() && !dir.mkdirs()) return null;
        File out = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            return null;
        }
        return out.getAbsolutePath();
    }

    private final class CropTask implements Runnable {
        private final String originPath;
        private final ImagePickerOptions options;

        CropTask(String originPath, ImagePickerOptions options) {
            this.originPath = originPath;
            this.options = options;
        }

        @Override
        public void run() {
            final String path = crop(originPath, options, getCacheDir());
            new Handler(Looper.getMainLooper()).post(new Finish(path));
        }
    }

    private final class Finish implements Runnable {
        private final String path;

        Finish(String path) {
            this.path = path;
        }

        @Override
        public void run() {
            finishCrop(path);
        }
    }
}
