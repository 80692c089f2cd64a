/*
 * Wraps a single unsigned byte as message 38. pack writes value as the whole payload, and unpack
 * rewinds the reader and reads that one byte back into value.
 */
package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class ParamValueAutoAvoidanceMessage extends MavlinkMessage {
   public static final int MAVLINK_MSG_ID_PARAM_VALUE_AUTO_AVOIDANCE = 38;
   /**
    * The whole payload is the one value byte.
    */
   public static final int MAVLINK_MSG_LENGTH = 1;
   private static final long serialVersionUID = 38L;
   /**
    * A short so the unsigned byte range 0 to 255 fits; a wire byte of 255 reads back as 255, not
    * -1.
    */
   public short value;

   public ParamValueAutoAvoidanceMessage() {
      this.msgid = 38;
   }

   /**
    * Header fields come from the packet first, then unpack decodes value.
    */
   public ParamValueAutoAvoidanceMessage(MAVLinkPacket packet) {
      this.msgid = 38;
      this.sysid = packet.sysid;
      this.compid = packet.compid;
      this.isMavlink2 = packet.isMavlink2;
      this.unpack(packet.payload);
   }

   /**
    * Only value and msgid are set; sysid, compid and isMavlink2 stay as they were when pack copies
    * them.
    */
   public ParamValueAutoAvoidanceMessage(short value) {
      this.msgid = 38;
      this.value = value;
   }

   public ParamValueAutoAvoidanceMessage(short value, int sysid, int compid, boolean isMavlink2) {
      this.msgid = 38;
      this.sysid = sysid;
      this.compid = compid;
      this.isMavlink2 = isMavlink2;
      this.value = value;
   }

   @Override
   public MAVLinkPacket pack() {
      MAVLinkPacket packet = new MAVLinkPacket(1, this.isMavlink2);
      packet.sysid = this.sysid;
      packet.compid = this.compid;
      packet.msgid = 38;
      packet.payload.putUnsignedByte(this.value);
      return packet;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("MAVLINK_MSG_ID_PARAM_VALUE_AUTO_AVOIDANCE - sysid:");
      builder.append(this.sysid);
      builder.append(" compid:");
      builder.append(this.compid);
      builder.append(" value:");
      builder.append(this.value);
      builder.append("");
      return builder.toString();
   }

   @Override
   public void unpack(MavlinkPayloadReader payload) {
      // Resets the read position to 0 so the value byte is taken from the start of the payload.
      payload.index = 0;
      this.value = payload.getUnsignedByte();
   }

   @Override
   public String name() {
      return "MAVLINK_MSG_ID_PARAM_VALUE_AUTO_AVOIDANCE";
   }
}
