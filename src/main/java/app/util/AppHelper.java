package app.util;

import app.image.ImageTransform;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;

import androidx.lifecycle.LifecycleOwnerKt;

import app.tasks.MainSessionHelper;

import bytes.WriteBuffer;

import cache.CacheKeyProvider;

import classifiers.ClassifierLoader;

import com.velrovo.ebocode.base.EBOApplication;
import com.velrovo.ebocode.base.EboBaseActivity;
import com.velrovo.ebocode.camera.CameraChannel;
import com.velrovo.ebocode.device.live.viewModel.LiveViewModel;
import com.velrovo.ebocode.device.live.viewModel.LiveViewModelHolder;
import com.velrovo.ebocode.service.PushHelper;
import com.zenlero.lib.base.utils.ShowWindowMessageCoroutine;
import com.google.android.gms.internal.measurement.r6_2;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.messaging.p_2;
import com.umeng.message.api.UPushRegisterCallback;
import com.nornevo.jnivideocoder.ANativeWindow;

import components.ComponentContainer;
import components.ComponentRegistrar;

import bratalin.AnnotationFilter;
import bratalin.ClassHook;
import bratalin.DescriptorMemberLoader;

import descriptorutils.DescriptorHelpers;

import ebo.app.PushTokenStore;

import functions.UnaryInvoker;

import app.util2.Logger2;

import java.io.IOException;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import javadescriptors.JavaDescriptorAdapter;

import javaelements.JavaElement;

import json.JsonReadException;
import json.JsonTokenType;
import json.JsonValueReader;

import kotlin.collections.q_2;
import kotlin.collections.w_2;
import kotlin.coroutines.k_2;
import kotlin.reflect.jvm.internal.impl.descriptors.e1_2;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.v_2;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.k0_2;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.u_2;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.y_2;
import kotlin.text.x_2;

import kotlinx.coroutines.c1;
import kotlinx.coroutines.l1_2;

import lambdas.LambdaHandler;

import layout.SizeSpec;

import listeners.AudioDataListener;
import listeners.DataCallback;
import listeners.VideoListener;

import markers.DefaultConstructorMarker;

import modules.ModuleMarker;

import naming.ClassIdentifier;
import naming.Identifier;
import naming.QualifiedName;
import naming.UnsafeQualifiedName;

import observation.ObservationListener;

import okhttp3.h0_2;
import okhttp3.o0_2;
import okhttp3.p0_2;

import scopes.CoroutineScopeHolder;

import support.IndexedCallback;
import support.TaskResults;

import tasks.Continuation;
import tasks.SuccessContinuation;
import tasks.Task;
import tasks.TaskImpl;

import types.TypeProvider;

import values.ValueSource;

import videodecode.DecoderManager;
import videodecode.VideoSize;

public final class AppHelper implements ImageTransform, DescriptorMemberLoader, AnnotationFilter, ClassHook, 
    UPushRegisterCallback, Continuation, SuccessContinuation, ObservationListener, ComponentRegistrar, 
    CacheKeyProvider, ModuleMarker, y_2, ClassifierLoader, ValueSource, TypeProvider, CoroutineScopeHolder, k_2, 
    LambdaHandler, e1_2 
{
    /**
     * Not assigned here. Each constant below is a separate instance that serves one of the
     * interfaces this class implements.
     */
    public static AppHelper instance;
    public static final AppHelper imageTransform = new AppHelper();
    public static final AppHelper memberLoader = new AppHelper();
    public static final AppHelper annotationFilter = new AppHelper();
    public static final AppHelper classHook = new AppHelper();
    public static final AppHelper pushRegisterCallback = new AppHelper();
    public static final AppHelper bundleContinuation = new AppHelper();
    public static final AppHelper messengerContinuation = new AppHelper();
    public static final AppHelper observationListener = new AppHelper();
    public static final AppHelper componentFactory = new AppHelper();
    public static final AppHelper cacheKeyProvider = new AppHelper();
    public static final AppHelper moduleMarker = new AppHelper();
    public static final AppHelper errorReporter = new AppHelper();
    public static final AppHelper classifierLoader = new AppHelper();
    public static final IndexedCallback indexedCallback = new IndexedCallback(19);
    public static final AppHelper valueSource = new AppHelper();
    public static final AppHelper typeProvider = new AppHelper();
    public static final AppHelper scopeHolder = new AppHelper();
    public static final AppHelper contextKey = new AppHelper();
    public static final AppHelper lambdaHandler = new AppHelper();
    public static final AppHelper sourceElementFactory = new AppHelper();

    public AppHelper() {
    }

    public AppHelper(DefaultConstructorMarker defaultConstructorMarker)
    {
    }

    public static boolean addListener(DataCallback listener) {
        p_2.m(listener, "listener");
        List listeners = CameraChannel.videoBuffers;
        boolean added;
        // The contains check and the add share one lock, so the list never holds the same listener
        // twice; a duplicate returns false.
        synchronized (listeners) {
            if (listeners.contains(listener)) {
                return false;
            }
            added = listeners.add(listener);
        }
        return added;
    }

    public static boolean removeListener(DataCallback listener) {
        p_2.m(listener, "listener");
        List listeners = CameraChannel.videoBuffers;
        boolean removed;
        // Check and remove share one lock with addListener and the notify methods.
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                return false;
            }
            removed = listeners.remove(listener);
        }
        return removed;
    }

    // Bits of defaultMask select the default for the matching argument.
    public static void showMessage(EboBaseActivity eboBaseActivity, String message, long duration, int textColor, int backgroundColor, int width, int gravity, int defaultMask) {
        int actualGravity;
        long actualDuration;
        int actualTextColor;
        int actualBackgroundColor;
        int actualWidth;
        // Bit 1 is never tested, so the message is always taken as given.
        if ((defaultMask & 2) != 0) {
            actualDuration = 5000;
        } else {
            actualDuration = duration;
        }
        if ((defaultMask & 4) != 0) {
            // Opaque black as a signed ARGB int (0xFF000000).
            actualTextColor = -16777216;
        } else {
            actualTextColor = textColor;
        }
        if ((defaultMask & 8) != 0) {
            // Eight-digit hex is read as ARGB, so the default background is partly transparent.
            actualBackgroundColor = Color.parseColor("#CCCCCCCC");
        } else {
            actualBackgroundColor = backgroundColor;
        }
        if ((defaultMask & 16) != 0) {
            Resources resources = eboBaseActivity.getResources();
            p_2.m(resources, "resources");
            // Converts 150 dp to pixels, rounding to nearest; density 2.0 gives 300.
            actualWidth = (int) ((resources.getDisplayMetrics().density * 150.0f) + 0.5f);
        } else {
            actualWidth = width;
        }
        if ((defaultMask & 32) != 0) {
            actualGravity = 17;
        } else {
            actualGravity = gravity;
        }
        p_2.m(eboBaseActivity, "<this>");
        // Cancels any running message first, so an activity shows at most one message at a time.
        c1 previousJob = eboBaseActivity.getMessageHolder().messageJob;
        if (previousJob != null) {
            previousJob.b(null);
        }
        // The coroutine runs only while the activity is resumed; the job is kept so the next call
        // can cancel it.
        eboBaseActivity.getMessageHolder().messageJob = LifecycleOwnerKt.getLifecycleScope(eboBaseActivity).launchWhenResumed(new ShowWindowMessageCoroutine(eboBaseActivity, message, actualTextColor, actualBackgroundColor, actualGravity, actualWidth, actualDuration, null));
    }

    // Returns true when bytes[index, limit) is well-formed UTF-8.
    public static boolean isValidUtf8(int index, int limit, byte[] bytes) {
        // Skips the leading run of ASCII bytes (non-negative as signed bytes), so pure-ASCII input
        // never enters the multi-byte loop.
        for (; index < limit && bytes[index] >= 0; index++) {}
        boolean fallback = false;
        int status;
        if (index < limit) {
            while (index < limit) {
                int next = index + 1;
                status = bytes[index];
                checked: {
                    if (status < 0) {
                        // Leads below -32 (0xE0) start two-byte sequences; -128..-63 are stray
                        // continuation bytes or the overlong leads 0xC0/0xC1, and the -62 check
                        // sends them to the failure return.
                        if (status < -32) {
                            // A two-byte lead as the last byte is a truncated sequence and returns
                            // false.
                            if (next >= limit) {
                                return status == 0 ? true : fallback;
                            }
                            if (status >= -62) {
                                index = next + 1;
                                // Continuation bytes are exactly -128..-65 (0x80..0xBF) in signed
                                // form.
                                if (bytes[next] <= -65) {
                                    continue;
                                }
                            }
                        } else if (status < -16) {
                            // Fewer than two bytes left after a three-byte lead; the tail check
                            // goes to r6_2.a, and only a zero result counts as valid.
                            if (next >= limit - 1) {
                                status = r6_2.a(next, limit, bytes);
                                return status == 0 ? true : fallback;
                            }
                            int afterSecond = next + 1;
                            byte secondByte = bytes[next];
                            // After 0xE0 the second byte must be at least 0xA0 (-96), which
                            // rejects overlong forms; after 0xED it must stay below 0xA0, which
                            // rejects surrogate code points.
                            if (secondByte <= -65 && (status != -32 || secondByte >= -96) && (status != -19 || secondByte < -96)) {
                                index = afterSecond + 1;
                                if (bytes[afterSecond] <= -65) {
                                    continue;
                                }
                            }
                        } else {
                            if (next >= limit - 2) {
                                status = r6_2.a(next, limit, bytes);
                                return status == 0 ? true : fallback;
                            }
                            int afterSecond = next + 1;
                            int secondByte = bytes[next];
                            if (secondByte <= -65) {
                                secondByte += 112;
                                // One test rejects overlong four-byte forms, code points above
                                // U+10FFFF and leads 0xF5 and up. With lead 0xF0 (-16), -16 << 28
                                // is 0, so second byte 0x90 (-112 + 112 = 0) passes and 0x80 (-16
                                // >> 30 = -1) fails. With lead 0xF4, 0x8F gives 0x3FFFFFFF >> 30 =
                                // 0 and passes, while 0x90 gives 1 and fails.
                                if (secondByte + (status << 28) >> 30 == 0) {
                                    int afterThird = afterSecond + 1;
                                    if (bytes[afterSecond] <= -65) {
                                        next = afterThird + 1;
                                        if (bytes[afterThird] <= -65) {
                                            break checked;
                                        }
                                    }
                                }
                            }
                        }
                        // Any failed check in the three branches ends the scan as invalid.
                        status = -1;
                        return status == 0 ? true : fallback;
                    }
                }
                index = next;
            }
        }
        status = 0;
        return status == 0 ? true : fallback;
    }

    public static final p0_2 withoutBody(p0_2 response) {
        // A null response is returned unchanged. Only a response whose g is set is rebuilt through
        // o0_2 with g cleared.
        if ((response != null ? response.g : null) != null) {
            o0_2 builder = new o0_2(response);
            builder.g = null;
            response = builder.a();
        }
        return response;
    }

    public static ArrayList protocolNames(List protocols) {
        p_2.m(protocols, "protocols");
        ArrayList filtered = new ArrayList<>();
        for (Object protocol : protocols) {
            // HTTP_1_0 is left out of the list; the remaining protocols keep their order.
            if ((h0_2) protocol != h0_2.HTTP_1_0) {
                filtered.add(protocol);
            }
        }
        ArrayList names = new ArrayList<>(q_2.m1(filtered, 10));
        for (Object protocol : filtered) {
            names.add(((h0_2) protocol).toString());
        }
        return names;
    }

    // Encodes each protocol name as a length byte followed by its UTF-8 text.
    public static byte[] encodeProtocols(List protocols) {
        p_2.m(protocols, "protocols");
        WriteBuffer buffer = new WriteBuffer();
        for (Object name : protocolNames(protocols)) {
            String protocolName = (String) name;
            // The prefix is the char count, which equals the UTF-8 byte count only for ASCII
            // names.
            buffer.writeByte(protocolName.length());
            buffer.writeUtf8(protocolName);
        }
        return buffer.readByteArray();
    }

    public static kotlin.reflect.jvm.internal.impl.descriptors.g_2 toReadOnlyCollection(kotlin.reflect.jvm.internal.impl.descriptors.g_2 mutable) {
        UnsafeQualifiedName mutableName = kotlin.reflect.jvm.internal.impl.resolve.g_2.g(mutable);
        String str = kotlin.reflect.jvm.internal.impl.builtins.jvm.d_2.a;
        QualifiedName readOnlyName = (QualifiedName) kotlin.reflect.jvm.internal.impl.builtins.jvm.d_2.k.get(mutableName);
        // Throws when mutable has no entry in the d_2.k map.
        if (readOnlyName == null) {
            throw new IllegalArgumentException("Given class " + mutable + " is not a read-only collection");
        }
        return DescriptorHelpers.builtInsOf(mutable).j(readOnlyName);
    }

    public static EBOApplication getApplication() {
        EBOApplication application = EBOApplication.instance;
        // Never returns null; an unset instance fails here instead.
        if (application == null) {
            p_2.e0("instance");
            throw null;
        }
        return application;
    }

    public static boolean isDalvik() {
        return p_2.f("Dalvik", System.getProperty("java.vm.name"));
    }

    // True for headers that are not hop-by-hop.
    public static boolean isEndToEnd(String header) {
        return !x_2.f1("Connection", header) && !x_2.f1("Keep-Alive", header) && !x_2.f1("Proxy-Authenticate", header)
                && !x_2.f1("Proxy-Authorization", header) && !x_2.f1("TE", header) && !x_2.f1("Trailers", header)
                && !x_2.f1("Transfer-Encoding", header) && !x_2.f1("Upgrade", header);
    }

	public static kotlin.reflect.jvm.internal.impl.descriptors.g_2 mapToBuiltIn(AppHelper helper, QualifiedName qualifiedName, kotlin.reflect.jvm.internal.impl.builtins.k_2 builtIns) {
		p_2.m(builtIns, "builtIns");
		String str = kotlin.reflect.jvm.internal.impl.builtins.jvm.d_2.a;
		ClassIdentifier classIdentifier = kotlin.reflect.jvm.internal.impl.builtins.jvm.d_2.f(qualifiedName);
		// Returns null when d_2.f has no class for the name.
		if (classIdentifier == null) {
			return null;
		}
		return builtIns.j(classIdentifier.toQualifiedName());
	}

    public static void dispatchStatus(String udid, int code) {
        List listeners = CameraChannel.statusListeners;
        // Every status listener must be a LiveViewModelHolder. Callbacks run while the lock is
        // held.
        synchronized (listeners) {
            for (Object listener : listeners) {
                LiveViewModelHolder holder = (LiveViewModelHolder) (VideoListener) listener;
                p_2.m(udid, "udid");
                LiveViewModel viewModel = holder.viewModel;
                // Any pending status job is cancelled before the result is reported.
                l1_2 statusJob = viewModel.statusJob;
                if (statusJob != null) {
                    statusJob.b(null);
                }
                // Non-negative codes report success; negative codes report failure.
                if (code >= 0) {
                    UnaryInvoker callback = viewModel.statusCallback;
                    if (callback != null) {
                        callback.invoke(Boolean.TRUE);
                    }
                    continue;
                }
                UnaryInvoker callback = viewModel.statusCallback;
                if (callback != null) {
                    callback.invoke(Boolean.FALSE);
                }
            }
        }
    }

    public static void notifyStarted(int code, String udid) {
        // Every element of videoBuffers must implement AudioDataListener or the cast throws.
        // Callbacks run while the list lock is held, so add and remove calls from other threads
        // wait until all listeners have returned.
        List list = CameraChannel.videoBuffers;
        synchronized (list) {
            for (Object listener : list) {
                ((AudioDataListener) listener).onStarted(udid, code);
            }
        }
    }

    public static void notifyStopped(int code, String udid) {
        List list = CameraChannel.videoBuffers;
        synchronized (list) {
            for (Object listener : list) {
                ((AudioDataListener) listener).onStopped(udid, code);
            }
        }
    }

    public static void notifyFailed(int code, String udid) {
        List list = CameraChannel.videoBuffers;
        synchronized (list) {
            for (Object listener : list) {
                ((AudioDataListener) listener).onFailed(udid, code);
            }
        }
    }

    public final JavaDescriptorAdapter wrapJavaElement(JavaElement javaElement) {
        p_2.m(javaElement, "javaElement");
        return new JavaDescriptorAdapter((v_2) javaElement);
    }

	@Override
	public Collection loadFunctions(Identifier name, u_2 classDescriptor) {
		p_2.m(name, "name");
		p_2.m(classDescriptor, "classDescriptor");
		// The function, supertype, constructor and nested-class loaders all ignore their arguments
		// and return the shared w_2.INSTANCE.
		return w_2.INSTANCE;
	}

	@Override
	public Iterable neighbors(Object descriptor) {
		return (Iterable) ((kotlin.reflect.jvm.internal.impl.descriptors.d_2) descriptor).a().d();
	}

	@Override
	public Collection loadSupertypes(u_2 classDescriptor) {
		p_2.m(classDescriptor, "classDescriptor");
		return w_2.INSTANCE;
	}

    @Override
    public Object unwrapResult(Task task) throws IOException {
        if (task.isSuccessful()) {
            return (Bundle) task.getResult();
        }
        // Level 3 is Log.DEBUG.
        if (Log.isLoggable("Rpc", 3)) {
            String error = String.valueOf(task.getException());
            // 22 is the length of "Error making request: ", so the builder needs no regrowth.
            int length = error.length();
            Log.d("Rpc", new StringBuilder(length + 22).append("Error making request: ").append(error).toString());
        }
        // Every failed task becomes an IOException with the task's exception as its cause.
        throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }

	@Override
	public void g(kotlin.reflect.jvm.internal.impl.descriptors.d_2 descriptor) {
		p_2.m(descriptor, "descriptor");
		// Always throws; no descriptor gets a visibility from this instance.
		throw new IllegalStateException("Cannot infer visibility for " + descriptor);
	}

	@Override
	public Collection loadConstructors(u_2 classDescriptor) {
		p_2.m(classDescriptor, "classDescriptor");
		return w_2.INSTANCE;
	}

    @Override
    public void i(kotlin.reflect.jvm.internal.impl.descriptors.impl.b_2 descriptor, ArrayList unresolvedClasses) {
        p_2.m(descriptor, "descriptor");
        // Always throws, naming the class and the unresolved classes.
        throw new IllegalStateException("Incomplete hierarchy for class " + descriptor.getName() + ", unresolved classes " + unresolvedClasses);
    }

    @Override
    public Object read(JsonValueReader reader, float scale) throws JsonReadException {
        // Accepts either a JSON array or a bare run of numbers; the scale argument is not used.
        boolean isArray = reader.peek() == JsonTokenType.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        double red = reader.nextDouble();
        double green = reader.nextDouble();
        double blue = reader.nextDouble();
        // Alpha is optional and defaults to 1.0 when the next token is not a number.
        double alpha = reader.peek() == JsonTokenType.NUMBER ? reader.nextDouble() : 1.0d;
        if (isArray) {
            reader.endArray();
        }
        // When every RGB channel is at most 1.0 the values are taken as 0..1 fractions and scaled
        // to 0..255; alpha is scaled only if it is also at most 1.0. For [1, 0.5, 0] this gives
        // alpha 255, red 255, green 127 (127.5 truncated by the int cast) and blue 0.
        if (red <= 1.0d && green <= 1.0d && blue <= 1.0d) {
            double factor = 255.0d;
            red *= factor;
            green *= factor;
            blue *= factor;
            if (alpha <= 1.0d) {
                alpha *= factor;
            }
        }
        return Integer.valueOf(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
    }

    @Override
    public void onFailure(String s, String s2) {
        p_2.m(s, "s");
        p_2.m(s2, "s1");
        Logger2.log(6, "PushHelper", androidx.activity.result.b_2.n("注册失败：-------->  s:", s, ",s1:", s2));
    }

    @Override // com.umeng.message.api.UPushRegisterCallback
    public void onSuccess(String deviceToken) {
        p_2.m(deviceToken, "deviceToken");
        Logger2.log(4, "PushHelper", "注册成功：deviceToken：-------->  " + deviceToken);
        // The token is stored locally before it is sent to the server.
        PushTokenStore.kv.putString("app_token_key", deviceToken);
        PushHelper.sendRegistrationToServer(deviceToken);
    }

    @Override
    public TaskImpl then(Object result) {
        BaseBundle bundle = (Bundle) result;
        int cloudMessagingState = com.google.android.gms.cloudmessaging.b_2.h;
        // A bundle that contains "google.messenger" resolves to a null result; any other bundle,
        // or null, passes through.
        return bundle != null && bundle.containsKey("google.messenger") ? TaskResults.forResult(null)
                : TaskResults.forResult(bundle);
    }

    public final void onVideoFrame(byte[] data, int length, int width, int height) {
        p_2.m(data, "data");
        StringBuilder builder = new StringBuilder("onVideoFrame: mVideoSize width:").append(width).append(" height:")
                .append(height).append(' ');
        Reference currentRef = DecoderManager.surfaceRef;
        String msg = builder.append(currentRef != null ? (Surface) currentRef.get() : null).toString();
        p_2.m(msg, "msg");
        DecoderManager.cachedBytes = kotlin.collections.o_2.g1(0, length, data);
        // Drawing is guarded by surfaceLock, and the surface is read again under the lock because
        // the reference may be cleared or invalidated in the meantime.
        ReentrantLock lock = DecoderManager.surfaceLock;
        lock.lock();
        try {
            Reference reference = DecoderManager.surfaceRef;
            if (reference != null) {
                Surface surface = (Surface) reference.get();
                // Frames that arrive with no live, valid surface are dropped without drawing.
                if (surface != null && surface.isValid()) {
                    ANativeWindow.instance.drawSurface565(surface, data, width, height);
                }
            }
        } finally {
            lock.unlock();
        }
        VideoSize videoSize = DecoderManager.videoSize;
        // Posts only on a size change, so frames of the same size do not flood observers. The same
        // VideoSize object is mutated and then posted.
        if (width == videoSize.width && height == videoSize.height) {
            return;
        }
        videoSize.width = width;
        videoSize.height = height;
        DecoderManager.surfaceLiveData.postValue(videoSize);
    }

	@Override
	public MainSessionHelper transform(MainSessionHelper mainSessionHelper, SizeSpec sizeSpec) {
		// Returns its input unchanged and ignores sizeSpec.
		return mainSessionHelper;
	}

	@Override
	public Collection loadNestedClasses(u_2 classDescriptor) {
		return w_2.INSTANCE;
	}

	@Override
	public boolean hasNoExcludedAnnotation(u_2 classDescriptor, k0_2 propertyDescriptor) {
		p_2.m(classDescriptor, "classDescriptor");
		// Always true, so no property is filtered out.
		return true;
	}

	@Override
	public Object create(ComponentContainer container) {
		return FirebaseMessagingRegistrar._lambda$getComponents$0(container);
	}

    public final long nowMillis() {
        return System.currentTimeMillis();
    }
}
