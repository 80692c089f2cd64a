package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Button status
 */
public final class ButtonStatus extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_BUTTON_STATUS = 23;
    /**
     * A 4-byte float for duration_s plus one unsigned byte for status: 4 + 1 = 5.
     */
    public static final int MAVLINK_MSG_LENGTH = 5;
    /**
     * Tied to the message id, so the serialized form stays the same as long as the id does.
     */
    private static final long serialVersionUID = MAVLINK_MSG_ID_BUTTON_STATUS;


    public float duration_s;
      
    /**
     * Sent as one unsigned byte and held in a short because Java's byte is signed, so only 0 to
     * 255 fit.
     */
    public short status;
    

    /**
     * Constructor for an empty buttonstatus message
     */
    public ButtonStatus() {
        msgid = MAVLINK_MSG_ID_BUTTON_STATUS;
    }

    /**
     * Generates the payload for a mavlink message for a message of this type
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_BUTTON_STATUS;
              
        // The float goes first at offset 0 and status follows at offset 4. unpack relies on this
        // order.
        packet.payload.putFloat(duration_s);
              
        packet.payload.putUnsignedByte(status);
        
        return packet;
    }

    /**
     * Decode a buttonstatus message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Reset so duration_s is read from byte 0, wherever the reader was left.
        payload.index = 0;
              
        this.duration_s = payload.getFloat();
              
        this.status = payload.getUnsignedByte();
        
    }

    /**
     * Constructor for a buttonstatus message
     */
    public ButtonStatus(float duration_s, short status) {
        msgid = MAVLINK_MSG_ID_BUTTON_STATUS;
              
        this.duration_s = duration_s;
              
        this.status = status;
        
    }

    
    /**
     * Constructor for a buttonstatus message
     *  
     * @param sysid id of the originating system
     *  
     * @param compid id of the originating component
     *  
     * @param isMavlink2 use Mavlink version 2 protocol
     */
    public ButtonStatus(float duration_s, short status, int sysid, int compid, boolean isMavlink2 ) {     
        msgid = MAVLINK_MSG_ID_BUTTON_STATUS;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
              
        this.duration_s = duration_s;
              
        this.status = status;
        
    }

    /**
     * Constructor for a buttonstatus message
     *
     * @param packet the parsed incoming buttonstatus packet
     */
    public ButtonStatus(MAVLinkPacket packet ) {
        msgid = MAVLINK_MSG_ID_BUTTON_STATUS;

        sysid = packet.sysid;
        compid = packet.compid;
        isMavlink2 = packet.isMavlink2;

        // Header values are copied from the MAVLinkPacket before its payload is decoded.
        unpack(packet.payload);
    }

    /**
     * Provides a formatted string of values for this type of message
    */
    @Override
    public String toString(){
        return "MAVLINK_MSG_ID_BUTTON_STATUS - sysid:"+sysid+" compid:"+compid+" duration_s:"+duration_s+" status:"+status+"";
    }
          
    @Override
    public String name() {
        return "MAVLINK_MSG_ID_BUTTON_STATUS";
    }
}
