package callback;

/**
 * Status listener of the robot link, kept in CameraChannel.statusListeners; app.util.AppHelper
 * tells each one the talk channel's state (AppHelper.dispatchStatus).
 */
public abstract class BaseCallback {
}
