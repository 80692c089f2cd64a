package app.animation.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

/**
 * A single frame and value pair of a keyframe animation.
 */
public class Keyframe {

  /**
   * isStatic is true only when all three interpolators are null, as in the single-value
   * constructor.
   */
  public final Interpolator interpolator;
  public final Interpolator xInterpolator;
  public final Interpolator yInterpolator;

  /** The value used at the beginning of the interpolation. */
   public final Object startValue;
  /** The value used at the end of the interpolation. */
   public Object endValue;

   public final float startFrame;

   /**
    * Null means the keyframe runs to the end: getEndProgress then returns 1 when a composition is
    * set. This field is not final, so it can be filled in after construction.
    */
   public Float endFrame;

  public final LottieComposition composition;

  /**
   * Float.MIN_VALUE marks a progress as not yet computed, so a computed value exactly equal to it
   * is recomputed on every call.
   */
  public float startProgress = Float.MIN_VALUE;
  public float endProgress = Float.MIN_VALUE;

  public PointF pathCp1 = null;
  public PointF pathCp2 = null;

  public float startValueCache = -3987645.8f;
  public float endValueCache = -3987645.8f;
  public int startIntCache = 784923401;
  public int endIntCache = 784923401;

  public Keyframe(
          LottieComposition composition,
          Object startValue,
          Object endValue,
          Interpolator interpolator,
          float startFrame,
          Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  public Keyframe(
          LottieComposition composition,
          PointF startValue,
          PointF endValue,
          Interpolator interpolator,
          Interpolator xInterpolator,
          Interpolator yInterpolator,
          float startFrame,
          Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Leaves both endFrame and interpolator null, so the keyframe runs to the end and interpolates
   * only through the x and y interpolators.
   */
  public Keyframe(
          LottieComposition composition,
          Object startValue,
          Object endValue,
          Interpolator xInterpolator,
          Interpolator yInterpolator,
          float startFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = null;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = null;
  }

  /**
   * Holds one value for all time. Start and end are the same object and the frame range is the
   * widest float range. With no composition, the progress getters return 0 and 1.
   */
  public Keyframe(Object value) {
    composition = null;
    startValue = value;
    endValue = value;
    interpolator = null;
    xInterpolator = null;
    yInterpolator = null;
    startFrame = Float.MIN_VALUE;
    endFrame = Float.MAX_VALUE;
  }

  /**
   * Whether this keyframe has no interpolator at all.
   */
  public final boolean isStatic() {
    return interpolator == null && xInterpolator == null && yInterpolator == null;
  }

  @Override
  public final String toString() {
    return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame="
            + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
  }

  /**
   * The progress at which this keyframe starts.
   */
  public final float getStartProgress() {
    if (composition == null) {
      return 0f;
    }
    if (startProgress == Float.MIN_VALUE) {
      // Gives the position of startFrame between the composition's start and end frames. With
      // start 0, end 100 and startFrame = 25, the result is 0.25.
      startProgress = (startFrame - composition.getStartFrame()) / (composition.getEndFrame() - composition.getStartFrame());
    }
    return startProgress;
  }

  /**
   * The progress at which this keyframe ends.
   */
  public final float getEndProgress() {
    if (composition == null) {
      return 1f;
    }
    if (endProgress == Float.MIN_VALUE) {
      if (endFrame == null) {
        endProgress = 1f;
      } else {
        float startProgress = getStartProgress();
        // Example: with start frame 0, end frame 100, startFrame 25 and endFrame 75, the result is
        // 0.25 + 50 / 100 = 0.75.
        float durationFrames = endFrame - startFrame;
        float durationProgress = durationFrames / composition.getDurationFrames();
        endProgress = startProgress + durationProgress;
      }
    }
    return endProgress;
  }

}
