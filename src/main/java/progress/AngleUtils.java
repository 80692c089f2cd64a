package progress;

/**
 * Start angle of a circular progress ring (CustomCircleProgressBar's direction attribute): 0 left,
 * 1 top, 2 right, 3 bottom, as Canvas.drawArc degrees (0 = 3 o'clock, clockwise).
 */
public final class AngleUtils {
    private AngleUtils() {
    }

    public static float getDegree(int direction) {
        switch (direction) {
            case 0:
                return 180f;
            case 2:
                return 0f;
            case 3:
                return 90f;
            case 1:
            default:
                return 270f;
        }
    }
}
