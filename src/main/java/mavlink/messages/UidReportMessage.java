/*
 * Carries three byte buffers and a one-byte privilege value as message 17. pack writes tutk_uid
 * (33 bytes), tutk_token_value (65), tutk_token_id (65) and then tutk_token_privilege. unpack
 * reads them from offset 0 in that same order. The wire order follows pack and the constructor
 * parameters, not the order the fields are declared in, so swapping the value and id loops in only
 * one method would cross the two buffers. The packet constructor allocates all three arrays before
 * unpack, since each loop runs to its array's length.
 */
package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class UidReportMessage extends MavlinkMessage {
   public static final int MAVLINK_MSG_ID_UID_REPORT = 17;
   /**
    * 33 + 65 + 65 + 1 = 164 bytes.
    */
   public static final int MAVLINK_MSG_LENGTH = 164;
   private static final long serialVersionUID = 17L;
   public short[] tutk_uid;
   /**
    * Declared before tutk_token_value but sent after it on the wire.
    */
   public short[] tutk_token_id;
   public short tutk_token_privilege;
   public short[] tutk_token_value;

   public UidReportMessage() {
      this.tutk_uid = new short[33];
      this.tutk_token_value = new short[65];
      this.tutk_token_id = new short[65];
      this.msgid = 17;
   }

   public UidReportMessage(MAVLinkPacket packet) {
      this.tutk_uid = new short[33];
      this.tutk_token_value = new short[65];
      this.tutk_token_id = new short[65];
      this.msgid = 17;
      this.sysid = packet.sysid;
      this.compid = packet.compid;
      this.isMavlink2 = packet.isMavlink2;
      this.unpack(packet.payload);
   }

   /**
    * Arrays are stored by reference in the order uid, value, id, matching the wire order.
    */
   public UidReportMessage(short[] tutk_uid, short[] tutk_token_value, short[] tutk_token_id, short tutk_token_privilege) {
      this.msgid = 17;
      this.tutk_uid = tutk_uid;
      this.tutk_token_value = tutk_token_value;
      this.tutk_token_id = tutk_token_id;
      this.tutk_token_privilege = tutk_token_privilege;
   }

   public UidReportMessage(short[] tutk_uid, short[] tutk_token_value, short[] tutk_token_id, short tutk_token_privilege, int sysid, int compid, boolean isMavlink2) {
      this.msgid = 17;
      this.sysid = sysid;
      this.compid = compid;
      this.isMavlink2 = isMavlink2;
      this.tutk_uid = tutk_uid;
      this.tutk_token_value = tutk_token_value;
      this.tutk_token_id = tutk_token_id;
      this.tutk_token_privilege = tutk_token_privilege;
   }

   @Override
   public MAVLinkPacket pack() {
      MAVLinkPacket packet = new MAVLinkPacket(164, this.isMavlink2);
      packet.sysid = this.sysid;
      packet.compid = this.compid;
      packet.msgid = 17;

      int i;
      // One loop index is reused across the three loops; each loop restarts it at 0 for its own
      // array.
      for(i = 0; i < this.tutk_uid.length; ++i) {
         packet.payload.putUnsignedByte(this.tutk_uid[i]);
      }

      for(i = 0; i < this.tutk_token_value.length; ++i) {
         packet.payload.putUnsignedByte(this.tutk_token_value[i]);
      }

      for(i = 0; i < this.tutk_token_id.length; ++i) {
         packet.payload.putUnsignedByte(this.tutk_token_id[i]);
      }

      // Privilege is the final byte, at offset 163 when the arrays have their default sizes.
      packet.payload.putUnsignedByte(this.tutk_token_privilege);
      return packet;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("MAVLINK_MSG_ID_UID_REPORT - sysid:");
      builder.append(this.sysid);
      builder.append(" compid:");
      builder.append(this.compid);
      builder.append(" tutk_uid:");
      builder.append(this.tutk_uid);
      builder.append(" tutk_token_value:");
      builder.append(this.tutk_token_value);
      builder.append(" tutk_token_id:");
      builder.append(this.tutk_token_id);
      builder.append(" tutk_token_privilege:");
      builder.append(this.tutk_token_privilege);
      builder.append("");
      return builder.toString();
   }

   @Override
   public void unpack(MavlinkPayloadReader payload) {
      // Rewinds the reader so tutk_uid is read from offset 0.
      payload.index = 0;

      int i;
      for(i = 0; i < this.tutk_uid.length; ++i) {
         this.tutk_uid[i] = payload.getUnsignedByte();
      }

      for(i = 0; i < this.tutk_token_value.length; ++i) {
         this.tutk_token_value[i] = payload.getUnsignedByte();
      }

      for(i = 0; i < this.tutk_token_id.length; ++i) {
         this.tutk_token_id[i] = payload.getUnsignedByte();
      }

      this.tutk_token_privilege = payload.getUnsignedByte();
   }

   @Override
   public String name() {
      return "MAVLINK_MSG_ID_UID_REPORT";
   }
}
