package app.media2;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.velrovo.ebocode.device.UpdateCallback;
import com.google.firebase.messaging.p_2;
import com.google.gson.internal.l_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.logging.Logger;

import anim.KeyframeSource;
import app.di.ScopedProvider;
import app.image.ImageTransform;
import app.resolve.ResolverFactory;
import app.resolve.ResourceResolver;
import buffer.ArraySlice;
import buffer.BufferUtils;
import common.ByteUtils;
import compare.CompareResult;
import convert.DataConverter;
import engine.ImageResource;
import gif.GifFrameDecoder;
import http.ConnectionLog;
import image.loader.ConvertingLoader;
import image.loader.DelegatingLoader;
import image.loader.FileOpener;
import image.loader.LoaderRegistry;
import image.loader.MainSessionHelper;
import image.loader.ModelLoader;
import image.loader.ModelLoaderFactory;
import image.loader.SimpleLoader;
import image.loader.UrlModel;
import app.util2.Logger2;
import app.animation.keyframe.Keyframe;
import okhttp3.internal.publicsuffix.PublicSuffixDatabase;
import option.DecodeOptions;
import resource.BytesResource;
import resource.RetrieverInitializer;
import schedule.ScheduleConfig;
import stream.StreamLog;
import task.AlternateContext;
import task.DefaultContext;
import task.TaskContext;
import timing.TimeSource;

/**
 * One class serves many interfaces, and kind picks the behaviour: each kind-dependent method
 * switches on it and falls back to a default branch. Set context before calling dpToPx.
 */
public final class VariantHandler implements KeyframeSource, ModelLoaderFactory, FileOpener, RetrieverInitializer, ImageTransform, UpdateCallback, ScopedProvider, ResolverFactory, l_2 {
    public static Context context;
    public static volatile VariantHandler instance;
    public int kind;

    public VariantHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Binary search over the newline-separated sorted entries in {@code bytes} for the entry
     * equal to the labels from {@code firstLabel} on, joined by dots.
     */
    public static final String findSuffix(byte[] bytes, byte[][] labels, int firstLabel) {
        // Entries in bytes must be sorted and each must end with byte 10, including the last one,
        // or the end scan below runs past the array. Returns null when nothing matches; empty
        // bytes returns null at once.
        byte[] table = PublicSuffixDatabase.e;
        int high = bytes.length;
        int low = 0;
        while (low < high) {
            int mid = (low + high) / 2;
            // Step back to the previous newline, or to -1 at the start, so start is the first byte
            // of the entry holding mid.
            while (mid > -1 && bytes[mid] != (byte) 10) {
                mid--;
            }
            int start = mid + 1;
            int offset = 1;
            int end;
            while (true) {
                end = start + offset;
                if (bytes[end] == (byte) 10) {
                    break;
                }
                offset++;
            }
            int entryLength = end - start;
            int labelIndex = firstLabel;
            int labelByte = 0;
            int entryByte = 0;
            boolean expectDot = false;
            int compare;
            while (true) {
                int expected;
                // A dot (46) is compared between labels, so labels {"b","c"} match the entry
                // "b.c".
                if (expectDot) {
                    expected = 46;
                    expectDot = false;
                } else {
                    byte labelValue = labels[labelIndex][labelByte];
                    byte[] labelTable = ByteUtils.DEFAULT_BYTES;
                    expected = labelValue & 255;
                }
                byte b = bytes[start + entryByte];
                byte[] entryTable = ByteUtils.DEFAULT_BYTES;
                // Compared as unsigned bytes, giving the same order as the sorted entries.
                compare = expected - (b & 255);
                if (compare != 0) {
                    break;
                }
                entryByte++;
                labelByte++;
                if (entryByte == entryLength) {
                    break;
                }
                if (labels[labelIndex].length == labelByte) {
                    if (labelIndex == labels.length - 1) {
                        break;
                    }
                    labelIndex++;
                    // Set to -1 so the increment after the dot brings it back to 0 for the next
                    // label.
                    labelByte = -1;
                    expectDot = true;
                }
            }
            // The entry sorts after the labels, so search before it; start - 1 is its leading
            // newline.
            if (compare < 0) {
                high = start - 1;
            } else if (compare > 0) {
                low = end + 1;
            } else {
                // Equal so far, so the shorter side sorts first. If more label bytes remain, go
                // right; if fewer, go left; equal lengths are a match.
                int entryRemaining = entryLength - entryByte;
                int labelRemaining = labels[labelIndex].length - labelByte;
                int labelCount = labels.length;
                for (int i = labelIndex + 1; i < labelCount; i++) {
                    labelRemaining += labels[i].length;
                }
                if (labelRemaining >= entryRemaining) {
                    if (labelRemaining <= entryRemaining) {
                        Charset charset = StandardCharsets.UTF_8;
                        p_2.l(charset, "UTF_8");
                        return new String(bytes, start, entryLength, charset);
                    }
                    low = end + 1;
                } else {
                    high = start - 1;
                }
            }
        }
        return null;
    }

    /**
     * Adding 0.5 rounds to the nearest pixel for positive values: 10 dp at density 2.75 gives 27.5
     * + 0.5, cast to 28.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * Double-checked locking on the volatile field builds at most one kind-0 instance.
     */
    public static VariantHandler getInstance() {
        if (instance == null) {
            synchronized (VariantHandler.class) {
                if (instance == null) {
                    instance = new VariantHandler(0);
                }
            }
        }
        return instance;
    }

    public static int stripPadding(int length, int flags, int padding) throws IOException {
        // With flag bit 0x8 set, one byte of length is the pad-length byte itself. Example: length
        // 10, flags 8, padding 3 gives 9 - 3 = 6. Padding larger than the rest throws.
        int remaining = (flags & 8) != 0 ? length - 1 : length;
        if (padding <= remaining) {
            return remaining - padding;
        }
        throw new IOException(androidx.activity.result.b_2.j("PROTOCOL_ERROR padding ", padding, " > remaining length ", remaining));
    }

    /**
     * Only InputStream objects are accepted; other types fail the cast.
     */
    @Override
    public void close(Object obj) throws IOException {
        ((InputStream) obj).close();
    }

    @Override
    public final boolean fpsEmittedAtEnd(float f) {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public final Keyframe createEncoder() {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public final boolean hintDroppedFramesNext(float f) {
        return false;
    }

    @Override
    public final float getKeyFrameMinEffectiveInterval() {
        return 1.0f;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final float getScale() {
        return 0.0f;
    }

    @Override
    public void onFailure() {
    }

    /**
     * Kinds 7, 8, 10 and 11 get their own loaders. Every other kind, including 0, gets a
     * DelegatingLoader over UrlModel to InputStream with flag 1.
     */
    @Override
    public ModelLoader create(LoaderRegistry registry) {
        switch (this.kind) {
            case 7:
                return new ConvertingLoader(0, new DataConverter(8, this));
            case 8:
                return new SimpleLoader(0);
            case 10:
                return new DelegatingLoader(registry.build(Uri.class, ParcelFileDescriptor.class), 0);
            case 11:
                return new MainSessionHelper(registry.build(UrlModel.class, InputStream.class));
            default:
                return new DelegatingLoader(registry.build(UrlModel.class, InputStream.class), 1);
        }
    }

    @Override
    public ImageResource transform(ImageResource resource, DecodeOptions options) {
        // The GIF's bytes are read through a read-only view.
        ByteBuffer asReadOnlyBuffer = ((GifFrameDecoder) ((GifDrawable) resource.get()).a.a.a).data.asReadOnlyBuffer();
        int bufferSize = BufferUtils.BUFFER_SIZE;
        ArraySlice slice = null;
        // The backing array is reused only if it is writable, reachable, and covers exactly offset
        // 0 to its full length; otherwise the bytes are copied.
        if (!asReadOnlyBuffer.isReadOnly() && asReadOnlyBuffer.hasArray()) {
            slice = new ArraySlice(asReadOnlyBuffer.array(), asReadOnlyBuffer.arrayOffset(), asReadOnlyBuffer.limit());
        }
        byte[] array = (slice != null && slice.offset == 0 && slice.limit == slice.data.length) ? asReadOnlyBuffer.array() : null;
        if (array == null) {
            // A fresh view is read from position 0 to limit, so the position of the first view is
            // left unchanged.
            ByteBuffer copyBuffer = asReadOnlyBuffer.asReadOnlyBuffer();
            array = new byte[copyBuffer.limit()];
            ((Buffer) copyBuffer).position(0);
            copyBuffer.get(array);
        }
        return new BytesResource(array);
    }

    @Override
    public Class data() {
        return InputStream.class;
    }

    @Override
    public Object open(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    @Override
    public void setDataSource(MediaMetadataRetriever retriever, Object obj) {
        AssetFileDescriptor descriptor = (AssetFileDescriptor) obj;
        // Offset and length limit reading to the asset's own region of the shared file.
        retriever.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
    }

    /**
     * Every kind forwards the number; logResult decides by kind whether anything is logged.
     */
    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                logResult(((Number) obj).intValue());
                return;
            case 1:
                logResult(((Number) obj).intValue());
                return;
            default:
                logResult(((Number) obj).intValue());
                return;
        }
    }

    @Override
    public final CompareResult createHandle(Context context, String name, ResourceResolver resourceResolver) {
        int kind = this.kind;
        switch (kind) {
            // Remote is tried first and local only when remote gives 0. If both are 0, selection
            // keeps the value the constructor gave it.
            case 27:
                CompareResult resolveComparison = new CompareResult(1, 0);
                if ((resolveComparison.remoteVersion = resourceResolver.resolveId(context, name, true)) != 0) {
                    resolveComparison.selection = 1;
                } else if ((resolveComparison.localVersion = resourceResolver.findId(context, name)) != 0) {
                    resolveComparison.selection = -1;
                }
                return resolveComparison;
            // Remote only: selection is 1 when an id is found and 0 when it is not.
            case 28:
                CompareResult resolveComparison2 = new CompareResult(1, 0);
                if ((resolveComparison2.remoteVersion = resourceResolver.resolveId(context, name, false)) == 0) {
                    resolveComparison2.selection = 0;
                } else {
                    resolveComparison2.selection = 1;
                }
                return resolveComparison2;
            default:
                CompareResult compareResult = new CompareResult(1, 0);
                int remote;
                // The resolveId flag is true only when no local id was found.
                if ((compareResult.localVersion = resourceResolver.findId(context, name)) != 0) {
                    remote = resourceResolver.resolveId(context, name, false);
                    compareResult.remoteVersion = remote;
                } else {
                    remote = resourceResolver.resolveId(context, name, true);
                    compareResult.remoteVersion = remote;
                }
                int local = compareResult.localVersion;
                if (local == 0 && remote == 0) {
                    compareResult.selection = 0;
                    return compareResult;
                } else if (local >= remote) {
                    compareResult.selection = -1;
                    return compareResult;
                } else {
                    compareResult.selection = 1;
                    return compareResult;
                }
        }
    }

    @Override
    public Object r() {
        switch (this.kind) {
            case 0:
                return new TreeMap<>();
            case 1:
                return new com.google.gson.internal.k_2();
            case 2:
                return new LinkedHashSet<>();
            default:
                return new ArrayList<>();
        }
    }

    public TaskContext getScheduler() {
        switch (this.kind) {
            case 10:
                return AlternateContext.INSTANCE;
            default:
                return DefaultContext.INSTANCE;
        }
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 23:
                return "com.google.android.datatransport.events";
            // Throws rather than returning null, as the message states.
            case 24: {
                ScheduleConfig config = ScheduleConfig.instance;
                if (config != null) {
                    return config;
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            default:
                return new TimeSource(0);
        }
    }

    public Logger getLogger() {
        switch (this.kind) {
            case 0:
                return ConnectionLog.logger;
            default:
                return StreamLog.logger;
        }
    }

    public void logResult(int i) {
        // Only kinds 0 and 1 log; other kinds ignore the value.
        switch (this.kind) {
            case 0:
                Log.e("CatViewModel", "deletePetCard: " + i);
                return;
            case 1:
                Logger2.log(4, "CatViewModel", androidx.activity.result.b_2.h("unbindCollar:", i));
                return;
            default:
                return;
        }
    }

    // Kinds outside 1..14 fall back to 0; the second argument is ignored.
    public VariantHandler(int kind, int unused) {
        this(kind < 1 ? 0 : kind > 14 ? 0 : kind);
    }

    public VariantHandler() {
        this(1);
    }

    /**
     * The argument is ignored; the instance always gets kind 13.
     */
    public VariantHandler(Object o) {
        this(13);
    }
}
