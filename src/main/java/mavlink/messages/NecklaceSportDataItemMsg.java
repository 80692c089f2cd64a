package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

// MESSAGE UPSTREAM_NECKLACE_SPORT_DATA_ITEM PACKING
public final class NecklaceSportDataItemMsg extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_UPSTREAM_NECKLACE_SPORT_DATA_ITEM = 37;
    /**
     * 112 = 8 (utc_timestamp) + 48 × 2 (sport_items) + 1 (count) + 1 (index) + 6 (unique_id).
     */
    public static final int MAVLINK_MSG_LENGTH = 112;
    private static final long serialVersionUID = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_SPORT_DATA_ITEM;


    public long utc_timestamp;
    
    /**
     * Must hold 48 entries. Each is an unsigned 16-bit value, 0 to 65535, kept in an int because
     * Java's short is signed.
     */
    public int[] sport_items;
    
    public short count;
    
    /**
     * This field belongs to the message. It is separate from the reader position payload.index.
     */
    public short index;
    
    public short[] unique_id;
    

    /**
     * Generates the payload for a mavlink message for a message of this type
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_SPORT_DATA_ITEM;
        packet.payload.putLong(utc_timestamp);
        
        			// sport_items fills bytes 8 to 103, two per entry. count then lands at 104,
        			// index at 105 and unique_id at 106 to 111.
        			for (int i = 0; i < sport_items.length; i++) {
                packet.payload.putUnsignedShort(sport_items[i]);
    			}
    
        packet.payload.putUnsignedByte(count);
        
        packet.payload.putUnsignedByte(index);
        
        			for (int i = 0; i < unique_id.length; i++) {
                packet.payload.putUnsignedByte(unique_id[i]);
    			}
    
        
        return packet;
    }

    /**
     * Decode a upstreamnecklacesportdataitem message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        payload.index = 0;

        this.utc_timestamp = payload.getLong();
        
        // The array lengths set in the constructors, 48 and 6, decide how many values are read.
        // They must match what the sender packed.
        for (int i = 0; i < this.sport_items.length; i++) {
            this.sport_items[i] = payload.getUnsignedShort();
        }
        this.count = payload.getUnsignedByte();
        this.index = payload.getUnsignedByte();
        
        for (int i = 0; i < this.unique_id.length; i++) {
            this.unique_id[i] = payload.getUnsignedByte();
        }
    }

    /**
     * Constructor for a new message, initializes the msgid and allocates the arrays
     */
    public NecklaceSportDataItemMsg() {
        this.sport_items = new int[48];
        this.unique_id = new short[6];
        this.msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_SPORT_DATA_ITEM;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     *
     */
    public NecklaceSportDataItemMsg(MAVLinkPacket mavlinkPacket) {
        // Both arrays are allocated before unpack fills them in place.
        this.sport_items = new int[48];
        this.unique_id = new short[6];
        this.msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_SPORT_DATA_ITEM;
        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);
    }

    /**
     * Constructor for a new message, initializes everything
     *
     */
    public NecklaceSportDataItemMsg(long utc_timestamp, int[] sport_items, short count, short index, short[] unique_id, int sysid, int compid, boolean isMavlink2) {
        this.sport_items = sport_items;
        this.unique_id = unique_id;
        this.msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_SPORT_DATA_ITEM;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.utc_timestamp = utc_timestamp;
        this.count = count;
        this.index = index;
    }
    
    /**
     * Constructor for a new message, initializes the message with the payload
     * generated from the other params
     *
     */
    public NecklaceSportDataItemMsg(long utc_timestamp, int[] sport_items, short count, short index, short[] unique_id) {
        // The arrays are stored as given, not copied. Callers must pass 48 and 6 entries, or the
        // packed length drifts from 112.
        this.sport_items = sport_items;
        this.unique_id = unique_id;
        this.msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_SPORT_DATA_ITEM;
        this.utc_timestamp = utc_timestamp;
        this.count = count;
        this.index = index;
    }
    
    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {

        return "MAVLINK_MSG_ID_UPSTREAM_NECKLACE_SPORT_DATA_ITEM - sysid:" + sysid + " compid:" + compid + " utc_timestamp:" + utc_timestamp + " sport_items:" + sport_items + " count:" + count + " index:" + index + " unique_id:" + unique_id + "";
    }

    @Override
    public String name() {

        return "MAVLINK_MSG_ID_UPSTREAM_NECKLACE_SPORT_DATA_ITEM";
    }
}
