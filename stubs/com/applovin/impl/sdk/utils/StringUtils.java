// Stand-in for the SDK class com.applovin.impl.sdk.utils.StringUtils (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class StringUtils {
    public static boolean isNumeric(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i)) && !(i == 0 && text.charAt(i) == '-')) {
                return false;
            }
        }
        return true;
    }

    public static boolean isValidString(String text) {
        return text != null && !text.isEmpty();
    }

    /**
     * This is fixed at false here, whatever the inputs, unlike the SDK's method, which checks the
     * text against the listed substrings.
     */
    public static boolean containsAtLeastOneSubstring(String p0, java.util.List p1) {
        return false;
    }

    public static void addLinks(android.text.SpannableString p0, java.util.regex.Pattern p1, Object p2, boolean p3) {
    }

    public static int parseInt(String text) {
        return isNumeric(text) ? Integer.parseInt(text) : 0;
    }

    public static Object toHumanReadableString(String p0) {
        return null;
    }

    public static android.text.SpannedString createListItemDetailSpannedString(String text, int color) {
        return new android.text.SpannedString(text);
    }

    public static CharSequence createListItemDetailSubSpannedString(String p0, int p1) {
        return null;
    }

    public static android.text.SpannedString createSpannedString(String p0, int p1, int p2, int p3) {
        return null;
    }

    public static String emptyIfNull(String text) {
        return text != null ? text : "";
    }

    public static Object encodeUriString(String p0) {
        return null;
    }

    public static String join(String separator, java.util.List<String> parts) {
        return android.text.TextUtils.join(separator, parts);
    }
}
