package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * 自定义灯带返回应答消息
 */
public final class UpstreamNecklaceLedIndicatorAck extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_UPSTREAM_NECKLACE_LED_INDICATOR_ACK = 151;
    /**
     * Six unique_id bytes plus one status byte: 6 + 1 = 7.
     */
    public static final int MAVLINK_MSG_LENGTH = 7;
    private static final long serialVersionUID = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_LED_INDICATOR_ACK;


    /**
     * 唯一id
     */
    public short[] unique_id;

    /**
     * 控制状态
     */
    public short status;

    /**
     * default constructor
     */
    public UpstreamNecklaceLedIndicatorAck() {
        // Fixed at six entries. pack and unpack walk the array by its length, and the payload size
        // assumes six.
        unique_id = new short[6];
        msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_LED_INDICATOR_ACK;
    }

    /**
     * @return a {@link MAVLinkPacket} instance filled by current values
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_LED_INDICATOR_ACK;

        // Writes one unsigned byte per entry. An array of another length moves the payload away
        // from MAVLINK_MSG_LENGTH, and a null array throws NullPointerException.
        for (int i=0; i<unique_id.length; i++) {
            packet.payload.putUnsignedByte(unique_id[i]);
        }

        packet.payload.putUnsignedByte(status);

        return packet;
    }

    @Override
    public String toString() {
        // unique_id is an array, so it prints as its type and hash code rather than its elements.
        return "MAVLINK_MSG_ID_UPSTREAM_NECKLACE_LED_INDICATOR_ACK" +
            " - sysid:" + sysid +
            " compid:" + compid +
            " unique_id:" + unique_id +
            " status:" + status + "";
    }

    /**
     * Decode a upstream_necklace_led_indicator_ack message into this class fields
     *
     * @param payload {@link MavlinkPayloadReader} to read this class field from
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Rewinds to the first byte. The reads then mirror pack: unique_id first, then status.
        payload.index = 0;

        for (int i=0; i<this.unique_id.length; i++) {
            this.unique_id[i] = payload.getUnsignedByte();
        }

        
        status = payload.getUnsignedByte();

    }

    /**
     * Constructor for a new message, initializes the msgid and the fields
     * @param unique_id 唯一id 
     * @param status 控制状态 
     */
    public UpstreamNecklaceLedIndicatorAck(short[] unique_id, short status) {
        msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_LED_INDICATOR_ACK;

        // Keeps the caller's array itself, not a copy, so later changes by the caller show up in
        // the next pack.
        this.unique_id = unique_id;
        this.status = status;
    }

    /**
     * Constructor for a new message, initializes everything
     *
     */
    public UpstreamNecklaceLedIndicatorAck(
        short[] unique_id, 
        short status, 
        int sysid, 
        int compid, 
        boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_LED_INDICATOR_ACK;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;

        this.unique_id = unique_id;
        this.status = status;

    }

    /**
     * Constructor for a new message, consumes a mavlink packet
     *
     */
    public UpstreamNecklaceLedIndicatorAck(MAVLinkPacket mavlinkPacket) {
        // Allocated before unpack, which fills the array in place by its existing length.
        unique_id = new short[6];
        msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_LED_INDICATOR_ACK;

        sysid = mavlinkPacket.sysid;
        compid = mavlinkPacket.compid;
        isMavlink2 = mavlinkPacket.isMavlink2;

        unpack(mavlinkPacket.payload);
    }

    @Override
    public String name() {
        return "MAVLINK_MSG_ID_UPSTREAM_NECKLACE_LED_INDICATOR_ACK";
    }
}
