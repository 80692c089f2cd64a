package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Battery status
 */
public final class BatteryStatus extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_BATTERY_STATUS = 207;
    /**
     * Four 4-byte floats and two unsigned bytes: 4*4 + 1 + 1 = 18.
     */
    public static final int MAVLINK_MSG_LENGTH = 18;
    /**
     * Tied to the message id, so the serialized form stays the same as long as the id does.
     */
    private static final long serialVersionUID = MAVLINK_MSG_ID_BATTERY_STATUS;


    public float measured_voltage;
      
    public float measured_current;
      
    public float estimated_voltage;
      
    public float charge_voltage;
      
    /**
     * Sent as one unsigned byte and held in a short because Java's byte is signed, so only 0 to
     * 255 fit.
     */
    public short percent;
      
    /**
     * The same one-byte, 0 to 255 rule as percent applies.
     */
    public short charge_status;
    

    /**
     * Constructor for an empty batterystatus message
     */
    public BatteryStatus() {
        msgid = MAVLINK_MSG_ID_BATTERY_STATUS;
    }

    /**
     * Generates the payload for a mavlink message for a message of this type
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_BATTERY_STATUS;
              
        // The four floats go first and in this order, at offsets 0, 4, 8 and 12. unpack reads them
        // back by position, so swapping two lines here without swapping the matching lines there
        // silently exchanges their values.
        packet.payload.putFloat(measured_voltage);
              
        packet.payload.putFloat(measured_current);
              
        packet.payload.putFloat(estimated_voltage);
              
        packet.payload.putFloat(charge_voltage);
              
        // The byte fields follow the floats: percent at offset 16 and charge_status at 17.
        packet.payload.putUnsignedByte(percent);
              
        packet.payload.putUnsignedByte(charge_status);
        
        return packet;
    }

    /**
     * Decode a batterystatus message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Reset so decoding always starts at the first payload byte, wherever the reader was left.
        payload.index = 0;
              
        this.measured_voltage = payload.getFloat();
              
        this.measured_current = payload.getFloat();
              
        this.estimated_voltage = payload.getFloat();
              
        this.charge_voltage = payload.getFloat();
              
        this.percent = payload.getUnsignedByte();
              
        this.charge_status = payload.getUnsignedByte();
        
    }

    /**
     * Constructor for a batterystatus message
     */
    public BatteryStatus(float measured_voltage, float measured_current, float estimated_voltage, float charge_voltage, short percent, short charge_status) {
        msgid = MAVLINK_MSG_ID_BATTERY_STATUS;
              
        this.measured_voltage = measured_voltage;
              
        this.measured_current = measured_current;
              
        this.estimated_voltage = estimated_voltage;
              
        this.charge_voltage = charge_voltage;
              
        this.percent = percent;
              
        this.charge_status = charge_status;
        
    }

    
    /**
     * Constructor for a batterystatus message
     *  
     * @param sysid id of the originating system
     *  
     * @param compid id of the originating component
     *  
     * @param isMavlink2 use Mavlink version 2 protocol
     */
    public BatteryStatus(float measured_voltage, float measured_current, float estimated_voltage, float charge_voltage, short percent, short charge_status, int sysid, int compid, boolean isMavlink2 ) {     
        msgid = MAVLINK_MSG_ID_BATTERY_STATUS;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
              
        this.measured_voltage = measured_voltage;
              
        this.measured_current = measured_current;
              
        this.estimated_voltage = estimated_voltage;
              
        this.charge_voltage = charge_voltage;
              
        this.percent = percent;
              
        this.charge_status = charge_status;
        
    }

    /**
     * Constructor for a batterystatus message
     *
     * @param packet the parsed incoming batterystatus packet
     */
    public BatteryStatus(MAVLinkPacket packet ) {
        msgid = MAVLINK_MSG_ID_BATTERY_STATUS;

        sysid = packet.sysid;
        compid = packet.compid;
        isMavlink2 = packet.isMavlink2;

        // Header values are copied before the payload is decoded. The payload itself carries only
        // the six fields.
        unpack(packet.payload);
    }

    /**
     * Provides a formatted string of values for this type of message
    */
    @Override
    public String toString(){
        return "MAVLINK_MSG_ID_BATTERY_STATUS - sysid:"+sysid+" compid:"+compid+" measured_voltage:"+measured_voltage+" measured_current:"+measured_current+" estimated_voltage:"+estimated_voltage+" charge_voltage:"+charge_voltage+" percent:"+percent+" charge_status:"+charge_status+"";
    }
          
    @Override
    public String name() {
        return "MAVLINK_MSG_ID_BATTERY_STATUS";
    }
}
