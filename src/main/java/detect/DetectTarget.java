package detect;

import java.util.Arrays;

/**
 * One target of the robot's detection status (IO-control 39211): its id, class id, box and the
 * 18 key points that follow the box in the reply.
 */
public class DetectTarget {
    public static final int POINT_COUNT = 18;

    public int id;
    public int classId;
    public DetectRect rect = new DetectRect();
    public final DetectPoint[] points = new DetectPoint[POINT_COUNT];

    public DetectTarget() {
        for (int i = 0; i < POINT_COUNT; i++) {
            points[i] = new DetectPoint();
        }
    }

    @Override
    public String toString() {
        return "DetectTarget(id=" + id + ", classId=" + classId + ", rect=" + rect + ", points=" + Arrays.toString(points) + ')';
    }
}
