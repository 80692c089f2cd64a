package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Timed task command
 */
public final class TimedTaskCmd extends MavlinkMessage {

    /**
     * Message id written into every MAVLinkPacket this class packs. TimedTaskCmdAck uses 157 and has the
     * same byte layout.
     */
    public static final int MAVLINK_MSG_ID_TIMED_TASK_CMD = 156;
    /**
     * Payload size in bytes. id takes 4, and type and request take 1 each, so 4 + 1 + 1 = 6. If a
     * field type changes, this must change too.
     */
    public static final int MAVLINK_MSG_LENGTH = 6;
    /**
     * Tied to the message id, so the serialized form stays the same as long as the id does.
     */
    private static final long serialVersionUID = MAVLINK_MSG_ID_TIMED_TASK_CMD;


    public int id;
      
    /**
     * Sent as one unsigned byte and held in a short because Java's byte is signed. Only 0 to 255
     * fit, and the same holds for request.
     */
    public short type;
      
    public short request;
    

    /**
     * Constructor for an empty timedtaskcmd message
     */
    public TimedTaskCmd() {
        msgid = MAVLINK_MSG_ID_TIMED_TASK_CMD;
    }

    /**
     * Generates the payload for a mavlink message for a message of this type
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_TIMED_TASK_CMD;
              
        // The write order must match the read order in unpack: the 4-byte id at offset 0, then
        // type at 4 and request at 5.
        packet.payload.putInt(id);
              
        packet.payload.putUnsignedByte(type);
              
        packet.payload.putUnsignedByte(request);
        
        return packet;
    }

    /**
     * Decode a timedtaskcmd message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Restarts at offset 0, so decoding begins at the first payload byte even if this reader
        // was read from before.
        payload.index = 0;
              
        this.id = payload.getInt();
              
        this.type = payload.getUnsignedByte();
              
        this.request = payload.getUnsignedByte();
        
    }

    /**
     * Constructor for a timedtaskcmd message
     */
    public TimedTaskCmd(int id, short type, short request) {
        msgid = MAVLINK_MSG_ID_TIMED_TASK_CMD;
              
        this.id = id;
              
        this.type = type;
              
        this.request = request;
        
    }

    
    /**
     * Constructor for a timedtaskcmd message
     *  
     * @param sysid id of the originating system
     *  
     * @param compid id of the originating component
     *  
     * @param isMavlink2 use Mavlink version 2 protocol
     */
    public TimedTaskCmd(int id, short type, short request, int sysid, int compid, boolean isMavlink2 ) {     
        msgid = MAVLINK_MSG_ID_TIMED_TASK_CMD;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
              
        this.id = id;
              
        this.type = type;
              
        this.request = request;
        
    }

    /**
     * Constructor for a timedtaskcmd message
     *
     * @param packet the parsed incoming timedtaskcmd packet
     */
    public TimedTaskCmd(MAVLinkPacket packet ) {
        msgid = MAVLINK_MSG_ID_TIMED_TASK_CMD;

        sysid = packet.sysid;
        compid = packet.compid;
        isMavlink2 = packet.isMavlink2;

        // sysid, compid and isMavlink2 come from the MAVLinkPacket itself. Only id, type and request are
        // decoded from the payload.
        unpack(packet.payload);
    }

    /**
     * Provides a formatted string of values for this type of message
    */
    @Override
    public String toString(){
        return "MAVLINK_MSG_ID_TIMED_TASK_CMD - sysid:"+sysid+" compid:"+compid+" id:"+id+" type:"+type+" request:"+request+"";
    }
          
    @Override
    public String name() {
        return "MAVLINK_MSG_ID_TIMED_TASK_CMD";
    }
}
