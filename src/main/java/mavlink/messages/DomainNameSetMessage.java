/*
 * Moves a port number, a 128-byte domain buffer and a one-byte type as message 18. pack lays out
 * port first, then the domain bytes, then domain_type. unpack reads the same sequence after
 * rewinding the reader, so both must change together. The constructors take port before domain,
 * matching the wire order rather than the field declaration order.
 */
package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class DomainNameSetMessage extends MavlinkMessage {
   public static final int MAVLINK_MSG_ID_DOMAIN_NAME_SET = 18;
   /**
    * 4 (port) + 128 (domain) + 1 (domain_type) = 133 bytes.
    */
   public static final int MAVLINK_MSG_LENGTH = 133;
   private static final long serialVersionUID = 18L;
   /**
    * Fixed at 128 entries when built empty or from a packet; each entry holds one byte in 0 to
    * 255.
    */
   public short[] domain;
   public short domain_type;
   /**
    * A long so an unsigned 32-bit value up to 4294967295 fits without going negative.
    */
   public long port;

   public DomainNameSetMessage() {
      this.domain = new short[128];
      this.msgid = 18;
   }

   public DomainNameSetMessage(MAVLinkPacket packet) {
      this.domain = new short[128];
      this.msgid = 18;
      this.sysid = packet.sysid;
      this.compid = packet.compid;
      this.isMavlink2 = packet.isMavlink2;
      this.unpack(packet.payload);
   }

   /**
    * Keeps the caller's domain array as given; pack writes domain.length bytes, so a 128-entry
    * array yields the 133-byte layout.
    */
   public DomainNameSetMessage(long port, short[] domain, short domain_type) {
      this.msgid = 18;
      this.port = port;
      this.domain = domain;
      this.domain_type = domain_type;
   }

   public DomainNameSetMessage(long port, short[] domain, short domain_type, int sysid, int compid, boolean isMavlink2) {
      this.msgid = 18;
      this.sysid = sysid;
      this.compid = compid;
      this.isMavlink2 = isMavlink2;
      this.port = port;
      this.domain = domain;
      this.domain_type = domain_type;
   }

   @Override
   public MAVLinkPacket pack() {
      MAVLinkPacket packet = new MAVLinkPacket(133, this.isMavlink2);
      packet.sysid = this.sysid;
      packet.compid = this.compid;
      packet.msgid = 18;
      packet.payload.putUnsignedInt(this.port);

      for(int i = 0; i < this.domain.length; ++i) {
         packet.payload.putUnsignedByte(this.domain[i]);
      }

      packet.payload.putUnsignedByte(this.domain_type);
      return packet;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("MAVLINK_MSG_ID_DOMAIN_NAME_SET - sysid:");
      builder.append(this.sysid);
      builder.append(" compid:");
      builder.append(this.compid);
      builder.append(" port:");
      builder.append(this.port);
      builder.append(" domain:");
      builder.append(this.domain);
      builder.append(" domain_type:");
      builder.append(this.domain_type);
      builder.append("");
      return builder.toString();
   }

   @Override
   public void unpack(MavlinkPayloadReader payload) {
      // Rewinds the reader so port is decoded from offset 0.
      payload.index = 0;
      this.port = payload.getUnsignedInt();

      for(int i = 0; i < this.domain.length; ++i) {
         this.domain[i] = payload.getUnsignedByte();
      }

      this.domain_type = payload.getUnsignedByte();
   }

   @Override
   public String name() {
      return "MAVLINK_MSG_ID_DOMAIN_NAME_SET";
   }
}
