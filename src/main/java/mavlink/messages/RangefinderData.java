package mavlink.messages;

// MESSAGE RANGEFINDER_DATA PACKING

public final class RangefinderData extends mavlink.MavlinkMessage {

    /**
     * Message id 204: a float range followed by a one-byte confidence.
     */
    public static final int MAVLINK_MSG_ID_RANGEFINDER_DATA = 204;
    /**
     * 5 bytes: 4-byte float range + 1-byte confidence.
     */
    public static final int MAVLINK_MSG_LENGTH = 5;
    private static final long serialVersionUID = MAVLINK_MSG_ID_RANGEFINDER_DATA;


    public float range; 
    /**
     * Kept in a short since Java has no unsigned byte. The wire field holds 0 to 255.
     */
    public short confidence; 
    

    /**
    * Generates the payload for a mavlink message for a message of this type
    */
    @Override
    public com.IxbeNex.MAVLinkPacket pack(){
        com.IxbeNex.MAVLinkPacket packet = new com.IxbeNex.MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);

        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_RANGEFINDER_DATA;
        
        // range goes first and confidence second, and unpack relies on that order.
        packet.payload.putFloat(range);
        
        packet.payload.putUnsignedByte(confidence);
        
        return packet;
    }

    /**
    * Decode a rangefinder_data message into this class fields
    *
    * @param payload The message to decode
    */
    @Override
    public void unpack(mavlink.MavlinkPayloadReader payload) {
        // Rewinds so that range comes from bytes 0 to 3 and confidence from byte 4.
        payload.index = 0;
        range = payload.getFloat();
        
        confidence = payload.getUnsignedByte();
        
    }

    /**
    * Constructor for a new message, just initializes the msgid
    */
    public RangefinderData(){
        msgid = MAVLINK_MSG_ID_RANGEFINDER_DATA;
    }

    /**
    * Constructor for a new message, initializes the message with the payload
    * from a mavlink packet
    *
    */
    public RangefinderData(com.IxbeNex.MAVLinkPacket mavLinkPacket){
        this.msgid = MAVLINK_MSG_ID_RANGEFINDER_DATA;
        sysid = mavLinkPacket.sysid;
        compid = mavLinkPacket.compid;
        isMavlink2 = mavLinkPacket.isMavlink2;
        unpack(mavLinkPacket.payload);    
    }

    /**
    * Constructor for a new message, initializes everything
    *
    */
    public RangefinderData(float range, short confidence, int sysid, int compid, boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_RANGEFINDER_DATA;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.range = range;
        this.confidence = confidence;
    }

    /**
    * Constructor for a new message, initializes the message fields
    *
    */
    public RangefinderData(float range, short confidence){
        msgid = MAVLINK_MSG_ID_RANGEFINDER_DATA;

        this.range = range;
        // sysid, compid and isMavlink2 are not set by this constructor.
        this.confidence = confidence;
    }

        
    /**
    * Returns a string with the MSG name and data
    */
    @Override
    public String toString(){
        return "MAVLINK_MSG_ID_RANGEFINDER_DATA - sysid:"+sysid+" compid:"+compid+" range:"+range+" confidence:"+confidence+"";
    }

    /**
    * Returns the message name
    */
    
    @Override
    public String name(){
        return "MAVLINK_MSG_ID_RANGEFINDER_DATA";
    }
}
