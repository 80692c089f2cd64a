package necklace;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Message 74 carrying a single unsigned byte, result; same layout as the binding ack, message 72.
 */
public final class NecklaceLoginAck extends MavlinkMessage{

    public static final int MAVLINK_MSG_ID_NECKLACE_LOGIN_ACK = 74;
    public static final int MAVLINK_MSG_LENGTH = 1;
    private static final long serialVersionUID = MAVLINK_MSG_ID_NECKLACE_LOGIN_ACK;

    

    /**
     * Stored as short because Java's byte is signed and could not hold 128 to 255.
     */
    public short result;
    

    /**
    * Generates the payload for a mavlink message for a message of this type
    */
    @Override
    public MAVLinkPacket pack(){
        // Payload size given as the literal 1; keep it equal to MAVLINK_MSG_LENGTH.
        MAVLinkPacket packet = new MAVLinkPacket(1, isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_NECKLACE_LOGIN_ACK;
        
              
        packet.payload.putUnsignedByte(result);
        
        return packet;
    }

    /**
    * Decode a necklace_login_ack message into this class fields
    *
    * @param reader The payload to decode
    */
    @Override
    public void unpack(MavlinkPayloadReader reader) {
        
        // Resetting the index makes unpack start at byte 0 regardless of earlier reads.
        reader.index=0;        
        this.result = reader.getUnsignedByte();
        
    }

    /**
    * Constructor for a new message, just initializes the msgid
    */
    public NecklaceLoginAck(){
        msgid = MAVLINK_MSG_ID_NECKLACE_LOGIN_ACK;
    }

    /**
    * Constructor for a new message, initializes the message with the payload
    * from a mavlink packet
    *
    */
    public NecklaceLoginAck(MAVLinkPacket mavlinkPacket){
        this.msgid = MAVLINK_MSG_ID_NECKLACE_LOGIN_ACK;
        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);        
    }

    /**
    * Constructor for a new message, initializes every field
    *
    */
    public NecklaceLoginAck(short result, int sysid, int compid, boolean isMavlink2) {
        this.msgid = MAVLINK_MSG_ID_NECKLACE_LOGIN_ACK;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.result = result;
    }

    /**
    * Constructor for a new message, initializes the message fields but not sysid, compid or isMavlink2.
    *
    */
    public NecklaceLoginAck(short result) {
        // sysid, compid and isMavlink2 keep their default values here; set them before pack if
        // they matter.
        this.msgid = MAVLINK_MSG_ID_NECKLACE_LOGIN_ACK;
        this.result = result;
    }

    
    @Override
    public String name() {
            return "MAVLINK_MSG_ID_NECKLACE_LOGIN_ACK";
    }
    

    
    public String toString() {
        return  "MAVLINK_MSG_ID_NECKLACE_LOGIN_ACK - sysid:"+sysid+" compid:"+compid+" result:"+result+"";
    }
    

}
