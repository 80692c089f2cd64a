package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

// MESSAGE ALARM_CMD PACKING
public final class AlarmCmdMsg extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_ALARM_CMD = 7;
    /**
     * 5 = 4-byte id + 1-byte type.
     */
    public static final int MAVLINK_MSG_LENGTH = 5;
    private static final long serialVersionUID = MAVLINK_MSG_ID_ALARM_CMD;


    /**
     * Written as 4 bytes at offset 0. type follows at offset 4.
     */
    public int id;
    
    public short type;
    

    /**
     * Generates the payload for a mavlink message for a message of this type
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_ALARM_CMD;
        // The int goes before the byte, in MAVLink's largest-first field order. Unpack reads in
        // the same order.
        packet.payload.putInt(id);
        packet.payload.putUnsignedByte(type);
        
        return packet;
    }

    /**
     * Decode a alarmcmd message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Rewinds the reader so id is always read from byte 0.
        payload.index = 0;

        this.id = payload.getInt();
        this.type = payload.getUnsignedByte();
        
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public AlarmCmdMsg() {
        this.msgid = MAVLINK_MSG_ID_ALARM_CMD;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     *
     */
    public AlarmCmdMsg(MAVLinkPacket mavlinkPacket) {
        this.msgid = MAVLINK_MSG_ID_ALARM_CMD;
        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);
    }

    /**
     * Constructor for a new message, initializes everything
     *
     */
    public AlarmCmdMsg(int id, short type, int sysid, int compid, boolean isMavlink2) {
        this.msgid = MAVLINK_MSG_ID_ALARM_CMD;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.id = id;
        this.type = type;
    }
    
    /**
     * Constructor for a new message, initializes the message with the payload
     * generated from the other params
     *
     */
    public AlarmCmdMsg(int id, short type) {
        // sysid, compid and isMavlink2 keep the base class values. Set them before pack if the
        // receiver relies on them.
        this.msgid = MAVLINK_MSG_ID_ALARM_CMD;
        this.id = id;
        this.type = type;
    }
    
    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {

        return "MAVLINK_MSG_ID_ALARM_CMD - sysid:" + sysid + " compid:" + compid + " id:" + id + " type:" + type + "";
    }

    @Override
    public String name() {

        return "MAVLINK_MSG_ID_ALARM_CMD";
    }
}
