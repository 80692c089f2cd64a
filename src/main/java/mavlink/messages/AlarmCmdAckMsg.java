package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

// MESSAGE ALARM_CMD_ACK PACKING
public final class AlarmCmdAckMsg extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_ALARM_CMD_ACK = 8;
    /**
     * 6 = 4-byte id + type byte + state byte.
     */
    public static final int MAVLINK_MSG_LENGTH = 6;
    private static final long serialVersionUID = MAVLINK_MSG_ID_ALARM_CMD_ACK;


    /**
     * Laid out like AlarmCmdMsg's id and type, with state appended at offset 5.
     */
    public int id;
    
    public short type;
    
    public short state;
    

    /**
     * Generates the payload for a mavlink message for a message of this type
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_ALARM_CMD_ACK;
        // Order id, type, state must match unpack. type and state are both bytes, so swapping them
        // would decode without error, with the values exchanged.
        packet.payload.putInt(id);
        packet.payload.putUnsignedByte(type);
        packet.payload.putUnsignedByte(state);
        
        return packet;
    }

    /**
     * Decode a alarmcmdack message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Rewinds the reader so id is always read from byte 0.
        payload.index = 0;

        this.id = payload.getInt();
        this.type = payload.getUnsignedByte();
        this.state = payload.getUnsignedByte();
        
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public AlarmCmdAckMsg() {
        this.msgid = MAVLINK_MSG_ID_ALARM_CMD_ACK;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     *
     */
    public AlarmCmdAckMsg(MAVLinkPacket mavlinkPacket) {
        this.msgid = MAVLINK_MSG_ID_ALARM_CMD_ACK;
        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);
    }

    /**
     * Constructor for a new message, initializes everything
     *
     */
    public AlarmCmdAckMsg(int id, short type, short state, int sysid, int compid, boolean isMavlink2) {
        this.msgid = MAVLINK_MSG_ID_ALARM_CMD_ACK;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.id = id;
        this.type = type;
        this.state = state;
    }
    
    /**
     * Constructor for a new message, initializes the message with the payload
     * generated from the other params
     *
     */
    public AlarmCmdAckMsg(int id, short type, short state) {
        // sysid, compid and isMavlink2 keep the base class values. Set them before pack if the
        // receiver relies on them.
        this.msgid = MAVLINK_MSG_ID_ALARM_CMD_ACK;
        this.id = id;
        this.type = type;
        this.state = state;
    }
    
    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {

        return "MAVLINK_MSG_ID_ALARM_CMD_ACK - sysid:" + sysid + " compid:" + compid + " id:" + id + " type:" + type + " state:" + state + "";
    }

    @Override
    public String name() {

        return "MAVLINK_MSG_ID_ALARM_CMD_ACK";
    }
}
