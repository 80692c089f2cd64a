/*
 * Parses the 12-byte header layout that MavlinkFtpPacket writes, reading one field at a time in
 * stream order, and formats the fields for logging. Every field is widened to an int, and single
 * bytes are read unsigned, from 0 to 255.
 */
package app.mavlink;

import java.io.DataInputStream;
import java.io.IOException;

import app.media2.CommonUtils;

public final class MavlinkFtpRequestHeader {
   public int burstComplete;
   public int offset;
   public int opcode;
   public int padding;
   public int reqOpcode;
   public int seqNumber;
   public int session;
   public int size;

   public MavlinkFtpRequestHeader(DataInputStream dataInputStream) {
      try {
         byte[] shortBytes = new byte[2];
         // The sequence number is built by hand from these two bytes, low byte first, where
         // readShort would read them high byte first. The short cast keeps it signed, so bytes
         // 0x01, 0x80 give -32767.
         dataInputStream.read(shortBytes, 0, 2);
         // little-endian 16-bit sequence number
         this.seqNumber = (short) (shortBytes[0] & 255 | (shortBytes[1] & 255) << 8);
         this.session = dataInputStream.readUnsignedByte();
         this.opcode = dataInputStream.readUnsignedByte();
         this.size = dataInputStream.readUnsignedByte();
         // These three bytes are the positions MavlinkFtpPacket writes as zeros.
         this.reqOpcode = dataInputStream.readUnsignedByte();
         this.burstComplete = dataInputStream.readUnsignedByte();
         this.padding = dataInputStream.readUnsignedByte();
         byte[] intBytes = new byte[4];
         dataInputStream.read(intBytes, 0, 4);
         // The offset's byte order is set by CommonUtils.bytesToInt.
         this.offset = CommonUtils.bytesToInt(intBytes);
      } catch (IOException e) {
         // On an IOException, fields not yet read keep 0 and the object is still built.
         e.printStackTrace();
      }
   }

   @Override
   public final String toString() {
      // Fields are printed in wire order.
      StringBuilder builder = new StringBuilder();
      builder.append("MavlinkFtpRequestHeader{seqNumber=");
      builder.append(this.seqNumber);
      builder.append(", session=");
      builder.append(this.session);
      builder.append(", opcode=");
      builder.append(this.opcode);
      builder.append(", size=");
      builder.append(this.size);
      builder.append(", req_opcode=");
      builder.append(this.reqOpcode);
      builder.append(", burstComplete=");
      builder.append(this.burstComplete);
      builder.append(", padding=");
      builder.append(this.padding);
      builder.append(", offset=");
      builder.append(this.offset);
      builder.append('}');
      return builder.toString();
   }
}
