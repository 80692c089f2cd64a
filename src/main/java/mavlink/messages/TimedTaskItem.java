/*
 * Carries one timed task entry as a MAVLink message with id 154: seven 32-bit integers and nine
 * one-byte values, converted to and from a MAVLinkPacket. pack writes the seven ints first and
 * then the nine bytes into a 37-byte payload, and unpack reads them back in the same order from
 * offset zero, so the two sequences fix the wire layout and must change together. Constructors set
 * msgid and either take field values, optionally with sysid, compid and protocol flag, or copy the
 * header from a received packet and decode its payload.
 */
package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Timed task item
 */
public final class TimedTaskItem extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_TIMED_TASK_ITEM = 154;
    /**
     * Follows from the write sequence: seven ints at 4 bytes each give 28, plus nine single bytes
     * gives 37.
     */
    public static final int MAVLINK_MSG_LENGTH = 37;
    private static final long serialVersionUID = MAVLINK_MSG_ID_TIMED_TASK_ITEM;


    /**
     * id and param1 to param6 are written with putInt and read with getInt, taking 4 bytes each.
     */
    public int id;
      
    public int param1;
      
    public int param2;
      
    public int param3;
      
    public int param4;
      
    public int param5;
      
    public int param6;
      
    /**
     * type, count and the fields after index each carry one unsigned byte; short is used so
     * decoded values from 128 to 255 fit.
     */
    public short type;
      
    public short count;
      
    /**
     * The only signed single-byte field: it is written with putByte and read with getByte, so its
     * range is -128 to 127 rather than 0 to 255.
     */
    public byte index;
      
    public short enable;
      
    public short wdays;
      
    public short start_hour;
      
    public short start_minute;
      
    public short end_hour;
      
    public short end_minute;
    

    /**
     * Constructor for an empty timedtaskitem message
     */
    public TimedTaskItem() {
        msgid = MAVLINK_MSG_ID_TIMED_TASK_ITEM;
    }

    /**
     * Generates the payload for a mavlink message for a message of this type
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        // The constant 154 is written here, not the inherited msgid field.
        packet.msgid = MAVLINK_MSG_ID_TIMED_TASK_ITEM;
              
        // Byte offsets follow this order: id at 0 to 3, param1 to param6 at 4 to 27 in steps of
        // four, then type 28, count 29, index 30, enable 31, wdays 32, start_hour 33, start_minute
        // 34, end_hour 35 and end_minute 36.
        packet.payload.putInt(id);
              
        packet.payload.putInt(param1);
              
        packet.payload.putInt(param2);
              
        packet.payload.putInt(param3);
              
        packet.payload.putInt(param4);
              
        packet.payload.putInt(param5);
              
        packet.payload.putInt(param6);
              
        packet.payload.putUnsignedByte(type);
              
        packet.payload.putUnsignedByte(count);
              
        packet.payload.putByte(index);
              
        packet.payload.putUnsignedByte(enable);
              
        packet.payload.putUnsignedByte(wdays);
              
        packet.payload.putUnsignedByte(start_hour);
              
        packet.payload.putUnsignedByte(start_minute);
              
        packet.payload.putUnsignedByte(end_hour);
              
        packet.payload.putUnsignedByte(end_minute);
        
        return packet;
    }

    /**
     * Decode a timedtaskitem message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Resetting the read position makes unpack start at offset 0 even on a payload that was
        // already read.
        payload.index = 0;
              
        this.id = payload.getInt();
              
        this.param1 = payload.getInt();
              
        this.param2 = payload.getInt();
              
        this.param3 = payload.getInt();
              
        this.param4 = payload.getInt();
              
        this.param5 = payload.getInt();
              
        this.param6 = payload.getInt();
              
        this.type = payload.getUnsignedByte();
              
        this.count = payload.getUnsignedByte();
              
        // getByte matches the putByte in pack, so a negative index such as -1 decodes back to -1.
        this.index = payload.getByte();
              
        this.enable = payload.getUnsignedByte();
              
        this.wdays = payload.getUnsignedByte();
              
        this.start_hour = payload.getUnsignedByte();
              
        this.start_minute = payload.getUnsignedByte();
              
        this.end_hour = payload.getUnsignedByte();
              
        // The 37th and last byte read, at offset 36.
        this.end_minute = payload.getUnsignedByte();
        
    }

    /**
     * Constructor for a timedtaskitem message
     */
    public TimedTaskItem(int id, int param1, int param2, int param3, int param4, int param5, int param6, short type, short count, byte index, short enable, short wdays, short start_hour, short start_minute, short end_hour, short end_minute) {
        // sysid, compid and isMavlink2 stay at their MavlinkMessage defaults with this
        // constructor.
        msgid = MAVLINK_MSG_ID_TIMED_TASK_ITEM;
              
        this.id = id;
              
        this.param1 = param1;
              
        this.param2 = param2;
              
        this.param3 = param3;
              
        this.param4 = param4;
              
        this.param5 = param5;
              
        this.param6 = param6;
              
        this.type = type;
              
        this.count = count;
              
        this.index = index;
              
        this.enable = enable;
              
        this.wdays = wdays;
              
        this.start_hour = start_hour;
              
        this.start_minute = start_minute;
              
        this.end_hour = end_hour;
              
        this.end_minute = end_minute;
        
    }

    
    /**
     * Constructor for a timedtaskitem message
     *  
     * @param sysid id of the originating system
     *  
     * @param compid id of the originating component
     *  
     * @param isMavlink2 use Mavlink version 2 protocol
     */
    public TimedTaskItem(int id, int param1, int param2, int param3, int param4, int param5, int param6, short type, short count, byte index, short enable, short wdays, short start_hour, short start_minute, short end_hour, short end_minute, int sysid, int compid, boolean isMavlink2 ) {     
        msgid = MAVLINK_MSG_ID_TIMED_TASK_ITEM;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
              
        this.id = id;
              
        this.param1 = param1;
              
        this.param2 = param2;
              
        this.param3 = param3;
              
        this.param4 = param4;
              
        this.param5 = param5;
              
        this.param6 = param6;
              
        this.type = type;
              
        this.count = count;
              
        this.index = index;
              
        this.enable = enable;
              
        this.wdays = wdays;
              
        this.start_hour = start_hour;
              
        this.start_minute = start_minute;
              
        this.end_hour = end_hour;
              
        this.end_minute = end_minute;
        
    }

    /**
     * Constructor for a timedtaskitem message
     *
     * @param packet the parsed incoming timedtaskitem packet
     */
    public TimedTaskItem(MAVLinkPacket packet ) {
        msgid = MAVLINK_MSG_ID_TIMED_TASK_ITEM;

        sysid = packet.sysid;
        compid = packet.compid;
        // Keeping the received flag means pack passes the same protocol flag on to a new
        // MAVLinkPacket.
        isMavlink2 = packet.isMavlink2;

        // Header values are copied from the MAVLinkPacket before its payload is decoded.
        unpack(packet.payload);
    }

    /**
     * Provides a formatted string of values for this type of message
    */
    @Override
    public String toString(){
        // Prints sysid, compid and every payload field in payload order; index can show as
        // negative because it is a signed byte.
        return "MAVLINK_MSG_ID_TIMED_TASK_ITEM - sysid:"+sysid+" compid:"+compid+" id:"+id+" param1:"+param1+" param2:"+param2+" param3:"+param3+" param4:"+param4+" param5:"+param5+" param6:"+param6+" type:"+type+" count:"+count+" index:"+index+" enable:"+enable+" wdays:"+wdays+" start_hour:"+start_hour+" start_minute:"+start_minute+" end_hour:"+end_hour+" end_minute:"+end_minute+"";
    }
          
    @Override
    public String name() {
        // Constant text equal to the start of toString.
        return "MAVLINK_MSG_ID_TIMED_TASK_ITEM";
    }
}
