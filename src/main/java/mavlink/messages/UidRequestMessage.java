/*
 * Sends or receives a 65-byte user_id buffer as message 16, with no other fields. pack emits each
 * entry as one unsigned byte, and unpack rewinds the reader and refills the existing array entry
 * by entry.
 */
package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class UidRequestMessage extends MavlinkMessage {
   public static final int MAVLINK_MSG_ID_UID_REQUEST = 16;
   /**
    * The entire payload is user_id: 65 bytes.
    */
   public static final int MAVLINK_MSG_LENGTH = 65;
   private static final long serialVersionUID = 16L;
   /**
    * A short per entry so unsigned byte values 0 to 255 fit.
    */
   public short[] user_id;

   public UidRequestMessage() {
      this.user_id = new short[65];
      this.msgid = 16;
   }

   /**
    * The array must exist before unpack, which stops at user_id.length.
    */
   public UidRequestMessage(MAVLinkPacket packet) {
      this.user_id = new short[65];
      this.msgid = 16;
      this.sysid = packet.sysid;
      this.compid = packet.compid;
      this.isMavlink2 = packet.isMavlink2;
      this.unpack(packet.payload);
   }

   /**
    * The caller's array is kept as given; its length sets how many bytes pack writes.
    */
   public UidRequestMessage(short[] user_id) {
      this.msgid = 16;
      this.user_id = user_id;
   }

   public UidRequestMessage(short[] user_id, int sysid, int compid, boolean isMavlink2) {
      this.msgid = 16;
      this.sysid = sysid;
      this.compid = compid;
      this.isMavlink2 = isMavlink2;
      this.user_id = user_id;
   }

   @Override
   public MAVLinkPacket pack() {
      MAVLinkPacket packet = new MAVLinkPacket(65, this.isMavlink2);
      packet.sysid = this.sysid;
      packet.compid = this.compid;
      packet.msgid = 16;

      for(int i = 0; i < this.user_id.length; ++i) {
         packet.payload.putUnsignedByte(this.user_id[i]);
      }

      return packet;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("MAVLINK_MSG_ID_UID_REQUEST - sysid:");
      builder.append(this.sysid);
      builder.append(" compid:");
      builder.append(this.compid);
      builder.append(" user_id:");
      builder.append(this.user_id);
      builder.append("");
      return builder.toString();
   }

   @Override
   public void unpack(MavlinkPayloadReader payload) {
      // Rewinds the reader so user_id is filled from offset 0.
      payload.index = 0;

      for(int i = 0; i < this.user_id.length; ++i) {
         this.user_id[i] = payload.getUnsignedByte();
      }

   }

   @Override
   public String name() {
      return "MAVLINK_MSG_ID_UID_REQUEST";
   }
}
