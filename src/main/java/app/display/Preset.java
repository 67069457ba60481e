package app.display;

import text.StringDecoder;

/** A badge card: one level for every 10 finished workouts. */
public class Preset {
    /** Number of levels reached. */
    public static int instanceCount = 0;
    /** Picture of each level. */
    public static int[] emptyInts = {
            android.R.drawable.star_big_off, android.R.drawable.star_big_off, android.R.drawable.star_big_off,
            android.R.drawable.star_big_off, android.R.drawable.star_big_off, android.R.drawable.star_big_off,
            android.R.drawable.star_big_off, android.R.drawable.star_big_off, android.R.drawable.star_big_off};
    /** Name of each level. */
    public static String[] labels = {
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};

    public final int level;
    public boolean enabled;

    public Preset(int level) {
        this.level = level;
    }
}
