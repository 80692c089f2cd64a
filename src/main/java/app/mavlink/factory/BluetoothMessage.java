/*
 * Models the factory Bluetooth-strength message, id 104: a float dbm reading plus three one-byte
 * fields, built from values or decoded from a received MAVLinkPacket. pack() writes the float
 * first and then the bytes into a 7-byte payload, and unpack() reads them back in that same order,
 * so the two methods must change together. The system id, component id and MAVLink 2 flag are
 * copied to and from the packet object rather than the payload.
 */
package app.mavlink.factory;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Bluetooth strength
 */
public final class BluetoothMessage extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_FACTORY_BLUETOOTH = 104;

    /**
     * Four bytes for the float dbm plus three single-byte fields give 4 + 3 = 7.
     */
    public static final int MAVLINK_MSG_LENGTH = 7;

    private static final long serialVersionUID = MAVLINK_MSG_ID_FACTORY_BLUETOOTH;

    /**
     * DBm
     */
    public float dbm;

    /**
     * 目标ID
     */
    public short target_id;

    /**
     * Held in a short so an unsigned byte value from 0 to 255 fits, since Java's byte is signed.
     */
    public short is_pass;

    /**
     * 是否主机
     */
    public short is_master;

    /**
     * Sets only the message id. Every field stays at 0 until it is assigned or unpacked.
     */
    public BluetoothMessage() {
        // Set up message information
        this.msgid = MAVLINK_MSG_ID_FACTORY_BLUETOOTH;
    }

    public BluetoothMessage(
            float dbm,
            short target_id,
            short is_pass,
            short is_master
    ) {
        // Set up message information
        this.msgid = MAVLINK_MSG_ID_FACTORY_BLUETOOTH;

        // Set up message fields
        this.dbm = dbm;
        this.target_id = target_id;
        this.is_pass = is_pass;
        this.is_master = is_master;
    }

    /**
     * 根据给定的参数生成新消息
     */
    public BluetoothMessage(
            float dbm,
            short target_id,
            short is_pass,
            short is_master,
            int sysid,
            int compid,
            boolean isMavlink2
    ) {
        // Set up message information
        this.msgid = MAVLINK_MSG_ID_FACTORY_BLUETOOTH;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;

        // Set up message fields
        this.dbm = dbm;
        this.target_id = target_id;
        this.is_pass = is_pass;
        this.is_master = is_master;
    }

    /**
     * 给定一个写包，这个函数将包的二进制字节数组的有效负载字段解码消息填充字段。
     */
    public BluetoothMessage(
            MAVLinkPacket pkt
    ) {
        // Set up message information
        this.msgid = MAVLINK_MSG_ID_FACTORY_BLUETOOTH;
        // The header values are taken from the packet before unpack() decodes the payload into the
        // fields.
        this.sysid = pkt.sysid;
        this.compid = pkt.compid;
        this.isMavlink2 = pkt.isMavlink2;

        // Set up message fields based on
        // payload
        this.unpack(pkt.payload);
    }

    @Override
    public String name() {
        return "MAVLINK_MSG_ID_FACTORY_BLUETOOTH";
    }

    @Override
    public MAVLinkPacket pack() {
        final MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, this.isMavlink2);
        packet.sysid = this.sysid;
        packet.compid = this.compid;
        packet.msgid = MAVLINK_MSG_ID_FACTORY_BLUETOOTH;

        // The 4-byte float goes ahead of the single-byte fields, following MAVLink's rule of
        // placing larger field types first.
        packet.payload.putFloat(this.dbm);
        packet.payload.putUnsignedByte(this.target_id);
        packet.payload.putUnsignedByte(this.is_pass);
        packet.payload.putUnsignedByte(this.is_master);
        return packet;
    }

    @Override
    public String toString() {
        return new StringBuilder("MAVLINK_MSG_ID_FACTORY_BLUETOOTH - sysid:").append(this.sysid)
                .append(" compid:").append(this.compid)
                .append(" dbm:").append(this.dbm)
                .append(" target_id:").append(this.target_id)
                .append(" is_pass:").append(this.is_pass)
                .append(" is_master:").append(this.is_master).toString();
    }

    @Override
    public void unpack(
            MavlinkPayloadReader payload
    ) {
        // Reset read payload loc
        payload.index = 0;
        // After the reset to index 0, bytes 0 to 3 give dbm, and bytes 4, 5 and 6 give target_id,
        // is_pass and is_master.
        this.dbm = payload.getFloat();
        this.target_id = payload.getUnsignedByte();
        this.is_pass = payload.getUnsignedByte();
        this.is_master = payload.getUnsignedByte();
    }

}
