package app.editor.model;

/**
 * One of the 11 clip transitions offered by EditClipActivity: icon, title and whether it is the
 * transition of the clip being edited. Its position in the list is the transition id.
 */
public class TransitionItem {
    public int iconRes;
    public String title;
    public boolean selected;
}
