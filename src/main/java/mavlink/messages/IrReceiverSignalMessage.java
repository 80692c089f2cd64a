package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * status of IR receivers
*/
public final class IrReceiverSignalMessage extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_IR_RECEIVER_SIGNAL = 206;
    /**
     * Three 2-byte widths plus two single bytes gives 3 × 2 + 2 = 8.
     */
    public static final int MAVLINK_MSG_LENGTH = 8;
    private static final long serialVersionUID = MAVLINK_MSG_ID_IR_RECEIVER_SIGNAL;


    /**
     * width of 1st IR signal
     */
    public int sig1_width;

    /**
     * width of 2nd IR signal
     */
    public int sig2_width;

    /**
     * width of 3rd IR signal
     */
    public int sig3_width;

    /**
     * ID of the received IR command
     */
    public short id;

    /**
     * Value of the received IR command
     */
    public short value;

    /**
     * Empty constructor
     */
    public IrReceiverSignalMessage() {
        msgid = MAVLINK_MSG_ID_IR_RECEIVER_SIGNAL;
    }

    /**
     * Generates the packet for a mavlink message of this type
     * 
     * @return
     *         Mavlink packet
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_IR_RECEIVER_SIGNAL;
        // The widths are ints but travel as unsigned 16-bit values, so only 0..65535 round-trips.
        packet.payload.putUnsignedShort(sig1_width);
        packet.payload.putUnsignedShort(sig2_width);
        packet.payload.putUnsignedShort(sig3_width);
        // id and value travel as one unsigned byte each, so only 0..255 round-trips.
        packet.payload.putUnsignedByte(id);
        packet.payload.putUnsignedByte(value);

        return packet;
    }

    /**
     * Decode a ir_receiver_signal message into this class fields
     * 
     * @param payload
     *            The message to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Rewinds the reader. The reads below follow the put order in pack(): three widths, then
        // id, then value.
        payload.index = 0;
        this.sig1_width = payload.getUnsignedShort();
        this.sig2_width = payload.getUnsignedShort();
        this.sig3_width = payload.getUnsignedShort();
        this.id = payload.getUnsignedByte();
        this.value = payload.getUnsignedByte();
    }

    /**
     * public constructor
     * 
     * @param sig1_width
     *            width of 1st IR signal
     * @param sig2_width
     *            width of 2nd IR signal
     * @param sig3_width
     *            width of 3rd IR signal
     * @param id
     *            ID of the received IR command
     * @param value
     *            Value of the received IR command
     */
    public IrReceiverSignalMessage(int sig1_width, int sig2_width, int sig3_width, short id, short value) {
        msgid = MAVLINK_MSG_ID_IR_RECEIVER_SIGNAL;

        this.sig1_width = sig1_width;
        this.sig2_width = sig2_width;
        this.sig3_width = sig3_width;
        this.id = id;
        this.value = value;
    }

    /**
     * public constructor
     * 
     * @param sig1_width
     *            width of 1st IR signal
     * @param sig2_width
     *            width of 2nd IR signal
     * @param sig3_width
     *            width of 3rd IR signal
     * @param id
     *            ID of the received IR command
     * @param value
     *            Value of the received IR command
     * @param sysid
     *            id of system sending this message
     * @param compid
     *            id of component sending this message
     * @param mavlink2
     *            Does this message use mavlink 2 extensions
     */
    public IrReceiverSignalMessage(int sig1_width, int sig2_width, int sig3_width, short id, short value, int sysid, int compid, boolean mavlink2) {
        msgid = MAVLINK_MSG_ID_IR_RECEIVER_SIGNAL;
        
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = mavlink2;
        this.sig1_width = sig1_width;
        this.sig2_width = sig2_width;
        this.sig3_width = sig3_width;
        this.id = id;
        this.value = value;
    }

    /**
     * public constructor for decoding message from a packet
     * 
     * @param packet
     *            packet to decode the data from
     */
    public IrReceiverSignalMessage(MAVLinkPacket packet) {
        // Header values come from the packet. Only the payload goes through unpack().
        msgid = MAVLINK_MSG_ID_IR_RECEIVER_SIGNAL;
        
        this.sysid = packet.sysid;
        this.compid = packet.compid;
        this.isMavlink2 = packet.isMavlink2;
        unpack(packet.payload);
    }

    @Override
    public String name() {
        return "MAVLINK_MSG_ID_IR_RECEIVER_SIGNAL";
    }

    
    @Override
    public String toString() {
        return new StringBuilder().append("MAVLINK_MSG_ID_IR_RECEIVER_SIGNAL")
            .append(" - sysid:")
            .append(sysid)
            .append(" compid:")
            .append(compid)
            .append(" sig1_width:")
            .append(sig1_width)
            .append(" sig2_width:")
            .append(sig2_width)
            .append(" sig3_width:")
            .append(sig3_width)
            .append(" id:")
            .append(id)
            .append(" value:")
            .append(value)
            .append("")
            .toString();
    }
}
