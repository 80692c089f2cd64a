package mavlink.messages;

// MESSAGE FILE_SERVER_LOGIN_REQUEST PACKING

public final class FileServerLoginRequest extends mavlink.MavlinkMessage {

    /**
     * Message id 43. The payload is only the 32-entry password array.
     */
    public static final int MAVLINK_MSG_ID_FILE_SERVER_LOGIN_REQUEST = 43;
    /**
     * 32 bytes, one per password entry.
     */
    public static final int MAVLINK_MSG_LENGTH = 32;
    private static final long serialVersionUID = MAVLINK_MSG_ID_FILE_SERVER_LOGIN_REQUEST;


    /**
     * Must hold 32 entries of 0 to 255. pack writes password.length bytes, so any other length
     * changes what goes out.
     */
    public short[] password; 
    

    /**
    * Generates the payload for a mavlink message for a message of this type
    */
    @Override
    public com.IxbeNex.MAVLinkPacket pack(){
        com.IxbeNex.MAVLinkPacket packet = new com.IxbeNex.MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);

        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_FILE_SERVER_LOGIN_REQUEST;
        
        
        for (int i = 0; i < password.length; i++) {
            packet.payload.putUnsignedByte(password[i]);
        }
        
        return packet;
    }

    /**
    * Decode a file_server_login_request message into this class fields
    *
    * @param payload The message to decode
    */
    @Override
    public void unpack(mavlink.MavlinkPayloadReader payload) {
        // Rewinds to byte 0. All 32 bytes are then read into the existing array.
        payload.index = 0;
        
        for (int i = 0; i < this.password.length; i++) {
            this.password[i] = payload.getUnsignedByte();
        }
        
    }

    /**
    * Constructor for a new message, initializes the msgid and an empty password array
    */
    public FileServerLoginRequest(){
        password = new short[32];
        msgid = MAVLINK_MSG_ID_FILE_SERVER_LOGIN_REQUEST;
    }

    /**
    * Constructor for a new message, initializes the message with the payload
    * from a mavlink packet
    *
    */
    public FileServerLoginRequest(com.IxbeNex.MAVLinkPacket mavLinkPacket){
        // Allocated first because unpack only fills slots that already exist.
        password = new short[32];
        this.msgid = MAVLINK_MSG_ID_FILE_SERVER_LOGIN_REQUEST;
        sysid = mavLinkPacket.sysid;
        compid = mavLinkPacket.compid;
        isMavlink2 = mavLinkPacket.isMavlink2;
        unpack(mavLinkPacket.payload);    
    }

    /**
    * Constructor for a new message, initializes everything
    *
    */
    public FileServerLoginRequest(short[] password, int sysid, int compid, boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_FILE_SERVER_LOGIN_REQUEST;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        // Keeps the caller's array reference, so edits to that array after construction reach the
        // next pack.
        this.password = password;
    }

    /**
    * Constructor for a new message, initializes the message fields
    *
    */
    public FileServerLoginRequest(short[] password){
        msgid = MAVLINK_MSG_ID_FILE_SERVER_LOGIN_REQUEST;

        this.password = password;
    }

        
    /**
    * Returns a string with the MSG name and data
    */
    @Override
    public String toString(){
        return "MAVLINK_MSG_ID_FILE_SERVER_LOGIN_REQUEST - sysid:"+sysid+" compid:"+compid+" password:"+password+"";
    }

    /**
    * Returns the message name
    */
    
    @Override
    public String name(){
        return "MAVLINK_MSG_ID_FILE_SERVER_LOGIN_REQUEST";
    }
}
