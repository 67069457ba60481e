package ads.loader;

/** The ad networks (and their formats) a settings list can name. */
public enum AdSource {
    NONE, ADMOB, FACEBOOK, MAX, MAX_NATIVE, ADMOB_BANNER, MAX_BANNER,
    GOOGLE_BANNER, FACEBOOK_BANNER, APPLOVIN_BANNER, ADMOB_INTERSTITIAL, ADMOB_REWARDED, SPLASH;

    public String getKey() {
        return name();
    }

    public static boolean isKnown(String name) {
        if (name == null) return false;
        for (AdSource source : values()) {
            if (source != NONE && source.name().equals(name)) return true;
        }
        return false;
    }
}
