/*
 * Stand-in for the robot's file server: the SD card files of a SimulatedRobot over MAVLink FTP
 * (opcodes 2 reset, 3/133 list, 4/11 open, 16 burst read, 8 remove, 15 MD5; ACK 128 / NAK 129 with
 * the MAVLink FTP error codes), reached the two ways the app has: a TCP socket opened by MAVLink 40
 * and announced in 42, logged into with 43 → 44, carrying msg 218 (12-byte header); or AV channel 4
 * frames with the 16-byte little-endian header (device/files2).
 */
package robot;

import com.IxbeNex.MAVLinkPacket;
import com.IxbeNex.Parser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import mavlink.messages.FileServerInfo;
import mavlink.messages.FileServerLoginRequest;
import mavlink.messages.FileServerLoginResult;
import mavlink.messages.FtpPacket;

final class RobotFileServer {
    private static final int ACK = 128, NAK = 129, EOF = 6, UNKNOWN = 7, NOT_FOUND = 10, BAD_SESSION = 4;
    /** Payload bytes of one reply: msg 218 holds 251 with its 12-byte header; AV frames take more. */
    static final int SOCKET_DATA = 239, AV_DATA = 8192;

    private final SimulatedRobot robot;
    private final Map<Integer, String> sessions = new HashMap<>();
    private int nextSession = 1;
    private ServerSocket server;
    private final String password = UUID.randomUUID().toString().replace("-", "");

    RobotFileServer(SimulatedRobot robot) {
        this.robot = robot;
    }

    /** One reply: header fields and data. */
    static final class Reply {
        final int opcode, req, session, offset, burst;
        final byte[] data;

        Reply(int opcode, int req, int session, int offset, int burst, byte[] data) {
            this.opcode = opcode;
            this.req = req;
            this.session = session;
            this.offset = offset;
            this.burst = burst;
            this.data = data;
        }
    }

    /** The replies to one request; a burst read stops after robot.cutTransferAfter bytes (no EOF). */
    List<Reply> handle(int session, int opcode, int offset, byte[] request, int max) {
        List<Reply> out = new ArrayList<>();
        String path = new String(request, StandardCharsets.UTF_8).split("\0", 2)[0];
        synchronized (robot) {
            Map<String, Integer> files = robot.files;
            switch (opcode) {
                case 2:
                    sessions.clear();
                    out.add(new Reply(ACK, opcode, 0, 0, 0, new byte[0]));
                    break;
                case 3:
                case 133: {
                    StringBuilder list = new StringBuilder();
                    int index = 0, listed = 0;
                    for (Map.Entry<String, Integer> file : files.entrySet()) {
                        String name = file.getKey().substring(file.getKey().lastIndexOf('/') + 1);
                        if (!file.getKey().equals(path + "/" + name) || index++ < offset) continue;
                        String entry = "F" + name + "\t" + file.getValue() * 1024;
                        try {
                            entry += "\t0\t" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ROOT).parse(name).getTime() / 1000;
                        } catch (java.text.ParseException ignored) {
                            // a name without its time: the app reads the time from the name itself
                        }
                        if (list.length() + entry.length() + 1 > max) break;
                        list.append(entry).append('\0');
                        listed++;
                    }
                    out.add(listed == 0 ? nak(opcode, EOF) : new Reply(ACK, opcode, 0, offset, 0,
                            list.toString().getBytes(StandardCharsets.UTF_8)));
                    break;
                }
                case 4:
                case 11:
                    if (!files.containsKey(path)) {
                        out.add(nak(opcode, NOT_FOUND));
                        break;
                    }
                    sessions.put(nextSession, path);
                    out.add(new Reply(ACK, opcode, nextSession++, 0, 0, le(files.get(path) * 1024)));
                    break;
                case 16: {
                    String open = sessions.get(session);
                    if (open == null || !files.containsKey(open)) {
                        out.add(nak(opcode, BAD_SESSION));
                        break;
                    }
                    // The bytes served and hashed here are made by PlaceholderMedia from the path
                    // and the recorded size, so they are not the content of a recorded file,
                    // unlike a robot's file server, which reads the stored file.
                    byte[] content = PlaceholderMedia.file(open, files.get(open) * 1024);
                    int end = robot.cutTransferAfter < 0 ? content.length
                            : Math.min(content.length, offset + robot.cutTransferAfter);
                    for (int at = offset; at < end; at += max) {
                        int n = Math.min(max, end - at);
                        byte[] chunk = new byte[n];
                        System.arraycopy(content, at, chunk, 0, n);
                        out.add(new Reply(ACK, opcode, session, at, at + n >= content.length ? 1 : 0, chunk));
                    }
                    if (end == content.length) out.add(nak(opcode, EOF));
                    break;
                }
                case 8:
                    out.add(files.remove(path) != null ? new Reply(ACK, opcode, 0, 0, 0, new byte[0]) : nak(opcode, NOT_FOUND));
                    break;
                case 15:
                    out.add(files.containsKey(path) ? new Reply(ACK, opcode, 0, 0, 0,
                            md5(PlaceholderMedia.file(path, files.get(path) * 1024))) : nak(opcode, NOT_FOUND));
                    break;
                default:
                    out.add(nak(opcode, UNKNOWN));
            }
        }
        return out;
    }

    private static Reply nak(int req, int error) {
        return new Reply(NAK, req, 0, 0, 0, new byte[]{(byte) error});
    }

    private static byte[] le(int value) {
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array();
    }

    private static byte[] md5(byte[] content) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(content)) hex.append(String.format("%02x", b));
            return hex.toString().getBytes(StandardCharsets.US_ASCII);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- AV channel 4 ----

    /** An FTP frame from the app: size, offset, seq, session, opcode, ..., data at 16. */
    void onAvFrame(com.tutk.IOTC.P2PStandIn.Session link, int channel, byte[] frame) {
        if (frame.length < 16) return;
        ByteBuffer in = ByteBuffer.wrap(frame).order(ByteOrder.LITTLE_ENDIAN);
        int size = Math.min(in.getInt(0), frame.length - 16);
        byte[] data = new byte[Math.max(0, size)];
        System.arraycopy(frame, 16, data, 0, data.length);
        int seq = in.getShort(8);
        for (Reply r : handle(frame[10] & 0xFF, frame[11] & 0xFF, in.getInt(4), data, AV_DATA)) {
            ByteBuffer out = ByteBuffer.allocate(16 + r.data.length).order(ByteOrder.LITTLE_ENDIAN);
            out.putInt(r.data.length).putInt(r.offset).putShort((short) (seq + 1))
                    .put((byte) r.session).put((byte) r.opcode).put((byte) r.req).put((byte) r.burst).putShort((short) 0)
                    .put(r.data);
            link.sendFrame(channel, out.array(), new byte[1]);
        }
    }

    // ---- TCP socket (MAVLink 40 → 42, 43 → 44, 218) ----

    /** Opens the socket server (once) and describes it as msg 42: status 0, address, port, password. */
    synchronized FileServerInfo open() {
        FileServerInfo info = new FileServerInfo();
        try {
            if (server == null) {
                server = new ServerSocket(0);
                Thread accept = new Thread(this::accept, "robot-files-" + robot.uid);
                accept.setDaemon(true);
                accept.start();
            }
            info.port = server.getLocalPort();
            fill(info.ipv4_addr, robot.ipv4);
            fill(info.password, password);
        } catch (Exception e) {
            info.status = 2; // not ready: the app asks again
        }
        return info;
    }

    private void accept() {
        try {
            while (true) {
                Socket socket = server.accept();
                Thread serve = new Thread(() -> serve(socket), "robot-files-" + robot.uid);
                serve.setDaemon(true);
                serve.start();
            }
        } catch (Exception closed) {
            // the server socket closed
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            Parser parser = new Parser();
            boolean loggedIn = false;
            int seq = 0;
            for (int b; (b = in.read()) >= 0; ) {
                MAVLinkPacket packet = parser.mavlink_parse_char(b);
                if (packet == null) continue;
                List<mavlink.MavlinkMessage> replies = new ArrayList<>();
                if (packet.msgid == FileServerLoginRequest.MAVLINK_MSG_ID_FILE_SERVER_LOGIN_REQUEST) {
                    short[] given = ((FileServerLoginRequest) packet.unpack()).password;
                    short[] expected = new short[32];
                    fill(expected, password);
                    loggedIn = java.util.Arrays.equals(given, expected);
                    replies.add(new FileServerLoginResult((short) (loggedIn ? 0 : 1)));
                } else if (packet.msgid == FtpPacket.MAVLINK_MSG_ID_FILE_TRANSFER_PROTOCOL && loggedIn) {
                    byte[] p = new byte[251];
                    short[] payload = ((FtpPacket) packet.unpack()).payload;
                    for (int i = 0; i < p.length; i++) p[i] = (byte) payload[i];
                    ByteBuffer head = ByteBuffer.wrap(p).order(ByteOrder.LITTLE_ENDIAN);
                    byte[] data = java.util.Arrays.copyOfRange(p, 12, 12 + (p[4] & 0xFF));
                    for (Reply r : handle(p[2] & 0xFF, p[3] & 0xFF, head.getInt(8), data, SOCKET_DATA)) {
                        FtpPacket reply = new FtpPacket();
                        byte[] h = ByteBuffer.allocate(12 + r.data.length).order(ByteOrder.LITTLE_ENDIAN)
                                .putShort((short) (head.getShort(0) + 1)).put((byte) r.session).put((byte) r.opcode)
                                .put((byte) r.data.length).put((byte) r.req).put((byte) r.burst).put((byte) 0)
                                .putInt(r.offset).put(r.data).array();
                        for (int i = 0; i < h.length; i++) reply.payload[i] = (short) (h[i] & 0xFF);
                        replies.add(reply);
                    }
                }
                for (mavlink.MavlinkMessage reply : replies) {
                    reply.sysid = 1;
                    reply.compid = 1;
                    MAVLinkPacket encoded = reply.pack();
                    encoded.seq = seq++ & 0xFF;
                    out.write(encoded.encodePacket());
                }
                out.flush();
            }
        } catch (Exception e) {
            // the app closed the link
        }
    }

    private static void fill(short[] into, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < into.length; i++) into[i] = (short) (i < bytes.length ? bytes[i] & 0xFF : 0);
    }
}
