package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

// MESSAGE IPC_CAMERA_STATUS PACKING
public final class IpcCameraStatusMsg extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_IPC_CAMERA_STATUS = 45;
    /**
     * 2 = two unsigned bytes.
     */
    public static final int MAVLINK_MSG_LENGTH = 2;
    private static final long serialVersionUID = MAVLINK_MSG_ID_IPC_CAMERA_STATUS;


    /**
     * Unsigned byte, 0 to 255, kept in a short because Java's byte is signed. The code gives no
     * meaning to particular values.
     */
    public short is_recording;
    
    public short trigger_photo;
    

    /**
     * Generates the payload for a mavlink message for a message of this type
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_IPC_CAMERA_STATUS;
        // is_recording is byte 0 and trigger_photo byte 1. Both share a type, so a swapped order
        // on one side would decode without error, with the values exchanged.
        packet.payload.putUnsignedByte(is_recording);
        packet.payload.putUnsignedByte(trigger_photo);
        
        return packet;
    }

    /**
     * Decode a ipccamerastatus message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Rewinds the reader so is_recording is always read from byte 0.
        payload.index = 0;

        this.is_recording = payload.getUnsignedByte();
        this.trigger_photo = payload.getUnsignedByte();
        
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public IpcCameraStatusMsg() {
        this.msgid = MAVLINK_MSG_ID_IPC_CAMERA_STATUS;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     *
     */
    public IpcCameraStatusMsg(MAVLinkPacket mavlinkPacket) {
        this.msgid = MAVLINK_MSG_ID_IPC_CAMERA_STATUS;
        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);
    }

    /**
     * Constructor for a new message, initializes everything
     *
     */
    public IpcCameraStatusMsg(short is_recording, short trigger_photo, int sysid, int compid, boolean isMavlink2) {
        this.msgid = MAVLINK_MSG_ID_IPC_CAMERA_STATUS;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.is_recording = is_recording;
        this.trigger_photo = trigger_photo;
    }
    
    /**
     * Constructor for a new message, initializes the message with the payload
     * generated from the other params
     *
     */
    public IpcCameraStatusMsg(short is_recording, short trigger_photo) {
        // sysid, compid and isMavlink2 keep the base class values. Set them before pack if the
        // receiver relies on them.
        this.msgid = MAVLINK_MSG_ID_IPC_CAMERA_STATUS;
        this.is_recording = is_recording;
        this.trigger_photo = trigger_photo;
    }
    
    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {

        return "MAVLINK_MSG_ID_IPC_CAMERA_STATUS - sysid:" + sysid + " compid:" + compid + " is_recording:" + is_recording + " trigger_photo:" + trigger_photo + "";
    }

    @Override
    public String name() {

        return "MAVLINK_MSG_ID_IPC_CAMERA_STATUS";
    }
}
