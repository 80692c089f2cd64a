package entity;

/**
 * One row of the auto-mode pickers (duration, repeat, mode, laser): its title and whether it is
 * selected (drawn with a check mark).
 */
public final class AutoModeItem {
    public String title;
    public boolean selected;
}
