package necklace;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Message 80; its payload layout matches the echo message 79: 16 unsigned bytes in data.
 */
public final class NecklaceFactoryEchoAck extends MavlinkMessage{

    public static final int MAVLINK_MSG_ID_NECKLACE_FACTORY_ECHO_ACK = 80;
    public static final int MAVLINK_MSG_LENGTH = 16;
    private static final long serialVersionUID = MAVLINK_MSG_ID_NECKLACE_FACTORY_ECHO_ACK;

    

    /**
     * Length sets how many bytes pack writes; anything but 16 disagrees with the packet buffer
     * size.
     */
    public short data[] = new short[MAVLINK_MSG_LENGTH];
    

    /**
    * Generates the payload for a mavlink message for a message of this type
    */
    @Override
    public MAVLinkPacket pack(){
        // Sized by MAVLINK_MSG_LENGTH, unlike the single-field messages that pass a literal.
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_NECKLACE_FACTORY_ECHO_ACK;
        
              
        for (int i = 0; i < data.length; i++) {
            packet.payload.putUnsignedByte(data[i]);
        }
        
        return packet;
    }

    /**
    * Decode a necklace_factory_echo_ack message into this class fields
    *
    * @param reader The payload to decode
    */
    @Override
    public void unpack(MavlinkPayloadReader reader) {
        
        // Reading always starts from payload byte 0, even on a reused reader.
        reader.index=0;
        // Values are written into the current data array rather than a new one.
        for (int i = 0; i < this.data.length; i++) {
            this.data[i] = reader.getUnsignedByte();
        }
        
    }

    /**
    * Constructor for a new message, just initializes the msgid
    */
    public NecklaceFactoryEchoAck(){
        msgid = MAVLINK_MSG_ID_NECKLACE_FACTORY_ECHO_ACK;
    }

    /**
    * Constructor for a new message, initializes the message with the payload
    * from a mavlink packet
    *
    */
    public NecklaceFactoryEchoAck(MAVLinkPacket mavlinkPacket){
        this.msgid = MAVLINK_MSG_ID_NECKLACE_FACTORY_ECHO_ACK;
        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);        
    }

    /**
    * Constructor for a new message, initializes every field
    *
    */
    public NecklaceFactoryEchoAck(short data[], int sysid, int compid, boolean isMavlink2) {
        this.msgid = MAVLINK_MSG_ID_NECKLACE_FACTORY_ECHO_ACK;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        // No copy is made, so the caller and this message share one array.
        this.data = data;
    }

    /**
    * Constructor for a new message, initializes the message fields but not sysid, compid or isMavlink2.
    *
    */
    public NecklaceFactoryEchoAck(short data[]) {
        this.msgid = MAVLINK_MSG_ID_NECKLACE_FACTORY_ECHO_ACK;
        this.data = data;
    }

    
    @Override
    public String name() {
            return "MAVLINK_MSG_ID_NECKLACE_FACTORY_ECHO_ACK";
    }
    

    
    public String toString() {
        return  "MAVLINK_MSG_ID_NECKLACE_FACTORY_ECHO_ACK - sysid:"+sysid+" compid:"+compid+" data:"+data+"";
    }
    

}
