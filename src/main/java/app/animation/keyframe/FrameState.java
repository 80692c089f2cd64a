package app.animation.keyframe;

/**
 * Frame information handed to {@link ValueCallback#getValue(FrameState)}. One instance is reused
 * for every call.
 */
public final class FrameState {
    /**
     * Each computeValue call overwrites these fields, so copy any value that must outlive the
     * call.
     */
    public float startFrame;
    public float endFrame;
    public Object startValue;
    public Object endValue;
    public float interpolatedProgress;
    public float duration;
    public float frame;
}
