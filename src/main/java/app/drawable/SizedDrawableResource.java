/*
 * Wraps a drawable as a pooled resource and reports its memory cost, warms its bitmap and releases
 * it, for two kinds chosen by resourceType: a plain drawable or a GifDrawable. For a GIF, the
 * size, warm-up and release all reach through the drawable's frame loader (gifDrawable.a.a) into
 * its FrameDecoder, so they share that loader's frame bitmap, targets and decoder buffers. recycle
 * tears these down and hands them back to their pools, and nothing here rebuilds them afterwards.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.o_2;

import app.cache.pool.ArrayBufferPool;
import app.cache.pool.BitmapPool;
import app.compose.ComposeCallback;
import app.decoder.FrameDecoder;
import app.loader.FrameLoader;
import app.loader.FrameTarget;

public final class SizedDrawableResource extends DrawableWrapperResource {
    // 0 for a plain drawable, any other value for a GifDrawable.
    public final int resourceType;

    /**
     * A plain drawable costs 4 bytes per intrinsic pixel, so 100x50 gives 20000. A missing
     * intrinsic size is -1, so a drawable 50 high with no width gives -200 and is clamped to 1.
     */
    @Override
    public final int getSize() {
        int size = this.resourceType;
        Drawable drawable = this.drawable;
        switch (size) {
            case 0:
                return Math.max(1, drawable.getIntrinsicHeight() * drawable.getIntrinsicWidth() * 4);
            default:
                // A GIF's cost adds the encoded data's limit, one byte per index pixel, four bytes
                // per ARGB int and the loader's frame bitmap size.
                GifDrawable gifDrawable = (GifDrawable) drawable;
                FrameLoader gifState = gifDrawable.a.a;
                FrameDecoder decoder = (FrameDecoder) gifState.decoder;
                return decoder.rawData.limit() + decoder.indexPixels.length + (decoder.argbPixels.length * 4) + gifState.frameBitmapSize;
        }
    }

    /**
     * Type 0 reports the drawable's own runtime class, so a subclass is kept; any other type
     * reports GifDrawable.
     */
    @Override
    public final Class getResourceClass() {
        switch (this.resourceType) {
            case 0:
                return this.drawable.getClass();
            default:
                return GifDrawable.class;
        }
    }

    /**
     * Only type 1 goes straight to the GIF frame; any other type checks the runtime class, so a
     * GifDrawable wrapped with type 0 still gets its frame bitmap prepared.
     */
    @Override
    public final void initialize() {
        int size = this.resourceType;
        Drawable drawable = this.drawable;
        switch (size) {
            case 1:
                ((GifDrawable) drawable).a.a.frameBitmap.prepareToDraw();
                return;
            default:
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                    return;
                } else {
                    if (drawable instanceof GifDrawable) {
                        ((GifDrawable) drawable).a.a.frameBitmap.prepareToDraw();
                        return;
                    }
                    return;
                }
        }
    }

    // Stops the GIF and hands its bitmaps, targets and buffers back to their pools.
    @Override
    public final void recycle() {
        switch (this.resourceType) {
            case 0:
                return;
            default:
                // The GIF is stopped and its callbacks are cleared before any buffer is handed
                // back, so no frame is drawn from a bitmap or array the pool may already have
                // given out again.
                GifDrawable gifDrawable = (GifDrawable) this.drawable;
                gifDrawable.stop();
                gifDrawable.d = true;
                FrameLoader loader = gifDrawable.a.a;
                loader.callbacks.clear();
                Bitmap bitmap = loader.frameBitmap;
                if (bitmap != null) {
                    loader.bitmapPool.put(bitmap);
                    // The frame bitmap and the three targets are nulled after release, so a
                    // repeated recycle skips them.
                    loader.frameBitmap = null;
                }
                loader.running = false;
                FrameTarget currentTarget = loader.currentTarget;
                o_2 targetManager = loader.targetManager;
                if (currentTarget != null) {
                    targetManager.l(currentTarget);
                    loader.currentTarget = null;
                }
                FrameTarget nextTarget = loader.nextTarget;
                if (nextTarget != null) {
                    targetManager.l(nextTarget);
                    loader.nextTarget = null;
                }
                FrameTarget pendingTarget = loader.pendingTarget;
                if (pendingTarget != null) {
                    targetManager.l(pendingTarget);
                    loader.pendingTarget = null;
                }
                FrameDecoder decoder = (FrameDecoder) loader.decoder;
                decoder.header = null;
                byte[] indexPixels = decoder.indexPixels;
                ComposeCallback composeCallback = decoder.bitmapProvider;
                if (indexPixels != null) {
                    // Decoder arrays go back only when the bitmap provider has an array pool; with
                    // none they are not returned.
                    ArrayBufferPool arrayPool = (ArrayBufferPool) composeCallback.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.put(indexPixels);
                    }
                }
                int[] argbPixels = decoder.argbPixels;
                if (argbPixels != null) {
                    ArrayBufferPool arrayPool = (ArrayBufferPool) composeCallback.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.put(argbPixels);
                    }
                }
                Bitmap bitmap2 = decoder.bitmap;
                if (bitmap2 != null) {
                    ((BitmapPool) composeCallback.bitmapPool).put(bitmap2);
                }
                decoder.bitmap = null;
                decoder.rawData = null;
                decoder.frameState = null;
                byte[] blockBytes = decoder.blockBytes;
                if (blockBytes != null) {
                    ArrayBufferPool arrayPool = (ArrayBufferPool) composeCallback.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.put(blockBytes);
                    }
                }
                // cleared is set only after all the release steps above have run.
                loader.cleared = true;
                return;
        }
    }

    /**
     * resourceType is fixed here and decides every later branch; the drawable goes to the
     * superclass constructor, which passes it through CommonPacket.checkNotNull.
     */
    public SizedDrawableResource(Drawable drawable, int resourceType) {
        super(drawable);
        this.resourceType = resourceType;
    }
}
