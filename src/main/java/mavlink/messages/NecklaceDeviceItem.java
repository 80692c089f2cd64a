package mavlink.messages;

// MESSAGE UPSTREAM_NECKLACE_DEVICE_ITEM PACKING

public final class NecklaceDeviceItem extends mavlink.MavlinkMessage {

    /**
     * Message id 35: an 8-byte timestamp, four one-byte fields, then a 6-byte unique_id.
     */
    public static final int MAVLINK_MSG_ID_UPSTREAM_NECKLACE_DEVICE_ITEM = 35;
    /**
     * 18 bytes: 8 (data_sync_timestamp) + 1 each for count, index, battery and valid + 6 for
     * unique_id.
     */
    public static final int MAVLINK_MSG_LENGTH = 18;
    private static final long serialVersionUID = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_DEVICE_ITEM;


    /**
     * Written with putUnsignedLong from a signed Java long, which takes up all 8 bytes.
     */
    public long data_sync_timestamp; 
    public short count; 
    /**
     * A message field only. It is separate from payload.index, the reader position that unpack
     * resets.
     */
    public short index; 
    public short battery; 
    public short valid; 
    /**
     * Must hold 6 entries. Its length decides how many trailing bytes are written and read.
     */
    public short[] unique_id; 
    

    /**
    * Generates the payload for a mavlink message for a message of this type
    */
    @Override
    public com.IxbeNex.MAVLinkPacket pack(){
        com.IxbeNex.MAVLinkPacket packet = new com.IxbeNex.MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);

        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_DEVICE_ITEM;
        
        // The timestamp goes first, then the four single bytes, then unique_id. unpack reads in
        // exactly this order, so any change must be made on both sides.
        packet.payload.putUnsignedLong(data_sync_timestamp);
        
        packet.payload.putUnsignedByte(count);
        
        packet.payload.putUnsignedByte(index);
        
        packet.payload.putUnsignedByte(battery);
        
        packet.payload.putUnsignedByte(valid);
        
        
        for (int i = 0; i < unique_id.length; i++) {
            packet.payload.putUnsignedByte(unique_id[i]);
        }
        
        return packet;
    }

    /**
    * Decode a upstream_necklace_device_item message into this class fields
    *
    * @param payload The message to decode
    */
    @Override
    public void unpack(mavlink.MavlinkPayloadReader payload) {
        // Rewinds the reader. This sets payload.index, not the index field that is decoded a few
        // lines below.
        payload.index = 0;
        data_sync_timestamp = payload.getUnsignedLong();
        
        count = payload.getUnsignedByte();
        
        index = payload.getUnsignedByte();
        
        battery = payload.getUnsignedByte();
        
        valid = payload.getUnsignedByte();
        
        for (int i = 0; i < this.unique_id.length; i++) {
            this.unique_id[i] = payload.getUnsignedByte();
        }
        
    }

    /**
    * Constructor for a new message, initializes the msgid and an empty unique_id array
    */
    public NecklaceDeviceItem(){
        unique_id = new short[6];
        msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_DEVICE_ITEM;
    }

    /**
    * Constructor for a new message, initializes the message with the payload
    * from a mavlink packet
    *
    */
    public NecklaceDeviceItem(com.IxbeNex.MAVLinkPacket mavLinkPacket){
        // Created before unpack, which writes into the existing slots.
        unique_id = new short[6];
        this.msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_DEVICE_ITEM;
        sysid = mavLinkPacket.sysid;
        compid = mavLinkPacket.compid;
        isMavlink2 = mavLinkPacket.isMavlink2;
        unpack(mavLinkPacket.payload);    
    }

    /**
    * Constructor for a new message, initializes everything
    *
    */
    public NecklaceDeviceItem(long data_sync_timestamp, short count, short index, short battery, short valid, short[] unique_id, int sysid, int compid, boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_DEVICE_ITEM;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.data_sync_timestamp = data_sync_timestamp;
        this.count = count;
        this.index = index;
        this.battery = battery;
        this.valid = valid;
        this.unique_id = unique_id;
    }

    /**
    * Constructor for a new message, initializes the message fields
    *
    */
    public NecklaceDeviceItem(long data_sync_timestamp, short count, short index, short battery, short valid, short[] unique_id){
        msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_DEVICE_ITEM;

        this.data_sync_timestamp = data_sync_timestamp;
        this.count = count;
        this.index = index;
        this.battery = battery;
        this.valid = valid;
        // Keeps the caller's array reference, not a copy.
        this.unique_id = unique_id;
    }

        
    /**
    * Returns a string with the MSG name and data
    */
    @Override
    public String toString(){
        return "MAVLINK_MSG_ID_UPSTREAM_NECKLACE_DEVICE_ITEM - sysid:"+sysid+" compid:"+compid+" data_sync_timestamp:"+data_sync_timestamp+" count:"+count+" index:"+index+" battery:"+battery+" valid:"+valid+" unique_id:"+unique_id+"";
    }

    /**
    * Returns the message name
    */
    
    @Override
    public String name(){
        return "MAVLINK_MSG_ID_UPSTREAM_NECKLACE_DEVICE_ITEM";
    }
}
