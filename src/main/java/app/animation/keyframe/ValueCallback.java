package app.animation.keyframe;

/**
 * Supplies an animation value; the default implementation returns a fixed value.
 */
public class ValueCallback {
  /**
   * Reused for every call to getValue.
   */
  public final FrameState frameInfo = new FrameState();

  public Object value;

  public ValueCallback() {
    // Without a value, the default getValue returns null.
    value = null;
  }

  /**
   * Fills the shared frameInfo and then calls getValue. Calls must not overlap, because each one
   * overwrites the fields the previous call set.
   */
  public final Object computeValue(float startFrame, float endFrame, Object startValue,
                            Object endValue, float interpolatedKeyframeProgress, float frame,
                            float duration) {
    frameInfo.startFrame = startFrame;
    frameInfo.endFrame = endFrame;
    frameInfo.startValue = startValue;
    frameInfo.endValue = endValue;
    frameInfo.interpolatedProgress = interpolatedKeyframeProgress;
    frameInfo.frame = frame;
    frameInfo.duration = duration;
    return getValue(frameInfo);
  }

  public ValueCallback(Object value) {
    this.value = value;
  }

  /**
   * Override this to compute the value from the frame info.
   */
  public Object getValue(FrameState frameInfo) {
    // A subclass that ignores frameInfo behaves as a constant.
    return value;
  }
}
