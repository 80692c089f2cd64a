/*
 * Carries fifteen unsigned one-byte width values as a MAVLink message with id 212 and converts
 * them to and from a MAVLinkPacket. pack writes the fields in declaration order into a 15-byte
 * payload, and unpack reads them back in that same order from offset zero, so the two methods
 * together fix the wire layout and must change together. Constructors set msgid and either take
 * the width values directly, optionally with sysid, compid and protocol flag, or copy the header
 * from a received packet and decode its payload. toString and name give readable forms of the
 * message.
 */
package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * IR receiver signal backup
 */
public final class IrReceiverSignalBackup extends MavlinkMessage {

    /**
     * pack writes this constant into packet.msgid instead of the inherited msgid field, so a
     * packed message carries 212 even if msgid was changed after construction.
     */
    public static final int MAVLINK_MSG_ID_IR_RECEIVER_SIGNAL_BACKUP = 212;
    /**
     * Payload size handed to the MAVLinkPacket constructor; it equals the fifteen one-byte fields
     * pack writes, so adding, removing or widening a field means changing this count too.
     */
    public static final int MAVLINK_MSG_LENGTH = 15;
    /**
     * Ties the serialization version to the message id.
     */
    private static final long serialVersionUID = MAVLINK_MSG_ID_IR_RECEIVER_SIGNAL_BACKUP;


    /**
     * Each width is held in a short although it travels as one unsigned byte, because Java's
     * signed byte cannot hold 128 to 255, while a decoded value of 0 to 255 fits in a short.
     */
    public short l_sig1_width;
      
    public short l_sig2_width;
      
    public short l_sig3_width;
      
    public short h_sig1_width;
      
    public short h_sig2_width;
      
    public short h_sig3_width;
      
    public short r_sig1_width;
      
    public short r_sig2_width;
      
    public short r_sig3_width;
      
    public short t1_sig1_width;
      
    public short t1_sig2_width;
      
    public short t1_sig3_width;
      
    public short t2_sig1_width;
      
    public short t2_sig2_width;
      
    public short t2_sig3_width;
    

    /**
     * Constructor for an empty irreceiversignalbackup message
     */
    public IrReceiverSignalBackup() {
        // Every width starts at 0, the Java default; this form suits a message that unpack will
        // fill in later.
        msgid = MAVLINK_MSG_ID_IR_RECEIVER_SIGNAL_BACKUP;
    }

    /**
     * Generates the payload for a mavlink message for a message of this type
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_IR_RECEIVER_SIGNAL_BACKUP;
              
        // Write order defines the byte offsets: the l widths take 0 to 2, h 3 to 5, r 6 to 8, t1 9
        // to 11 and t2 12 to 14.
        packet.payload.putUnsignedByte(l_sig1_width);
              
        packet.payload.putUnsignedByte(l_sig2_width);
              
        packet.payload.putUnsignedByte(l_sig3_width);
              
        packet.payload.putUnsignedByte(h_sig1_width);
              
        packet.payload.putUnsignedByte(h_sig2_width);
              
        packet.payload.putUnsignedByte(h_sig3_width);
              
        packet.payload.putUnsignedByte(r_sig1_width);
              
        packet.payload.putUnsignedByte(r_sig2_width);
              
        packet.payload.putUnsignedByte(r_sig3_width);
              
        packet.payload.putUnsignedByte(t1_sig1_width);
              
        packet.payload.putUnsignedByte(t1_sig2_width);
              
        packet.payload.putUnsignedByte(t1_sig3_width);
              
        packet.payload.putUnsignedByte(t2_sig1_width);
              
        packet.payload.putUnsignedByte(t2_sig2_width);
              
        packet.payload.putUnsignedByte(t2_sig3_width);
        
        return packet;
    }

    /**
     * Decode a irreceiversignalbackup message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Rewinding the read position lets unpack decode a payload that was already read, and
        // calling it twice gives the same field values.
        payload.index = 0;
              
        // Each getUnsignedByte moves the read position on by one, so the k-th read comes from
        // offset k minus one; t1_sig1_width, for example, is the tenth read and comes from offset
        // 9.
        this.l_sig1_width = payload.getUnsignedByte();
              
        this.l_sig2_width = payload.getUnsignedByte();
              
        this.l_sig3_width = payload.getUnsignedByte();
              
        this.h_sig1_width = payload.getUnsignedByte();
              
        this.h_sig2_width = payload.getUnsignedByte();
              
        this.h_sig3_width = payload.getUnsignedByte();
              
        this.r_sig1_width = payload.getUnsignedByte();
              
        this.r_sig2_width = payload.getUnsignedByte();
              
        this.r_sig3_width = payload.getUnsignedByte();
              
        this.t1_sig1_width = payload.getUnsignedByte();
              
        this.t1_sig2_width = payload.getUnsignedByte();
              
        this.t1_sig3_width = payload.getUnsignedByte();
              
        this.t2_sig1_width = payload.getUnsignedByte();
              
        this.t2_sig2_width = payload.getUnsignedByte();
              
        // Reading stops after 15 bytes; anything past offset 14 is not read.
        this.t2_sig3_width = payload.getUnsignedByte();
        
    }

    /**
     * Constructor for a irreceiversignalbackup message
     */
    public IrReceiverSignalBackup(short l_sig1_width, short l_sig2_width, short l_sig3_width, short h_sig1_width, short h_sig2_width, short h_sig3_width, short r_sig1_width, short r_sig2_width, short r_sig3_width, short t1_sig1_width, short t1_sig2_width, short t1_sig3_width, short t2_sig1_width, short t2_sig2_width, short t2_sig3_width) {
        // sysid, compid and isMavlink2 are not set here, so they keep their MavlinkMessage
        // defaults and pack copies those into the packet.
        msgid = MAVLINK_MSG_ID_IR_RECEIVER_SIGNAL_BACKUP;
              
        this.l_sig1_width = l_sig1_width;
              
        this.l_sig2_width = l_sig2_width;
              
        this.l_sig3_width = l_sig3_width;
              
        this.h_sig1_width = h_sig1_width;
              
        this.h_sig2_width = h_sig2_width;
              
        this.h_sig3_width = h_sig3_width;
              
        this.r_sig1_width = r_sig1_width;
              
        this.r_sig2_width = r_sig2_width;
              
        this.r_sig3_width = r_sig3_width;
              
        this.t1_sig1_width = t1_sig1_width;
              
        this.t1_sig2_width = t1_sig2_width;
              
        this.t1_sig3_width = t1_sig3_width;
              
        this.t2_sig1_width = t2_sig1_width;
              
        this.t2_sig2_width = t2_sig2_width;
              
        this.t2_sig3_width = t2_sig3_width;
        
    }

    
    /**
     * Constructor for a irreceiversignalbackup message
     *  
     * @param sysid id of the originating system
     *  
     * @param compid id of the originating component
     *  
     * @param isMavlink2 use Mavlink version 2 protocol
     */
    public IrReceiverSignalBackup(short l_sig1_width, short l_sig2_width, short l_sig3_width, short h_sig1_width, short h_sig2_width, short h_sig3_width, short r_sig1_width, short r_sig2_width, short r_sig3_width, short t1_sig1_width, short t1_sig2_width, short t1_sig3_width, short t2_sig1_width, short t2_sig2_width, short t2_sig3_width, int sysid, int compid, boolean isMavlink2 ) {     
        // Same as the constructor above, but also sets sysid, compid and isMavlink2, which pack
        // copies into the MAVLinkPacket it returns.
        msgid = MAVLINK_MSG_ID_IR_RECEIVER_SIGNAL_BACKUP;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
              
        this.l_sig1_width = l_sig1_width;
              
        this.l_sig2_width = l_sig2_width;
              
        this.l_sig3_width = l_sig3_width;
              
        this.h_sig1_width = h_sig1_width;
              
        this.h_sig2_width = h_sig2_width;
              
        this.h_sig3_width = h_sig3_width;
              
        this.r_sig1_width = r_sig1_width;
              
        this.r_sig2_width = r_sig2_width;
              
        this.r_sig3_width = r_sig3_width;
              
        this.t1_sig1_width = t1_sig1_width;
              
        this.t1_sig2_width = t1_sig2_width;
              
        this.t1_sig3_width = t1_sig3_width;
              
        this.t2_sig1_width = t2_sig1_width;
              
        this.t2_sig2_width = t2_sig2_width;
              
        this.t2_sig3_width = t2_sig3_width;
        
    }

    /**
     * Constructor for a irreceiversignalbackup message
     *
     * @param packet the parsed incoming irreceiversignalbackup packet
     */
    public IrReceiverSignalBackup(MAVLinkPacket packet ) {
        msgid = MAVLINK_MSG_ID_IR_RECEIVER_SIGNAL_BACKUP;

        // The received isMavlink2 flag is kept, so packing this object again passes the same flag
        // to the new MAVLinkPacket.
        sysid = packet.sysid;
        compid = packet.compid;
        isMavlink2 = packet.isMavlink2;

        // Header values come from the MAVLinkPacket. Only the fifteen widths are decoded from its payload.
        unpack(packet.payload);
    }

    /**
     * Provides a formatted string of values for this type of message
    */
    @Override
    public String toString(){
        // Lists sysid, compid and all fifteen widths in payload order; msgid and isMavlink2 are
        // left out.
        return "MAVLINK_MSG_ID_IR_RECEIVER_SIGNAL_BACKUP - sysid:"+sysid+" compid:"+compid+" l_sig1_width:"+l_sig1_width+" l_sig2_width:"+l_sig2_width+" l_sig3_width:"+l_sig3_width+" h_sig1_width:"+h_sig1_width+" h_sig2_width:"+h_sig2_width+" h_sig3_width:"+h_sig3_width+" r_sig1_width:"+r_sig1_width+" r_sig2_width:"+r_sig2_width+" r_sig3_width:"+r_sig3_width+" t1_sig1_width:"+t1_sig1_width+" t1_sig2_width:"+t1_sig2_width+" t1_sig3_width:"+t1_sig3_width+" t2_sig1_width:"+t2_sig1_width+" t2_sig2_width:"+t2_sig2_width+" t2_sig3_width:"+t2_sig3_width+"";
    }
          
    @Override
    public String name() {
        // Returns the same constant text that toString begins with, whatever the field values are.
        return "MAVLINK_MSG_ID_IR_RECEIVER_SIGNAL_BACKUP";
    }
}
