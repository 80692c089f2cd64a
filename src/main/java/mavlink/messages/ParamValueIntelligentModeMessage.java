/*
 * Wraps a single unsigned byte as message 46. pack writes value as the sole payload byte, and
 * unpack rewinds the reader and reads it back.
 */
package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class ParamValueIntelligentModeMessage extends MavlinkMessage {
   public static final int MAVLINK_MSG_ID_PARAM_VALUE_INTELLIGENT_MODE = 46;
   /**
    * Exactly one byte: the value field.
    */
   public static final int MAVLINK_MSG_LENGTH = 1;
   private static final long serialVersionUID = 46L;
   /**
    * Held in a short so unsigned byte values 0 to 255 fit; a wire byte of 128 decodes as 128, not
    * -128.
    */
   public short value;

   public ParamValueIntelligentModeMessage() {
      this.msgid = 46;
   }

   /**
    * sysid, compid and isMavlink2 are taken from the packet before unpack reads value.
    */
   public ParamValueIntelligentModeMessage(MAVLinkPacket packet) {
      this.msgid = 46;
      this.sysid = packet.sysid;
      this.compid = packet.compid;
      this.isMavlink2 = packet.isMavlink2;
      this.unpack(packet.payload);
   }

   /**
    * Sets only msgid and value, so pack sends whatever sysid, compid and isMavlink2 already hold.
    */
   public ParamValueIntelligentModeMessage(short value) {
      this.msgid = 46;
      this.value = value;
   }

   public ParamValueIntelligentModeMessage(short value, int sysid, int compid, boolean isMavlink2) {
      this.msgid = 46;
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
      packet.msgid = 46;
      packet.payload.putUnsignedByte(this.value);
      return packet;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("MAVLINK_MSG_ID_PARAM_VALUE_INTELLIGENT_MODE - sysid:");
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
      // Rewinds the reader so the value byte is read from offset 0.
      payload.index = 0;
      this.value = payload.getUnsignedByte();
   }

   @Override
   public String name() {
      return "MAVLINK_MSG_ID_PARAM_VALUE_INTELLIGENT_MODE";
   }
}
