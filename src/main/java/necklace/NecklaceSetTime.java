package necklace;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Message 70: a 12-byte payload of utc_time (8 bytes) then time_zone (4 bytes).
 */
public final class NecklaceSetTime extends MavlinkMessage{

    public static final int MAVLINK_MSG_ID_NECKLACE_SET_TIME = 70;
    public static final int MAVLINK_MSG_LENGTH = 12;
    private static final long serialVersionUID = MAVLINK_MSG_ID_NECKLACE_SET_TIME;

    

    /**
     * Sent as all eight bytes of a Java long.
     */
    public long utc_time;
    
    public int time_zone;
    

    /**
    * Generates the payload for a mavlink message for a message of this type
    */
    @Override
    public MAVLinkPacket pack(){
        // 12 = 8 for the long plus 4 for the int; keep equal to MAVLINK_MSG_LENGTH.
        MAVLinkPacket packet = new MAVLinkPacket(12, isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_NECKLACE_SET_TIME;
        
              
        // Write order fixes the byte layout; unpack must read the long first, then the int.
        packet.payload.putLong(utc_time);
        
              
        packet.payload.putInt(time_zone);
        
        return packet;
    }

    /**
    * Decode a necklace_set_time message into this class fields
    *
    * @param reader The payload to decode
    */
    @Override
    public void unpack(MavlinkPayloadReader reader) {
        
        // Rewind so utc_time comes from bytes 0 to 7 and time_zone from bytes 8 to 11.
        reader.index=0;        
        this.utc_time = reader.getLong();
        
        
        this.time_zone = reader.getInt();
        
    }

    /**
    * Constructor for a new message, just initializes the msgid
    */
    public NecklaceSetTime(){
        msgid = MAVLINK_MSG_ID_NECKLACE_SET_TIME;
    }

    /**
    * Constructor for a new message, initializes the message with the payload
    * from a mavlink packet
    *
    */
    public NecklaceSetTime(MAVLinkPacket mavlinkPacket){
        this.msgid = MAVLINK_MSG_ID_NECKLACE_SET_TIME;
        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);        
    }

    /**
    * Constructor for a new message, initializes every field
    *
    */
    public NecklaceSetTime(long utc_time, int time_zone, int sysid, int compid, boolean isMavlink2) {
        this.msgid = MAVLINK_MSG_ID_NECKLACE_SET_TIME;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.utc_time = utc_time;
        this.time_zone = time_zone;
    }

    /**
    * Constructor for a new message, initializes the message fields but not sysid, compid or isMavlink2.
    *
    */
    public NecklaceSetTime(long utc_time, int time_zone) {
        // Leaves sysid, compid and isMavlink2 at their defaults.
        this.msgid = MAVLINK_MSG_ID_NECKLACE_SET_TIME;
        this.utc_time = utc_time;
        this.time_zone = time_zone;
    }

    
    @Override
    public String name() {
            return "MAVLINK_MSG_ID_NECKLACE_SET_TIME";
    }
    

    
    public String toString() {
        return  "MAVLINK_MSG_ID_NECKLACE_SET_TIME - sysid:"+sysid+" compid:"+compid+" utc_time:"+utc_time+" time_zone:"+time_zone+"";
    }
    

}
