/*
 * Holds one packet's payload in a little-endian ByteBuffer: the buffer's position counts the bytes
 * written, while the separate index field tracks reads. Messages call the put methods in field
 * order during pack. Unpack then resets index and calls the matching get methods, which read by
 * absolute position and so never move the write position. Multi-byte values are built or split one
 * byte at a time.
 */
package mavlink;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Payload of one packet: writes fields in wire order while a message is packed and reads them
 * back while it is unpacked. Little-endian, as the MAVLink wire format is.
 */
public class MavlinkPayloadReader {

    public static final int MAX_PAYLOAD_SIZE = 255;

    public final ByteBuffer payload;

    /** Read position, set back to 0 by every message's unpack. */
    public int index;

    public MavlinkPayloadReader(int payloadSize) {
        // Sizes above 255 are capped, so a larger request still gets a 255-byte buffer, and a put
        // past that capacity throws BufferOverflowException.
        if (payloadSize > MAX_PAYLOAD_SIZE) {
            payload = ByteBuffer.allocate(MAX_PAYLOAD_SIZE);
        } else {
            payload = ByteBuffer.allocate(payloadSize);
        }
        payload.order(ByteOrder.LITTLE_ENDIAN);
    }

    public MavlinkPayloadReader() {
        this(MAX_PAYLOAD_SIZE);
    }

    public ByteBuffer getData() {
        return payload;
    }

    /** Number of bytes written so far. */
    public int size() {
        return payload.position();
    }

    public void add(byte c) {
        payload.put(c);
    }

    public void resetIndex() {
        index = 0;
    }

    // Bytes past the written size read as 0 (MAVLink 2 strips trailing zero bytes).
    private int byteAt(int i) {
        return i < payload.position() ? payload.get(i) & 0xFF : 0;
    }

    /**
     * Assembles n bytes least significant first and advances index by n, even when the bytes come
     * from the zero padding. For example, a payload holding only the byte 0x50, read as a 4-byte
     * value, gives 0x00000050, which is 80.
     */
    private long read(int n) {
        long v = 0;
        for (int i = 0; i < n; i++) {
            v |= ((long) byteAt(index + i)) << (8 * i);
        }
        index += n;
        return v;
    }

    /**
     * Keeps only the low n bytes of v, so putUnsignedByte(300) writes 44 and a negative value
     * writes its two's-complement bytes.
     */
    private void write(long v, int n) {
        for (int i = 0; i < n; i++) {
            payload.put((byte) (v >> (8 * i)));
        }
    }

    public byte getByte() {
        return (byte) read(1);
    }

    public short getUnsignedByte() {
        return (short) read(1);
    }

    public short getShort() {
        return (short) read(2);
    }

    public int getUnsignedShort() {
        return (int) read(2);
    }

    public int getInt() {
        return (int) read(4);
    }

    public long getUnsignedInt() {
        return read(4);
    }

    public long getLong() {
        return read(8);
    }

    /**
     * Returns the same 64 bits as getLong, so values of 2^63 and above come back negative.
     */
    public long getUnsignedLong() {
        return read(8);
    }

    public float getFloat() {
        return Float.intBitsToFloat(getInt());
    }

    public double getDouble() {
        return Double.longBitsToDouble(getLong());
    }

    public void putByte(byte data) {
        write(data, 1);
    }

    public void putUnsignedByte(short data) {
        write(data, 1);
    }

    public void putShort(short data) {
        write(data, 2);
    }

    public void putUnsignedShort(int data) {
        write(data, 2);
    }

    public void putInt(int data) {
        write(data, 4);
    }

    public void putUnsignedInt(long data) {
        write(data, 4);
    }

    public void putLong(long data) {
        write(data, 8);
    }

    public void putUnsignedLong(long data) {
        write(data, 8);
    }

    public void putFloat(float data) {
        putInt(Float.floatToIntBits(data));
    }

    public void putDouble(double data) {
        putLong(Double.doubleToLongBits(data));
    }
}
