/*
 * Drives the MAVLink parser one byte at a time and checks which frames it completes. The cases are
 * a frame split across two reads behind stray bytes, a damaged frame followed by a good one, a
 * frame cut one byte short, and a payload whose unsigned 16-bit fields exceed the signed range.
 * Frames come from encoding packets built by the factory or by hand, so each test checks encoding
 * and parsing together.
 */
package com.IxbeNex;

import mavlink.MavlinkPacketFactory;
import mavlink.messages.CommandMini;
import mavlink.messages.WheelCircles;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The robot link's MAVLink parser on whole, split, noisy and corrupt byte streams. */
public class ParserTest {
    /**
     * Builds the command packet for the given code through the factory and encodes it into the
     * bytes a link would carry.
     */
    private static byte[] command(int code) {
        return MavlinkPacketFactory.create(code).encodePacket();
    }

    /** Feeds bytes and returns the packets they complete. */
    private static java.util.List<MAVLinkPacket> feed(Parser parser, byte[]... chunks) {
        java.util.List<MAVLinkPacket> out = new java.util.ArrayList<>();
        for (byte[] chunk : chunks) {
            for (byte b : chunk) {
                // Masking with 0xFF passes bytes above 127 as 128 to 255 rather than as negative
                // ints. A null result means no frame was completed by this byte.
                MAVLinkPacket p = parser.mavlink_parse_char(b & 0xFF);
                if (p != null) {
                    out.add(p);
                }
            }
        }
        return out;
    }

    @Test
    public void packetSplitAcrossReadsAndAfterNoiseIsParsedOnce() {
        byte[] frame = command(40109);
        // Cuts the frame after its first five bytes so it arrives in two reads. The two bytes fed
        // before it must be passed over, since the test expects exactly one packet.
        byte[] first = java.util.Arrays.copyOfRange(frame, 0, 5);
        byte[] rest = java.util.Arrays.copyOfRange(frame, 5, frame.length);
        Parser parser = new Parser();

        java.util.List<MAVLinkPacket> packets = feed(parser, new byte[]{0x11, 0x22}, first, rest);

        assertEquals(1, packets.size());
        CommandMini message = (CommandMini) packets.get(0).unpack();
        assertNotNull(message);
        assertEquals(40109, message.command);
        assertEquals(1, message.target_system);
        assertEquals(3, message.target_component);
    }

    @Test
    public void corruptPacketIsDroppedAndTheNextOneStillParses() {
        byte[] bad = command(40113);
        // Flips bits in the third-last byte, inside the checksummed part, so the frame arrives
        // whole but fails its check. The parser counts one CRC error and must still parse the next
        // frame.
        bad[bad.length - 3] ^= 0x5A;
        byte[] good = command(40114);
        Parser parser = new Parser();

        assertTrue(feed(parser, bad).isEmpty());
        assertEquals(1, parser.crcErrorCount);
        java.util.List<MAVLinkPacket> packets = feed(parser, good);
        assertEquals(1, packets.size());
        assertEquals(40114, ((CommandMini) packets.get(0).unpack()).command);
    }

    @Test
    public void truncatedPacketYieldsNothing() {
        byte[] frame = command(40150);
        Parser parser = new Parser();
        // The frame lacks its last byte, and feeding a 0 in place of the missing byte must not
        // complete a packet either.
        assertTrue(feed(parser, java.util.Arrays.copyOf(frame, frame.length - 1)).isEmpty());
        assertNull(parser.mavlink_parse_char(0));
    }

    @Test
    public void wheelCircleCountAbove32767DecodesUnsigned() {
        // Builds the frame by hand with the message's declared length and id. The fields 40000 and
        // 65535 are both above the signed 16-bit maximum of 32767, so a signed decode would give
        // 40000 - 65536 = -25536 and -1.
        MAVLinkPacket sent = new MAVLinkPacket(WheelCircles.MAVLINK_MSG_LENGTH);
        sent.msgid = WheelCircles.MAVLINK_MSG_ID_WHEEL_CIRCLES;
        sent.payload.putUnsignedShort(40000);
        sent.payload.putUnsignedShort(65535);

        java.util.List<MAVLinkPacket> packets = feed(new Parser(), sent.encodePacket());

        assertEquals(1, packets.size());
        WheelCircles message = (WheelCircles) packets.get(0).unpack();
        assertEquals(40000, message.left_circle);
        assertEquals(65535, message.right_circle);
    }
}
