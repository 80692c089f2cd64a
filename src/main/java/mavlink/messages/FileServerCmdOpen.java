package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;
// MESSAGE FILE_SERVER_CMD_OPEN PACKING
/**
 * Asks the robot to open its file server; the robot answers with FILE_SERVER_INFO (42).
 */
public final class FileServerCmdOpen extends MavlinkMessage {
    public static final int MAVLINK_MSG_ID_FILE_SERVER_CMD_OPEN = 40;
    public static final int MAVLINK_MSG_LENGTH = 4;
    private static final long serialVersionUID = MAVLINK_MSG_ID_FILE_SERVER_CMD_OPEN;

    /**
     * Port asked for, 0 = the robot picks one
     */
    public long port;

    /**
     * Generates the payload for a mavlink message for a message of this type
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_FILE_SERVER_CMD_OPEN;
        packet.payload.putUnsignedInt(port);
        return packet;
    }

    /**
     * Decode a file_server_cmd_open message into this class fields
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        payload.index = 0;
        this.port = payload.getUnsignedInt();
    }

    public FileServerCmdOpen() {
        msgid = MAVLINK_MSG_ID_FILE_SERVER_CMD_OPEN;
    }

    public FileServerCmdOpen(long port) {
        msgid = MAVLINK_MSG_ID_FILE_SERVER_CMD_OPEN;
        this.port = port;
    }

    public FileServerCmdOpen(long port, int sysid, int compid, boolean isMavlink2) {
        this(port);
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
    }

    public FileServerCmdOpen(MAVLinkPacket mavlinkPacket) {
        this();
        sysid = mavlinkPacket.sysid;
        compid = mavlinkPacket.compid;
        isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);
    }

    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_FILE_SERVER_CMD_OPEN - sysid:" + sysid + " compid:" + compid + " port:" + port;
    }

    @Override
    public String name() {
        return "MAVLINK_MSG_ID_FILE_SERVER_CMD_OPEN";
    }
}
