/*
 * Serializes a request header into 12 bytes. The layout is a little-endian 16-bit sequence number,
 * then session, opcode and size bytes, then three zero bytes, then a little-endian 32-bit offset.
 */
package app.mavlink;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteOrder;

import app.media2.CommonUtils;

public final class MavlinkFtpPacket {
    public short seqNumber;
    public byte session;

    public byte opcode;

    public byte size;

    public int offset;

    public final byte[] toBytes() {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(byteStream);

        try {
            dos.write(CommonUtils.shortToBytes(seqNumber, ByteOrder.LITTLE_ENDIAN));
            dos.writeByte(session);
            dos.writeByte(opcode);
            dos.writeByte(size);
            // These three zero bytes fill the positions MavlinkFtpRequestHeader reads as
            // reqOpcode, burstComplete and padding.
            dos.writeByte(0);
            dos.writeByte(0);
            dos.writeByte(0);
            dos.write(CommonUtils.intToBytes(offset, ByteOrder.LITTLE_ENDIAN));
            dos.flush();
        } catch (IOException e) {
            // An IOException is only printed; the bytes written so far are still returned.
            e.printStackTrace();
        }

        return byteStream.toByteArray();
    }
}
