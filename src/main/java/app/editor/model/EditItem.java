package app.editor.model;

/**
 * A music track of the edit screen: its icon, file name (e.g. "song.mp3"), the path of the copy in
 * the editor's music folder, and whether it is the chosen track.
 */
public class EditItem {
    public int icon;
    public String name;
    public String path;
    public boolean selected;
}
