/*
 * Encodes message 19: two unsigned 32-bit words, a 200-byte block and a one-byte length. pack
 * writes reserved0, reserved1, the block bytes and length in that order, and unpack rewinds the
 * reader and decodes the same order. The field named payload is this message's own byte array,
 * separate from the packet's payload buffer that pack writes into, which is why unpack names its
 * parameter reader.
 */
package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class UniteStatusMessage extends MavlinkMessage {
   public static final int MAVLINK_MSG_ID_UNITE_STATUS = 19;
   /**
    * 4 + 4 + 200 + 1 = 209 bytes.
    */
   public static final int MAVLINK_MSG_LENGTH = 209;
   private static final long serialVersionUID = 19L;
   public short length;
   /**
    * Allocated at 200 entries by the empty and packet constructors; each entry holds one unsigned
    * byte.
    */
   public short[] payload;
   /**
    * Long fields so unsigned 32-bit values fit without going negative.
    */
   public long reserved0;
   public long reserved1;

   public UniteStatusMessage() {
      this.payload = new short[200];
      this.msgid = 19;
   }

   public UniteStatusMessage(long reserved0, long reserved1, short[] payload, short length) {
      this.msgid = 19;
      this.reserved0 = reserved0;
      this.reserved1 = reserved1;
      this.payload = payload;
      this.length = length;
   }

   public UniteStatusMessage(long reserved0, long reserved1, short[] payload, short length, int sysid, int compid, boolean isMavlink2) {
      this.msgid = 19;
      this.sysid = sysid;
      this.compid = compid;
      this.isMavlink2 = isMavlink2;
      this.reserved0 = reserved0;
      this.reserved1 = reserved1;
      this.payload = payload;
      this.length = length;
   }

   /**
    * Allocates the array first, because unpack relies on payload.length to know how many bytes to
    * read.
    */
   public UniteStatusMessage(MAVLinkPacket packet) {
      this.payload = new short[200];
      this.msgid = 19;
      this.sysid = packet.sysid;
      this.compid = packet.compid;
      this.isMavlink2 = packet.isMavlink2;
      this.unpack(packet.payload);
   }

   @Override
   public MAVLinkPacket pack() {
      MAVLinkPacket packet = new MAVLinkPacket(209, this.isMavlink2);
      packet.sysid = this.sysid;
      packet.compid = this.compid;
      packet.msgid = 19;
      packet.payload.putUnsignedInt(this.reserved0);
      packet.payload.putUnsignedInt(this.reserved1);

      // this.payload is the message array; packet.payload is the output buffer.
      for(int i = 0; i < this.payload.length; ++i) {
         packet.payload.putUnsignedByte(this.payload[i]);
      }

      packet.payload.putUnsignedByte(this.length);
      return packet;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("MAVLINK_MSG_ID_UNITE_STATUS - sysid:");
      builder.append(this.sysid);
      builder.append(" compid:");
      builder.append(this.compid);
      builder.append(" reserved0:");
      builder.append(this.reserved0);
      builder.append(" reserved1:");
      builder.append(this.reserved1);
      builder.append(" payload:");
      builder.append(this.payload);
      builder.append(" length:");
      builder.append(this.length);
      builder.append("");
      return builder.toString();
   }

   @Override
   public void unpack(MavlinkPayloadReader reader) {
      // Rewinds the reader so reserved0 is decoded from offset 0.
      reader.index = 0;
      this.reserved0 = reader.getUnsignedInt();
      this.reserved1 = reader.getUnsignedInt();

      for(int i = 0; i < this.payload.length; ++i) {
         this.payload[i] = reader.getUnsignedByte();
      }

      this.length = reader.getUnsignedByte();
   }

   @Override
   public String name() {
      return "MAVLINK_MSG_ID_UNITE_STATUS";
   }
}
