/*
 * Holds the header of one file-transfer packet and its payload bytes as plain mutable fields,
 * which FtpManager fills in before sendPacket. toString prints every header field except the
 * payload, for logging.
 */
package com.velrovo.ebocode.device.files2;

public final class FtpHeader {
    public byte[] payload;
    public short padding;
    /**
     * listFiles sets this to the payload length plus one. For example, a path of 10 UTF-8 bytes
     * gives 11.
     */
    public int size;
    /**
     * FtpManager.sendPacket stamps this from a counter that runs 1..32767 and then wraps to 0, so
     * the cast to short never overflows.
     */
    public short seqNumber;
    public int session;
    public int opcode;
    public int reqOpcode;
    public int burstComplete;
    public int offset;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SMsgAVIoCtrlFTPHeader(maxSize=131072, size=");
        sb.append(this.size);
        sb.append(", offset=");
        sb.append(this.offset);
        sb.append(", seqNumber=");
        sb.append((int) this.seqNumber);
        sb.append(", session=");
        sb.append(this.session);
        sb.append(", opcode=");
        sb.append(this.opcode);
        sb.append(", req_opcode=");
        sb.append(this.reqOpcode);
        sb.append(", burstComplete=");
        sb.append(this.burstComplete);
        sb.append(", padding=");
        return sb.append(this.padding).append(')').toString();
    }
}
