package necklace;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Message 75 with a one-byte payload, placeholder.
 */
public final class NecklaceUnbind extends MavlinkMessage{

    public static final int MAVLINK_MSG_ID_NECKLACE_UNBIND = 75;
    public static final int MAVLINK_MSG_LENGTH = 1;
    private static final long serialVersionUID = MAVLINK_MSG_ID_NECKLACE_UNBIND;

    

    /**
     * The only payload field; a short so the full unsigned byte range 0 to 255 fits.
     */
    public short placeholder;
    

    /**
    * Generates the payload for a mavlink message for a message of this type
    */
    @Override
    public MAVLinkPacket pack(){
        // Payload size 1 written as a literal; it must stay equal to MAVLINK_MSG_LENGTH.
        MAVLinkPacket packet = new MAVLinkPacket(1, isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_NECKLACE_UNBIND;
        
              
        packet.payload.putUnsignedByte(placeholder);
        
        return packet;
    }

    /**
    * Decode a necklace_unbind message into this class fields
    *
    * @param reader The payload to decode
    */
    @Override
    public void unpack(MavlinkPayloadReader reader) {
        
        // Index reset so the byte comes from payload offset 0.
        reader.index=0;        
        this.placeholder = reader.getUnsignedByte();
        
    }

    /**
    * Constructor for a new message, just initializes the msgid
    */
    public NecklaceUnbind(){
        msgid = MAVLINK_MSG_ID_NECKLACE_UNBIND;
    }

    /**
    * Constructor for a new message, initializes the message with the payload
    * from a mavlink packet
    *
    */
    public NecklaceUnbind(MAVLinkPacket mavlinkPacket){
        this.msgid = MAVLINK_MSG_ID_NECKLACE_UNBIND;
        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        // sysid, compid and isMavlink2 are taken from the packet before the payload is decoded.
        unpack(mavlinkPacket.payload);        
    }

    /**
    * Constructor for a new message, initializes every field
    *
    */
    public NecklaceUnbind(short placeholder, int sysid, int compid, boolean isMavlink2) {
        this.msgid = MAVLINK_MSG_ID_NECKLACE_UNBIND;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.placeholder = placeholder;
    }

    /**
    * Constructor for a new message, initializes the message fields but not sysid, compid or isMavlink2.
    *
    */
    public NecklaceUnbind(short placeholder) {
        // Leaves sysid, compid and isMavlink2 at their default values.
        this.msgid = MAVLINK_MSG_ID_NECKLACE_UNBIND;
        this.placeholder = placeholder;
    }

    
    @Override
    public String name() {
            return "MAVLINK_MSG_ID_NECKLACE_UNBIND";
    }
    

    
    public String toString() {
        return  "MAVLINK_MSG_ID_NECKLACE_UNBIND - sysid:"+sysid+" compid:"+compid+" placeholder:"+placeholder+"";
    }
    

}
