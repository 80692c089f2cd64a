package mavlink.messages;

// MESSAGE AGV_MOTOR_SPEED PACKING

public final class AgvMotorSpeed extends mavlink.MavlinkMessage {

    /**
     * Message id 210: two signed 16-bit speeds, then an unsigned mode byte.
     */
    public static final int MAVLINK_MSG_ID_AGV_MOTOR_SPEED = 210;
    /**
     * 5 bytes: 2 (right_speed) + 2 (left_speed) + 1 (control_mode).
     */
    public static final int MAVLINK_MSG_LENGTH = 5;
    private static final long serialVersionUID = MAVLINK_MSG_ID_AGV_MOTOR_SPEED;


    /**
     * A signed 16-bit value, -32768 to 32767, sent with putShort. left_speed is the same.
     */
    public short right_speed; 
    public short left_speed; 
    /**
     * An unsigned byte on the wire (0 to 255), unlike the signed control_mode in AgvMotorMode.
     */
    public short control_mode; 
    

    /**
    * Generates the payload for a mavlink message for a message of this type
    */
    @Override
    public com.IxbeNex.MAVLinkPacket pack(){
        com.IxbeNex.MAVLinkPacket packet = new com.IxbeNex.MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);

        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_AGV_MOTOR_SPEED;
        
        // right comes before left, and unpack reads them in the same order. Changing one side
        // alone swaps the wheels.
        packet.payload.putShort(right_speed);
        
        packet.payload.putShort(left_speed);
        
        packet.payload.putUnsignedByte(control_mode);
        
        return packet;
    }

    /**
    * Decode a agv_motor_speed message into this class fields
    *
    * @param payload The message to decode
    */
    @Override
    public void unpack(mavlink.MavlinkPayloadReader payload) {
        // Rewinds so right_speed comes from bytes 0 to 1, left_speed from 2 to 3 and control_mode
        // from byte 4.
        payload.index = 0;
        right_speed = payload.getShort();
        
        left_speed = payload.getShort();
        
        control_mode = payload.getUnsignedByte();
        
    }

    /**
    * Constructor for a new message, just initializes the msgid
    */
    public AgvMotorSpeed(){
        msgid = MAVLINK_MSG_ID_AGV_MOTOR_SPEED;
    }

    /**
    * Constructor for a new message, initializes the message with the payload
    * from a mavlink packet
    *
    */
    public AgvMotorSpeed(com.IxbeNex.MAVLinkPacket mavLinkPacket){
        // The header fields are copied from the packet before the payload is decoded.
        this.msgid = MAVLINK_MSG_ID_AGV_MOTOR_SPEED;
        sysid = mavLinkPacket.sysid;
        compid = mavLinkPacket.compid;
        isMavlink2 = mavLinkPacket.isMavlink2;
        unpack(mavLinkPacket.payload);    
    }

    /**
    * Constructor for a new message, initializes everything
    *
    */
    public AgvMotorSpeed(short right_speed, short left_speed, short control_mode, int sysid, int compid, boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_AGV_MOTOR_SPEED;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.right_speed = right_speed;
        this.left_speed = left_speed;
        this.control_mode = control_mode;
    }

    /**
    * Constructor for a new message, initializes the message fields
    *
    */
    public AgvMotorSpeed(short right_speed, short left_speed, short control_mode){
        msgid = MAVLINK_MSG_ID_AGV_MOTOR_SPEED;

        this.right_speed = right_speed;
        this.left_speed = left_speed;
        // sysid, compid and isMavlink2 are not set by this constructor.
        this.control_mode = control_mode;
    }

        
    /**
    * Returns a string with the MSG name and data
    */
    @Override
    public String toString(){
        return "MAVLINK_MSG_ID_AGV_MOTOR_SPEED - sysid:"+sysid+" compid:"+compid+" right_speed:"+right_speed+" left_speed:"+left_speed+" control_mode:"+control_mode+"";
    }

    /**
    * Returns the message name
    */
    
    @Override
    public String name(){
        return "MAVLINK_MSG_ID_AGV_MOTOR_SPEED";
    }
}
