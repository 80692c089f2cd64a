package clip;

/**
 * Asks the capture progress bar (ClipProgressBar.deleteClipProgress) to drop the last recorded
 * clip; the event carries the capture screen the bar belongs to.
 */
public interface ClipProgressEvent {
}
