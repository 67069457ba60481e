package app.util7;

import android.graphics.Typeface;

import text.StringDecoder;

public final class TypefaceCache {
    public static Typeface primaryTypeface,secondaryTypeface;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * @return the cached typeface, loaded from the assets on first use
     */
    public static Typeface getPrimaryTypeface(){
        if(primaryTypeface!= null)
            return primaryTypeface;
        primaryTypeface = Typeface.createFromAsset(AppUtils.getAppContext().getAssets(), StringDecoder.decode(""));
        return primaryTypeface;
    }

    /**
     * @return the cached typeface, loaded from the assets on first use
     */
    public static Typeface getSecondaryTypeface(){
        if(secondaryTypeface!= null)
            return secondaryTypeface;
        secondaryTypeface = Typeface.createFromAsset(AppUtils.getAppContext().getAssets(), StringDecoder.decode(""));
        return secondaryTypeface;
    }
}
