/*
 * Stand-in for a robot being added (out of its box, or reset): not yet on the home network nor
 * bound to an account. Its camera looks at a picture of the phone's screen, reads the QR code the
 * app shows there (acty/add/eboc/SeAddQrViewModel.buildQrContent: s=b64(ssid)&p=b64(password)&m=2
 * &k=b64(bind key)&r=b64(CN|INT)), joins that Wi-Fi if it is one in range with that password, and
 * reports the bind key with its identity and firmware versions to the cloud (POST
 * /api/v1/robots/robot_bind/ of the cloud stand-in). Once bound it goes online: Robots installs it
 * behind the P2P SDK stand-in, and it reports the Wi-Fi it joined. It runs its model's current
 * firmware (Robots.firmware) unless given older versions.
 * Use: new NewRobot(cloud, uid, "ebo catpal se", sn).inRangeOf("Home", "pw").lookAt(device.screenshot(file)).
 */
package robot;

import cloud.CloudServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public final class NewRobot {
    public final String uid;
    public final String model;
    public final String sn;
    private final CloudServer cloud;
    /** Wi-Fi networks the robot can see: ssid → password. */
    private final Map<String, String> networks = new HashMap<>();

    /** The QR code's fields, once read. */
    public String ssid, password, bindKey, region;
    /** The Wi-Fi the robot joined, or null. */
    public String joined;
    /** The cloud's result code for the robot's report, or 0 before one. */
    public int bindCode;
    /** The firmware it runs. */
    public String versionIpc, versionMcu;

    public NewRobot(CloudServer cloud, String uid, String model, String sn) {
        this.cloud = cloud;
        this.uid = uid;
        this.model = model;
        this.sn = sn;
        String[] firmware = Robots.firmware(model);
        firmware(firmware[0], firmware[1]);
    }

    public NewRobot firmware(String versionIpc, String versionMcu) {
        this.versionIpc = versionIpc;
        this.versionMcu = versionMcu;
        return this;
    }

    public NewRobot inRangeOf(String ssid, String password) {
        networks.put(ssid, password);
        return this;
    }

    /**
     * Looks at a picture (e.g. Device.screenshot): reads the QR code, joins its Wi-Fi and reports the
     * bind key. True when the cloud bound the robot; false when no code was read, the Wi-Fi could
     * not be joined, or the cloud refused (bindCode).
     */
    public boolean lookAt(File picture) throws IOException {
        Map<String, String> fields = readQr(picture);
        if (fields == null) return false;
        ssid = decode(fields.get("s"));
        password = decode(fields.get("p"));
        bindKey = decode(fields.get("k"));
        region = decode(fields.get("r"));
        if (ssid == null || !networks.containsKey(ssid) || !networks.get(ssid).equals(password == null ? "" : password)) {
            return false;
        }
        joined = ssid;
        JsonObject report = new JsonObject();
        report.addProperty("bind_key", bindKey);
        report.addProperty("tutk_uid", uid);
        report.addProperty("machine_version", model);
        report.addProperty("machine_sn_code", sn);
        report.addProperty("version_ipc", versionIpc);
        report.addProperty("version_mcu", versionMcu);
        bindCode = post("/api/v1/robots/robot_bind/", report).get("code").getAsInt();
        if (bindCode != CloudServer.OK_LIST) return false;
        Robots.installFor(cloud);
        Robots.get(uid).wifiSsid = joined;
        return true;
    }

    /**
     * The fields of the QR code in the picture (a=b&c=d, values as written), or null when none is read.
     * As a person turns the phone when the robot doesn't beep, it looks again at the picture turned a
     * quarter at a time, up to four positions.
     */
    static Map<String, String> readQr(File picture) throws IOException {
        BufferedImage image = ImageIO.read(picture);
        int width = image.getWidth(), height = image.getHeight();
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        String text = null;
        for (int turn = 0; turn < 4 && text == null; turn++) {
            try {
                text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(width, height, pixels)))).getText();
            } catch (NotFoundException e) {
                int[] turned = new int[pixels.length];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) turned[x * height + height - 1 - y] = pixels[y * width + x];
                }
                pixels = turned;
                int side = width;
                width = height;
                height = side;
            }
        }
        if (text == null) return null;
        Map<String, String> fields = new HashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) fields.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        return fields;
    }

    static String decode(String base64) {
        return base64 == null ? null : new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
    }

    private JsonObject post(String path, JsonObject body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(cloud.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } finally {
            connection.disconnect();
        }
    }
}
