/*
 * Models the factory video-address message, id 109. It has four one-byte fields followed by a
 * 100-entry address buffer, built from values or decoded from a received MAVLinkPacket. pack()
 * writes the fields and then every address entry into a 104-byte payload, and unpack() reads them
 * back in the same order into the existing array. The system id, component id and MAVLink 2 flag
 * are copied to and from the packet object, not the payload.
 */
package app.mavlink.factory;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Video address
 */
public final class VideoAddressMessage extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_FACTORY_VIDEO = 109;

    /**
     * Four single-byte fields plus the 100-byte address buffer give 4 + 100 = 104.
     */
    public static final int MAVLINK_MSG_LENGTH = 104;

    private static final long serialVersionUID = MAVLINK_MSG_ID_FACTORY_VIDEO;

    /**
     * 目标ID
     */
    public short target_id;

    public short is_pass;

    /**
     * 是否主机
     */
    public short is_master;

    /**
     * 长度
     */
    public short length;

    /**
     * 地址信息<br/>
     * uint8缓冲区
     */
    public short[] address;

    /**
     * Allocates the 100-entry buffer first because unpack() writes into it by index and reads
     * address.length bytes.
     */
    public VideoAddressMessage() {
        // Set up message information
        this.address = new short[100];
        this.msgid = MAVLINK_MSG_ID_FACTORY_VIDEO;
    }

    /**
     * Keeps the caller's array as given. With 100 entries the packed payload stays at 104 bytes,
     * because pack() writes address.length bytes.
     */
    public VideoAddressMessage(
            short target_id,
            short is_pass,
            short is_master,
            short length,
            short[] address
    ) {
        // Set up message information
        this.msgid = MAVLINK_MSG_ID_FACTORY_VIDEO;

        // Set up message fields
        this.target_id = target_id;
        this.is_pass = is_pass;
        this.is_master = is_master;
        this.length = length;
        this.address = address;
    }

    /**
     * 根据给定的参数生成新消息
     */
    public VideoAddressMessage(
            short target_id,
            short is_pass,
            short is_master,
            short length,
            short[] address,
            int sysid,
            int compid,
            boolean isMavlink2
    ) {
        // Set up message information
        this.msgid = MAVLINK_MSG_ID_FACTORY_VIDEO;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;

        // Set up message fields
        this.target_id = target_id;
        this.is_pass = is_pass;
        this.is_master = is_master;
        this.length = length;
        this.address = address;
    }

    /**
     * 给定一个写包，这个函数将包的二进制字节数组的有效负载字段解码消息填充字段。
     */
    public VideoAddressMessage(
            MAVLinkPacket pkt
    ) {
        // Set up message information
        this.address = new short[100];
        this.msgid = MAVLINK_MSG_ID_FACTORY_VIDEO;
        // The buffer is allocated before unpack(), and the header values come from the packet
        // before the payload is decoded.
        this.sysid = pkt.sysid;
        this.compid = pkt.compid;
        this.isMavlink2 = pkt.isMavlink2;

        // Set up message fields based on
        // payload
        this.unpack(pkt.payload);
    }

    @Override
    public String name() {
        return "MAVLINK_MSG_ID_FACTORY_VIDEO";
    }

    @Override
    public MAVLinkPacket pack() {
        final MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, this.isMavlink2);
        packet.sysid = this.sysid;
        packet.compid = this.compid;
        packet.msgid = MAVLINK_MSG_ID_FACTORY_VIDEO;

        // Each value is written as one unsigned byte, so a field in 0 to 255 keeps its value on
        // the wire.
        packet.payload.putUnsignedByte(this.target_id);
        packet.payload.putUnsignedByte(this.is_pass);
        packet.payload.putUnsignedByte(this.is_master);
        // length travels as its own byte. pack() and unpack() still move the whole address array
        // whatever length holds.
        packet.payload.putUnsignedByte(this.length);
        // Address bytes occupy payload offsets 4 to 103 for a 100-entry array.
        for (int i = 0; i < this.address.length; ++i) {
            packet.payload.putUnsignedByte(this.address[i]);
        }
        return packet;
    }

    @Override
    public String toString() {
        return new StringBuilder("MAVLINK_MSG_ID_FACTORY_VIDEO - sysid:").append(this.sysid)
                .append(" compid:").append(this.compid)
                .append(" target_id:").append(this.target_id)
                .append(" is_pass:").append(this.is_pass)
                .append(" is_master:").append(this.is_master)
                .append(" length:").append(this.length)
                .append(" address:").append(this.address).toString();
    }

    @Override
    public void unpack(
            MavlinkPayloadReader reader
    ) {
        // Reset read payload loc
        reader.index = 0;
        // Decoding restarts at byte 0 and follows pack()'s order: bytes 0 to 3 are target_id,
        // is_pass, is_master and length.
        this.target_id = reader.getUnsignedByte();
        this.is_pass = reader.getUnsignedByte();
        this.is_master = reader.getUnsignedByte();
        this.length = reader.getUnsignedByte();
        // Fills the existing buffer in place from byte 4 onward, one byte per entry.
        for (int i = 0; i < this.address.length; ++i) {
            this.address[i] = reader.getUnsignedByte();
        }
    }

}
