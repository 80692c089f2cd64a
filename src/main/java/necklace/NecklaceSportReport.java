/*
 * Encodes and decodes a 104-byte MAVLink message, id 77, that carries a 64-bit timestamp followed
 * by 48 unsigned 16-bit items. pack writes the timestamp and then each item in order into a new
 * packet stamped with sysid and compid. unpack rewinds the reader and reads the values back in the
 * same order, so the two methods must keep the same field order. The packet constructor copies the
 * header fields before it unpacks.
 */
package necklace;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class NecklaceSportReport extends MavlinkMessage{

    public static final int MAVLINK_MSG_ID_NECKLACE_SPORT_REPORT = 77;
    /**
     * 104 = 8 bytes of timestamp + 48 items × 2 bytes.
     */
    public static final int MAVLINK_MSG_LENGTH = 104;
    private static final long serialVersionUID = MAVLINK_MSG_ID_NECKLACE_SPORT_REPORT;

    public long utc_timestamp;
    /**
     * pack and unpack both loop over this array's length, so it needs 48 entries to match the
     * 104-byte length.
     */
    public int[] sport_items = new int[24 * 2];

    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(104, isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_NECKLACE_SPORT_REPORT;
        packet.payload.putLong(utc_timestamp);
        for (int i = 0; i < sport_items.length; i++) {
            packet.payload.putUnsignedShort(sport_items[i]);
        }
        return packet;
    }

    public void unpack(MavlinkPayloadReader reader) {
        reader.index = 0;
        utc_timestamp = reader.getLong();
        for (int i = 0; i < sport_items.length; i++) {
            sport_items[i] = reader.getUnsignedShort();
        }
    }

    public String name() {
        return "MAVLINK_MSG_ID_NECKLACE_SPORT_REPORT";
    }

    public String toString() {
        return "MAVLINK_MSG_ID_NECKLACE_SPORT_REPORT - sysid:" + sysid + " compid:" + compid + " utc_timestamp:" + utc_timestamp + " sport_items:" + sport_items;
    }

    public NecklaceSportReport() {
        this.msgid = 77;
    }

    public NecklaceSportReport(MAVLinkPacket mavlinkPacket) {
        this.msgid = 77;
        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);
    }

    public NecklaceSportReport(long utc_timestamp, int[] sport_items, int sysid, int compid, boolean isMavlink2) {
        this.msgid = 77;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.utc_timestamp = utc_timestamp;
        this.sport_items = sport_items;
    }

    public NecklaceSportReport(long utc_timestamp, int[] sport_items) {
        this.msgid = 77;
        this.utc_timestamp = utc_timestamp;
        this.sport_items = sport_items;
    }
}
