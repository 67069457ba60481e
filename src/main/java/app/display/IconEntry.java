package app.display;

/** A row of the side menu: its name and icon. */
public class IconEntry {
    public String label;
    public int iconRes;

    public IconEntry(String label, int iconRes) {
        this.label = label;
        this.iconRes = iconRes;
    }
}
