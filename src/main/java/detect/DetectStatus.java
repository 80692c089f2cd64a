package detect;

import java.util.ArrayList;

/**
 * The robot's detection status (IO-control 39211 reply): tracking state (0 = not tracking),
 * frame size, the id of the tracked target and the detected targets.
 */
public class DetectStatus {
    public int state;
    public int frameWidth;
    public int frameHeight;
    public int targetId;
    public int targetCount;
    public ArrayList<DetectTarget> targets = new ArrayList<>();

    @Override
    public String toString() {
        return "DetectStatus(state=" + state + ", frameWidth=" + frameWidth + ", frameHeight=" + frameHeight
                + ", targetId=" + targetId + ", targetCount=" + targetCount + ", targets=" + targets + ')';
    }
}
