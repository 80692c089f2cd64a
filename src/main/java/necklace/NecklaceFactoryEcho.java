package necklace;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Message 79 with a 16-byte payload, data, carried as one unsigned byte per element.
 */
public final class NecklaceFactoryEcho extends MavlinkMessage{

    public static final int MAVLINK_MSG_ID_NECKLACE_FACTORY_ECHO = 79;
    public static final int MAVLINK_MSG_LENGTH = 16;
    private static final long serialVersionUID = MAVLINK_MSG_ID_NECKLACE_FACTORY_ECHO;

    

    /**
     * Each short holds one byte in 0 to 255; the array length must stay 16 to match the buffer
     * size.
     */
    public short data[] = new short[MAVLINK_MSG_LENGTH];
    

    /**
    * Generates the payload for a mavlink message for a message of this type
    */
    @Override
    public MAVLinkPacket pack(){
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_NECKLACE_FACTORY_ECHO;
        
              
        // Bytes go out in index order, and unpack reads them back in the same order.
        for (int i = 0; i < data.length; i++) {
            packet.payload.putUnsignedByte(data[i]);
        }
        
        return packet;
    }

    /**
    * Decode a necklace_factory_echo message into this class fields
    *
    * @param reader The payload to decode
    */
    @Override
    public void unpack(MavlinkPayloadReader reader) {
        
        // Index reset so the loop below always begins at the first payload byte.
        reader.index=0;
        for (int i = 0; i < this.data.length; i++) {
            this.data[i] = reader.getUnsignedByte();
        }
        
    }

    /**
    * Constructor for a new message, just initializes the msgid
    */
    public NecklaceFactoryEcho(){
        msgid = MAVLINK_MSG_ID_NECKLACE_FACTORY_ECHO;
    }

    /**
    * Constructor for a new message, initializes the message with the payload
    * from a mavlink packet
    *
    */
    public NecklaceFactoryEcho(MAVLinkPacket mavlinkPacket){
        this.msgid = MAVLINK_MSG_ID_NECKLACE_FACTORY_ECHO;
        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);        
    }

    /**
    * Constructor for a new message, initializes every field
    *
    */
    public NecklaceFactoryEcho(short data[], int sysid, int compid, boolean isMavlink2) {
        this.msgid = MAVLINK_MSG_ID_NECKLACE_FACTORY_ECHO;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        // Keeps a reference to the caller's array; pack and unpack both act on that same array.
        this.data = data;
    }

    /**
    * Constructor for a new message, initializes the message fields but not sysid, compid or isMavlink2.
    *
    */
    public NecklaceFactoryEcho(short data[]) {
        this.msgid = MAVLINK_MSG_ID_NECKLACE_FACTORY_ECHO;
        this.data = data;
    }

    
    @Override
    public String name() {
            return "MAVLINK_MSG_ID_NECKLACE_FACTORY_ECHO";
    }
    

    
    public String toString() {
        return  "MAVLINK_MSG_ID_NECKLACE_FACTORY_ECHO - sysid:"+sysid+" compid:"+compid+" data:"+data+"";
    }
    

}
