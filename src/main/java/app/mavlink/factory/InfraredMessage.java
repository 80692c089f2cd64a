package app.mavlink.factory;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Message 103: target id, pass flag, channel flag and six infrared readings, each one unsigned
 * byte.
 */
public final class InfraredMessage extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_FACTORY_INFRARED = 103;
    /**
     * Three status bytes plus six readings: 3 + 6 = 9.
     */
    public static final int MAVLINK_MSG_LENGTH = 9;
    private static final long serialVersionUID = MAVLINK_MSG_ID_FACTORY_INFRARED;


    /**
     * 测试目标ID：对应需要进行测试的目标
     */
    public short target_id;

    /**
     * 测试结果----测试结果成功或失败(1字节)
     */
    public short is_pass;

    /**
     * 是否主信道(1字节)
     */
    public short is_master;

    /**
     * 红外值1
     */
    public short infrared1;

    /**
     * 红外值2
     */
    public short infrared2;

    /**
     * 红外值3
     */
    public short infrared3;

    /**
     * 红外值4
     */
    public short infrared4;

    /**
     * 红外值5
     */
    public short infrared5;

    /**
     * 红外值6
     */
    public short infrared6;

    /**
     * Generates the payload for a mavlink message for a message of this type
     * @return the packed message
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_FACTORY_INFRARED;

        // This order fixes each byte's offset: the status bytes sit at 0 to 2 and readings 1 to 6
        // at 3 to 8. unpack must read in the same order.
        packet.payload.putUnsignedByte(target_id) ;
        packet.payload.putUnsignedByte(is_pass) ;
        packet.payload.putUnsignedByte(is_master) ;
        // Each reading travels as a single unsigned byte, so only values 0 to 255 make the trip
        // intact.
        packet.payload.putUnsignedByte(infrared1) ;
        packet.payload.putUnsignedByte(infrared2) ;
        packet.payload.putUnsignedByte(infrared3) ;
        packet.payload.putUnsignedByte(infrared4) ;
        packet.payload.putUnsignedByte(infrared5) ;
        packet.payload.putUnsignedByte(infrared6) ;
        return packet;
    }

    /**
     * Decode a factory_infrared message into this class fields
     * @param reader The payload to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader reader) {
        // Rewinds the reader so target_id is always decoded from byte 0.
        reader.index = 0 ;
        this.target_id = reader.getUnsignedByte();
        this.is_pass = reader.getUnsignedByte();
        this.is_master = reader.getUnsignedByte();
        // The readings start at offset 3, after the three status bytes.
        this.infrared1 = reader.getUnsignedByte();
        this.infrared2 = reader.getUnsignedByte();
        this.infrared3 = reader.getUnsignedByte();
        this.infrared4 = reader.getUnsignedByte();
        this.infrared5 = reader.getUnsignedByte();
        this.infrared6 = reader.getUnsignedByte();
    }

    /**
     * Constructor for a factory_infrared message
     */
    public InfraredMessage() {
        msgid = MAVLINK_MSG_ID_FACTORY_INFRARED;
    }

    /**
     * Constructor for a factory_infrared message
     *
     */
    public InfraredMessage(short target_id, short is_pass, short is_master, short infrared1, short infrared2, short infrared3, short infrared4, short infrared5, short infrared6) {
        msgid = MAVLINK_MSG_ID_FACTORY_INFRARED;
        this.target_id = target_id;
        this.is_pass = is_pass;
        this.is_master = is_master;
        this.infrared1 = infrared1;
        this.infrared2 = infrared2;
        this.infrared3 = infrared3;
        this.infrared4 = infrared4;
        this.infrared5 = infrared5;
        this.infrared6 = infrared6;
    }

    /**
     * Constructor for a factory_infrared message
     * @param sysid id of the sender system
     * @param compid id of the sender component
     * @param isMavlink2 is this message using a MAVLink 2 header format
     *
     */
    public InfraredMessage(short target_id, short is_pass, short is_master, short infrared1, short infrared2, short infrared3, short infrared4, short infrared5, short infrared6,int sysid, int compid, boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_FACTORY_INFRARED;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.target_id = target_id;
        this.is_pass = is_pass;
        this.is_master = is_master;
        this.infrared1 = infrared1;
        this.infrared2 = infrared2;
        this.infrared3 = infrared3;
        this.infrared4 = infrared4;
        this.infrared5 = infrared5;
        this.infrared6 = infrared6;
    }

    /**
     * Constructor for a factory_infrared message from a mavlink packet
     *
     */
    public InfraredMessage(MAVLinkPacket mavLinkPacket) {
        // The header values are copied before unpack, so the message keeps the sender's ids and
        // header format.
        msgid = MAVLINK_MSG_ID_FACTORY_INFRARED;
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        this.isMavlink2 = mavLinkPacket.isMavlink2;
        unpack(mavLinkPacket.payload);
    }

    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_FACTORY_INFRARED - sysid:" + sysid +
            " compid:" + compid +
            " target_id:" + target_id +
            " is_pass:" + is_pass +
            " is_master:" + is_master +
            " infrared1:" + infrared1 +
            " infrared2:" + infrared2 +
            " infrared3:" + infrared3 +
            " infrared4:" + infrared4 +
            " infrared5:" + infrared5 +
            " infrared6:" + infrared6 +"";
    }
    
    /**
     * Returns the message name
     */
    @Override
    public String name() {
        return "MAVLINK_MSG_ID_FACTORY_INFRARED";
    }

}
