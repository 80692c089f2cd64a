/*
 * Reports whether the robot removed one collar, in a 7-byte payload: the 6-byte collar id followed
 * by one result byte. Pack and unpack keep that order, with the id first. The packet constructor
 * copies the sender header and then unpacks, filling unique_id in place.
 */
package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;
// MESSAGE UPSTREAM_NECKLACE_DELETE_ACK PACKING
/**
 * Answer to UPSTREAM_NECKLACE_DELETE_DEVICE (33): the collar id and the result.
 */
public final class NecklaceDeleteAck extends MavlinkMessage {
    public static final int MAVLINK_MSG_ID_UPSTREAM_NECKLACE_DELETE_ACK = 34;
    public static final int MAVLINK_MSG_LENGTH = 7;
    private static final long serialVersionUID = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_DELETE_ACK;

    /**
     * Unique id of the collar, 6 bytes
     */
    public short[] unique_id = new short[6];

    /**
     * 0 = deleted
     */
    public short result;

    /**
     * Generates the payload for a mavlink message for a message of this type
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_DELETE_ACK;
        // Writes one byte per id element, so unique_id must keep 6 elements for result to land at
        // offset 6.
        for (int i = 0; i < unique_id.length; i++) {
            packet.payload.putUnsignedByte(unique_id[i]);
        }
        packet.payload.putUnsignedByte(result);
        return packet;
    }

    /**
     * Decode a upstream_necklace_delete_ack message into this class fields
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Restarting at 0 lets the same reader be unpacked more than once. The id is read into the
        // existing array, and result comes from the byte after it.
        payload.index = 0;
        for (int i = 0; i < this.unique_id.length; i++) {
            this.unique_id[i] = payload.getUnsignedByte();
        }
        this.result = payload.getUnsignedByte();
    }

    public NecklaceDeleteAck() {
        msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_DELETE_ACK;
    }

    public NecklaceDeleteAck(short[] unique_id, short result) {
        msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_DELETE_ACK;
        // Keeps the caller's array itself. CatCollarItem.uniqueId uses the same 6-short form, so
        // it can be passed straight in.
        this.unique_id = unique_id;
        this.result = result;
    }

    public NecklaceDeleteAck(short[] unique_id, short result, int sysid, int compid, boolean isMavlink2) {
        this(unique_id, result);
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
    }

    public NecklaceDeleteAck(MAVLinkPacket mavlinkPacket) {
        this();
        sysid = mavlinkPacket.sysid;
        compid = mavlinkPacket.compid;
        isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);
    }

    @Override
    public String toString() {
        // Prints the id as six decimal numbers, one per byte, not as the hex text the collar list
        // shows.
        return "MAVLINK_MSG_ID_UPSTREAM_NECKLACE_DELETE_ACK - sysid:" + sysid + " compid:" + compid + " unique_id:" + java.util.Arrays.toString(unique_id) + " result:" + result;
    }

    @Override
    public String name() {
        return "MAVLINK_MSG_ID_UPSTREAM_NECKLACE_DELETE_ACK";
    }
}
