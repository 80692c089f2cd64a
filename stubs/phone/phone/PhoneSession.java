/*
 * Stand-in for the phone, interactive: the start command (phone.Main) runs this under Robolectric.
 * It starts the app from its manifest and reads typed commands from standard input.
 */
package phone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

// The Application is made when run() first asks for it, after a relaunch has put back the app's files.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h740dp-xhdpi", shadows = {Camera.class, Camera.OpenCamera.class, AppProcess.class,
        MediaReader.class, Muxer.class, Surfaces.Screen.class, Surfaces.GlView.class, Surfaces.Video.class, Player.class, Gallery.Scanner.class,
        Recording.Preview.class, Recording.Gl.class, Recording.Encoder.class})
public class PhoneSession {
    static final String HELP = "commands: show | click <id-name or text> [n] | type <id-name> <text> | back"
            + " | click <list id> <n> | type <id-name> (empties it) | drag <id-name> <dx> <dy> [ms] [from <x> <y>] | press <id-name or text> <ms>"
            + " | wait <ms> | shot <file.png> | push <title>|<text>|<custom JSON> | fcm <title>|<text>|<data JSON>"
            + " | notifications | tap [n] | link <uri> | camera <picture file> | gallery <picture or video file> | robot <uid> <model> <wifi name> <wifi password> [<IPC version> <MCU version>]"
            + " | robot <uid> sees movement|pet | robot <uid> collar <number> | robot <uid> battery <percent>"
            + " | home | reopen | help | quit";

    /**
     * Set (to the folder holding the ended process's files) when the app ended its process: Main then
     * runs this session again, as the phone starts the app again in a new process.
     */
    static final String RELAUNCH = "phone.relaunch";

    static cloud.CloudServer cloudServer;

    /** The cloud stand-in starts before the app, which reads its address at start. */
    @BeforeClass
    public static void startCloud() throws Exception {
        cloudServer = cloud.CloudServer.startForApp();
    }

    @Test
    public void run() throws Exception {
        String ended = System.getProperty(RELAUNCH);
        if (ended != null) {
            // a new process of the app: the files the ended one left (preferences, MMKV, databases)
            System.clearProperty(RELAUNCH);
            AppProcess.ended = false;
            copyTree(Path.of(ended), RuntimeEnvironment.getTempDirectory().getBasePath());
        }
        robot.Robots.installFor(cloudServer);
        Device device = new Device();
        Camera.install(device.app());
        Gallery.install();
        Recording.install();
        try {
            device.launch();
        } catch (AppProcess.Ended e) {
            // the app ended its process while starting
        }
        if (AppProcess.ended) {
            relaunch();
            return;
        }
        if (ended == null) {
            System.out.println(HELP);
        }
        System.out.print(device.describe());
        String line;
        prompt();
        while ((line = readLine()) != null) {
            line = line.trim();
            showSurfaces(device);
            String[] words = line.split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "":
                        break;
                    case "show":
                        System.out.print(device.describe());
                        break;
                    case "click": {
                        // a trailing number picks the n-th view with that id or text (the n-th item of a list);
                        // a text that itself ends in a number is taken whole when no view has the shorter text
                        String key = line.substring(5).trim();
                        int n = 0;
                        java.util.regex.Matcher numbered = java.util.regex.Pattern.compile("(.*\\S)\\s+(\\d+)").matcher(key);
                        if (numbered.matches() && (device.find(numbered.group(1), 0) != null || device.find(key, 0) == null)) {
                            key = numbered.group(1);
                            n = Integer.parseInt(numbered.group(2));
                        }
                        System.out.println(device.click(key, n) ? "clicked " + key : missed(device, key));
                        break;
                    }
                    case "type":
                        // with no text, the field is emptied
                        System.out.println(words.length > 1 && device.type(words[1], words.length > 2 ? words[2] : "")
                                ? (words.length > 2 ? "typed into " : "emptied ") + words[1] : "no visible text field " + (words.length > 1 ? words[1] : ""));
                        break;
                    case "drag": {
                        // drag <id-name> <dx> <dy> [ms] [from <x> <y>]: from puts the finger x, y px from the view's left and top
                        String[] args = line.split("\\s+");
                        int n = java.util.Arrays.asList(args).indexOf("from");
                        android.graphics.PointF from = n > 0 ? new android.graphics.PointF(Float.parseFloat(args[n + 1]), Float.parseFloat(args[n + 2])) : null;
                        n = n > 0 ? n : args.length;
                        System.out.println(n > 3 && device.drag(args[1], from, Float.parseFloat(args[2]), Float.parseFloat(args[3]),
                                n > 4 ? Long.parseLong(args[4]) : 300) ? "dragged " + args[1] : missed(device, args.length > 1 ? args[1] : ""));
                        break;
                    }
                    case "press": {
                        // press <id-name or text> <ms>: the last word is the time held
                        int cut = line.lastIndexOf(' ');
                        String key = cut > 5 ? line.substring(6, cut).trim() : "";
                        System.out.println(cut > 5 && device.press(key, Long.parseLong(line.substring(cut + 1)))
                                ? "pressed " + key : missed(device, key));
                        break;
                    }
                    case "back":
                        device.back();
                        break;
                    case "wait":
                        device.pass(words.length > 1 ? Long.parseLong(words[1]) : 1000);
                        break;
                    case "shot":
                        System.out.println("saved " + device.screenshot(new File(words.length > 1 ? words[1] : "screen.png")).getAbsolutePath());
                        break;
                    case "push": {
                        String[] parts = line.substring(4).trim().split("\\|", 3);
                        device.umengPush(parts[0].trim(), parts.length > 1 ? parts[1].trim() : "", parts.length > 2 ? parts[2].trim() : null);
                        System.out.println("pushed");
                        break;
                    }
                    case "fcm": {
                        // the same through Firebase Cloud Messaging: data pairs, and a notification when a title or text is given
                        String[] parts = line.substring(3).trim().split("\\|", 3);
                        java.util.Map<String, String> data = new java.util.LinkedHashMap<>();
                        if (parts.length > 2 && !parts[2].trim().isEmpty()) {
                            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e
                                    : com.google.gson.JsonParser.parseString(parts[2].trim()).getAsJsonObject().entrySet()) {
                                data.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                            }
                        }
                        String title = parts[0].trim();
                        String text = parts.length > 1 ? parts[1].trim() : "";
                        device.fcmPush(data, title.isEmpty() && text.isEmpty() ? null : title, text);
                        System.out.println("pushed");
                        break;
                    }
                    case "notifications":
                        for (android.service.notification.StatusBarNotification n : device.notifications()) {
                            System.out.println("  " + n.getNotification().extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
                                    + ": " + n.getNotification().extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
                        }
                        break;
                    case "tap":
                        System.out.println(device.tapNotification(words.length > 1 ? Integer.parseInt(words[1]) : 0) ? "tapped" : "no such notification");
                        break;
                    case "link":
                        device.open(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(words.length > 1 ? words[1] : "")));
                        break;
                    case "camera": {
                        // the screen's camera preview has its surface, the camera opens, then sees the picture
                        device.pass(500);
                        android.graphics.Bitmap picture = android.graphics.BitmapFactory.decodeFile(words.length > 1 ? words[1] : "");
                        System.out.println(picture == null ? "no picture " + (words.length > 1 ? words[1] : "")
                                : Camera.frame(picture) ? "the camera saw " + words[1] : "no camera open");
                        break;
                    }
                    case "robot":
                        System.out.println(holdUpRobot(device, line.substring(5).trim()));
                        break;
                    case "gallery":
                        System.out.println(Gallery.add(line.substring(7).trim()));
                        break;
                    case "home":
                        device.home();
                        break;
                    case "reopen":
                        device.reopen();
                        break;
                    case "help":
                        System.out.println(HELP);
                        break;
                    case "quit":
                    case "exit":
                        return;
                    default:
                        System.out.println("unknown command; " + HELP);
                }
            } catch (Exception | Error e) {
                if (!AppProcess.ended) {
                    System.out.println("error: " + e);
                }
            }
            if (AppProcess.ended) {
                relaunch();
                return;
            }
            showSurfaces(device);
            prompt();
        }
    }

    /** What a click, press or drag that did not reach its view hit instead, as a finger's touch went. */
    private static String missed(Device device, String key) {
        return device.missed() == null ? "no visible view " + key : key + " not reached: " + device.missed();
    }

    /**
     * robot <uid> <model> <wifi name> <wifi password> [<IPC version> <MCU version>]: a new robot of that
     * model (SE, PE, Wasu, Air, Pro, S), in range of that Wi-Fi, looks at the screen and reads its QR
     * code: Pro and S, which the app adds over the home network, as a LanRobot, the others as a
     * NewRobot. robot <uid> <words> whose first word names no model: robot.Robots.command (what
     * happens in front of a robot that is online).
     */
    static String holdUpRobot(Device device, String args) throws Exception {
        String[] words = args.split("\\s+");
        String model = words.length > 1 ? robot.Robots.modelOf(words[1]) : null;
        if (model == null && words.length > 1) return robot.Robots.command(words[0], args.substring(words[0].length()).trim());
        if (model == null || words.length < 4) return "usage: robot <uid> <model> <wifi name> <wifi password> [<IPC version> <MCU version>]";
        File screen = device.screenshot(File.createTempFile("robot-sees", ".png"));
        String uid = words[0], ssid = words[2], sn = "SN" + uid;
        if (ebo.app.DeviceModels.getDeviceTypeId(model) <= 2) {
            robot.LanRobot lan = new robot.LanRobot(cloudServer, uid, model, sn).inRangeOf(ssid, words[3]);
            if (words.length > 5) lan.firmware(words[4], words[5]);
            if (lan.lookAt(screen)) {
                return "the robot read the QR code, joined Wi-Fi " + lan.joined + " (firmware " + lan.versionIpc + "/" + lan.versionMcu
                        + ") and says hello to the app by UDP; it waits for the app on TCP port 9990";
            }
            return lan.ssid == null ? "the robot sees no QR code of the home-network pairing on the screen"
                    : "the robot read the QR code but can't join Wi-Fi " + lan.ssid + (lan.ssid.equals(ssid) ? ": wrong password" : ": not in range");
        }
        robot.NewRobot added = new robot.NewRobot(cloudServer, uid, model, sn).inRangeOf(ssid, words[3]);
        if (words.length > 5) added.firmware(words[4], words[5]);
        if (added.lookAt(screen)) {
            return "the robot read the QR code, joined Wi-Fi " + added.joined + ", reported its bind key and is bound and online (firmware "
                    + added.versionIpc + "/" + added.versionMcu + ")";
        }
        if (added.ssid == null) return "the robot sees no QR code on the screen";
        if (added.joined == null) {
            return "the robot read the QR code but can't join Wi-Fi " + added.ssid + (added.ssid.equals(ssid) ? ": wrong password" : ": not in range");
        }
        return "the robot read the QR code and joined Wi-Fi " + added.joined + "; the cloud refused its bind key (code " + added.bindCode + ")";
    }

    /** As a phone does, the app is started again in a new process (Main runs this session again), with the files it left. */
    private static void relaunch() throws Exception {
        Path kept = Files.createTempDirectory("phone-app-files");
        flushPreferences();
        copyTree(RuntimeEnvironment.getTempDirectory().getBasePath(), kept);
        System.setProperty(RELAUNCH, kept.toString());
        System.out.println("the app's process ended; the phone starts the app again");
    }

    /**
     * The prompt. The session waits for a typed line from before it is printed (both under the
     * stream's lock), so a line another thread prints just after it is followed by the prompt again.
     */
    static void prompt() {
        if (!(System.out instanceof PromptAfterLines)) {
            System.setOut(new PromptAfterLines(System.out));
        }
        PromptAfterLines out = (PromptAfterLines) System.out;
        synchronized (out) {
            out.waiting = true;
            out.print("> ");
            out.flush();
        }
    }

    /**
     * A typed line, read from standard input a byte at a time: nothing is read ahead, so a relaunched
     * session goes on with the next line.
     */
    static String readLine() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int b;
        while ((b = System.in.read()) != -1 && b != '\n') {
            bytes.write(b);
        }
        ((PromptAfterLines) System.out).waiting = false;
        return b == -1 && bytes.size() == 0 ? null : bytes.toString(StandardCharsets.UTF_8).replace("\r", "");
    }

    /**
     * Standard output that shows the prompt again after a line that the app's or the stand-ins' threads
     * print while the session waits for a typed line, so the prompt always comes last.
     */
    static final class PromptAfterLines extends java.io.PrintStream {
        volatile boolean waiting;

        PromptAfterLines(java.io.PrintStream out) {
            super(out, true);
        }

        @Override
        public synchronized void println(String x) {
            super.println(x);
            if (waiting) {
                super.print("> ");
                flush();
            }
        }

        /** Kotlin's println hands its text over as an Object. */
        @Override
        public synchronized void println(Object x) {
            println(String.valueOf(x));
        }
    }

    /** The preference writes the app handed over (apply) reach their files, as the system's queued work does. */
    private static void flushPreferences() throws ReflectiveOperationException {
        Class.forName("android.app.QueuedWork").getMethod("waitToFinish").invoke(null);
    }

    private static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> files = Files.walk(from)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                Path target = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** The video views on screen get their surfaces, as the phone's compositor gives them. */
    private static void showSurfaces(Device device) {
        Surfaces.give(device.visibleViews());
        device.settle();
    }
}
