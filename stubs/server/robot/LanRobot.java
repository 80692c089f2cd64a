/*
 * Stand-in for an older-model robot being added over the home network (acty/add/Add4QrCodectivity,
 * DeviceConnector): its camera reads the QR code on the phone's screen (s=b64(ssid)&p=b64(password)
 * &m=0), it joins that Wi-Fi if it is in range with that password, then says "I am ebo, please link
 * me" by UDP to the app's port 9989 and waits on TCP port 9990 of this machine. On TCP it answers
 * the UID request (MAVLink 16) with its UID report (17: uid, token, token id) and confirms the
 * domain set (18) with the domain it now uses. From then on it is a SimulatedRobot behind the P2P SDK
 * stand-in that the requesting user may connect to; the app binds it to the account itself
 * (POST /api/v1/robots/superowner_binding/ of the cloud stand-in).
 * Use: new LanRobot(uid, "ebo catpal pro", sn).inRangeOf("Home", "pw").lookAt(device.screenshot(file)).
 */
package robot;

import com.IxbeNex.MAVLinkPacket;
import com.IxbeNex.Parser;
import com.tutk.IOTC.P2PStandIn;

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
    /** The Wi-Fi joined, the user id that asked for the UID, and the domain the app set; null before. */
    public volatile String joined, user, domain;
    public SimulatedRobot robot;

    public LanRobot(String uid, String model, String sn) {
        this.uid = uid;
        this.model = model;
        this.sn = sn;
        this.token = "standin-" + uid;
    }

    public LanRobot inRangeOf(String ssid, String password) {
        networks.put(ssid, password);
        return this;
    }

    /** Reads the QR code in the picture and, when it can join its Wi-Fi, starts pairing; true when it joined. */
    public boolean lookAt(File picture) throws IOException {
        Map<String, String> fields = NewRobot.readQr(picture);
        if (fields == null || !"0".equals(fields.get("m"))) return false;
        String ssid = NewRobot.decode(fields.get("s"));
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
        robot = new SimulatedRobot(uid, model, sn, "1.0.0", "1.0.0", new SimulatedRobot.Access() {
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
        });
        robot.wifiSsid = joined;
        P2PStandIn.installRobot(uid, robot);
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
