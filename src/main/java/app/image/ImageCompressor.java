/*
 * Holds one int and one Object whose meaning depends on the constructor used, and each method
 * reads them as the type it needs. As a Glide transform it compresses a Bitmap into bytes, with
 * data as the format and quality as the level. Built from a list, it walks the entries with
 * quality as the cursor. Holding a FormatStyle, it builds FormatOptions. A method called on data
 * of another type fails with a ClassCastException.
 */
package app.image;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import app.blocks.BlockSpec;
import app.encoding.EncodingMode;
import app.format.FormatOptions;
import app.format.FormatStyle;

import okhttp3.u0_2;

public final class ImageCompressor implements ImageTransform {
    public int quality;
    public Object data;

    public ImageCompressor(int quality, Object data) {
        this.data = data;
        this.quality = quality;
    }

    public ImageCompressor(ArrayList steps) {
        data = steps;
    }

    /**
     * Requires data to be a FormatStyle, as set by the mode 1 constructor, which leaves quality at
     * 0.
     */
    public final FormatOptions toOptions() {
        return new FormatOptions(quality, (FormatStyle) data);
    }

    /**
     * quality is the index of the next entry and starts at 0 from the list constructor.
     */
    public final boolean hasNext() {
        return quality < ((List) data).size();
    }

    public final u0_2 next() {
        if (hasNext()) {
            // Returns the entry at quality, then advances it. With two entries, calls return entry
            // 0, then entry 1, and the third call throws.
            return (u0_2) ((List) data).get(quality++);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final Resource transform(Resource in, Options s) {
        Bitmap bmp = (Bitmap) in.get();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // data must be a Bitmap.CompressFormat, such as JPEG at 100 from the mode constructor; the
        // input resource is recycled only after its pixels are written out.
        bmp.compress((Bitmap.CompressFormat) data, quality, out);
        in.recycle();
        return new BytesResource(out.toByteArray());
    }

    // 1 selects the default style, 3 the numeric mode, anything else JPEG at quality 100
    public ImageCompressor(int mode) {
        if (mode == 1) {
            data = FormatStyle.DEFAULT;
        } else if (mode == 3) {
            quality = 0;
            data = EncodingMode.NUMERIC;
        } else {
            data = Bitmap.CompressFormat.JPEG;
            quality = 100;
        }
    }

    public ImageCompressor(int quality, BlockSpec[] data) {
        this.quality = quality;
        this.data = data;
    }

    public ImageCompressor(BlockSpec blockSpec, BlockSpec blockSpec2) {
        // Fixes quality at 62 and stores both specs as a two-element array, in argument order.
        quality = 62;
        data = new BlockSpec[]{blockSpec, blockSpec2};
    }

    /**
     * Stores zero as quality and wraps q in a one-element array.
     */
    public ImageCompressor(int zero, BlockSpec q) {
        this.quality = zero;
        data = new BlockSpec[]{q};
    }
}
