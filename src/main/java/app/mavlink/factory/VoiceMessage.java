/*
 * Models the factory voice message, id 108: four one-byte fields that are set directly or decoded
 * from a received MAVLinkPacket. pack() writes target_id, is_pass, is_master and value in that
 * order into a 4-byte payload, and unpack() must read them back in the same order. The system id,
 * component id and MAVLink 2 flag are copied to and from the packet object rather than the
 * payload.
 */
package app.mavlink.factory;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Voice
 */
public final class VoiceMessage extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_FACTORY_VOICE = 108;

    /**
     * One byte for each of the four fields gives 4.
     */
    public static final int MAVLINK_MSG_LENGTH = 4;

    private static final long serialVersionUID = MAVLINK_MSG_ID_FACTORY_VOICE;

    /**
     * 目标ID
     */
    public short target_id;

    /**
     * A short holds the unsigned byte range 0 to 255, which Java's signed byte cannot.
     */
    public short is_pass;

    /**
     * 是否主机
     */
    public short is_master;

    /**
     * 值
     */
    public short value;

    /**
     * Sets only the id, so all fields read 0 until they are assigned or unpacked.
     */
    public VoiceMessage() {
        // Set up message information
        this.msgid = MAVLINK_MSG_ID_FACTORY_VOICE;
    }

    public VoiceMessage(
            short target_id,
            short is_pass,
            short is_master,
            short value
    ) {
        // Set up message information
        this.msgid = MAVLINK_MSG_ID_FACTORY_VOICE;

        // Set up message fields
        this.target_id = target_id;
        this.is_pass = is_pass;
        this.is_master = is_master;
        this.value = value;
    }

    /**
     * 根据给定的参数生成新消息
     */
    public VoiceMessage(
            short target_id,
            short is_pass,
            short is_master,
            short value,
            int sysid,
            int compid,
            boolean isMavlink2
    ) {
        // Set up message information
        this.msgid = MAVLINK_MSG_ID_FACTORY_VOICE;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;

        // Set up message fields
        this.target_id = target_id;
        this.is_pass = is_pass;
        this.is_master = is_master;
        this.value = value;
    }

    /**
     * 给定一个写包，这个函数将包的二进制字节数组的有效负载字段解码消息填充字段。
     */
    public VoiceMessage(
            MAVLinkPacket pkt
    ) {
        // Set up message information
        this.msgid = MAVLINK_MSG_ID_FACTORY_VOICE;
        // The header values come from the packet first; the field values then come from its
        // payload.
        this.sysid = pkt.sysid;
        this.compid = pkt.compid;
        this.isMavlink2 = pkt.isMavlink2;

        // Set up message fields based on
        // payload
        this.unpack(pkt.payload);
    }

    @Override
    public String name() {
        return "MAVLINK_MSG_ID_FACTORY_VOICE";
    }

    @Override
    public MAVLinkPacket pack() {
        final MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, this.isMavlink2);
        packet.sysid = this.sysid;
        packet.compid = this.compid;
        packet.msgid = MAVLINK_MSG_ID_FACTORY_VOICE;

        // Byte 0 is target_id, 1 is is_pass, 2 is is_master and 3 is value; unpack() expects this
        // layout.
        packet.payload.putUnsignedByte(this.target_id);
        packet.payload.putUnsignedByte(this.is_pass);
        packet.payload.putUnsignedByte(this.is_master);
        packet.payload.putUnsignedByte(this.value);
        return packet;
    }

    @Override
    public String toString() {
        return new StringBuilder("MAVLINK_MSG_ID_FACTORY_VOICE - sysid:").append(this.sysid)
                .append(" compid:").append(this.compid)
                .append(" target_id:").append(this.target_id)
                .append(" is_pass:").append(this.is_pass)
                .append(" is_master:").append(this.is_master)
                .append(" value:").append(this.value).toString();
    }

    @Override
    public void unpack(
            MavlinkPayloadReader reader
    ) {
        // Reset read payload loc
        reader.index = 0;
        // Because the index was reset, a reader that was already consumed still decodes from byte
        // 0. A stored byte 0x80 becomes 128, read unsigned into a short.
        this.target_id = reader.getUnsignedByte();
        this.is_pass = reader.getUnsignedByte();
        this.is_master = reader.getUnsignedByte();
        this.value = reader.getUnsignedByte();
    }

}
