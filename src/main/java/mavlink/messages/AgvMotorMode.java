package mavlink.messages;

// MESSAGE AGV_MOTOR_MODE PACKING

public final class AgvMotorMode extends mavlink.MavlinkMessage {

    /**
     * Message id 208, with a single one-byte payload.
     */
    public static final int MAVLINK_MSG_ID_AGV_MOTOR_MODE = 208;
    /**
     * 1 byte: control_mode.
     */
    public static final int MAVLINK_MSG_LENGTH = 1;
    private static final long serialVersionUID = MAVLINK_MSG_ID_AGV_MOTOR_MODE;


    /**
     * A signed byte (-128 to 127) written with putByte. AgvMotorSpeed instead carries its
     * control_mode as an unsigned byte.
     */
    public byte control_mode; 
    

    /**
    * Generates the payload for a mavlink message for a message of this type
    */
    @Override
    public com.IxbeNex.MAVLinkPacket pack(){
        com.IxbeNex.MAVLinkPacket packet = new com.IxbeNex.MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);

        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_AGV_MOTOR_MODE;
        
        packet.payload.putByte(control_mode);
        
        return packet;
    }

    /**
    * Decode a agv_motor_mode message into this class fields
    *
    * @param payload The message to decode
    */
    @Override
    public void unpack(mavlink.MavlinkPayloadReader payload) {
        payload.index = 0;
        // Read as a signed byte, so the value comes back exactly as putByte wrote it.
        control_mode = payload.getByte();
        
    }

    /**
    * Constructor for a new message, just initializes the msgid
    */
    public AgvMotorMode(){
        msgid = MAVLINK_MSG_ID_AGV_MOTOR_MODE;
    }

    /**
    * Constructor for a new message, initializes the message with the payload
    * from a mavlink packet
    *
    */
    public AgvMotorMode(com.IxbeNex.MAVLinkPacket mavLinkPacket){
        // The header fields come from the packet before the byte is decoded.
        this.msgid = MAVLINK_MSG_ID_AGV_MOTOR_MODE;
        sysid = mavLinkPacket.sysid;
        compid = mavLinkPacket.compid;
        isMavlink2 = mavLinkPacket.isMavlink2;
        unpack(mavLinkPacket.payload);    
    }

    /**
    * Constructor for a new message, initializes everything
    *
    */
    public AgvMotorMode(byte control_mode, int sysid, int compid, boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_AGV_MOTOR_MODE;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.control_mode = control_mode;
    }

    /**
    * Constructor for a new message, initializes the message fields
    *
    */
    public AgvMotorMode(byte control_mode){
        msgid = MAVLINK_MSG_ID_AGV_MOTOR_MODE;

        // sysid, compid and isMavlink2 are not set here.
        this.control_mode = control_mode;
    }

        
    /**
    * Returns a string with the MSG name and data
    */
    @Override
    public String toString(){
        return "MAVLINK_MSG_ID_AGV_MOTOR_MODE - sysid:"+sysid+" compid:"+compid+" control_mode:"+control_mode+"";
    }

    /**
    * Returns the message name
    */
    
    @Override
    public String name(){
        return "MAVLINK_MSG_ID_AGV_MOTOR_MODE";
    }
}
