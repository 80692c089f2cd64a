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

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi", shadows = {Camera.class, Camera.OpenCamera.class})
public class PhoneSession {
    static final String HELP = "commands: show | click <id-name or text> [n] | type <id-name> <text> | back"
            + " | click <list id> <n> | type <id-name> (empties it) | drag <id-name> <dx> <dy> [ms] | press <id-name or text> <ms>"
            + " | wait <ms> | shot <file.png> | push <title>|<text>|<custom JSON> | notifications | tap [n]"
            + " | link <uri> | camera <picture file> | home | reopen | help | quit";

    static cloud.CloudServer cloudServer;

    /** The cloud stand-in starts before the app, which reads its address at start. */
    @BeforeClass
    public static void startCloud() throws Exception {
        cloudServer = cloud.CloudServer.startForApp();
    }

    @Test
    public void run() throws Exception {
        robot.Robots.installFor(cloudServer);
        Device device = new Device();
        Camera.install(device.app());
        device.launch();
        System.out.println(HELP);
        System.out.print(device.describe());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        System.out.print("> ");
        System.out.flush();
        while ((line = in.readLine()) != null) {
            line = line.trim();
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
                        System.out.println(device.click(key, n) ? "clicked " + key : "no visible view " + key);
                        break;
                    }
                    case "type":
                        // with no text, the field is emptied
                        System.out.println(words.length > 1 && device.type(words[1], words.length > 2 ? words[2] : "")
                                ? (words.length > 2 ? "typed into " : "emptied ") + words[1] : "no visible text field " + (words.length > 1 ? words[1] : ""));
                        break;
                    case "drag": {
                        String[] args = line.split("\\s+");
                        System.out.println(args.length > 3 && device.drag(args[1], Float.parseFloat(args[2]), Float.parseFloat(args[3]),
                                args.length > 4 ? Long.parseLong(args[4]) : 300) ? "dragged " + args[1] : "no visible view " + (args.length > 1 ? args[1] : ""));
                        break;
                    }
                    case "press": {
                        // press <id-name or text> <ms>: the last word is the time held
                        int cut = line.lastIndexOf(' ');
                        String key = cut > 5 ? line.substring(6, cut).trim() : "";
                        System.out.println(cut > 5 && device.press(key, Long.parseLong(line.substring(cut + 1)))
                                ? "pressed " + key : "no visible view " + key);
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
                        // the screen's camera preview gets its surface, the camera opens, then sees the picture
                        for (android.view.View view : device.visibleViews()) {
                            if (view instanceof android.view.TextureView && ((android.view.TextureView) view).getSurfaceTexture() == null) {
                                Camera.preview((android.view.TextureView) view);
                            }
                        }
                        device.pass(500);
                        android.graphics.Bitmap picture = android.graphics.BitmapFactory.decodeFile(words.length > 1 ? words[1] : "");
                        System.out.println(picture == null ? "no picture " + (words.length > 1 ? words[1] : "")
                                : Camera.frame(picture) ? "the camera saw " + words[1] : "no camera open");
                        break;
                    }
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
                System.out.println("error: " + e);
            }
            System.out.print("> ");
            System.out.flush();
        }
    }
}
