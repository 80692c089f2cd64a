/*
 * Stand-in for the phone: runs the app's activities under Robolectric as a phone's activity manager
 * would (starts the launcher from the manifest, starts the activities the app asks for, hands back
 * results, pauses/resumes/destroys them), and lets a user or a test look at and drive the screen.
 * Used by the start command (phone.Main) and by the tests.
 */
package phone;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

public final class Device {
    /** One running activity, with the request it was started for. */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private final List<Entry> stack = new ArrayList<>();

    /** The app's previous run (an earlier test's): its screens end when a new run starts. */
    private static Device running;

    public Device() {
        if (running != null) {
            running.close();
        }
        running = this;
        // A new run is a new app process: the app's double-tap guard has seen no tap yet.
        com.zenlero.lib.base.utils.ClickThrottle.lastClickTime = 0;
        // the cloud stand-in's pushes reach this phone; they arrive as time passes
        cloud.CloudState.pushChannel = (token, title, text, custom) -> arriving.add(new String[]{title, text, custom});
    }

    /** What the last click, press or drag hit instead of its view (see gesture). */
    private String missed;
    /** Pushes from the cloud stand-in not delivered yet: title, text, custom JSON. */
    private final java.util.concurrent.ConcurrentLinkedQueue<String[]> arriving = new java.util.concurrent.ConcurrentLinkedQueue<>();

    /** A push from the cloud reaches the app by the channel it registered: Umeng's handler when set, else FCM. */
    private void deliverPushes() {
        for (String[] push; (push = arriving.poll()) != null; ) {
            if (com.umeng.message.PushAgent.getInstance(app()).getMessageHandler() != null) {
                umengPush(push[0], push[1], push[2]);
                continue;
            }
            java.util.Map<String, String> data = new java.util.HashMap<>();
            com.google.gson.JsonParser.parseString(push[2]).getAsJsonObject().entrySet()
                    .forEach(e -> data.put(e.getKey(), e.getValue().getAsString()));
            fcmPush(data, push[0], push[1]);
        }
    }

    /** Ends the app's screens, as removing its task does: each is paused, stopped and destroyed. */
    public void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i).controller;
            if (c.get().isDestroyed()) continue;
            // each step once: an activity below the top is already paused or stopped
            try {
                if (state(c.get()).isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) c.pause();
                if (state(c.get()).isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) c.stop();
                c.destroy();
            } catch (IllegalArgumentException gone) {
                // an earlier test's receivers went with its Application, which Robolectric has replaced
            }
        }
        stack.clear();
    }

    private static androidx.lifecycle.Lifecycle.State state(Activity a) {
        return a instanceof androidx.lifecycle.LifecycleOwner
                ? ((androidx.lifecycle.LifecycleOwner) a).getLifecycle().getCurrentState() : androidx.lifecycle.Lifecycle.State.RESUMED;
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's launcher activity, as tapping the app's icon does. */
    public Activity launch() {
        // Bound services run for real (created from the manifest, onBind's binder handed over).
        System.setProperty("robolectric.bindRealServices", "true");
        // Robolectric makes a new Application for each test, in one JVM; the view-model library keeps
        // the factory of the first Application in a static, so it is dropped here, as a new process would.
        try {
            java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Robolectric's native graphics look up java.nio's buffer classes on the first buffer copy, and two threads
        // making that first copy at once abort the JVM ("Class not found: java/nio/..."); the app's decoder threads
        // copy each video frame from a buffer (ANativeWindow's stand-in), so the main thread makes the first copy.
        android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888).copyPixelsFromBuffer(java.nio.ByteBuffer.allocate(4));
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        if (intent == null) {
            throw new IllegalStateException("the manifest declares no launcher activity");
        }
        start(intent, -1);
        settle();
        return top();
    }

    /**
     * Another app (a browser link, a vendor push) starts an activity of this app: an implicit intent
     * goes to the manifest activity whose intent filter matches it.
     */
    public Activity open(Intent intent) {
        if (intent.getComponent() == null) {
            android.content.pm.ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                throw new IllegalStateException("no activity of the app handles " + intent);
            }
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        start(intent, -1);
        settle();
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode) {
        String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        if (name == null) {
            System.out.println("(outside the app) " + intent);
            // a screen of another app started for a result covers the app until the user comes back (back: cancelled);
            // the permission dialog is answered by answerPermissions
            if (requestCode < 0 || android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                return;
            }
            name = Outside.class.getName();
        }
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(name, true, getClass().getClassLoader());
        } catch (ClassNotFoundException e) {
            System.out.println("(not in the build) " + name);
            return;
        }
        // As on a phone, the screen that goes (a cleared task's, a covered one) is paused first, the new one
        // resumes, and only then are the old ones stopped: the app is never without a started screen.
        boolean clearTask = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        if (clearTask) {
            for (Entry e : stack) {
                e.controller.get().finish();
            }
        }
        Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && !below.controller.get().isDestroyed() && state(below.controller.get()).isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
            below.controller.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type,
                type == Outside.class ? new Intent(intent).setClass(app(), Outside.class) : intent);
        stack.add(new Entry(controller, intent, requestCode));
        controller.setup();
        if (below != null && !below.controller.get().isFinishing() && state(below.controller.get()).isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
            below.controller.stop();
        }
    }

    /** Another app's screen (a browser, the system settings, a picker): it shows nothing of this app. */
    public static final class Outside extends Activity {
        @Override
        protected void onCreate(android.os.Bundle state) {
            // it runs in the other app's process: this app's Application hears nothing of it (the app goes to the background)
            org.robolectric.util.ReflectionHelpers.setField(Activity.class, this, "mApplication", new OtherApp(getBaseContext()));
            super.onCreate(state);
        }
    }

    /** The other app's Application. */
    private static final class OtherApp extends Application {
        OtherApp(android.content.Context base) {
            attachBaseContext(base);
        }
    }

    /** Runs what is due on the main thread, starts what the app asked for, and ends what finished. */
    public void settle() {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (AppProcess.ended) {
                return; // the app's process is gone: nothing more of it runs
            }
            boolean changed = false;
            Activity top = top();
            if (top != null && answerPermissions(top)) {
                changed = true;
            }
            ShadowActivity.IntentForResult next = top == null ? null : shadowOf(top).getNextStartedActivityForResult();
            // Robolectric logs each start in both lists: this takes the twin of next, or a start with no activity on top.
            Intent plain = shadowOf(app()).getNextStartedActivity();
            if (next != null || plain != null) {
                start(next != null ? next.intent : plain, next != null ? next.requestCode : -1);
                changed = true;
            } else if (removeFinished()) {
                // finished screens go once the screens they asked for have started, as on a phone
                changed = true;
            }
            if (!changed) {
                return;
            }
        }
    }

    private final java.util.Map<Activity, ShadowActivity.PermissionsRequest> answered = new java.util.WeakHashMap<>();

    /** When set, the phone's user answers "Deny" (don't ask again) instead of "Allow". */
    public boolean denyPermissions;

    /** The phone's user answers "Allow" (or "Deny", see denyPermissions) to each permission request the app makes. */
    private boolean answerPermissions(Activity top) {
        ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
        if (request == null || answered.get(top) == request) {
            return false;
        }
        answered.put(top, request);
        if (!denyPermissions) {
            shadowOf(app()).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, denyPermissions ? android.content.pm.PackageManager.PERMISSION_DENIED
                : android.content.pm.PackageManager.PERMISSION_GRANTED);
        // The answer ends the system's request; until then the activity turns down any further one.
        org.robolectric.util.ReflectionHelpers.setField(top, "mHasCurrentPermissionsRequest", false);
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return true;
    }

    /**
     * Ends the finished screens as a phone does: a finished top screen is paused, the screen it
     * uncovers gets its result and resumes (or, where it finishes on that result, goes too and hands its
     * own result on below), and then the finished ones are stopped and destroyed.
     */
    private boolean removeFinished() {
        List<Entry> finished = new ArrayList<>();
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).controller.get();
            if (a.isFinishing() || a.isDestroyed()) {
                finished.add(stack.get(i));
            }
        }
        if (finished.isEmpty()) {
            return false;
        }
        // the finished screens at the top, each above the one that asked for its result
        List<Entry> uncovering = new ArrayList<>();
        for (int i = stack.size() - 1; i >= 0 && finished.contains(stack.get(i)); i--) {
            uncovering.add(stack.get(i));
        }
        for (Entry e : finished) {
            Activity a = e.controller.get();
            if (!a.isDestroyed() && state(a).isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
                e.controller.pause();
            }
        }
        stack.removeAll(finished);
        while (!uncovering.isEmpty() && !stack.isEmpty()) {
            Entry under = stack.get(stack.size() - 1);
            Entry last = uncovering.get(uncovering.size() - 1);
            if (last.requestCode >= 0) {
                ShadowActivity result = shadowOf(last.controller.get());
                shadowOf(under.controller.get()).receiveResult(last.intent, result.getResultCode(), result.getResultIntent());
            }
            if (!under.controller.get().isFinishing()) {
                bringUp(under);
                break;
            }
            // it finished on the result (a flow closing in turn): it goes too, uncovering the one below
            stack.remove(under);
            finished.add(under);
            uncovering.add(under);
        }
        for (Entry e : finished) {
            Activity a = e.controller.get();
            if (!a.isDestroyed()) {
                if (state(a).isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
                    e.controller.stop();
                }
                e.controller.destroy();
            }
        }
        return true;
    }

    /** The screen comes back to the front: restarted if it was stopped, then resumed. */
    private void bringUp(Entry e) {
        Activity a = e.controller.get();
        if (a.isFinishing() || a.isDestroyed()) {
            return;
        }
        androidx.lifecycle.Lifecycle.State s = state(a);
        if (!s.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
            e.controller.restart();
        }
        if (!state(a).isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
            e.controller.resume();
        }
    }

    /** The user presses Home: the current screen is paused and stopped, the app goes to the background. */
    public void home() {
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).controller.pause().stop();
        }
        settle();
    }

    /** The user brings the app back from the recent apps: the current screen restarts and resumes. */
    public void reopen() {
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).controller.restart().resume();
        }
        settle();
    }

    /** The phone leaves Wi-Fi for mobile data; the system broadcasts the connectivity change. */
    public void useMobileData() {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo mobile = org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_MOBILE, 0, true, android.net.NetworkInfo.State.CONNECTED);
        shadowOf(manager).setNetworkInfo(android.net.ConnectivityManager.TYPE_MOBILE, mobile);
        shadowOf(manager).setNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI, org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.DISCONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.DISCONNECTED));
        shadowOf(manager).setActiveNetworkInfo(mobile);
        app().sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
    }

    /** Lets time pass: the app's timers run, and its background threads get real time to answer. */
    public void pass(long millis) {
        long step = 50;
        for (long t = 0; t < millis && !AppProcess.ended; t += step) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            deliverPushes();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            settle();
        }
        settle();
    }

    /** The dialog shown on top of the current screen, if any: the topmost of its showing dialogs. */
    public Dialog dialog() {
        List<Dialog> all = dialogs();
        return all.isEmpty() ? null : all.get(0);
    }

    /**
     * The showing dialogs of the current screen, topmost (latest shown) first. A dialog belongs to
     * the screen it was made with; one made with no screen (the application) shows over any.
     */
    public List<Dialog> dialogs() {
        List<Dialog> out = new ArrayList<>();
        Activity top = top();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && !out.contains(d) && belongsTo(d.getContext(), top)) {
                out.add(d);
            }
        }
        return out;
    }

    /**
     * The showing PopupWindows and panel windows (a video view's MediaController) of the current
     * screen, topmost (latest added to the window manager) first: their root views. A popup lies over
     * its screen and the screen's dialogs; its views are found before theirs.
     */
    public List<View> popups() {
        List<View> out = new ArrayList<>();
        List<View> views = windowViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            View v = views.get(i);
            boolean panel = v.getLayoutParams() instanceof android.view.WindowManager.LayoutParams && v.findViewById(android.R.id.content) != null
                    && ((android.view.WindowManager.LayoutParams) v.getLayoutParams()).type == android.view.WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
            if ((v.getClass().getName().equals("android.widget.PopupWindow$PopupDecorView") || panel) && v.isAttachedToWindow()
                    && belongsTo(v.getContext(), top())) {
                out.add(v);
            }
        }
        return out;
    }

    /** The app's windows' root views, in the order they were added. */
    private List<View> windowViews() {
        android.view.WindowManager wm = (android.view.WindowManager) app().getSystemService(android.content.Context.WINDOW_SERVICE);
        return ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews();
    }

    /** Whether a window made with this context belongs to the screen: made with it, or with no screen (the application). */
    private static boolean belongsTo(android.content.Context c, Activity screen) {
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return !(c instanceof Activity) || c == screen;
    }

    /**
     * A push message arrives from Umeng's push channel (the one the app registers in the China
     * region): the message handler the app gave PushAgent gets it. custom is the app's JSON payload.
     */
    public void umengPush(String title, String text, String custom) {
        com.umeng.message.entity.UMessage message = new com.umeng.message.entity.UMessage();
        message.title = title;
        message.text = text;
        message.custom = custom;
        com.umeng.message.UHandler handler = com.umeng.message.PushAgent.getInstance(app()).getMessageHandler();
        if (handler == null) {
            throw new IllegalStateException("the app has set no Umeng message handler");
        }
        handler.handleMessage(app(), message);
        settle();
    }

    /**
     * A push message arrives from Firebase Cloud Messaging, as Play services hands it to the app's
     * MESSAGING_EVENT service: data pairs plus, when title is not null, a notification.
     */
    public void fcmPush(java.util.Map<String, String> data, String title, String body) {
        android.os.Bundle bundle = new android.os.Bundle();
        for (java.util.Map.Entry<String, String> e : data.entrySet()) {
            bundle.putString(e.getKey(), e.getValue());
        }
        if (title != null) {
            bundle.putString("gcm.n.e", "1"); // FCM's mark of a message with a notification part
            bundle.putString("gcm.n.title", title);
            bundle.putString("gcm.n.body", body);
        }
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app().getPackageName());
        android.content.pm.ResolveInfo info = app().getPackageManager().resolveService(intent, 0);
        if (info == null) {
            throw new IllegalStateException("the manifest declares no MESSAGING_EVENT service");
        }
        try {
            Class<?> type = Class.forName(info.serviceInfo.name, true, getClass().getClassLoader());
            com.google.firebase.messaging.FirebaseMessagingService service = (com.google.firebase.messaging.FirebaseMessagingService)
                    Robolectric.buildService(type.asSubclass(android.app.Service.class)).create().get();
            service.onMessageReceived(new com.google.firebase.messaging.RemoteMessage(bundle));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("not in the build: " + info.serviceInfo.name);
        }
        settle();
    }

    /** The notifications in the status bar. */
    public List<android.service.notification.StatusBarNotification> notifications() {
        return java.util.Arrays.asList(notificationManager().getActiveNotifications());
    }

    private android.app.NotificationManager notificationManager() {
        return (android.app.NotificationManager) app().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
    }

    /** Taps the n-th notification: its content intent is sent, and an auto-cancel one goes away. */
    public boolean tapNotification(int n) {
        List<android.service.notification.StatusBarNotification> all = notifications();
        if (n >= all.size() || all.get(n).getNotification().contentIntent == null) {
            return false;
        }
        android.service.notification.StatusBarNotification tapped = all.get(n);
        try {
            tapped.getNotification().contentIntent.send();
        } catch (android.app.PendingIntent.CanceledException e) {
            return false;
        }
        if ((tapped.getNotification().flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0) {
            notificationManager().cancel(tapped.getTag(), tapped.getId());
        }
        settle();
        return true;
    }

    /** The window the user sees: the open dialog, else the current activity. */
    public View window() {
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) {
            return d.getWindow().getDecorView();
        }
        Activity a = top();
        return a == null ? null : a.getWindow().getDecorView();
    }

    public String idName(View v) {
        if (v.getId() == View.NO_ID) {
            return "";
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    /** The visible views of the screen's showing popup windows (topmost first), then of the window. */
    public List<View> visibleViews() {
        List<View> out = new ArrayList<>();
        // a popup lies over its screen, which stays in sight and reachable around it
        for (View popup : popups()) {
            collect(popup, out);
        }
        View root = window();
        if (root != null) {
            collect(root, out);
        }
        return out;
    }

    private void collect(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    public String describe() {
        StringBuilder sb = new StringBuilder();
        Activity a = top();
        sb.append("screen: ").append(a == null ? "(none)" : a instanceof Outside
                ? "(outside the app) " + stack.get(stack.size() - 1).intent : a.getClass().getName()).append('\n');
        List<Dialog> shown = dialogs();
        for (int i = 0; i < shown.size(); i++) {
            sb.append(i == 0 ? "dialog: " : "dialog under it: ").append(shown.get(i).getClass().getName()).append('\n');
        }
        for (View popup : popups()) {
            Object owner = popup.getClass().getName().endsWith("$PopupDecorView") ? org.robolectric.util.ReflectionHelpers.getField(popup, "this$0")
                    : ((ViewGroup) popup.findViewById(android.R.id.content)).getChildAt(0);
            sb.append("popup over it: ").append(owner.getClass().getName()).append('\n');
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        android.widget.Toast latest = ShadowToast.getLatestToast();
        if (toast == null && latest != null && latest.getView() != null) {
            // a toast with its own layout: the texts it shows
            List<View> shows = new ArrayList<>();
            collect(latest.getView(), shows);
            StringBuilder texts = new StringBuilder();
            for (View v : shows) {
                if (v instanceof TextView && ((TextView) v).length() > 0) {
                    texts.append(texts.length() == 0 ? "" : " ").append(((TextView) v).getText());
                }
            }
            toast = texts.length() == 0 ? null : texts;
        }
        if (toast != null) {
            sb.append("last toast: ").append(toast).append('\n');
        }
        for (View v : visibleViews()) {
            String id = idName(v);
            CharSequence text = shownText(v);
            CharSequence hint = v instanceof TextView ? ((TextView) v).getHint() : null;
            if (id.isEmpty() && (text == null || text.length() == 0)) {
                continue;
            }
            sb.append("  ").append(v.getClass().getSimpleName());
            if (!id.isEmpty()) {
                sb.append(" #").append(id);
            }
            if (text != null && text.length() > 0) {
                sb.append(" \"").append(text.toString().replace('\n', ' ')).append('"');
            } else if (hint != null && hint.length() > 0) {
                sb.append(" hint=\"").append(hint).append('"');
            }
            if (v instanceof Checkable) {
                sb.append(((Checkable) v).isChecked() ? " [checked]" : " [unchecked]");
            } else if (v instanceof com.velrovo.ebocode.custom.view.SwitchButton) {
                sb.append(((com.velrovo.ebocode.custom.view.SwitchButton) v).isChecked() ? " [on]" : " [off]");
            }
            if (!v.isEnabled()) {
                sb.append(" [disabled]");
            }
            if (v.isSelected()) {
                sb.append(" [selected]");
            }
            sb.append('\n');
        }
        return sb.toString();
    }

    /** The text a view shows: a TextView's, or that of the editor's text watermark (a picture of it the app draws, no id). */
    private static CharSequence shownText(View v) {
        return v instanceof TextView ? ((TextView) v).getText() : v instanceof com.zenlero.enabotandroidvideoeditor.view.WatermarkView
                ? ((com.zenlero.enabotandroidvideoeditor.view.WatermarkView) v).getText() : null;
    }

    /** Finds the n-th visible view whose id name or text is the given one. */
    public View find(String key, int n) {
        int seen = 0;
        for (View v : visibleViews()) {
            boolean match = key.equals(idName(v))
                    || (shownText(v) != null && key.contentEquals(shownText(v)));
            if (match && seen++ == n) {
                return v;
            }
        }
        return null;
    }

    /**
     * Taps the (n-th) visible view with that id name or text, as a finger does: touch down and up at
     * its centre. Where the id names a list (RecyclerView, ListView, GridView), n is the position of
     * the list's item that is tapped.
     */
    public boolean click(String key, int n) {
        missed = null;
        View list = find(key, 0);
        if (list instanceof androidx.recyclerview.widget.RecyclerView || list instanceof android.widget.AdapterView) {
            return clickItem(list, n);
        }
        View v = find(key, n);
        if (v == null) {
            return false;
        }
        View target = v;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        if (!target.isClickable()) {
            target = v;
        }
        return gesture(target, null, 0, 0, 0, true);
    }

    /** Taps the list's item at that adapter position, once the list has scrolled it into sight. */
    private boolean clickItem(View list, int position) {
        View item = null;
        if (list instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView recycler = (androidx.recyclerview.widget.RecyclerView) list;
            if (recycler.getAdapter() == null || position >= recycler.getAdapter().getItemCount()) {
                return false;
            }
            recycler.scrollToPosition(position);
            for (int pass = 0; pass < 2; pass++) {
                frame(recycler);
                // the position the item was laid out at: a list that changes its data while scrolling has no adapter positions until its next layout
                androidx.recyclerview.widget.RecyclerView.ViewHolder holder = recycler.findViewHolderForLayoutPosition(position);
                item = holder == null ? null : holder.itemView;
                // the whole item comes into sight before the tap (a list may scroll it a little further)
                if (item != null && pass == 0) {
                    item.requestRectangleOnScreen(new android.graphics.Rect(0, 0, item.getWidth(), item.getHeight()), true);
                }
            }
        } else {
            android.widget.AdapterView<?> adapterView = (android.widget.AdapterView<?>) list;
            if (position >= adapterView.getCount()) {
                return false;
            }
            adapterView.setSelection(position);
            frame(adapterView);
            item = adapterView.getChildAt(position - adapterView.getFirstVisiblePosition());
        }
        if (item == null) {
            return false;
        }
        return gesture(item, null, 0, 0, 0, true);
    }

    /** Drags a finger from the centre of the (first) visible view with that id name or text by (dx, dy) px in ms. */
    public boolean drag(String key, float dx, float dy, long ms) {
        return drag(key, null, dx, dy, ms);
    }

    /** Drags a finger from the point of the view at (from.x, from.y) px from its left and top (its centre where from is null). */
    public boolean drag(String key, android.graphics.PointF from, float dx, float dy, long ms) {
        missed = null;
        View v = find(key, 0);
        if (v == null) {
            return false;
        }
        return gesture(v, from, dx, dy, ms, false);
    }

    /** Holds a finger on the centre of the (first) visible view with that id name or text for ms, then lifts it. */
    public boolean press(String key, long ms) {
        missed = null;
        View v = find(key, 0);
        if (v == null) {
            return false;
        }
        return gesture(v, null, 0, 0, ms, false);
    }

    /**
     * A finger touches the view at from (px from its left and top; its centre where from is null),
     * moves by (dx, dy) px over ms (or holds still that long) and lifts. The touch goes to the view's
     * window only, which hands it down to the views under the finger, as a phone's does; the screen first
     * scrolls the view into sight. Where the window hands it to another view (the view is covered or out
     * of the window; for a tap, a clickable view inside it takes it) or to none, that view (or none) gets
     * the touch, as under a finger, and what it hit is kept for {@link #missed()}. While a finger is held,
     * the screen's frames come as time passes, one each 15 ms: Robolectric's frame otherwise moves the
     * clock on by itself, so a view that restarts an animation from a timer while touched (the single
     * stick's arrow, each 100 ms) would never let the main looper go idle.
     * Returns whether the touch reached the view.
     */
    private boolean gesture(View view, android.graphics.PointF from, float dx, float dy, long ms, boolean tap) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        View to = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + (from == null ? view.getWidth() / 2f : from.x);
        float y = at[1] + (from == null ? view.getHeight() / 2f : from.y);
        long down = android.os.SystemClock.uptimeMillis();
        org.robolectric.shadows.ShadowChoreographer.setPaused(ms > 0);
        boolean sent = touch(to, down, android.view.MotionEvent.ACTION_DOWN, x, y);
        missed = null;
        if (!sent) {
            View under = hit(to, x, y);
            missed = under == to ? "nothing there at " + (int) x + "," + (int) y
                    : "the touch fell on " + name(under) + ", which takes no touch";
        } else if (!reaches(to, view, tap)) {
            missed = "the touch went to " + name(taker(to));
        }
        int steps = dx == 0 && dy == 0 ? 1 : 10;
        for (int i = 1; i <= steps; i++) {
            if (ms > 0) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms / steps));
                settle();
                // the app's background threads get real time too, as while a finger moves: what it sent goes out in turn
                java.util.concurrent.locks.LockSupport.parkNanos(5_000_000);
            }
            if (dx != 0 || dy != 0) {
                touch(to, down, android.view.MotionEvent.ACTION_MOVE, x + dx * i / steps, y + dy * i / steps);
            }
        }
        touch(to, down, android.view.MotionEvent.ACTION_UP, x + dx, y + dy);
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        // a tapped list item is clicked once its pressed state has shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(android.view.ViewConfiguration.getPressedStateDuration()));
        settle();
        return missed == null;
    }

    /** What the last click, press or drag hit where it did not reach the named view, else null. */
    public String missed() {
        return missed;
    }

    /** A view by its id name, else its type and the text it shows. */
    private String name(View v) {
        String id = idName(v);
        CharSequence text = shownText(v);
        return !id.isEmpty() ? id : v.getClass().getSimpleName() + (text == null ? "" : " \"" + text + "\"");
    }

    /** The deepest view that took the touch just put down on root. */
    private static View taker(View root) {
        View last = root;
        for (View v = root; v != null; ) {
            last = v;
            Object first = v instanceof ViewGroup ? org.robolectric.util.ReflectionHelpers.getField(v, "mFirstTouchTarget") : null;
            v = first == null ? null : (View) org.robolectric.util.ReflectionHelpers.getField(first, "child");
        }
        return last;
    }

    private static boolean touch(View to, long down, int action, float x, float y) {
        android.view.MotionEvent event = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0);
        event.setSource(android.view.InputDevice.SOURCE_TOUCHSCREEN);
        boolean taken = to.dispatchTouchEvent(event);
        event.recycle();
        return taken;
    }

    /** The deepest visible view at (x, y) of the window, the topmost where views overlap. */
    private static View hit(View v, float x, float y) {
        if (!(v instanceof ViewGroup)) {
            return v;
        }
        ViewGroup g = (ViewGroup) v;
        View top = null;
        int[] at = new int[2];
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            c.getLocationInWindow(at);
            if (c.getVisibility() == View.VISIBLE && x >= at[0] && y >= at[1] && x < at[0] + c.getWidth() && y < at[1] + c.getHeight()
                    && (top == null || c.getZ() >= top.getZ())) {
                top = c;
            }
        }
        return top == null ? v : hit(top, x, y);
    }

    /**
     * Whether the touch just put down on root went to the view: the views that took it, followed
     * from root, pass through the view, or end at a view around it that took the touch the view left
     * (for a tap, end at the view: no clickable view inside it took it).
     */
    private static boolean reaches(View root, View view, boolean tap) {
        View last = null;
        boolean through = false;
        for (View v = root; v != null; ) {
            through |= v == view;
            last = v;
            Object first = v instanceof ViewGroup ? org.robolectric.util.ReflectionHelpers.getField(v, "mFirstTouchTarget") : null;
            v = first == null ? null : (View) org.robolectric.util.ReflectionHelpers.getField(first, "child");
        }
        if (tap) {
            return last == view;
        }
        for (View v = view; v != null && !through; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            through = v == last && last != root;
        }
        return through;
    }

    /** Lays the list out again where it is, as the next frame would, so it shows the items it scrolled to. */
    private void frame(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        settle();
    }

    public boolean type(String key, String text) {
        View v = find(key, 0);
        if (!(v instanceof TextView)) {
            return false;
        }
        v.requestFocus();
        ((TextView) v).setText(text);
        if (v instanceof EditText) {
            ((EditText) v).setSelection(text.length());
        }
        settle();
        return true;
    }

    public void back() {
        Dialog d = dialog();
        List<View> popups = popups();
        View popup = popups.isEmpty() ? null : popups.get(0);
        // A focusable popup window over the screen and its dialog takes the key first and closes on
        // it, as on a phone.
        if (popup != null && popup.getClass().getName().equals("android.widget.PopupWindow$PopupDecorView")
                && (((android.view.WindowManager.LayoutParams) popup.getLayoutParams()).flags
                    & android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0
                && (d == null || windowViews().indexOf(popup) > windowViews().indexOf(d.getWindow().getDecorView()))) {
            popup.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            popup.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        } else if (d != null) {
            d.onBackPressed();
        } else if (top() != null) {
            top().onBackPressed();
        }
        settle();
    }

    /**
     * Saves a picture of the screen: the activity's window, then the windows it opened (its showing
     * dialogs, popup windows, a video's media controls), in the order they were added, each where the
     * window manager puts it (its gravity and x, y), a dialog dimming what lies under it.
     */
    public File screenshot(File file) throws IOException {
        Activity a = top();
        if (a == null) {
            throw new IOException("no screen");
        }
        View root = a.getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1);
        int h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        Surfaces.composite(canvas, root);
        List<View> windows = new ArrayList<>(popups());
        for (Dialog d : dialogs()) {
            if (d.getWindow() != null) windows.add(d.getWindow().getDecorView());
        }
        for (View window : windowViews()) {
            if (!windows.contains(window) || !window.isAttachedToWindow()) continue;
            android.view.WindowManager.LayoutParams lp = window.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                    ? (android.view.WindowManager.LayoutParams) window.getLayoutParams() : new android.view.WindowManager.LayoutParams();
            if ((lp.flags & android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb(Math.round(255 * lp.dimAmount), 0, 0, 0));
            }
            // a window of wrapped size is as big as its content (Robolectric lays it out larger, its system bars' backgrounds below)
            int ww = window.getWidth(), wh = window.getHeight(), right = 0, bottom = 0;
            for (int i = 0; window instanceof ViewGroup && i < ((ViewGroup) window).getChildCount(); i++) {
                View c = ((ViewGroup) window).getChildAt(i);
                if (c.getId() == android.R.id.navigationBarBackground || c.getId() == android.R.id.statusBarBackground) continue;
                right = Math.max(right, c.getRight());
                bottom = Math.max(bottom, c.getBottom());
            }
            if (lp.width == ViewGroup.LayoutParams.WRAP_CONTENT && right > 0) ww = Math.min(ww, right);
            if (lp.height == ViewGroup.LayoutParams.WRAP_CONTENT && bottom > 0) wh = Math.min(wh, bottom);
            android.graphics.Rect frame = new android.graphics.Rect();
            android.view.Gravity.apply(lp.gravity, ww, wh, new android.graphics.Rect(0, 0, w, h), lp.x, lp.y, frame, window.getLayoutDirection());
            canvas.save();
            canvas.translate(frame.left, frame.top);
            canvas.clipRect(0, 0, ww, wh);
            window.draw(canvas);
            Surfaces.composite(canvas, window);
            canvas.restore();
        }
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
