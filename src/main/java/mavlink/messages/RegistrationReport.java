package mavlink.messages;

// MESSAGE REGISTRATION_REPORT PACKING

public final class RegistrationReport extends mavlink.MavlinkMessage {

    /**
     * Message id 20. The payload is the single status byte.
     */
    public static final int MAVLINK_MSG_ID_REGISTRATION_REPORT = 20;
    /**
     * 1 byte: status.
     */
    public static final int MAVLINK_MSG_LENGTH = 1;
    private static final long serialVersionUID = MAVLINK_MSG_ID_REGISTRATION_REPORT;


    /**
     * A short covers 0 to 255, which Java's signed byte cannot hold.
     */
    public short status; 
    

    /**
    * Generates the payload for a mavlink message for a message of this type
    */
    @Override
    public com.IxbeNex.MAVLinkPacket pack(){
        com.IxbeNex.MAVLinkPacket packet = new com.IxbeNex.MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);

        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_REGISTRATION_REPORT;
        
        // status is the only field, so it is written at offset 0.
        packet.payload.putUnsignedByte(status);
        
        return packet;
    }

    /**
    * Decode a registration_report message into this class fields
    *
    * @param payload The message to decode
    */
    @Override
    public void unpack(mavlink.MavlinkPayloadReader payload) {
        // Rewinds so status is read from offset 0, even on a payload that was already read.
        payload.index = 0;
        status = payload.getUnsignedByte();
        
    }

    /**
    * Constructor for a new message, just initializes the msgid
    */
    public RegistrationReport(){
        msgid = MAVLINK_MSG_ID_REGISTRATION_REPORT;
    }

    /**
    * Constructor for a new message, initializes the message with the payload
    * from a mavlink packet
    *
    */
    public RegistrationReport(com.IxbeNex.MAVLinkPacket mavLinkPacket){
        // The packet's ids and protocol flag are taken over before the status byte is decoded.
        this.msgid = MAVLINK_MSG_ID_REGISTRATION_REPORT;
        sysid = mavLinkPacket.sysid;
        compid = mavLinkPacket.compid;
        isMavlink2 = mavLinkPacket.isMavlink2;
        unpack(mavLinkPacket.payload);    
    }

    /**
    * Constructor for a new message, initializes everything
    *
    */
    public RegistrationReport(short status, int sysid, int compid, boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_REGISTRATION_REPORT;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.status = status;
    }

    /**
    * Constructor for a new message, initializes the message fields
    *
    */
    public RegistrationReport(short status){
        msgid = MAVLINK_MSG_ID_REGISTRATION_REPORT;

        // This constructor leaves sysid, compid and isMavlink2 unset.
        this.status = status;
    }

        
    /**
    * Returns a string with the MSG name and data
    */
    @Override
    public String toString(){
        return "MAVLINK_MSG_ID_REGISTRATION_REPORT - sysid:"+sysid+" compid:"+compid+" status:"+status+"";
    }

    /**
    * Returns the message name
    */
    
    @Override
    public String name(){
        return "MAVLINK_MSG_ID_REGISTRATION_REPORT";
    }
}
