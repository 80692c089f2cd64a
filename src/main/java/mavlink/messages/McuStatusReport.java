package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * MCU status report
 */
public final class McuStatusReport extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_MCU_STATUS_REPORT = 48;
    /**
     * Three one-byte fields: 3 x 1 = 3.
     */
    public static final int MAVLINK_MSG_LENGTH = 3;
    /**
     * Tied to the message id, so the serialized form stays the same as long as the id does.
     */
    private static final long serialVersionUID = MAVLINK_MSG_ID_MCU_STATUS_REPORT;


    /**
     * Held in a short but sent as one unsigned byte, so only 0 to 255 fit. The same holds for the
     * other two fields.
     */
    public short system_mode;
      
    public short auto_mode_type;
      
    /**
     * Also a full unsigned byte on the wire, not a boolean, so any value from 0 to 255 can arrive
     * here.
     */
    public short is_in_tracking;
    

    /**
     * Constructor for an empty mcustatusreport message
     */
    public McuStatusReport() {
        msgid = MAVLINK_MSG_ID_MCU_STATUS_REPORT;
    }

    /**
     * Generates the payload for a mavlink message for a message of this type
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_MCU_STATUS_REPORT;
              
        // All three fields have the same size, so only their order tells them apart. unpack must
        // read system_mode, auto_mode_type and is_in_tracking in this same sequence.
        packet.payload.putUnsignedByte(system_mode);
              
        packet.payload.putUnsignedByte(auto_mode_type);
              
        packet.payload.putUnsignedByte(is_in_tracking);
        
        return packet;
    }

    /**
     * Decode a mcustatusreport message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Reset so system_mode is read from byte 0, wherever the reader was left.
        payload.index = 0;
              
        this.system_mode = payload.getUnsignedByte();
              
        this.auto_mode_type = payload.getUnsignedByte();
              
        this.is_in_tracking = payload.getUnsignedByte();
        
    }

    /**
     * Constructor for a mcustatusreport message
     */
    public McuStatusReport(short system_mode, short auto_mode_type, short is_in_tracking) {
        msgid = MAVLINK_MSG_ID_MCU_STATUS_REPORT;
              
        this.system_mode = system_mode;
              
        this.auto_mode_type = auto_mode_type;
              
        this.is_in_tracking = is_in_tracking;
        
    }

    
    /**
     * Constructor for a mcustatusreport message
     *  
     * @param sysid id of the originating system
     *  
     * @param compid id of the originating component
     *  
     * @param isMavlink2 use Mavlink version 2 protocol
     */
    public McuStatusReport(short system_mode, short auto_mode_type, short is_in_tracking, int sysid, int compid, boolean isMavlink2 ) {     
        msgid = MAVLINK_MSG_ID_MCU_STATUS_REPORT;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
              
        this.system_mode = system_mode;
              
        this.auto_mode_type = auto_mode_type;
              
        this.is_in_tracking = is_in_tracking;
        
    }

    /**
     * Constructor for a mcustatusreport message
     *
     * @param packet the parsed incoming mcustatusreport packet
     */
    public McuStatusReport(MAVLinkPacket packet ) {
        msgid = MAVLINK_MSG_ID_MCU_STATUS_REPORT;

        sysid = packet.sysid;
        compid = packet.compid;
        isMavlink2 = packet.isMavlink2;

        // sysid, compid and isMavlink2 come from the MAVLinkPacket. Only the three mode fields are decoded
        // from its payload.
        unpack(packet.payload);
    }

    /**
     * Provides a formatted string of values for this type of message
    */
    @Override
    public String toString(){
        return "MAVLINK_MSG_ID_MCU_STATUS_REPORT - sysid:"+sysid+" compid:"+compid+" system_mode:"+system_mode+" auto_mode_type:"+auto_mode_type+" is_in_tracking:"+is_in_tracking+"";
    }
          
    @Override
    public String name() {
        return "MAVLINK_MSG_ID_MCU_STATUS_REPORT";
    }
}
