package mavlink.messages;

// MESSAGE PERIPHERAL_STATUS PACKING
public final class PeripheralStatus extends mavlink.MavlinkMessage {

    /**
     * Message id 244. pack stamps it on every packet, and every constructor sets msgid to it.
     */
    public static final int MAVLINK_MSG_ID_PERIPHERAL_STATUS = 244;
    /**
     * 6 bytes: now_peripheral (1) + status (1) + reserved (4). Keep this in step with what pack
     * writes.
     */
    public static final int MAVLINK_MSG_LENGTH = 6;
    private static final long serialVersionUID = MAVLINK_MSG_ID_PERIPHERAL_STATUS;


    /**
     * Stored in a short because Java has no unsigned byte. The wire field is one unsigned byte, so
     * keep the value within 0 to 255.
     */
    public short now_peripheral; 
    public short status; 
    /**
     * Must hold exactly 4 entries. pack writes one byte per entry, and unpack only fills slots
     * that already exist.
     */
    public short[] reserved; 
    

    /**
    * Generates the payload for a mavlink message for a message of this type
    */
    @Override
    public com.IxbeNex.MAVLinkPacket pack(){
        com.IxbeNex.MAVLinkPacket packet = new com.IxbeNex.MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);

        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_PERIPHERAL_STATUS;
        
        // Fields carry no tags on the wire, so this write order must match the read order in
        // unpack.
        packet.payload.putUnsignedByte(now_peripheral);
        
        packet.payload.putUnsignedByte(status);
        
        for (int i = 0; i < reserved.length; i++) {
            packet.payload.putUnsignedByte(reserved[i]);
        }
        
        return packet;
    }

    /**
    * Decode a peripheral_status message into this class fields
    *
    * @param payload The message to decode
    */
    @Override
    public void unpack(mavlink.MavlinkPayloadReader payload) {
        // Reading restarts at byte 0, so a payload that was already read once decodes the same way
        // again.
        payload.index = 0;
        now_peripheral = payload.getUnsignedByte();
        
        status = payload.getUnsignedByte();
        
        for (int i = 0; i < this.reserved.length; i++) {
            this.reserved[i] = payload.getUnsignedByte();
        }
        
    }

    /**
    * Constructor for a new message, initializes the msgid and an empty reserved array
    */
    public PeripheralStatus(){
        reserved = new short[4];
        msgid = MAVLINK_MSG_ID_PERIPHERAL_STATUS;
    }

    /**
    * Constructor for a new message, initializes the message with the payload
    * from a mavlink packet
    *
    */
    public PeripheralStatus(com.IxbeNex.MAVLinkPacket mavLinkPacket){
        // Allocated before unpack because unpack writes into the existing array rather than
        // creating one.
        reserved = new short[4];
        this.msgid = MAVLINK_MSG_ID_PERIPHERAL_STATUS;
        sysid = mavLinkPacket.sysid;
        compid = mavLinkPacket.compid;
        isMavlink2 = mavLinkPacket.isMavlink2;
        unpack(mavLinkPacket.payload);    
    }

    /**
    * Constructor for a new message, initializes everything
    *
    */
    public PeripheralStatus(short now_peripheral, short status, short[] reserved, int sysid, int compid, boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_PERIPHERAL_STATUS;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.now_peripheral = now_peripheral;
        this.status = status;
        // Keeps the caller's array itself, not a copy, so later changes to it show up in the next
        // pack.
        this.reserved = reserved;
    }

    /**
    * Constructor for a new message, initializes the message fields
    *
    */
    public PeripheralStatus(short now_peripheral, short status, short[] reserved){
        msgid = MAVLINK_MSG_ID_PERIPHERAL_STATUS;

        this.now_peripheral = now_peripheral;
        this.status = status;
        this.reserved = reserved;
    }

        
    /**
    * Returns a string with the MSG name and data
    */
    @Override
    public String toString(){
        return "MAVLINK_MSG_ID_PERIPHERAL_STATUS - sysid:"+sysid+" compid:"+compid+" now_peripheral:"+now_peripheral+" status:"+status+" reserved:"+reserved+"";
    }

    /**
    * Returns the message name
    */
    
    @Override
    public String name(){
        return "MAVLINK_MSG_ID_PERIPHERAL_STATUS";
    }
}
