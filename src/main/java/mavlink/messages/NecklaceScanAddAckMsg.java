package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

// MESSAGE UPSTREAM_NECKLACE_SCAN_ADD_ACK PACKING
public final class NecklaceScanAddAckMsg extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_UPSTREAM_NECKLACE_SCAN_ADD_ACK = 31;
    /**
     * 7 = 6 unique_id bytes + 1 result byte.
     */
    public static final int MAVLINK_MSG_LENGTH = 7;
    private static final long serialVersionUID = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_SCAN_ADD_ACK;


    /**
     * Must hold exactly 6 entries, each 0 to 255. Pack writes one byte per element, so any other
     * length makes the payload disagree with MAVLINK_MSG_LENGTH and moves result.
     */
    public short[] unique_id;
    
    public short result;
    

    /**
     * Generates the payload for a mavlink message for a message of this type
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_SCAN_ADD_ACK;
        
        			// One byte per element, in array order, before result.
        			for (int i = 0; i < unique_id.length; i++) {
                packet.payload.putUnsignedByte(unique_id[i]);
    			}
    
        packet.payload.putUnsignedByte(result);
        
        return packet;
    }

    /**
     * Decode a upstreamnecklacescanaddack message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        payload.index = 0;

        
        // Fills the existing array in place. Its length, 6 from the constructors, decides how many
        // bytes are consumed before result is read.
        for (int i = 0; i < this.unique_id.length; i++) {
            this.unique_id[i] = payload.getUnsignedByte();
        }
        this.result = payload.getUnsignedByte();
        
    }

    /**
     * Constructor for a new message, initializes the msgid and allocates the id array
     */
    public NecklaceScanAddAckMsg() {
        this.unique_id = new short[6];
        this.msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_SCAN_ADD_ACK;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     *
     */
    public NecklaceScanAddAckMsg(MAVLinkPacket mavlinkPacket) {
        // The array has to exist before unpack runs. Otherwise the loop has nothing to fill.
        this.unique_id = new short[6];
        this.msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_SCAN_ADD_ACK;
        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);
    }

    /**
     * Constructor for a new message, initializes everything
     *
     */
    public NecklaceScanAddAckMsg(short[] unique_id, short result, int sysid, int compid, boolean isMavlink2) {
        // Keeps the caller's array itself rather than a copy. Later changes to it show up in the
        // next pack.
        this.unique_id = unique_id;
        this.msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_SCAN_ADD_ACK;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.result = result;
    }
    
    /**
     * Constructor for a new message, initializes the message with the payload
     * generated from the other params
     *
     */
    public NecklaceScanAddAckMsg(short[] unique_id, short result) {
        this.unique_id = unique_id;
        this.msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_SCAN_ADD_ACK;
        this.result = result;
    }
    
    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {

        return "MAVLINK_MSG_ID_UPSTREAM_NECKLACE_SCAN_ADD_ACK - sysid:" + sysid + " compid:" + compid + " unique_id:" + unique_id + " result:" + result + "";
    }

    @Override
    public String name() {

        return "MAVLINK_MSG_ID_UPSTREAM_NECKLACE_SCAN_ADD_ACK";
    }
}
