package app.mavlink.factory;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Factory ToF result message. The payload is 7 bytes: a 4-byte float followed by three unsigned
 * bytes. MAVLINK_MSG_LENGTH must change along with any field that is added or removed.
 */
public final class FactoryTofMessage extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_FACTORY_TOF = 111;
    public static final int MAVLINK_MSG_LENGTH = 7;

    private static final long serialVersionUID = MAVLINK_MSG_ID_FACTORY_TOF;

    /**
     * ToF测量值
     */
    public float value;

    /**
     * 目标标识
     */
    public short target_id;

    /**
     * 是否通过
     */
    public short is_pass;

    /**
     * 是否是主板
     */
    public short is_master;

    /**
     * Generates the payload for a mavlink message for a message of this type
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_FACTORY_TOF;

        // Write order sets the wire layout and must match unpack. value takes bytes 0-3, then
        // target_id, is_pass and is_master take bytes 4, 5 and 6.
        packet.payload.putFloat(value);
        // Each short field goes out as one unsigned byte, so only 0 to 255 fits.
        packet.payload.putUnsignedByte(target_id);
        packet.payload.putUnsignedByte(is_pass);
        packet.payload.putUnsignedByte(is_master);

        return packet;
    }

    /**
     * Decode a factory tof message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Reading restarts at byte 0 wherever the reader was left, so fields come back in the
        // order pack wrote them.
        payload.index = 0;
        this.value = payload.getFloat();
        this.target_id = payload.getUnsignedByte();
        this.is_pass = payload.getUnsignedByte();
        this.is_master = payload.getUnsignedByte();
    
        
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public FactoryTofMessage() {
        this.msgid = MAVLINK_MSG_ID_FACTORY_TOF;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     *
     */
    public FactoryTofMessage(MAVLinkPacket mavlinkPacket) {
        this.msgid = MAVLINK_MSG_ID_FACTORY_TOF;
        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);
    }

                
    /**
     * Constructor for a new message, initializes every field
     */
    public FactoryTofMessage(float value, short target_id, short is_pass, short is_master) {
        this.msgid = MAVLINK_MSG_ID_FACTORY_TOF;

        this.value = value;
        this.target_id = target_id;
        this.is_pass = is_pass;
        this.is_master = is_master;
        
    }

    /**
     * Constructor for a new message, initializes every field
     * including packet common fields
     */
    public FactoryTofMessage(float value, short target_id, short is_pass, short is_master,  int sysid, int compid, boolean isMavlink2) {
        this.msgid = MAVLINK_MSG_ID_FACTORY_TOF;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;

        this.value = value;
        this.target_id = target_id;
        this.is_pass = is_pass;
        this.is_master = is_master;
        
    }

    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_FACTORY_TOF - sysid:"+sysid+" compid:"+compid+" value:"+value+" target_id:"+target_id+" is_pass:"+is_pass+" is_master:"+is_master+"";
    }

    /**
     * Returns the message name
     */
    @Override
    public String name() {
        return "MAVLINK_MSG_ID_FACTORY_TOF";
    }
}
