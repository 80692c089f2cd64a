package app.editor.model;

/**
 * One colour filter of the editor's filter list: its icon (the LUT image itself, or
 * edit_filter_icon for the plain "Eno" entry), its name ("Eno", "E35", "E36" ...) and whether it is
 * the chosen one.
 */
public class FilterItem {
    public int icon;
    public String name;
    public boolean selected;
}
