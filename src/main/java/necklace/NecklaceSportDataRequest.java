package necklace;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Message 76 with one unsigned byte, request_days.
 */
public final class NecklaceSportDataRequest extends MavlinkMessage{

    public static final int MAVLINK_MSG_ID_NECKLACE_SPORT_DATA_REQUEST = 76;
    public static final int MAVLINK_MSG_LENGTH = 1;
    private static final long serialVersionUID = MAVLINK_MSG_ID_NECKLACE_SPORT_DATA_REQUEST;

    

    /**
     * Held in a short so values 128 to 255 stay positive; a Java byte would read them as negative.
     */
    public short request_days;
    

    /**
    * Generates the payload for a mavlink message for a message of this type
    */
    @Override
    public MAVLinkPacket pack(){
        // The literal 1 is the payload size and must agree with MAVLINK_MSG_LENGTH.
        MAVLinkPacket packet = new MAVLinkPacket(1, isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_NECKLACE_SPORT_DATA_REQUEST;
        
              
        // One byte on the wire, so only 0 to 255 can be carried.
        packet.payload.putUnsignedByte(request_days);
        
        return packet;
    }

    /**
    * Decode a necklace_sport_data_request message into this class fields
    *
    * @param reader The payload to decode
    */
    @Override
    public void unpack(MavlinkPayloadReader reader) {
        
        // Start from payload byte 0 on every decode.
        reader.index=0;        
        this.request_days = reader.getUnsignedByte();
        
    }

    /**
    * Constructor for a new message, just initializes the msgid
    */
    public NecklaceSportDataRequest(){
        msgid = MAVLINK_MSG_ID_NECKLACE_SPORT_DATA_REQUEST;
    }

    /**
    * Constructor for a new message, initializes the message with the payload
    * from a mavlink packet
    *
    */
    public NecklaceSportDataRequest(MAVLinkPacket mavlinkPacket){
        this.msgid = MAVLINK_MSG_ID_NECKLACE_SPORT_DATA_REQUEST;
        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        // Header fields are copied before the payload is decoded.
        unpack(mavlinkPacket.payload);        
    }

    /**
    * Constructor for a new message, initializes every field
    *
    */
    public NecklaceSportDataRequest(short request_days, int sysid, int compid, boolean isMavlink2) {
        this.msgid = MAVLINK_MSG_ID_NECKLACE_SPORT_DATA_REQUEST;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.request_days = request_days;
    }

    /**
    * Constructor for a new message, initializes the message fields but not sysid, compid or isMavlink2.
    *
    */
    public NecklaceSportDataRequest(short request_days) {
        this.msgid = MAVLINK_MSG_ID_NECKLACE_SPORT_DATA_REQUEST;
        this.request_days = request_days;
    }

    
    @Override
    public String name() {
            return "MAVLINK_MSG_ID_NECKLACE_SPORT_DATA_REQUEST";
    }
    

    
    public String toString() {
        return  "MAVLINK_MSG_ID_NECKLACE_SPORT_DATA_REQUEST - sysid:"+sysid+" compid:"+compid+" request_days:"+request_days+"";
    }
    

}
