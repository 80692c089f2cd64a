package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * 
 * Upgrade Report data structure.
 *
 */
public final class UpgradeReport extends MavlinkMessage
{
    /**
     * Every constructor sets msgid to this id and pack stamps it onto the packet.
     */
    public final static int MAVLINK_MSG_ID_UPGRADE_REPORT = 217;
    /**
     * 2 payload bytes: state at offset 0, extra_value at offset 1, one unsigned byte each.
     */
    public final static int MAVLINK_MSG_LENGTH = 2;
    private static final long serialVersionUID = MAVLINK_MSG_ID_UPGRADE_REPORT;

    /**
     * state
     */
    public short state;

    /**
     * extra_value
     */
    public short extra_value;

    /**
     * 
     * Upgrade Report data structure.
     *
     */
    public UpgradeReport(){
        msgid = MAVLINK_MSG_ID_UPGRADE_REPORT;
    }

    /**
     * 
     * Upgrade Report data structure.
     *
     * @param state state
     * @param extra_value extra_value
     *
     */
    public UpgradeReport(short state, short extra_value){

        msgid = MAVLINK_MSG_ID_UPGRADE_REPORT;

        this.state = state;
        this.extra_value = extra_value;
    }

    /**
     * 
     * Upgrade Report data structure.
     *
     * @param state state
     * @param extra_value extra_value
     * @param sysid id of this system
     * @param compid id of this component
     * @param isMavlink2 Mavlink version, true = v2
     *
     */
    public UpgradeReport(short state, short extra_value, int sysid, int compid, boolean isMavlink2){

        msgid = MAVLINK_MSG_ID_UPGRADE_REPORT;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;

        this.state = state;
        this.extra_value = extra_value;
    }

    /**
     * 
     * Upgrade Report data structure.
     *
     * @param mavLinkPacket a MAVLink packet
     */
    public UpgradeReport(MAVLinkPacket mavLinkPacket){

        msgid = MAVLINK_MSG_ID_UPGRADE_REPORT;

        sysid = mavLinkPacket.sysid;
        compid = mavLinkPacket.compid;
        isMavlink2 = mavLinkPacket.isMavlink2;

        // unpack fills both fields from the received payload after the header ids are copied.
        unpack(mavLinkPacket.payload);
    }

    /**
     * 
     * Returns a human-readable MAVLink packet description.
     *
     * @return MAVLink packet description
     */
    @Override
    public String toString(){
        return "MAVLINK_MSG_ID_UPGRADE_REPORT - sysid:"+sysid+" compid:"+compid+" state:"+state+" extra_value:"+extra_value+"";
    }


    /**
     * 
     * Returns the message name.
     *
     * @return The message name
     */
    @Override
    public String name(){
        return "MAVLINK_MSG_ID_UPGRADE_REPORT";
    }

    /**
     * 
     * Decode a upgrade_report message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Rewind so both bytes are read from the start of the payload, even if the reader was
        // already used.
        payload.index = 0;
        // Read order fixes the meaning of each byte: the first is state, the second extra_value.
        // Both are held in short so 0..255 stays non-negative.
        this.state = payload.getUnsignedByte();
        this.extra_value = payload.getUnsignedByte();
    }

    /**
     * 
     * Encode upgrade_report message
     *
     * @return a MAVLink packet suitable for sending
     */
    @Override
    public MAVLinkPacket pack(){
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);

        packet.sysid = sysid;
        packet.compid = compid;

        packet.msgid = MAVLINK_MSG_ID_UPGRADE_REPORT;

        // Must stay in the same order as unpack, state then extra_value. Swapping these lines
        // swaps the fields on the receiving side.
        packet.payload.putUnsignedByte(state);
        packet.payload.putUnsignedByte(extra_value);

        return packet;
    }
}
