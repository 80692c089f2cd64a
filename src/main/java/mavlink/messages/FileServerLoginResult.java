package mavlink.messages;

// MESSAGE FILE_SERVER_LOGIN_RESULT PACKING

public final class FileServerLoginResult extends mavlink.MavlinkMessage {

    /**
     * Message id 44, carrying one unsigned result byte.
     */
    public static final int MAVLINK_MSG_ID_FILE_SERVER_LOGIN_RESULT = 44;
    /**
     * 1 byte: result.
     */
    public static final int MAVLINK_MSG_LENGTH = 1;
    private static final long serialVersionUID = MAVLINK_MSG_ID_FILE_SERVER_LOGIN_RESULT;


    /**
     * Held in a short because Java has no unsigned byte. The wire value is 0 to 255.
     */
    public short result; 
    

    /**
    * Generates the payload for a mavlink message for a message of this type
    */
    @Override
    public com.IxbeNex.MAVLinkPacket pack(){
        com.IxbeNex.MAVLinkPacket packet = new com.IxbeNex.MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);

        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_FILE_SERVER_LOGIN_RESULT;
        
        // result is the only field, so it always sits at offset 0.
        packet.payload.putUnsignedByte(result);
        
        return packet;
    }

    /**
    * Decode a file_server_login_result message into this class fields
    *
    * @param payload The message to decode
    */
    @Override
    public void unpack(mavlink.MavlinkPayloadReader payload) {
        // Rewinds so result comes from offset 0, even when the payload was read before.
        payload.index = 0;
        result = payload.getUnsignedByte();
        
    }

    /**
    * Constructor for a new message, just initializes the msgid
    */
    public FileServerLoginResult(){
        msgid = MAVLINK_MSG_ID_FILE_SERVER_LOGIN_RESULT;
    }

    /**
    * Constructor for a new message, initializes the message with the payload
    * from a mavlink packet
    *
    */
    public FileServerLoginResult(com.IxbeNex.MAVLinkPacket mavLinkPacket){
        // isMavlink2 is copied from the packet, so packing this message again keeps the received
        // protocol version.
        this.msgid = MAVLINK_MSG_ID_FILE_SERVER_LOGIN_RESULT;
        sysid = mavLinkPacket.sysid;
        compid = mavLinkPacket.compid;
        isMavlink2 = mavLinkPacket.isMavlink2;
        unpack(mavLinkPacket.payload);    
    }

    /**
    * Constructor for a new message, initializes everything
    *
    */
    public FileServerLoginResult(short result, int sysid, int compid, boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_FILE_SERVER_LOGIN_RESULT;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.result = result;
    }

    /**
    * Constructor for a new message, initializes the message fields
    *
    */
    public FileServerLoginResult(short result){
        msgid = MAVLINK_MSG_ID_FILE_SERVER_LOGIN_RESULT;

        // sysid, compid and isMavlink2 are not set by this constructor.
        this.result = result;
    }

        
    /**
    * Returns a string with the MSG name and data
    */
    @Override
    public String toString(){
        return "MAVLINK_MSG_ID_FILE_SERVER_LOGIN_RESULT - sysid:"+sysid+" compid:"+compid+" result:"+result+"";
    }

    /**
    * Returns the message name
    */
    
    @Override
    public String name(){
        return "MAVLINK_MSG_ID_FILE_SERVER_LOGIN_RESULT";
    }
}
