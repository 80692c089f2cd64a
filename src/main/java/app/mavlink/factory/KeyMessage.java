package app.mavlink.factory;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Message 112: target id, pass flag, channel flag and a key value, each one unsigned byte.
 */
public final class KeyMessage extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_FACTORY_KEY = 112;
    /**
     * Four one-byte fields make 4 bytes. This must equal the number of bytes written in pack.
     */
    public static final int MAVLINK_MSG_LENGTH = 4;
    private static final long serialVersionUID = MAVLINK_MSG_ID_FACTORY_KEY;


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
     * 键值
     */
    public short value;

    /**
     * Generates the payload for a mavlink message for a message of this type
     * @return the packed message
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_FACTORY_KEY;

        // The receiver knows fields only by position. The write order here must match the read
        // order in unpack: value is the last byte, at offset 3.
        packet.payload.putUnsignedByte(target_id) ;
        packet.payload.putUnsignedByte(is_pass) ;
        packet.payload.putUnsignedByte(is_master) ;
        packet.payload.putUnsignedByte(value) ;
        return packet;
    }

    /**
     * Decode a factory_key message into this class fields
     * @param reader The payload to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader reader) {
        // Rewinds the reader so fields are decoded from the first payload byte.
        reader.index = 0 ;
        this.target_id = reader.getUnsignedByte();
        this.is_pass = reader.getUnsignedByte();
        this.is_master = reader.getUnsignedByte();
        this.value = reader.getUnsignedByte();
    }

    /**
     * Constructor for a factory_key message
     */
    public KeyMessage() {
        msgid = MAVLINK_MSG_ID_FACTORY_KEY;
    }

    /**
     * Constructor for a factory_key message
     *
     */
    public KeyMessage(short target_id, short is_pass, short is_master, short value) {
        msgid = MAVLINK_MSG_ID_FACTORY_KEY;
        this.target_id = target_id;
        this.is_pass = is_pass;
        this.is_master = is_master;
        this.value = value;
    }

    /**
     * Constructor for a factory_key message
     * @param sysid id of the sender system
     * @param compid id of the sender component
     * @param isMavlink2 is this message using a MAVLink 2 header format
     *
     */
    public KeyMessage(short target_id, short is_pass, short is_master, short value,int sysid, int compid, boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_FACTORY_KEY;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.target_id = target_id;
        this.is_pass = is_pass;
        this.is_master = is_master;
        this.value = value;
    }

    /**
     * Constructor for a factory_key message from a mavlink packet
     *
     */
    public KeyMessage(MAVLinkPacket mavLinkPacket) {
        // The header values are copied before unpack, so the message keeps the sender's ids and
        // header format.
        msgid = MAVLINK_MSG_ID_FACTORY_KEY;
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
        return "MAVLINK_MSG_ID_FACTORY_KEY - sysid:" + sysid +
            " compid:" + compid +
            " target_id:" + target_id +
            " is_pass:" + is_pass +
            " is_master:" + is_master +
            " value:" + value +"";
    }
    
    /**
     * Returns the message name
     */
    @Override
    public String name() {
        return "MAVLINK_MSG_ID_FACTORY_KEY";
    }

}
