/*
 * The start command's entry point: runs PhoneSession (the phone stand-in) under Robolectric's runner,
 * and runs it again when the app ended its own process (the phone starts the app again).
 */
package phone;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public final class Main {
    private Main() {
    }

    public static void main(String[] args) {
        Result result;
        do {
            // a new run is a new process of the app (a new Application); the cloud and the robots go on
            result = new JUnitCore().run(PhoneSession.class);
            for (Failure f : result.getFailures()) {
                System.out.println("the app stopped: " + f.getMessage());
                System.out.println(f.getTrace());
            }
        } while (result.wasSuccessful() && System.getProperty(PhoneSession.RELAUNCH) != null);
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
