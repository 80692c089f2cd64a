/*
 * Carries a fixed block of 64 raw bytes plus a one-byte count as message 214, converting between
 * public fields and a packet payload. pack writes the 64 data bytes and then len. unpack reads
 * them back from the start of the payload in that same order, so the two methods must change
 * together. Building from a packet allocates the array first, then calls unpack, which fills as
 * many entries as the array holds.
 */
package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class DebugLogMessage extends MavlinkMessage {
   public static final int MAVLINK_MSG_ID_DEBUG_LOG = 214;
   /**
    * 65 payload bytes: 64 for data plus 1 for len.
    */
   public static final int MAVLINK_MSG_LENGTH = 65;
   private static final long serialVersionUID = 214L;
   /**
    * One unsigned byte per entry, held in a short so values 0 to 255 fit; pack and unpack both
    * walk data.length entries.
    */
   public short[] data;
   public short len;

   public DebugLogMessage() {
      this.data = new short[64];
      this.msgid = 214;
   }

   public DebugLogMessage(MAVLinkPacket packet) {
      this.data = new short[64];
      this.msgid = 214;
      this.sysid = packet.sysid;
      this.compid = packet.compid;
      this.isMavlink2 = packet.isMavlink2;
      this.unpack(packet.payload);
   }

   /**
    * Keeps the caller's array reference as given; sysid, compid and isMavlink2 are not set here.
    */
   public DebugLogMessage(short[] data, short len) {
      this.msgid = 214;
      this.data = data;
      this.len = len;
   }

   public DebugLogMessage(short[] data, short len, int sysid, int compid, boolean isMavlink2) {
      this.msgid = 214;
      this.sysid = sysid;
      this.compid = compid;
      this.isMavlink2 = isMavlink2;
      this.data = data;
      this.len = len;
   }

   @Override
   public MAVLinkPacket pack() {
      MAVLinkPacket packet = new MAVLinkPacket(65, this.isMavlink2);
      packet.sysid = this.sysid;
      packet.compid = this.compid;
      packet.msgid = 214;

      for(int i = 0; i < this.data.length; ++i) {
         packet.payload.putUnsignedByte(this.data[i]);
      }

      packet.payload.putUnsignedByte(this.len);
      return packet;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("MAVLINK_MSG_ID_DEBUG_LOG - sysid:");
      builder.append(this.sysid);
      builder.append(" compid:");
      builder.append(this.compid);
      builder.append(" data:");
      builder.append(this.data);
      builder.append(" len:");
      builder.append(this.len);
      builder.append("");
      return builder.toString();
   }

   @Override
   public void unpack(MavlinkPayloadReader payload) {
      // Rewinds the reader so decoding starts at byte 0 even if the reader was read before.
      payload.index = 0;

      for(int i = 0; i < this.data.length; ++i) {
         this.data[i] = payload.getUnsignedByte();
      }

      this.len = payload.getUnsignedByte();
   }

   @Override
   public String name() {
      return "MAVLINK_MSG_ID_DEBUG_LOG";
   }
}
