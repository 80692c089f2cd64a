package contract;

import ui.ViewOwner;

/**
 * The clip screens (EditClipActivity, EditClipSingleActivity) as their playback presenters see
 * them. Each screen takes the calls it has use for.
 */
public interface EditClipView extends ViewOwner {
    /** The preview area should be width x height. */
    default void onProgressUpdate(int width, int height) {
    }

    /** Size of the clip now playing. */
    default void setVideoSize(int width, int height) {
    }

    /** The GL preview's projection moved by these offsets. */
    default void onProjectionOffsetsChanged(int xOffset, int yOffset) {
    }
}
