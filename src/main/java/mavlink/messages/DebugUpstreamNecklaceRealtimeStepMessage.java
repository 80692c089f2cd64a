/*
 * Encodes and decodes message 21, which bundles a 4-byte interval, a 2-byte unsigned step count
 * and a 6-byte id. pack writes interval, sport_step, then each unique_id byte. unpack reads them
 * back in the same order from offset 0, so reordering either method alone shifts every later
 * field. The packet constructor allocates the 6-entry id array before calling unpack, because
 * unpack fills as many entries as the array holds.
 */
package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class DebugUpstreamNecklaceRealtimeStepMessage extends MavlinkMessage {
   public static final int MAVLINK_MSG_ID_DEBUG_UPSTREAM_NECKLACE_REALTIME_STEP = 21;
   /**
    * 4 (interval) + 2 (sport_step) + 6 (unique_id) = 12 bytes.
    */
   public static final int MAVLINK_MSG_LENGTH = 12;
   private static final long serialVersionUID = 21L;
   public int interval;
   /**
    * Kept in an int so the unsigned 16-bit range, 0 to 65535, fits without going negative.
    */
   public int sport_step;
   /**
    * One unsigned byte per entry, stored as short; sized 6 by the empty and packet constructors.
    */
   public short[] unique_id;

   public DebugUpstreamNecklaceRealtimeStepMessage() {
      this.unique_id = new short[6];
      this.msgid = 21;
   }

   /**
    * Stores the given array reference without copying; its length decides how many id bytes pack
    * writes.
    */
   public DebugUpstreamNecklaceRealtimeStepMessage(int interval, int sport_step, short[] unique_id) {
      this.msgid = 21;
      this.interval = interval;
      this.sport_step = sport_step;
      this.unique_id = unique_id;
   }

   public DebugUpstreamNecklaceRealtimeStepMessage(int interval, int sport_step, short[] unique_id, int sysid, int compid, boolean isMavlink2) {
      this.msgid = 21;
      this.sysid = sysid;
      this.compid = compid;
      this.isMavlink2 = isMavlink2;
      this.interval = interval;
      this.sport_step = sport_step;
      this.unique_id = unique_id;
   }

   public DebugUpstreamNecklaceRealtimeStepMessage(MAVLinkPacket packet) {
      this.unique_id = new short[6];
      this.msgid = 21;
      this.sysid = packet.sysid;
      this.compid = packet.compid;
      this.isMavlink2 = packet.isMavlink2;
      this.unpack(packet.payload);
   }

   @Override
   public MAVLinkPacket pack() {
      MAVLinkPacket packet = new MAVLinkPacket(12, this.isMavlink2);
      packet.sysid = this.sysid;
      packet.compid = this.compid;
      packet.msgid = 21;
      // Interval goes first as a signed 4-byte write, matching getInt in unpack.
      packet.payload.putInt(this.interval);
      packet.payload.putUnsignedShort(this.sport_step);

      for(int i = 0; i < this.unique_id.length; ++i) {
         packet.payload.putUnsignedByte(this.unique_id[i]);
      }

      return packet;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("MAVLINK_MSG_ID_DEBUG_UPSTREAM_NECKLACE_REALTIME_STEP - sysid:");
      builder.append(this.sysid);
      builder.append(" compid:");
      builder.append(this.compid);
      builder.append(" interval:");
      builder.append(this.interval);
      builder.append(" sport_step:");
      builder.append(this.sport_step);
      builder.append(" unique_id:");
      builder.append(this.unique_id);
      builder.append("");
      return builder.toString();
   }

   @Override
   public void unpack(MavlinkPayloadReader payload) {
      // Rewinds the reader so interval is read from offset 0.
      payload.index = 0;
      this.interval = payload.getInt();
      this.sport_step = payload.getUnsignedShort();

      for(int i = 0; i < this.unique_id.length; ++i) {
         this.unique_id[i] = payload.getUnsignedByte();
      }

   }

   @Override
   public String name() {
      return "MAVLINK_MSG_ID_DEBUG_UPSTREAM_NECKLACE_REALTIME_STEP";
   }
}
