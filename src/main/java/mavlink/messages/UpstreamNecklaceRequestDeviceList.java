package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * 自定义灯带查看设备消息
 */
public final class UpstreamNecklaceRequestDeviceList extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_UPSTREAM_NECKLACE_REQUEST_DEVICE_LIST = 32;
    /**
     * A single placeholder byte, so the payload length is 1.
     */
    public static final int MAVLINK_MSG_LENGTH = 1;
    private static final long serialVersionUID = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_REQUEST_DEVICE_LIST;


    /**
     * 占位
     */
    public short placeholder;

    /**
     * default constructor
     */
    public UpstreamNecklaceRequestDeviceList() {
        msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_REQUEST_DEVICE_LIST;
    }

    /**
     * @return a {@link MAVLinkPacket} instance filled by current values
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_REQUEST_DEVICE_LIST;

        // The placeholder byte is still written, so the payload is never empty. Its value must lie
        // in 0 to 255.
        packet.payload.putUnsignedByte(placeholder);

        return packet;
    }

    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_UPSTREAM_NECKLACE_REQUEST_DEVICE_LIST" +
            " - sysid:" + sysid +
            " compid:" + compid +
            " placeholder:" + placeholder + "";
    }

    /**
     * Decode a upstream_necklace_request_device_list message into this class fields
     *
     * @param payload {@link MavlinkPayloadReader} to read this class field from
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Rewinds so the one byte read is always the first.
        payload.index = 0;

        placeholder = payload.getUnsignedByte();

    }

    /**
     * Constructor for a new message, initializes the msgid and the fields
     * @param placeholder 占位 
     */
    public UpstreamNecklaceRequestDeviceList(short placeholder) {
        // Leaves sysid, compid and isMavlink2 as MavlinkMessage sets them. pack copies them from
        // this object into the packet.
        msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_REQUEST_DEVICE_LIST;

        this.placeholder = placeholder;
    }

    /**
     * Constructor for a new message, initializes everything
     *
     */
    public UpstreamNecklaceRequestDeviceList(
        short placeholder, 
        int sysid, 
        int compid, 
        boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_REQUEST_DEVICE_LIST;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;

        this.placeholder = placeholder;

    }

    /**
     * Constructor for a new message, consumes a mavlink packet
     *
     */
    public UpstreamNecklaceRequestDeviceList(MAVLinkPacket mavlinkPacket) {
        msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_REQUEST_DEVICE_LIST;

        // Copies the addressing and framing flag so a repack matches the received header.
        sysid = mavlinkPacket.sysid;
        compid = mavlinkPacket.compid;
        isMavlink2 = mavlinkPacket.isMavlink2;

        unpack(mavlinkPacket.payload);
    }

    @Override
    public String name() {
        return "MAVLINK_MSG_ID_UPSTREAM_NECKLACE_REQUEST_DEVICE_LIST";
    }
}
