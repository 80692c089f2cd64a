package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Timed task command ack
 */
public final class TimedTaskCmdAck extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_TIMED_TASK_CMD_ACK = 157;
    /**
     * id takes 4 bytes, and type and result take 1 each, so 4 + 1 + 1 = 6. TimedTaskCmd has the
     * same layout.
     */
    public static final int MAVLINK_MSG_LENGTH = 6;
    /**
     * Tied to the message id, so the serialized form stays the same as long as the id does.
     */
    private static final long serialVersionUID = MAVLINK_MSG_ID_TIMED_TASK_CMD_ACK;


    public int id;
      
    /**
     * Sent as one unsigned byte and held in a short because Java's byte is signed. Only 0 to 255
     * fit, and the same holds for result.
     */
    public short type;
      
    public short result;
    

    /**
     * Constructor for an empty timedtaskcmdack message
     */
    public TimedTaskCmdAck() {
        msgid = MAVLINK_MSG_ID_TIMED_TASK_CMD_ACK;
    }

    /**
     * Generates the payload for a mavlink message for a message of this type
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_TIMED_TASK_CMD_ACK;
              
        // The write order must match the read order in unpack: the 4-byte id at offset 0, then
        // type at 4 and result at 5.
        packet.payload.putInt(id);
              
        packet.payload.putUnsignedByte(type);
              
        packet.payload.putUnsignedByte(result);
        
        return packet;
    }

    /**
     * Decode a timedtaskcmdack message into this class fields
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
              
        this.result = payload.getUnsignedByte();
        
    }

    /**
     * Constructor for a timedtaskcmdack message
     */
    public TimedTaskCmdAck(int id, short type, short result) {
        msgid = MAVLINK_MSG_ID_TIMED_TASK_CMD_ACK;
              
        this.id = id;
              
        this.type = type;
              
        this.result = result;
        
    }

    
    /**
     * Constructor for a timedtaskcmdack message
     *  
     * @param sysid id of the originating system
     *  
     * @param compid id of the originating component
     *  
     * @param isMavlink2 use Mavlink version 2 protocol
     */
    public TimedTaskCmdAck(int id, short type, short result, int sysid, int compid, boolean isMavlink2 ) {     
        msgid = MAVLINK_MSG_ID_TIMED_TASK_CMD_ACK;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
              
        this.id = id;
              
        this.type = type;
              
        this.result = result;
        
    }

    /**
     * Constructor for a timedtaskcmdack message
     *
     * @param packet the parsed incoming timedtaskcmdack packet
     */
    public TimedTaskCmdAck(MAVLinkPacket packet ) {
        msgid = MAVLINK_MSG_ID_TIMED_TASK_CMD_ACK;

        sysid = packet.sysid;
        compid = packet.compid;
        isMavlink2 = packet.isMavlink2;

        // sysid, compid and isMavlink2 come from the MAVLinkPacket. Only id, type and result are decoded
        // from the payload.
        unpack(packet.payload);
    }

    /**
     * Provides a formatted string of values for this type of message
    */
    @Override
    public String toString(){
        return "MAVLINK_MSG_ID_TIMED_TASK_CMD_ACK - sysid:"+sysid+" compid:"+compid+" id:"+id+" type:"+type+" result:"+result+"";
    }
          
    @Override
    public String name() {
        return "MAVLINK_MSG_ID_TIMED_TASK_CMD_ACK";
    }
}
