package detect;

/**
 * The robot's stream resolution change (IO-control 39179/39181 reply, seven little-endian ints):
 * the previous and the current resolution and bitrate, two reserved ints and the reason of the
 * change (0/1 and 2/3 select the tip shown).
 */
public class StreamChannelParam {
    public int lastResolution;
    public int lastBitrate;
    public int resolution;
    public int bitrate;
    public int reserved;
    public int reserved2;
    public int reason;

    @Override
    public String toString() {
        return "StreamChannelParam(lastResolution=" + lastResolution + ", lastBitrate=" + lastBitrate
                + ", resolution=" + resolution + ", bitrate=" + bitrate + ", reserved=" + reserved
                + ", reserved2=" + reserved2 + ", reason=" + reason + ')';
    }
}
