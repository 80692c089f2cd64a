package mavlink.messages;

// MESSAGE UPSTREAM_NECKLACE_DELETE_DEVICE PACKING

public final class NecklaceDeleteDevice extends mavlink.MavlinkMessage {

    /**
     * Message id 33. The payload is the 6-byte unique_id and nothing else.
     */
    public static final int MAVLINK_MSG_ID_UPSTREAM_NECKLACE_DELETE_DEVICE = 33;
    /**
     * 6 bytes, one per unique_id entry.
     */
    public static final int MAVLINK_MSG_LENGTH = 6;
    private static final long serialVersionUID = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_DELETE_DEVICE;


    /**
     * Must hold 6 entries of 0 to 255. Its length alone decides how many bytes pack writes and
     * unpack reads.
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
        packet.msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_DELETE_DEVICE;
        
        
        for (int i = 0; i < unique_id.length; i++) {
            packet.payload.putUnsignedByte(unique_id[i]);
        }
        
        return packet;
    }

    /**
    * Decode a upstream_necklace_delete_device message into this class fields
    *
    * @param payload The message to decode
    */
    @Override
    public void unpack(mavlink.MavlinkPayloadReader payload) {
        // Rewinds to byte 0 so the id is read from the start of the payload.
        payload.index = 0;
        
        for (int i = 0; i < this.unique_id.length; i++) {
            this.unique_id[i] = payload.getUnsignedByte();
        }
        
    }

    /**
    * Constructor for a new message, initializes the msgid and an empty unique_id array
    */
    public NecklaceDeleteDevice(){
        unique_id = new short[6];
        msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_DELETE_DEVICE;
    }

    /**
    * Constructor for a new message, initializes the message with the payload
    * from a mavlink packet
    *
    */
    public NecklaceDeleteDevice(com.IxbeNex.MAVLinkPacket mavLinkPacket){
        // Created before unpack, which fills the slots in place. Without it, unpack would throw
        // NullPointerException.
        unique_id = new short[6];
        this.msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_DELETE_DEVICE;
        sysid = mavLinkPacket.sysid;
        compid = mavLinkPacket.compid;
        isMavlink2 = mavLinkPacket.isMavlink2;
        unpack(mavLinkPacket.payload);    
    }

    /**
    * Constructor for a new message, initializes everything
    *
    */
    public NecklaceDeleteDevice(short[] unique_id, int sysid, int compid, boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_DELETE_DEVICE;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        // Stores the caller's array, not a copy. A null array makes pack throw.
        this.unique_id = unique_id;
    }

    /**
    * Constructor for a new message, initializes the message fields
    *
    */
    public NecklaceDeleteDevice(short[] unique_id){
        // This constructor does not set sysid, compid or isMavlink2.
        msgid = MAVLINK_MSG_ID_UPSTREAM_NECKLACE_DELETE_DEVICE;

        this.unique_id = unique_id;
    }

        
    /**
    * Returns a string with the MSG name and data
    */
    @Override
    public String toString(){
        return "MAVLINK_MSG_ID_UPSTREAM_NECKLACE_DELETE_DEVICE - sysid:"+sysid+" compid:"+compid+" unique_id:"+unique_id+"";
    }

    /**
    * Returns the message name
    */
    
    @Override
    public String name(){
        return "MAVLINK_MSG_ID_UPSTREAM_NECKLACE_DELETE_DEVICE";
    }
}
