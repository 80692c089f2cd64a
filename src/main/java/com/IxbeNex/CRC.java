package com.IxbeNex;

/**
 * X.25 checksum (CRC-16/MCRF4XX) of a packet, over the bytes from the length field to the end of
 * the payload, finished with the message's CRC_EXTRA byte.
 *
 * The CRC_EXTRA values follow the mavgen rule (x25 over "NAME ", then "type name " of each field
 * in wire order, plus the array length byte of array fields, folded to one byte), applied to the
 * message classes of this app. Both ends of a link must share this table.
 */
public class CRC {

    public static final int[] MAVLINK_MESSAGE_CRCS = {
            249,  83, 124, 226,  45, 214, 214, 246, 212, 212,  59, 110, 195,  41, 140,  91,
             37, 141, 115,  29,  70, 100, 234,   8, 230, 242,   9, 221, 136,  63, 127,  79,
            136, 134,  81, 205,  20, 240,   3, 136,  29,  41, 136, 156, 213,  58,  95,  33,
            246,   0,  49, 130, 228,  91, 189, 139, 150,  97,  22,  55, 208, 211, 212, 233,
              0,   0,   0,   0,   0,   0,  80,  73,  43, 170, 194,  78,  57,  97,   0,  42,
            238,   0,   0,   0,   0,   0,   0,   0,   0,   0,   0,  15,   4,   0,   0,   0,
              0,   0,   0,   0,   0,  29,  66,  47, 152, 179,  74,  93, 100,  81, 221, 108,
            202, 104, 241,  58, 178,  93, 182, 156,  15,   6, 240, 220,  12, 116,  22,  14,
            192, 133, 147,  76, 237,   0,   0,   0,   0,   0,   0,   0,   0,   0,   0,   0,
              0,   0,   0,   0,   0,   0,  90, 101,  76, 250,  88,  84, 208, 195,  23,  48,
              0,   0,   0,  48,   0,   0, 133,  16,   0,   0,   0,   0,   0,   0,   0,   0,
              0,   0,   0,   0,   0,   0,   0,   0,   0,   0,   0,   0,   0,   0,   0,   0,
              0,   0,   0,   0,   0,   0,   0,   0, 196,  44, 211,  48, 232,  42,  19, 222,
             86,  68, 100, 250, 223,  37, 121, 158,  63,  77,  84, 194,   0,   0,  58,  78,
             15,   0, 100,   0,  93, 109,  52, 216,   0,   0,   0,   0,   0,   0,   0,   0,
              9, 193, 204, 134, 214, 112,   0,   0,   0,   0,   0,   0,   0,   0,   0,   0,
    };

    /** Payload length of each message id (0 = unknown id). */
    public static final int[] MAVLINK_MESSAGE_LENGTHS = {
              1,  12,  12,   1,   1,  13,  11,   5,   6,   1,   1,  69,   1,   4,   1, 213,
             65, 164, 133, 209,   1,  12,   3,   5,   1,   1,   1,   1,   4,   4,   1,   7,
              1,   6,   7,  18,   7, 112,   1,   1,   4,   1,  53,  32,   1,   2,   1,   1,
              3,   0,   1,   1,   3,   1,  41,   1,   7,   1,   8,   7,   1,   1,   1,   1,
              0,   0,   0,   0,   0,   0,  12,  32,   1,  32,   1,   1,   1, 104,   0,  16,
             16,   0,   0,   0,   0,   0,   0,   0,   0,   0,   0,  64,   4,   0,   0,   0,
              0,   0,   0,   0,   0,  35,  19,   9,   7,   4,   4,   4,   4, 104,   4,   7,
              4,   4,   4,   4,  24,  24,  29,  29,   3,  69,   1,   1,   9,  38,  15,  29,
             29, 164, 164,  55,  55,   0,   0,   0,   0,   0,   0,   0,   0,   0,   0,   0,
              0,   0,   0,   0,   0,   0,   7,   7,   2,   1,  37,  35,   6,   6,  73,   2,
              0,   0,   0,  16,   0,   0,  12,  12,   0,   0,   0,   0,   0,   0,   0,   0,
              0,   0,   0,   0,   0,   0,   0,   0,   0,   0,   0,   0,   0,   0,   0,   0,
              0,   0,   0,   0,   0,   0,   0,   0,   4,   5,  17,  20,   5,   1,   8,  18,
              1,   4,   5,   8,  15,   4,  65, 255,   4,   2, 254,  38,   0,   0,   2,  32,
             14,   0,  36,   0,  41,  39,  34,  37,   0,   0,   0,   0,   0,   0,   0,   0,
             10,   1,  18,   1,   6,   1,   0,   0,   0,   0,   0,   0,   0,   0,   0,   0,
    };

    private static final int CRC_INIT_VALUE = 0xffff;

    private int crcValue;

    public CRC() {
        start_checksum();
    }

    public void update_checksum(int data) {
        data = data & 0xff;
        int tmp = data ^ (crcValue & 0xff);
        tmp ^= (tmp << 4) & 0xff;
        crcValue = ((crcValue >> 8) & 0xff) ^ (tmp << 8) ^ (tmp << 3) ^ ((tmp >> 4) & 0xf);
        crcValue &= 0xffff;
    }

    public void finish_checksum(int msgid) {
        if (msgid >= 0 && msgid < MAVLINK_MESSAGE_CRCS.length) {
            update_checksum(MAVLINK_MESSAGE_CRCS[msgid]);
        }
    }

    public void start_checksum() {
        crcValue = CRC_INIT_VALUE;
    }

    public int getMSB() {
        return (crcValue >> 8) & 0xff;
    }

    public int getLSB() {
        return crcValue & 0xff;
    }
}
