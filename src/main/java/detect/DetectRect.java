package detect;

/**
 * Box of a detected target in frame pixels, as the robot's detection status (IO-control 39211)
 * gives it: x and y of the top-left corner, width and height.
 */
public class DetectRect {
    public int x;
    public int y;
    public int width;
    public int height;

    @Override
    public String toString() {
        return "DetectRect(x=" + x + ", y=" + y + ", width=" + width + ", height=" + height + ')';
    }
}
