package segment;

/** One coloured span of the effect bar (ClipColorSlideBar), in view pixels. */
public class ClipColorSegment {
    public int color;
    public float start;
    public float end;
}
