package necklace;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Message 71 whose 32-byte payload is id_string, one unsigned byte per element, written and read
 * in index order.
 */
public final class NecklaceBindingRequest extends MavlinkMessage{

    public static final int MAVLINK_MSG_ID_NECKLACE_BINDING_REQUEST = 71;
    public static final int MAVLINK_MSG_LENGTH = 32;
    private static final long serialVersionUID = MAVLINK_MSG_ID_NECKLACE_BINDING_REQUEST;

    

    public short id_string[] = new short[MAVLINK_MSG_LENGTH];
    

    /**
    * Generates the payload for a mavlink message for a message of this type
    */
    @Override
    public MAVLinkPacket pack(){
        // The buffer is sized for 32 bytes, but the loop writes id_string.length bytes; keep
        // arrays at exactly 32 elements.
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_NECKLACE_BINDING_REQUEST;
        
              
        for (int i = 0; i < id_string.length; i++) {
            packet.payload.putUnsignedByte(id_string[i]);
        }
        
        return packet;
    }

    /**
    * Decode a necklace_binding_request message into this class fields
    *
    * @param reader The payload to decode
    */
    @Override
    public void unpack(MavlinkPayloadReader reader) {
        
        // Decoding restarts at byte 0 on every call.
        reader.index=0;
        // Fills the existing array in place, so an array handed to a constructor gets overwritten.
        for (int i = 0; i < this.id_string.length; i++) {
            this.id_string[i] = reader.getUnsignedByte();
        }
        
    }

    /**
    * Constructor for a new message, just initializes the msgid
    */
    public NecklaceBindingRequest(){
        msgid = MAVLINK_MSG_ID_NECKLACE_BINDING_REQUEST;
    }

    /**
    * Constructor for a new message, initializes the message with the payload
    * from a mavlink packet
    *
    */
    public NecklaceBindingRequest(MAVLinkPacket mavlinkPacket){
        this.msgid = MAVLINK_MSG_ID_NECKLACE_BINDING_REQUEST;
        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);        
    }

    /**
    * Constructor for a new message, initializes every field
    *
    */
    public NecklaceBindingRequest(short id_string[], int sysid, int compid, boolean isMavlink2) {
        this.msgid = MAVLINK_MSG_ID_NECKLACE_BINDING_REQUEST;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        // The caller's array is stored, not copied; later edits to it change what pack sends.
        this.id_string = id_string;
    }

    /**
    * Constructor for a new message, initializes the message fields but not sysid, compid or isMavlink2.
    *
    */
    public NecklaceBindingRequest(short id_string[]) {
        this.msgid = MAVLINK_MSG_ID_NECKLACE_BINDING_REQUEST;
        this.id_string = id_string;
    }

    
    @Override
    public String name() {
            return "MAVLINK_MSG_ID_NECKLACE_BINDING_REQUEST";
    }
    

    
    public String toString() {
        return  "MAVLINK_MSG_ID_NECKLACE_BINDING_REQUEST - sysid:"+sysid+" compid:"+compid+" id_string:"+id_string+"";
    }
    

}
