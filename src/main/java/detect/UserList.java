package detect;

import java.util.Arrays;

/**
 * The users watching the robot's stream (IO-control 39223 reply): their count and user ids;
 * userIds stays null until a reply is read.
 */
public class UserList {
    public int count;
    public int[] userIds;

    @Override
    public String toString() {
        return "UserList(count=" + count + ", userIds=" + Arrays.toString(userIds) + ')';
    }
}
