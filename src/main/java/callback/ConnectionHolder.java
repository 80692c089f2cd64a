package callback;

import ui.ViewOwner;

/** The edit screen (EditActivity) as its playback presenter (VideoPlaybackController) sees it. */
public interface ConnectionHolder extends ViewOwner {
}
