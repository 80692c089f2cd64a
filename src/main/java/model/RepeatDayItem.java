package model;

/**
 * One row of a repeat-days picker: the day's name and whether the task repeats on it.
 */
public class RepeatDayItem {
    public String name;
    public boolean checked;

    public RepeatDayItem(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }
}
