/*
 * Runs one of two background jobs, chosen by kind. Kind 0 sends a byte array as frame data on the
 * FtpManager's current avIndex and logs the result code. Any other kind saves a Bitmap as a
 * full-quality JPEG into the shared image collection, using the given display name. The target,
 * data and extra slots are read back with casts that depend on kind, so callers must pass matching
 * types.
 */
package com.velrovo.ebocode.device.files2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import kotlin.jvm.internal.Intrinsics;
import com.tutk.IOTC.AVAPIs;

import ebo.app.EboMediaManager;
import app.util2.Logger2;

import java.io.OutputStream;
import java.io.Serializable;

public final class FtpWorker implements Runnable {
    public final int kind;
    public final Object target;
    public final Serializable data;
    public final Object extra;

    /**
     * The arguments are stored in the order target, data, extra, with the kind last. Nothing is
     * checked until run.
     */
    public FtpWorker(Object obj, Serializable serializable, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.data = serializable;
        this.extra = obj2;
    }

    @Override
    public final void run() {
        Object obj = this.extra;
        Serializable serializable = this.data;
        switch (this.kind) {
            default:
                EboMediaManager eboMediaManager = (EboMediaManager) this.target;
                String str = (String) serializable;
                Bitmap bitmap = (Bitmap) obj;
                ContentResolver contentResolver = eboMediaManager.context.getApplicationContext().getContentResolver();
                // From API 29 onward the primary external volume is named explicitly. Older
                // releases use the generic external volume.
                Uri contentUri = Build.VERSION.SDK_INT >= 29 ? MediaStore.Images.Media.getContentUri("external_primary") : MediaStore.Images.Media.getContentUri("external");
                ContentValues contentValues = new ContentValues();
                contentValues.put("_display_name", str);
                // The relative_path and is_pending columns are only set above API 28. Marking the
                // row pending hides it from other apps until the bytes are written.
                if (Build.VERSION.SDK_INT > 28) {
                    contentValues.put("relative_path", EboMediaManager.snapshotDirectory);
                    contentValues.put("is_pending", 1);
                }
                // A null Uri means the row was not created, so the method returns without writing
                // anything.
                Uri insert = contentResolver.insert(contentUri, contentValues);
                OutputStream outputStream = null;
                if (insert != null) {
                    boolean written = false;
                    try {
                        outputStream = contentResolver.openOutputStream(insert);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        written = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    // If opening or compressing threw, the half-created row is deleted so no empty
                    // image entry is left behind.
                    if (!written) {
                        contentResolver.delete(insert, null, null);
                        return;
                    }
                    // On newer releases the values are cleared so the update only flips is_pending
                    // to 0, which publishes the image. On older releases the update rewrites the
                    // original display name.
                    if (Build.VERSION.SDK_INT > 28) {
                        contentValues.clear();
                        contentValues.put("is_pending", 0);
                    }
                    contentResolver.update(insert, contentValues, null, null);
                    return;
                }
                return;
            case 0:
                FtpManager ftpManager = (FtpManager) this.target;
                byte[] byteArray = (byte[]) serializable;
                byte[] frameInfo = (byte[]) obj;
                Intrinsics.checkNotNullParameter(ftpManager, "this$0");
                Intrinsics.checkNotNullParameter(byteArray, "$byteArray");
                Intrinsics.checkNotNullParameter(frameInfo, "$pFrmInfoBuf");
                // The whole array and the whole frame-info buffer are sent. The return code is
                // only logged, never acted on.
                int sendResult = AVAPIs.avSendFrameData(ftpManager.avIndex, byteArray, byteArray.length, frameInfo, frameInfo.length);
                Logger2.log(6, "TuTkFtpManager", "AvIndex:" + ftpManager.avIndex + " sendData: " + sendResult);
                return;
        }
    }
}
