package mavlink.messages;

// MESSAGE ACCELEROMETER_RAW PACKING

public final class AccelerometerRaw extends mavlink.MavlinkMessage {

    /**
     * Message id 166. It carries three floats and no arrays, so no constructor has anything to
     * allocate.
     */
    public static final int MAVLINK_MSG_ID_ACCELEROMETER_RAW = 166;
    /**
     * 12 bytes: three 4-byte floats, x then y then z.
     */
    public static final int MAVLINK_MSG_LENGTH = 12;
    private static final long serialVersionUID = MAVLINK_MSG_ID_ACCELEROMETER_RAW;


    public float x; 
    public float y; 
    public float z; 
    

    /**
    * Generates the payload for a mavlink message for a message of this type
    */
    @Override
    public com.IxbeNex.MAVLinkPacket pack(){
        com.IxbeNex.MAVLinkPacket packet = new com.IxbeNex.MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);

        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_ACCELEROMETER_RAW;
        
        // x, y and z go out in this order, and unpack reads them back in the same order. Changing
        // either side alone mixes up the axes.
        packet.payload.putFloat(x);
        
        packet.payload.putFloat(y);
        
        packet.payload.putFloat(z);
        
        return packet;
    }

    /**
    * Decode a accelerometer_raw message into this class fields
    *
    * @param payload The message to decode
    */
    @Override
    public void unpack(mavlink.MavlinkPayloadReader payload) {
        // Starts at byte 0, so x comes from bytes 0 to 3, y from 4 to 7 and z from 8 to 11.
        payload.index = 0;
        x = payload.getFloat();
        
        y = payload.getFloat();
        
        z = payload.getFloat();
        
    }

    /**
    * Constructor for a new message, just initializes the msgid
    */
    public AccelerometerRaw(){
        msgid = MAVLINK_MSG_ID_ACCELEROMETER_RAW;
    }

    /**
    * Constructor for a new message, initializes the message with the payload
    * from a mavlink packet
    *
    */
    public AccelerometerRaw(com.IxbeNex.MAVLinkPacket mavLinkPacket){
        // The header fields are copied before unpack, so the decoded message keeps the sender's
        // ids and protocol version.
        this.msgid = MAVLINK_MSG_ID_ACCELEROMETER_RAW;
        sysid = mavLinkPacket.sysid;
        compid = mavLinkPacket.compid;
        isMavlink2 = mavLinkPacket.isMavlink2;
        unpack(mavLinkPacket.payload);    
    }

    /**
    * Constructor for a new message, initializes everything
    *
    */
    public AccelerometerRaw(float x, float y, float z, int sysid, int compid, boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_ACCELEROMETER_RAW;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
    * Constructor for a new message, initializes the message fields
    *
    */
    public AccelerometerRaw(float x, float y, float z){
        // sysid, compid and isMavlink2 are not set here. Assign them before pack if the receiver
        // depends on them.
        msgid = MAVLINK_MSG_ID_ACCELEROMETER_RAW;

        this.x = x;
        this.y = y;
        this.z = z;
    }

        
    /**
    * Returns a string with the MSG name and data
    */
    @Override
    public String toString(){
        return "MAVLINK_MSG_ID_ACCELEROMETER_RAW - sysid:"+sysid+" compid:"+compid+" x:"+x+" y:"+y+" z:"+z+"";
    }

    /**
    * Returns the message name
    */
    
    @Override
    public String name(){
        return "MAVLINK_MSG_ID_ACCELEROMETER_RAW";
    }
}
