package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

// MESSAGE UPSTREAM_NECKLACE_SCAN_ADD PACKING
public final class NecklaceScanAddMsg extends MavlinkMessage {

    /**
     * Message id 30. The constructors and pack both use it, so changing it renumbers this message
     * for every peer.
     */
    public static final int MAVLINK_MSG_ID_UPSTREAM_NECKLACE_SCAN_ADD = 30;
    /**
     * The payload is the single placeholder byte.
     */
    public static final int MAVLINK_MSG_LENGTH = 1;
    /**
     * The serialization version reuses the message id, so renumbering the message also changes it.
     */
    private static final long serialVersionUID = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_SCAN_ADD;


    /**
     * Carries an unsigned byte, 0 to 255. It is kept in a short because Java's byte is signed.
     */
    public short placeholder;
    

    /**
     * Generates the payload for a mavlink message for a message of this type
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_SCAN_ADD;
        packet.payload.putUnsignedByte(placeholder);
        
        return packet;
    }

    /**
     * Decode a upstreamnecklacescanadd message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Rewinds the reader so decoding starts at the first payload byte, even if the payload was
        // read before.
        payload.index = 0;

        this.placeholder = payload.getUnsignedByte();
        
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public NecklaceScanAddMsg() {
        this.msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_SCAN_ADD;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     *
     */
    public NecklaceScanAddMsg(MAVLinkPacket mavlinkPacket) {
        this.msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_SCAN_ADD;
        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        // Header fields are copied first. Unpack only fills payload fields.
        unpack(mavlinkPacket.payload);
    }

    /**
     * Constructor for a new message, initializes everything
     *
     */
    public NecklaceScanAddMsg(short placeholder, int sysid, int compid, boolean isMavlink2) {
        this.msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_SCAN_ADD;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.placeholder = placeholder;
    }
    
    /**
     * Constructor for a new message, initializes the message with the payload
     * generated from the other params
     *
     */
    public NecklaceScanAddMsg(short placeholder) {
        // sysid, compid and isMavlink2 keep the base class values. Set them before pack if the
        // receiver relies on them.
        this.msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_SCAN_ADD;
        this.placeholder = placeholder;
    }
    
    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {

        return "MAVLINK_MSG_ID_UPSTREAM_NECKLACE_SCAN_ADD - sysid:" + sysid + " compid:" + compid + " placeholder:" + placeholder + "";
    }

    @Override
    public String name() {

        return "MAVLINK_MSG_ID_UPSTREAM_NECKLACE_SCAN_ADD";
    }
}
