package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Clean sdcard message
 */
public final class CleanSdcard extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_CLEAN_SDCARD = 245;
    /**
     * A single unsigned byte field, so the payload is 1 byte long.
     */
    public static final int MAVLINK_MSG_LENGTH = 1;
    /**
     * Tied to the message id, so the serialized form stays the same as long as the id does.
     */
    private static final long serialVersionUID = MAVLINK_MSG_ID_CLEAN_SDCARD;


    /**
     * Sent as one unsigned byte and held in a short because Java's byte is signed, so only 0 to
     * 255 fit.
     */
    public short result;
    

    /**
     * Constructor for an empty cleansdcard message
     */
    public CleanSdcard() {
        msgid = MAVLINK_MSG_ID_CLEAN_SDCARD;
    }

    /**
     * Generates the payload for a mavlink message for a message of this type
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_CLEAN_SDCARD;
              
        packet.payload.putUnsignedByte(result);
        
        return packet;
    }

    /**
     * Decode a cleansdcard message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Reset so result is read from byte 0 even if this reader was read from before.
        payload.index = 0;
              
        this.result = payload.getUnsignedByte();
        
    }

    /**
     * Constructor for a cleansdcard message
     */
    public CleanSdcard(short result) {
        msgid = MAVLINK_MSG_ID_CLEAN_SDCARD;
              
        this.result = result;
        
    }

    
    /**
     * Constructor for a cleansdcard message
     *  
     * @param sysid id of the originating system
     *  
     * @param compid id of the originating component
     *  
     * @param isMavlink2 use Mavlink version 2 protocol
     */
    public CleanSdcard(short result, int sysid, int compid, boolean isMavlink2 ) {     
        msgid = MAVLINK_MSG_ID_CLEAN_SDCARD;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
              
        this.result = result;
        
    }

    /**
     * Constructor for a cleansdcard message
     *
     * @param packet the parsed incoming cleansdcard packet
     */
    public CleanSdcard(MAVLinkPacket packet ) {
        msgid = MAVLINK_MSG_ID_CLEAN_SDCARD;

        sysid = packet.sysid;
        compid = packet.compid;
        isMavlink2 = packet.isMavlink2;

        // sysid, compid and isMavlink2 come from the MAVLinkPacket. Only result is decoded from its payload.
        unpack(packet.payload);
    }

    /**
     * Provides a formatted string of values for this type of message
    */
    @Override
    public String toString(){
        return "MAVLINK_MSG_ID_CLEAN_SDCARD - sysid:"+sysid+" compid:"+compid+" result:"+result+"";
    }
          
    @Override
    public String name() {
        return "MAVLINK_MSG_ID_CLEAN_SDCARD";
    }
}
