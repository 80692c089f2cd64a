package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

// MESSAGE IPC_CHANGE_MODE PACKING
public final class IpcChangeModeMsg extends MavlinkMessage {

    /**
     * Message id 9. The constructors and pack both use it.
     */
    public static final int MAVLINK_MSG_ID_IPC_CHANGE_MODE = 9;
    /**
     * The payload is one unsigned byte.
     */
    public static final int MAVLINK_MSG_LENGTH = 1;
    private static final long serialVersionUID = MAVLINK_MSG_ID_IPC_CHANGE_MODE;


    /**
     * 0 to 255, kept in a short because Java's byte is signed. This class defines no mode values.
     */
    public short mode;
    

    /**
     * Generates the payload for a mavlink message for a message of this type
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_IPC_CHANGE_MODE;
        packet.payload.putUnsignedByte(mode);
        
        return packet;
    }

    /**
     * Decode a ipcchangemode message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Rewinds the reader so mode is always read from byte 0.
        payload.index = 0;

        this.mode = payload.getUnsignedByte();
        
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public IpcChangeModeMsg() {
        this.msgid = MAVLINK_MSG_ID_IPC_CHANGE_MODE;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     *
     */
    public IpcChangeModeMsg(MAVLinkPacket mavlinkPacket) {
        this.msgid = MAVLINK_MSG_ID_IPC_CHANGE_MODE;
        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);
    }

    /**
     * Constructor for a new message, initializes everything
     *
     */
    public IpcChangeModeMsg(short mode, int sysid, int compid, boolean isMavlink2) {
        this.msgid = MAVLINK_MSG_ID_IPC_CHANGE_MODE;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.mode = mode;
    }
    
    /**
     * Constructor for a new message, initializes the message with the payload
     * generated from the other params
     *
     */
    public IpcChangeModeMsg(short mode) {
        // sysid, compid and isMavlink2 keep the base class values. Set them before pack if the
        // receiver relies on them.
        this.msgid = MAVLINK_MSG_ID_IPC_CHANGE_MODE;
        this.mode = mode;
    }
    
    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {

        return "MAVLINK_MSG_ID_IPC_CHANGE_MODE - sysid:" + sysid + " compid:" + compid + " mode:" + mode + "";
    }

    @Override
    public String name() {

        return "MAVLINK_MSG_ID_IPC_CHANGE_MODE";
    }
}
