/* Stand-in for com.tutk.IOTC.AVIOCTRLDEFs of the TUTK P2P SDK (vendor SDK, not served on Maven Central): the IO-control body the app builds. */
package com.tutk.IOTC;

public class AVIOCTRLDEFs {
    /** Body of the "get audio out format" request: int channel (little-endian) and 4 reserved bytes. */
    public static class SMsgAVIoctrlGetAudioOutFormatReq {
        public static byte[] parseContent(int channel) {
            byte[] body = new byte[8];
            System.arraycopy(Packet.intToByteArray_Little(channel), 0, body, 0, 4);
            return body;
        }
    }
}
