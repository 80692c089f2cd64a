/*
 * Wraps a single unsigned byte as message 25: pack writes value as the only payload byte, and
 * unpack reads it back from offset 0.
 */
package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class ParamSetVolumeMessage extends MavlinkMessage {
   public static final int MAVLINK_MSG_ID_PARAM_SET_VOLUME = 25;
   /**
    * One byte in total, the value field.
    */
   public static final int MAVLINK_MSG_LENGTH = 1;
   private static final long serialVersionUID = 25L;
   /**
    * Stored as short so the unsigned byte range 0 to 255 fits; for example 200 stays 200 rather
    * than -56.
    */
   public short value;

   public ParamSetVolumeMessage() {
      this.msgid = 25;
   }

   /**
    * sysid, compid and isMavlink2 are copied from the packet before unpack fills value.
    */
   public ParamSetVolumeMessage(MAVLinkPacket packet) {
      this.msgid = 25;
      this.sysid = packet.sysid;
      this.compid = packet.compid;
      this.isMavlink2 = packet.isMavlink2;
      this.unpack(packet.payload);
   }

   /**
    * Leaves sysid, compid and isMavlink2 unset here, so pack sends whatever those fields already
    * hold.
    */
   public ParamSetVolumeMessage(short value) {
      this.msgid = 25;
      this.value = value;
   }

   public ParamSetVolumeMessage(short value, int sysid, int compid, boolean isMavlink2) {
      this.msgid = 25;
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
      packet.msgid = 25;
      packet.payload.putUnsignedByte(this.value);
      return packet;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("MAVLINK_MSG_ID_PARAM_SET_VOLUME - sysid:");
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
      // Rewinds the reader so the single byte is read from offset 0.
      payload.index = 0;
      this.value = payload.getUnsignedByte();
   }

   @Override
   public String name() {
      return "MAVLINK_MSG_ID_PARAM_SET_VOLUME";
   }
}
