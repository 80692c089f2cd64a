/*
 * Stand-in for an older-model robot being added over the home network (acty/add/Add4QrCodectivity,
 * DeviceConnector): its camera reads the QR code on the phone's screen (s=b64(ssid)&p=b64(password)
 * &m=0), it joins that Wi-Fi if it is in range with that password, then says "I am ebo, please link
 * me" by UDP to the app's port 9989 and waits on TCP port 9990 of this machine. On TCP it answers
 * the UID request (MAVLink 16) with its UID report (17: uid, token, token id) and confirms the
 * domain set (18) with the domain it now uses. From then on it is a SimulatedRobot behind the P2P SDK
 * stand-in that the requesting user may connect to; the app binds it to the account itself
 * (POST /api/v1/robots/superowner_binding/ of the cloud stand-in). It reports the Wi-Fi it joined,
 * and runs its model's current firmware (Robots.firmware) unless given older versions; given the
 * cloud, it upgrades with the cloud's download token and reports its new versions there.
 * Use: new LanRobot(cloud, uid, "ebo catpal pro", sn).inRangeOf("Home", "pw").lookAt(device.screenshot(file)).
 */
package robot;

import cloud.CloudServer;
import cloud.CloudState;

import com.IxbeNex.MAVLinkPacket;
import com.IxbeNex.Parser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import mavlink.messages.DomainNameSetMessage;
import mavlink.messages.UidReportMessage;
import mavlink.messages.UidRequestMessage;

public final class LanRobot {
    public final String uid;
    public final String model;
    public final String sn;
    /** The P2P password, by the cloud stand-in's rule for a robot's token. */
    public final String token;
    private final Map<String, String> networks = new HashMap<>();
    /** The cloud it reports to once bound, or null. */
    private final CloudServer cloud;
    /** The Wi-Fi of the QR code read, the Wi-Fi joined, the user id that asked for the UID, and the domain the app set; null before. */
    public volatile String ssid, joined, user, domain;
    /** The firmware it runs. */
    public String versionIpc, versionMcu;
    public SimulatedRobot robot;

    public LanRobot(String uid, String model, String sn) {
        this(null, uid, model, sn);
    }

    public LanRobot(CloudServer cloud, String uid, String model, String sn) {
        this.cloud = cloud;
        this.uid = uid;
        this.model = model;
        this.sn = sn;
        this.token = "standin-" + uid;
        String[] firmware = Robots.firmware(model);
        firmware(firmware[0], firmware[1]);
    }

    public LanRobot firmware(String versionIpc, String versionMcu) {
        this.versionIpc = versionIpc;
        this.versionMcu = versionMcu;
        return this;
    }

    public LanRobot inRangeOf(String ssid, String password) {
        networks.put(ssid, password);
        return this;
    }

    /** Reads the QR code in the picture and, when it can join its Wi-Fi, starts pairing; true when it joined. */
    public boolean lookAt(File picture) throws IOException {
        Map<String, String> fields = NewRobot.readQr(picture);
        if (fields == null || !"0".equals(fields.get("m"))) return false;
        ssid = NewRobot.decode(fields.get("s"));
        String password = NewRobot.decode(fields.get("p"));
        if (ssid == null || !networks.containsKey(ssid) || !networks.get(ssid).equals(password)) return false;
        joined = ssid;
        ServerSocket server = new ServerSocket(9990, 1, InetAddress.getLoopbackAddress());
        Thread pairing = new Thread(() -> pair(server), "lan-robot-" + uid);
        pairing.setDaemon(true);
        pairing.start();
        return true;
    }

    private void pair(ServerSocket server) {
        try (ServerSocket listening = server; DatagramSocket udp = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            byte[] hello = "I am ebo, please link me".getBytes(StandardCharsets.UTF_8);
            listening.setSoTimeout(300);
            Socket socket = null;
            for (int i = 0; i < 100 && socket == null; i++) {
                udp.send(new DatagramPacket(hello, hello.length, InetAddress.getLoopbackAddress(), 9989));
                try {
                    socket = listening.accept();
                } catch (java.net.SocketTimeoutException e) {
                    // not yet: say it again
                }
            }
            if (socket != null) talk(socket);
        } catch (IOException e) {
            System.out.println("[lan robot " + uid + "] " + e);
        }
    }

    private void talk(Socket socket) throws IOException {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            Parser parser = new Parser();
            int b;
            while ((b = in.read()) != -1) {
                MAVLinkPacket packet = parser.mavlink_parse_char(b);
                if (packet == null) continue;
                if (packet.msgid == UidRequestMessage.MAVLINK_MSG_ID_UID_REQUEST) {
                    user = text(((UidRequestMessage) packet.unpack()).user_id);
                    goOnline();
                    UidReportMessage report = new UidReportMessage();
                    fill(report.tutk_uid, uid);
                    fill(report.tutk_token_value, token);
                    fill(report.tutk_token_id, "1");
                    out.write(report.pack().encodePacket());
                } else if (packet.msgid == DomainNameSetMessage.MAVLINK_MSG_ID_DOMAIN_NAME_SET) {
                    DomainNameSetMessage set = (DomainNameSetMessage) packet.unpack();
                    domain = text(set.domain);
                    out.write(set.pack().encodePacket());
                }
                out.flush();
            }
        }
    }

    private void goOnline() {
        robot = new SimulatedRobot(uid, model, sn, versionIpc, versionMcu, new SimulatedRobot.Access() {
            @Override
            public String password() {
                return token;
            }

            @Override
            public boolean mayConnect(String account) {
                return account != null && account.trim().equals(user);
            }

            @Override
            public String userAuthToken(String account) {
                return null;
            }

            @Override
            public void upgraded(String versionIpc, String versionMcu) {
                CloudState.Robot record = record();
                if (record == null) return;
                synchronized (cloud.state()) {
                    record.versionIpc = versionIpc;
                    record.versionMcu = versionMcu;
                }
            }

            @Override
            public boolean tokenValid(String token) {
                CloudState.Robot record = record();
                if (record == null) return false;
                synchronized (cloud.state()) {
                    return record.robotTokens.contains(token);
                }
            }
        });
        robot.wifiSsid = joined;
        Robots.online(robot);
    }

    /** Its record in the cloud once the app bound it, or null. */
    private CloudState.Robot record() {
        if (cloud == null) return null;
        synchronized (cloud.state()) {
            for (CloudState.Robot record : cloud.state().robots.values()) {
                if (uid.equals(record.uid)) return record;
            }
        }
        return null;
    }

    private static void fill(short[] field, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length && i < field.length - 1; i++) field[i] = bytes[i];
    }

    private static String text(short[] field) {
        StringBuilder text = new StringBuilder();
        for (short c : field) {
            if (c == 0) break;
            text.append((char) c);
        }
        return text.toString();
    }
}
