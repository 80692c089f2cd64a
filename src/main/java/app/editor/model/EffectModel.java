package app.editor.model;

/**
 * An effect of the edit screen. As a list entry it has an icon, a shown name and a code ("None",
 * "Scale", "Soul", "Wave"); as an applied effect it also has the time range (ms of the preview) it
 * was held for.
 */
public class EffectModel {
    public int icon;
    public String name;
    public String code;
    public long startTime;
    public long endTime;
}
