package widget;

/**
 * A flag that MultiAnimatorListener flips each time an animation of a mode above 4 ends.
 */
public class ToggleItem {
    public boolean toggled;
}
