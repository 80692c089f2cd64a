/*
 * Models the factory voltage message, id 101: eight float readings plus three one-byte fields,
 * built from values or decoded from a received MAVLinkPacket. pack() writes the eight floats first
 * and then the bytes into a 35-byte payload, and unpack() reads them back in the same order, so
 * the two must change together. The system id, component id and MAVLink 2 flag are copied to and
 * from the packet object rather than the payload.
 */
package app.mavlink.factory;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Voltage
 */
public final class VoltageMessage extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_FACTORY_VOLTAGE = 101;

    /**
     * Eight 4-byte floats make 32 bytes, and the three single-byte fields add 3, for 35.
     */
    public static final int MAVLINK_MSG_LENGTH = 35;

    private static final long serialVersionUID = MAVLINK_MSG_ID_FACTORY_VOLTAGE;

    /**
     * Volt1
     */
    public float voltage1;

    /**
     * Volt2
     */
    public float voltage2;

    /**
     * Volt3
     */
    public float voltage3;

    /**
     * Volt4
     */
    public float voltage4;

    /**
     * Volt5
     */
    public float voltage5;

    /**
     * Volt6
     */
    public float voltage6;

    /**
     * Volt7
     */
    public float voltage7;

    /**
     * Volt8
     */
    public float voltage8;

    /**
     * 目标ID
     */
    public short target_id;

    /**
     * Kept as a short to hold an unsigned byte from 0 to 255.
     */
    public short is_pass;

    /**
     * 是否主机
     */
    public short is_master;

    /**
     * Only the message id is set; all eight voltages and the three byte fields stay at 0.
     */
    public VoltageMessage() {
        // Set up message information
        this.msgid = MAVLINK_MSG_ID_FACTORY_VOLTAGE;
    }

    /**
     * Parameters are positional: the eight voltages in order, then target_id, is_pass and
     * is_master. Swapping two floats compiles silently.
     */
    public VoltageMessage(
            float voltage1,
            float voltage2,
            float voltage3,
            float voltage4,
            float voltage5,
            float voltage6,
            float voltage7,
            float voltage8,
            short target_id,
            short is_pass,
            short is_master
    ) {
        // Set up message information
        this.msgid = MAVLINK_MSG_ID_FACTORY_VOLTAGE;

        // Set up message fields
        this.voltage1 = voltage1;
        this.voltage2 = voltage2;
        this.voltage3 = voltage3;
        this.voltage4 = voltage4;
        this.voltage5 = voltage5;
        this.voltage6 = voltage6;
        this.voltage7 = voltage7;
        this.voltage8 = voltage8;
        this.target_id = target_id;
        this.is_pass = is_pass;
        this.is_master = is_master;
    }

    /**
     * 根据给定的参数生成新消息
     */
    public VoltageMessage(
            float voltage1,
            float voltage2,
            float voltage3,
            float voltage4,
            float voltage5,
            float voltage6,
            float voltage7,
            float voltage8,
            short target_id,
            short is_pass,
            short is_master,
            int sysid,
            int compid,
            boolean isMavlink2
    ) {
        // Set up message information
        this.msgid = MAVLINK_MSG_ID_FACTORY_VOLTAGE;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;

        // Set up message fields
        this.voltage1 = voltage1;
        this.voltage2 = voltage2;
        this.voltage3 = voltage3;
        this.voltage4 = voltage4;
        this.voltage5 = voltage5;
        this.voltage6 = voltage6;
        this.voltage7 = voltage7;
        this.voltage8 = voltage8;
        this.target_id = target_id;
        this.is_pass = is_pass;
        this.is_master = is_master;
    }

    /**
     * 给定一个写包，这个函数将包的二进制字节数组的有效负载字段解码消息填充字段。
     */
    public VoltageMessage(
            MAVLinkPacket pkt
    ) {
        // Set up message information
        this.msgid = MAVLINK_MSG_ID_FACTORY_VOLTAGE;
        // Header values are copied from the packet before unpack() decodes the 35-byte payload.
        this.sysid = pkt.sysid;
        this.compid = pkt.compid;
        this.isMavlink2 = pkt.isMavlink2;

        // Set up message fields based on
        // payload
        this.unpack(pkt.payload);
    }

    @Override
    public String name() {
        return "MAVLINK_MSG_ID_FACTORY_VOLTAGE";
    }

    @Override
    public MAVLinkPacket pack() {
        final MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, this.isMavlink2);
        packet.sysid = this.sysid;
        packet.compid = this.compid;
        packet.msgid = MAVLINK_MSG_ID_FACTORY_VOLTAGE;

        // The floats lead the payload, following MAVLink's larger-types-first layout. voltage1
        // takes bytes 0 to 3 and voltage8 takes bytes 28 to 31.
        packet.payload.putFloat(this.voltage1);
        packet.payload.putFloat(this.voltage2);
        packet.payload.putFloat(this.voltage3);
        packet.payload.putFloat(this.voltage4);
        packet.payload.putFloat(this.voltage5);
        packet.payload.putFloat(this.voltage6);
        packet.payload.putFloat(this.voltage7);
        packet.payload.putFloat(this.voltage8);
        // The three single-byte fields sit at offsets 32, 33 and 34, after all the floats.
        packet.payload.putUnsignedByte(this.target_id);
        packet.payload.putUnsignedByte(this.is_pass);
        packet.payload.putUnsignedByte(this.is_master);
        return packet;
    }

    @Override
    public String toString() {
        return new StringBuilder("MAVLINK_MSG_ID_FACTORY_VOLTAGE - sysid:").append(this.sysid)
                .append(" compid:").append(this.compid)
                .append(" voltage1:").append(this.voltage1)
                .append(" voltage2:").append(this.voltage2)
                .append(" voltage3:").append(this.voltage3)
                .append(" voltage4:").append(this.voltage4)
                .append(" voltage5:").append(this.voltage5)
                .append(" voltage6:").append(this.voltage6)
                .append(" voltage7:").append(this.voltage7)
                .append(" voltage8:").append(this.voltage8)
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
        // Decoding starts at byte 0 after the reset, and each getFloat consumes 4 bytes in the
        // order pack() wrote them.
        this.voltage1 = payload.getFloat();
        this.voltage2 = payload.getFloat();
        this.voltage3 = payload.getFloat();
        this.voltage4 = payload.getFloat();
        this.voltage5 = payload.getFloat();
        this.voltage6 = payload.getFloat();
        this.voltage7 = payload.getFloat();
        this.voltage8 = payload.getFloat();
        // By this point the reader is at offset 32, so the three unsigned bytes follow the last
        // float.
        this.target_id = payload.getUnsignedByte();
        this.is_pass = payload.getUnsignedByte();
        this.is_master = payload.getUnsignedByte();
    }

}
