/*
 * Wraps one received packet. It takes a little-endian message id from header bytes 0–1 and a type
 * from byte 2, and keeps the caller's payload array and length as given.
 */
package app.stream;

import com.tutk.IOTC.Packet;

public final class IotcPacket {
    public byte[] payload;
    public short messageId = 0;
    public int length = 0;
    public byte type = -1;

    public IotcPacket(byte[] headerBuf, byte[] payloadBuf, int length) {
        messageId = Packet.byteArrayToShort_Little(headerBuf, 0);
        type = headerBuf[2];

        byte ignored = headerBuf[4];
        // headerBuf must reach offset 12 for this read; headers longer than 16 bytes are also read
        // at offsets 16 and 20.
        Packet.byteArrayToInt_Little(headerBuf, 12);
        if (headerBuf.length > 16) {
            Packet.byteArrayToInt_Little(headerBuf, 16);
        }
        if (headerBuf.length > 16) {
            Packet.byteArrayToInt_Little(headerBuf, 20);
        }
        this.length = length;
        payload = payloadBuf;
    }
}
