/*
 * Carries the robot's file-server port, status, address text and login password in one 53-byte
 * payload: 4 bytes of port, 1 of status, 16 of address and 32 of password, in that order. Pack
 * writes the fields in that order from the instance's values, and unpack reads them back into the
 * same fields, starting from index 0 each time. The packet constructor copies the sender header
 * first and then unpacks, so a received packet becomes a filled instance.
 */
package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;
// MESSAGE FILE_SERVER_INFO PACKING
/**
 * State and address of the robot's file server.
 */
public final class FileServerInfo extends MavlinkMessage {
    public static final int MAVLINK_MSG_ID_FILE_SERVER_INFO = 42;
    public static final int MAVLINK_MSG_LENGTH = 53;
    private static final long serialVersionUID = MAVLINK_MSG_ID_FILE_SERVER_INFO;

    /**
     * TCP port of the file server
     */
    public long port;

    /**
     * 0 = open, 1 and 2 = not ready
     */
    public short status;

    /**
     * Address of the file server as ASCII text, zero padded
     */
    public short[] ipv4_addr = new short[16];

    /**
     * Password for FILE_SERVER_LOGIN_REQUEST (43)
     */
    public short[] password = new short[32];

    /**
     * Generates the payload for a mavlink message for a message of this type
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_FILE_SERVER_INFO;
        packet.payload.putUnsignedInt(port);
        packet.payload.putUnsignedByte(status);
        // Writes as many bytes as the array holds, so the 53-byte layout depends on ipv4_addr
        // keeping 16 elements and password keeping 32. Each short contributes only its low byte.
        for (int i = 0; i < ipv4_addr.length; i++) {
            packet.payload.putUnsignedByte(ipv4_addr[i]);
        }
        for (int i = 0; i < password.length; i++) {
            packet.payload.putUnsignedByte(password[i]);
        }
        return packet;
    }

    /**
     * Decode a file_server_info message into this class fields
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        payload.index = 0;
        this.port = payload.getUnsignedInt();
        this.status = payload.getUnsignedByte();
        // Fills the existing arrays in place, so their lengths decide how many bytes are read.
        // Bytes that a MAVLink 2 sender trimmed read back as 0, which restores the zero padding of
        // the address and password.
        for (int i = 0; i < this.ipv4_addr.length; i++) {
            this.ipv4_addr[i] = payload.getUnsignedByte();
        }
        for (int i = 0; i < this.password.length; i++) {
            this.password[i] = payload.getUnsignedByte();
        }
    }

    public FileServerInfo() {
        msgid = MAVLINK_MSG_ID_FILE_SERVER_INFO;
    }

    public FileServerInfo(long port, short status, short[] ipv4_addr, short[] password) {
        msgid = MAVLINK_MSG_ID_FILE_SERVER_INFO;
        this.port = port;
        this.status = status;
        // Stores the caller's arrays themselves, so later changes to them show in this message.
        this.ipv4_addr = ipv4_addr;
        this.password = password;
    }

    public FileServerInfo(long port, short status, short[] ipv4_addr, short[] password, int sysid, int compid, boolean isMavlink2) {
        this(port, status, ipv4_addr, password);
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
    }

    public FileServerInfo(MAVLinkPacket mavlinkPacket) {
        this();
        sysid = mavlinkPacket.sysid;
        compid = mavlinkPacket.compid;
        isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);
    }

    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_FILE_SERVER_INFO - sysid:" + sysid + " compid:" + compid + " port:" + port + " status:" + status + " ipv4_addr:" + java.util.Arrays.toString(ipv4_addr) + " password:" + java.util.Arrays.toString(password);
    }

    @Override
    public String name() {
        return "MAVLINK_MSG_ID_FILE_SERVER_INFO";
    }
}
