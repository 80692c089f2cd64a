/*
 * Reassembles packets from a byte stream with a state machine. mavlink_parse_char takes one byte
 * per call and walks from the start byte through length, header fields, msgid and payload to the
 * two checksum bytes. It returns the finished packet on the last byte and null on every other. The
 * state, framing flag, expected length and packet under construction persist between calls, so one
 * Parser must see one stream's bytes in order. Bytes outside a frame are skipped until a start
 * byte appears.
 */
package com.IxbeNex;

/**
 * Builds packets from the received bytes, one byte at a time. MAVLink 1 and 2 framing; a packet
 * whose checksum does not match is dropped.
 */
public class Parser {

    /**
     * Position in the frame; UNINIT and IDLE both wait for a start byte.
     */
    private FilterTipView state = FilterTipView.MAVLINK_PARSE_STATE_UNINIT;

    private boolean isMavlink2;

    private int length;

    private MAVLinkPacket m;

    /** Number of packets dropped for a wrong checksum. */
    public int crcErrorCount;

    /** Number of packets received. */
    public int receivedPacketCount;

    /**
     * Takes the next byte (0..255) of the stream.
     *
     * @return the packet this byte completes, else null
     */
    public MAVLinkPacket mavlink_parse_char(int c) {
        // Masking to 0..255 lets callers pass a signed Java byte: -2 is read as 0xFE.
        c &= 0xFF;
        switch (state) {
            case MAVLINK_PARSE_STATE_UNINIT:
            case MAVLINK_PARSE_STATE_IDLE:
                startIfStx(c);
                break;

            case MAVLINK_PARSE_STATE_GOT_STX:
                length = c;
                state = FilterTipView.MAVLINK_PARSE_STATE_GOT_LENGTH;
                break;

            case MAVLINK_PARSE_STATE_GOT_LENGTH:
                // The packet is created on the first byte after the length, once length and
                // framing are known. That byte is the incompat flags for MAVLink 2 and the
                // sequence number for MAVLink 1.
                m = new MAVLinkPacket(length, isMavlink2);
                if (isMavlink2) {
                    m.incompatFlags = c;
                    state = FilterTipView.MAVLINK_PARSE_STATE_GOT_INCOMPAT_FLAGS;
                } else {
                    m.seq = c;
                    state = FilterTipView.MAVLINK_PARSE_STATE_GOT_SEQ;
                }
                break;

            case MAVLINK_PARSE_STATE_GOT_INCOMPAT_FLAGS:
                m.compatFlags = c;
                state = FilterTipView.MAVLINK_PARSE_STATE_GOT_COMPAT_FLAGS;
                break;

            case MAVLINK_PARSE_STATE_GOT_COMPAT_FLAGS:
                m.seq = c;
                state = FilterTipView.MAVLINK_PARSE_STATE_GOT_SEQ;
                break;

            case MAVLINK_PARSE_STATE_GOT_SEQ:
                m.sysid = c;
                state = FilterTipView.MAVLINK_PARSE_STATE_GOT_SYSID;
                break;

            case MAVLINK_PARSE_STATE_GOT_SYSID:
                m.compid = c;
                state = FilterTipView.MAVLINK_PARSE_STATE_GOT_COMPID;
                break;

            case MAVLINK_PARSE_STATE_GOT_COMPID:
                m.msgid = c;
                state = FilterTipView.MAVLINK_PARSE_STATE_GOT_MSGID1;
                // MAVLink 1 has one msgid byte, so the id is complete here and the next byte,
                // handled in GOT_MSGID1, is payload.
                if (!isMavlink2) {
                    afterMsgid();
                }
                break;

            case MAVLINK_PARSE_STATE_GOT_MSGID1:
                if (isMavlink2) {
                    // Later id bytes are ORed in above the first, building the 24-bit id low byte
                    // first.
                    m.msgid |= c << 8;
                    state = FilterTipView.MAVLINK_PARSE_STATE_GOT_MSGID2;
                } else {
                    addPayload(c);
                }
                break;

            case MAVLINK_PARSE_STATE_GOT_MSGID2:
                m.msgid |= c << 16;
                state = FilterTipView.MAVLINK_PARSE_STATE_GOT_MSGID3;
                afterMsgid();
                break;

            case MAVLINK_PARSE_STATE_GOT_MSGID3:
                addPayload(c);
                break;

            case MAVLINK_PARSE_STATE_GOT_PAYLOAD:
                // This byte is the checksum's low byte. The checksum is computed now, over the
                // received length, because the whole payload has arrived.
                m.generateCRC(length);
                if (c != m.crc.getLSB()) {
                    crcError(c);
                } else {
                    state = FilterTipView.MAVLINK_PARSE_STATE_GOT_CRC1;
                }
                break;

            case MAVLINK_PARSE_STATE_GOT_CRC1:
                if (c != m.crc.getMSB()) {
                    crcError(c);
                } else {
                    state = FilterTipView.MAVLINK_PARSE_STATE_IDLE;
                    receivedPacketCount++;
                    MAVLinkPacket done = m;
                    // Clearing m means the parser no longer refers to the returned packet; the
                    // next frame gets a packet of its own at the byte after its length.
                    m = null;
                    return done;
                }
                break;

            default:
                state = FilterTipView.MAVLINK_PARSE_STATE_IDLE;
                break;
        }
        return null;
    }

    private void startIfStx(int c) {
        if (c == MAVLinkPacket.MAVLINK_STX_MAVLINK1) {
            isMavlink2 = false;
            state = FilterTipView.MAVLINK_PARSE_STATE_GOT_STX;
        } else if (c == MAVLinkPacket.MAVLINK_STX_MAVLINK2) {
            isMavlink2 = true;
            state = FilterTipView.MAVLINK_PARSE_STATE_GOT_STX;
        } else {
            state = FilterTipView.MAVLINK_PARSE_STATE_IDLE;
        }
    }

    // The msgid is complete: an empty payload goes straight to the checksum.
    private void afterMsgid() {
        if (length == 0) {
            state = FilterTipView.MAVLINK_PARSE_STATE_GOT_PAYLOAD;
        }
    }

    private void addPayload(int c) {
        m.payload.add((byte) c);
        if (m.payloadIsFilled()) {
            state = FilterTipView.MAVLINK_PARSE_STATE_GOT_PAYLOAD;
        }
    }

    // A bad checksum drops the packet; the byte may start the next one.
    private void crcError(int c) {
        crcErrorCount++;
        m = null;
        startIfStx(c);
    }
}
