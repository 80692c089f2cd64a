/*
 * Stand-in for the phone's compositor under Robolectric, which gives video views no surface.
 * give() hands each shown video view its surface as the window's compositor would: a TextureView
 * gets its SurfaceTexture (its listener hears of it), a GLSurfaceView's renderer gets its GL
 * surface created and sized (GL itself does not run here), and GlView draws its frames on its GL
 * thread when the app requests a render. Any other SurfaceView's holder callbacks hear that its
 * surface was created and sized, and, once the view has left its window, destroyed; Video lets the
 * platform's VideoView run on that surface (Robolectric's own VideoView plays nothing), its
 * MediaPlayer being the phone's (Player). Screen is the Surface such a texture
 * makes: valid, and drawn on in software (lockCanvas) into the texture's picture. Texture draws
 * that picture in the view's place as the screen is drawn, with the view's transform and clipped
 * to its bounds, so the views after it (over it) are drawn over it, and getBitmap copies it, as
 * a phone's TextureView does (registered for the start command and the tests in
 * robolectric.properties). composite() puts a SurfaceView's surface, on which nothing here draws,
 * in a screenshot as black, under the views stacked over it. Tests use Screen as
 * @Config(shadows = Surfaces.Screen.class).
 */
package phone;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNativeSurface;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowTextureView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import static org.robolectric.util.reflector.Reflector.reflector;

public final class Surfaces {
    /** GL views whose surface has been created. */
    private static final Set<View> given = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    /** Other surface views whose surface has been created. */
    private static final Set<SurfaceView> surfaces = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    /** What each texture's surface shows. */
    private static final Map<SurfaceTexture, Bitmap> pictures = Collections.synchronizedMap(new WeakHashMap<>());

    private Surfaces() {
    }

    /** Each shown video view that has no surface yet gets one. */
    public static void give(List<View> views) {
        for (SurfaceView view : surfaces.toArray(new SurfaceView[0])) {
            if (view.isAttachedToWindow()) continue;
            surfaces.remove(view);
            for (SurfaceHolder.Callback callback : holder(view).getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
                callback.surfaceDestroyed(holder(view));
            }
        }
        for (View view : views) {
            if (!view.isAttachedToWindow() || view.getWidth() == 0 || view.getHeight() == 0) continue;
            if (view instanceof TextureView) {
                give((TextureView) view);
            } else if (view instanceof GLSurfaceView && !given.contains(view)) {
                GLSurfaceView.Renderer renderer = ReflectionHelpers.getField(view, "mRenderer");
                if (renderer == null) continue;
                given.add(view);
                renderer.onSurfaceCreated(null, null);
                renderer.onSurfaceChanged(null, view.getWidth(), view.getHeight());
            } else if (view instanceof SurfaceView && !(view instanceof GLSurfaceView) && surfaces.add((SurfaceView) view)) {
                ShadowSurfaceView.FakeSurfaceHolder holder = holder((SurfaceView) view);
                for (SurfaceHolder.Callback callback : holder.getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
                    callback.surfaceCreated(holder);
                }
                holder.emitSurfaceChanged(PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
            }
        }
    }

    private static ShadowSurfaceView.FakeSurfaceHolder holder(SurfaceView view) {
        return ((ShadowSurfaceView) Shadow.extract(view)).getFakeSurfaceHolder();
    }

    /** The texture view gets its surface texture, the size of the view, and its listener hears of it. */
    public static void give(TextureView view) {
        if (view.getSurfaceTexture() != null || view.getSurfaceTextureListener() == null) return;
        SurfaceTexture texture = new SurfaceTexture(false);
        pictures.put(texture, Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888));
        view.setSurfaceTexture(texture);
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, view.getWidth(), view.getHeight());
    }

    private static Bitmap picture(SurfaceTexture texture) {
        synchronized (pictures) {
            Bitmap picture = pictures.get(texture);
            if (picture == null) {
                picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
                pictures.put(texture, picture);
            }
            return picture;
        }
    }

    /** Puts what the SurfaceViews' surfaces show (black) over the window's views drawn on canvas, under the views stacked over them. */
    public static void composite(Canvas canvas, View root) {
        int[] origin = new int[2];
        root.getLocationInWindow(origin);
        composite(canvas, root, origin);
    }

    /** Draws the surfaces of the SurfaceViews under view; true when one was drawn. */
    private static boolean composite(Canvas canvas, View view, int[] origin) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof SurfaceView && surfaces.contains(view)) {
            // a player's surface with no picture drawn on it shows black
            int[] at = new int[2];
            view.getLocationInWindow(at);
            canvas.save();
            canvas.translate(at[0] - origin[0], at[1] - origin[1]);
            canvas.clipRect(0, 0, view.getWidth(), view.getHeight());
            canvas.drawColor(android.graphics.Color.BLACK);
            canvas.restore();
            return true;
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            boolean drawn = false;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (drawn && child.getVisibility() == View.VISIBLE) {
                    // the views over a picture are drawn again over it, as the screen stacks them
                    int[] at = new int[2];
                    child.getLocationInWindow(at);
                    canvas.save();
                    canvas.translate(at[0] - origin[0], at[1] - origin[1]);
                    child.draw(canvas);
                    canvas.restore();
                }
                drawn |= composite(canvas, child, origin);
            }
            return drawn;
        }
        return false;
    }

    /**
     * A TextureView as the phone's compositor draws it: in its place among its siblings, the picture
     * its surface shows, with the view's transform, clipped to its bounds; getBitmap copies that picture.
     */
    @Implements(TextureView.class)
    public static class Texture extends ShadowTextureView {
        @RealObject
        private TextureView view;

        @Implementation
        protected void draw(Canvas canvas) {
            reflector(TextureViewReflector.class, view).draw(canvas);
            Bitmap picture = picture();
            if (picture == null) return;
            canvas.save();
            canvas.clipRect(0, 0, view.getWidth(), view.getHeight());
            canvas.concat(view.getTransform(null));
            canvas.drawBitmap(picture, null, new Rect(0, 0, view.getWidth(), view.getHeight()), null);
            canvas.restore();
        }

        /** The frame the view shows, scaled to the bitmap (getBitmap() and getBitmap(w, h) come here too). */
        @Implementation
        protected Bitmap getBitmap(Bitmap bitmap) {
            Bitmap picture = picture();
            if (bitmap == null || picture == null) return reflector(TextureViewReflector.class, view).getBitmap(bitmap);
            new Canvas(bitmap).drawBitmap(picture, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
            return bitmap;
        }

        /** The picture drawn on the view's surface; null before its surface or its first frame. */
        private Bitmap picture() {
            return view.getSurfaceTexture() == null ? null : pictures.get(view.getSurfaceTexture());
        }
    }

    @ForType(TextureView.class)
    public interface TextureViewReflector {
        @Direct
        void draw(Canvas canvas);

        @Direct
        Bitmap getBitmap(Bitmap bitmap);
    }

    /** The GPU draws a GL view whose surface was given, on the view's GL thread, when the app asks it to render. */
    @Implements(GLSurfaceView.class)
    public static class GlView extends org.robolectric.shadows.ShadowGLSurfaceView {
        @RealObject
        private GLSurfaceView view;
        private final java.util.concurrent.ExecutorService glThread = java.util.concurrent.Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, "GLThread");
            thread.setDaemon(true);
            return thread;
        });
        private final java.util.concurrent.atomic.AtomicBoolean pending = new java.util.concurrent.atomic.AtomicBoolean();

        @Implementation
        protected void requestRender() {
            if (!given.contains(view) || !pending.compareAndSet(false, true)) return;
            glThread.execute(() -> {
                pending.set(false);
                GLSurfaceView.Renderer renderer = ReflectionHelpers.getField(view, "mRenderer");
                if (renderer != null && view.isAttachedToWindow()) renderer.onDrawFrame(null);
            });
        }
    }

    /** The platform's VideoView, on the surface give() hands it. */
    @Implements(VideoView.class)
    public static class Video extends ShadowSurfaceView {
    }

    /** A Surface made from a SurfaceTexture: valid, and software drawing goes into the texture's picture. */
    @Implements(value = Surface.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
    public static class Screen extends ShadowNativeSurface {
        private static final Map<Long, SurfaceTexture> textures = new ConcurrentHashMap<>();
        private static final AtomicLong handles = new AtomicLong(0x5c4ee70000L);

        @Implementation
        protected static long nativeCreateFromSurfaceTexture(SurfaceTexture texture) {
            long handle = handles.incrementAndGet();
            textures.put(handle, texture);
            return handle;
        }

        @Implementation
        protected static boolean nativeIsValid(long handle) {
            return textures.containsKey(handle) || ShadowNativeSurface.nativeIsValid(handle);
        }

        @Implementation
        protected static long nativeLockCanvas(long handle, Canvas canvas, Rect dirty) {
            SurfaceTexture texture = textures.get(handle);
            if (texture == null) return ShadowNativeSurface.nativeLockCanvas(handle, canvas, dirty);
            canvas.setBitmap(picture(texture));
            return handle;
        }

        @Implementation
        protected static void nativeUnlockCanvasAndPost(long handle, Canvas canvas) {
            if (textures.containsKey(handle)) {
                canvas.setBitmap(null);
            } else {
                ShadowNativeSurface.nativeUnlockCanvasAndPost(handle, canvas);
            }
        }

        /** A texture's surface lives as long as its texture (a released Surface forgets its handle). */
        @Implementation
        protected static void nativeRelease(long handle) {
            if (!textures.containsKey(handle)) ShadowNativeSurface.nativeRelease(handle);
        }

        @Implementation
        protected static int nativeGetWidth(long handle) {
            SurfaceTexture texture = textures.get(handle);
            return texture == null ? ShadowNativeSurface.nativeGetWidth(handle) : picture(texture).getWidth();
        }

        @Implementation
        protected static int nativeGetHeight(long handle) {
            SurfaceTexture texture = textures.get(handle);
            return texture == null ? ShadowNativeSurface.nativeGetHeight(handle) : picture(texture).getHeight();
        }
    }
}
