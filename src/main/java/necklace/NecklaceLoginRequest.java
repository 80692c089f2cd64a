package necklace;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Message 73 with a 32-byte id_string, same layout as the binding request, message 71.
 */
public final class NecklaceLoginRequest extends MavlinkMessage{

    public static final int MAVLINK_MSG_ID_NECKLACE_LOGIN_REQUEST = 73;
    public static final int MAVLINK_MSG_LENGTH = 32;
    private static final long serialVersionUID = MAVLINK_MSG_ID_NECKLACE_LOGIN_REQUEST;

    

    /**
     * One element per payload byte, each in 0 to 255; pack and unpack both loop over this array's
     * length.
     */
    public short id_string[] = new short[MAVLINK_MSG_LENGTH];
    

    /**
    * Generates the payload for a mavlink message for a message of this type
    */
    @Override
    public MAVLinkPacket pack(){
        // The buffer is sized for 32 bytes regardless of id_string.length, so a replacement array
        // must also have 32 elements.
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_NECKLACE_LOGIN_REQUEST;
        
              
        for (int i = 0; i < id_string.length; i++) {
            packet.payload.putUnsignedByte(id_string[i]);
        }
        
        return packet;
    }

    /**
    * Decode a necklace_login_request message into this class fields
    *
    * @param reader The payload to decode
    */
    @Override
    public void unpack(MavlinkPayloadReader reader) {
        
        // Decoding begins at byte 0 every time.
        reader.index=0;
        for (int i = 0; i < this.id_string.length; i++) {
            this.id_string[i] = reader.getUnsignedByte();
        }
        
    }

    /**
    * Constructor for a new message, just initializes the msgid
    */
    public NecklaceLoginRequest(){
        msgid = MAVLINK_MSG_ID_NECKLACE_LOGIN_REQUEST;
    }

    /**
    * Constructor for a new message, initializes the message with the payload
    * from a mavlink packet
    *
    */
    public NecklaceLoginRequest(MAVLinkPacket mavlinkPacket){
        this.msgid = MAVLINK_MSG_ID_NECKLACE_LOGIN_REQUEST;
        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);        
    }

    /**
    * Constructor for a new message, initializes every field
    *
    */
    public NecklaceLoginRequest(short id_string[], int sysid, int compid, boolean isMavlink2) {
        this.msgid = MAVLINK_MSG_ID_NECKLACE_LOGIN_REQUEST;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        // The array reference is kept as passed; unpack later writes into that same array.
        this.id_string = id_string;
    }

    /**
    * Constructor for a new message, initializes the message fields but not sysid, compid or isMavlink2.
    *
    */
    public NecklaceLoginRequest(short id_string[]) {
        this.msgid = MAVLINK_MSG_ID_NECKLACE_LOGIN_REQUEST;
        this.id_string = id_string;
    }

    
    @Override
    public String name() {
            return "MAVLINK_MSG_ID_NECKLACE_LOGIN_REQUEST";
    }
    

    
    public String toString() {
        return  "MAVLINK_MSG_ID_NECKLACE_LOGIN_REQUEST - sysid:"+sysid+" compid:"+compid+" id_string:"+id_string+"";
    }
    

}
