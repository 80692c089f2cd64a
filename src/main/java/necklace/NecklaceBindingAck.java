package necklace;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Message 72 with a one-byte payload holding result; pack and unpack must agree on that single
 * byte.
 */
public final class NecklaceBindingAck extends MavlinkMessage{

    public static final int MAVLINK_MSG_ID_NECKLACE_BINDING_ACK = 72;
    public static final int MAVLINK_MSG_LENGTH = 1;
    /**
     * Reusing the message id keeps each message class's serial version distinct.
     */
    private static final long serialVersionUID = MAVLINK_MSG_ID_NECKLACE_BINDING_ACK;

    

    public short result;
    

    /**
    * Generates the payload for a mavlink message for a message of this type
    */
    @Override
    public MAVLinkPacket pack(){
        // The literal 1 must match MAVLINK_MSG_LENGTH; change both if the payload grows.
        MAVLinkPacket packet = new MAVLinkPacket(1, isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_NECKLACE_BINDING_ACK;
        
              
        // result is a short so it can hold the unsigned range 0 to 255, which a Java byte cannot.
        packet.payload.putUnsignedByte(result);
        
        return packet;
    }

    /**
    * Decode a necklace_binding_ack message into this class fields
    *
    * @param reader The payload to decode
    */
    @Override
    public void unpack(MavlinkPayloadReader reader) {
        
        // Rewinding means decoding always starts at the first payload byte, whatever was read from
        // this reader before.
        reader.index=0;        
        this.result = reader.getUnsignedByte();
        
    }

    /**
    * Constructor for a new message, just initializes the msgid
    */
    public NecklaceBindingAck(){
        msgid = MAVLINK_MSG_ID_NECKLACE_BINDING_ACK;
    }

    /**
    * Constructor for a new message, initializes the message with the payload
    * from a mavlink packet
    *
    */
    public NecklaceBindingAck(MAVLinkPacket mavlinkPacket){
        this.msgid = MAVLINK_MSG_ID_NECKLACE_BINDING_ACK;
        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);        
    }

    /**
    * Constructor for a new message, initializes every field
    *
    */
    public NecklaceBindingAck(short result, int sysid, int compid, boolean isMavlink2) {
        this.msgid = MAVLINK_MSG_ID_NECKLACE_BINDING_ACK;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.result = result;
    }

    /**
    * Constructor for a new message, initializes the message fields but not sysid, compid or isMavlink2.
    *
    */
    public NecklaceBindingAck(short result) {
        this.msgid = MAVLINK_MSG_ID_NECKLACE_BINDING_ACK;
        this.result = result;
    }

    
    @Override
    public String name() {
            return "MAVLINK_MSG_ID_NECKLACE_BINDING_ACK";
    }
    

    
    public String toString() {
        return  "MAVLINK_MSG_ID_NECKLACE_BINDING_ACK - sysid:"+sysid+" compid:"+compid+" result:"+result+"";
    }
    

}
