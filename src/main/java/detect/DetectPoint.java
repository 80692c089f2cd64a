package detect;

/**
 * One key point of a detected target (two little-endian shorts in the detection status).
 */
public class DetectPoint {
    public short x;
    public short y;

    @Override
    public String toString() {
        return "(" + x + ", " + y + ')';
    }
}
