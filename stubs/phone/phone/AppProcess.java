/*
 * Stand-in for the end of the app's process under Robolectric (part of the phone stand-in), whose
 * own Process.killProcess only notes the pid. When the app kills its own process, the process ends
 * at once as on a phone: the call does not return (an Error unwinds the caller, so an exit after it,
 * which would end the whole JVM, is never reached), Device runs nothing more of it, and the start
 * command (PhoneSession) then starts the app again as a new process. Other pids go to Robolectric.
 * The start command uses it as @Config(shadows = AppProcess.class).
 */
package phone;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;

@Implements(android.os.Process.class)
public class AppProcess extends ShadowProcess {
    /** Set once the app has killed its own process; PhoneSession clears it when it starts the app again. */
    static volatile boolean ended;

    /** How the end of the process unwinds the code that asked for it. */
    public static final class Ended extends Error {
        Ended() {
            super("the app's process ended");
        }
    }

    @Implementation
    protected static void killProcess(int pid) {
        if (pid == android.os.Process.myPid()) {
            ended = true;
            throw new Ended();
        }
        ShadowProcess.killProcess(pid);
    }

    public static boolean ended() {
        return ended;
    }
}
