package mavlink.messages;

// MESSAGE UPSTREAM_NECKLACE_LED_INDICATOR PACKING

public final class NecklaceLedIndicator extends mavlink.MavlinkMessage {

    /**
     * Message id 150. Here unique_id comes first and time follows, whereas NecklaceDeviceItem puts
     * its unique_id last.
     */
    public static final int MAVLINK_MSG_ID_UPSTREAM_NECKLACE_LED_INDICATOR = 150;
    /**
     * 7 bytes: 6 unique_id bytes + 1 time byte.
     */
    public static final int MAVLINK_MSG_LENGTH = 7;
    private static final long serialVersionUID = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_LED_INDICATOR;


    /**
     * Must hold exactly 6 entries. A longer or shorter array shifts the byte where time is
     * written.
     */
    public short[] unique_id; 
    /**
     * One unsigned byte on the wire, 0 to 255.
     */
    public short time; 
    

    /**
    * Generates the payload for a mavlink message for a message of this type
    */
    @Override
    public com.IxbeNex.MAVLinkPacket pack(){
        com.IxbeNex.MAVLinkPacket packet = new com.IxbeNex.MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);

        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_LED_INDICATOR;
        
        // unique_id is written before time, and unpack reads them in the same order.
        for (int i = 0; i < unique_id.length; i++) {
            packet.payload.putUnsignedByte(unique_id[i]);
        }
        
        packet.payload.putUnsignedByte(time);
        
        return packet;
    }

    /**
    * Decode a upstream_necklace_led_indicator message into this class fields
    *
    * @param payload The message to decode
    */
    @Override
    public void unpack(mavlink.MavlinkPayloadReader payload) {
        // Rewinds to byte 0. time is read only after the 6 id bytes, so it comes from offset 6.
        payload.index = 0;
        for (int i = 0; i < this.unique_id.length; i++) {
            this.unique_id[i] = payload.getUnsignedByte();
        }
        
        time = payload.getUnsignedByte();
        
    }

    /**
    * Constructor for a new message, initializes the msgid and an empty unique_id array
    */
    public NecklaceLedIndicator(){
        unique_id = new short[6];
        msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_LED_INDICATOR;
    }

    /**
    * Constructor for a new message, initializes the message with the payload
    * from a mavlink packet
    *
    */
    public NecklaceLedIndicator(com.IxbeNex.MAVLinkPacket mavLinkPacket){
        // Allocated before unpack, which fills the array in place.
        unique_id = new short[6];
        this.msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_LED_INDICATOR;
        sysid = mavLinkPacket.sysid;
        compid = mavLinkPacket.compid;
        isMavlink2 = mavLinkPacket.isMavlink2;
        unpack(mavLinkPacket.payload);    
    }

    /**
    * Constructor for a new message, initializes everything
    *
    */
    public NecklaceLedIndicator(short[] unique_id, short time, int sysid, int compid, boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_LED_INDICATOR;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        // Keeps the caller's array as given, not a copy.
        this.unique_id = unique_id;
        this.time = time;
    }

    /**
    * Constructor for a new message, initializes the message fields
    *
    */
    public NecklaceLedIndicator(short[] unique_id, short time){
        msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_LED_INDICATOR;

        this.unique_id = unique_id;
        this.time = time;
    }

        
    /**
    * Returns a string with the MSG name and data
    */
    @Override
    public String toString(){
        return "MAVLINK_MSG_ID_UPSTREAM_NECKLACE_LED_INDICATOR - sysid:"+sysid+" compid:"+compid+" unique_id:"+unique_id+" time:"+time+"";
    }

    /**
    * Returns the message name
    */
    
    @Override
    public String name(){
        return "MAVLINK_MSG_ID_UPSTREAM_NECKLACE_LED_INDICATOR";
    }
}
