/*
 * Models the factory Bluetooth-address message, id 124, as a MAVLink message. Constructors fill
 * the fields either from given values or by decoding a received MAVLinkPacket. pack() writes three
 * one-byte fields and then the six address bytes into a 9-byte payload, and unpack() reads them
 * back in the same order, so the two must always change together. The system id, component id and
 * MAVLink 2 flag are copied to and from the packet object, not the payload.
 */
package app.mavlink.factory;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Bluetooth address
 */
public final class BleAddressMessage extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_FACTORY_BLE_ADDRESS = 124;

    /**
     * Three single-byte fields plus six address bytes give 3 + 6 = 9. pack() sizes the packet with
     * this value, so it must track any change to the field list.
     */
    public static final int MAVLINK_MSG_LENGTH = 9;

    private static final long serialVersionUID = MAVLINK_MSG_ID_FACTORY_BLE_ADDRESS;

    /**
     * 目标ID
     */
    public short target_id;

    /**
     * 是否成功
     */
    public short is_ok;

    /**
     * 是否主机
     */
    public short is_master;

    /**
     * 地址信息<br/>
     * uint8缓冲区
     */
    public short[] address;

    /**
     * Allocates the 6-entry address array up front because unpack() fills it in place and reads
     * exactly address.length bytes.
     */
    public BleAddressMessage() {
        // Set up message information
        this.address = new short[6];
        this.msgid = MAVLINK_MSG_ID_FACTORY_BLE_ADDRESS;
    }

    /**
     * Keeps the caller's array as given. It should hold 6 entries, since pack() writes
     * address.length bytes into a packet sized for 9.
     */
    public BleAddressMessage(
            short target_id,
            short is_ok,
            short is_master,
            short[] address
    ) {
        // Set up message information
        this.msgid = MAVLINK_MSG_ID_FACTORY_BLE_ADDRESS;

        // Set up message fields
        this.target_id = target_id;
        this.is_ok = is_ok;
        this.is_master = is_master;
        this.address = address;
    }

    /**
     * 根据给定的参数生成新消息
     */
    public BleAddressMessage(
            short target_id,
            short is_ok,
            short is_master,
            short[] address,
            int sysid,
            int compid,
            boolean isMavlink2
    ) {
        // Set up message information
        this.msgid = MAVLINK_MSG_ID_FACTORY_BLE_ADDRESS;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;

        // Set up message fields
        this.target_id = target_id;
        this.is_ok = is_ok;
        this.is_master = is_master;
        this.address = address;
    }

    /**
     * 给定一个写包，这个函数将包的二进制字节数组的有效负载字段解码消息填充字段。
     */
    public BleAddressMessage(
            MAVLinkPacket pkt
    ) {
        // Set up message information
        this.address = new short[6];
        this.msgid = MAVLINK_MSG_ID_FACTORY_BLE_ADDRESS;
        // The array is allocated before unpack() runs so the per-index writes have somewhere to
        // go. The header values come from the packet, and then the payload is decoded.
        this.sysid = pkt.sysid;
        this.compid = pkt.compid;
        this.isMavlink2 = pkt.isMavlink2;

        // Set up message fields based on
        // payload
        this.unpack(pkt.payload);
    }

    @Override
    public String name() {
        return "MAVLINK_MSG_ID_FACTORY_BLE_ADDRESS";
    }

    @Override
    public MAVLinkPacket pack() {
        final MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, this.isMavlink2);
        packet.sysid = this.sysid;
        packet.compid = this.compid;
        packet.msgid = MAVLINK_MSG_ID_FACTORY_BLE_ADDRESS;

        // Unsigned bytes are held in short because Java's byte is signed. putUnsignedByte emits
        // one byte per field, so 200 stays 200 on the wire.
        packet.payload.putUnsignedByte(this.target_id);
        packet.payload.putUnsignedByte(this.is_ok);
        packet.payload.putUnsignedByte(this.is_master);
        // Writes address.length bytes. With the 6-entry array the constructors allocate, the
        // payload is 3 + 6 = 9 bytes.
        for (int i = 0; i < this.address.length; ++i) {
            packet.payload.putUnsignedByte(this.address[i]);
        }
        return packet;
    }

    @Override
    public String toString() {
        return new StringBuilder("MAVLINK_MSG_ID_FACTORY_BLE_ADDRESS - sysid:").append(this.sysid)
                .append(" compid:").append(this.compid)
                .append(" target_id:").append(this.target_id)
                .append(" is_ok:").append(this.is_ok)
                .append(" is_master:").append(this.is_master)
                .append(" address:").append(this.address).toString();
    }

    @Override
    public void unpack(
            MavlinkPayloadReader payload
    ) {
        // Reset read payload loc
        payload.index = 0;
        // The index reset above makes decoding start at byte 0 even if this reader was read
        // before. Bytes 0, 1 and 2 map to target_id, is_ok and is_master, in the order pack()
        // wrote them.
        this.target_id = payload.getUnsignedByte();
        this.is_ok = payload.getUnsignedByte();
        this.is_master = payload.getUnsignedByte();
        // Fills the existing array in place, reading bytes 3 to 8 for a 6-entry array.
        for (int i = 0; i < this.address.length; ++i) {
            this.address[i] = payload.getUnsignedByte();
        }
    }

}
