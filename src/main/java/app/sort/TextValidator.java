/*
 * Returns false for null or empty text and for text whose ASCII-lowercased form fails the
 * substring checks, and true otherwise.
 */
package app.sort;

import android.text.TextUtils;

import com.applovin.exoplayer2.common.base.Ascii;

import text.StringDecoder;

public final class TextValidator {
    public static boolean isValidText(String str) {
        if (str == null) {
            return false;
        }
        // Lowercasing first makes every contains check below ignore ASCII case.
        String lowerCase = Ascii.toLowerCase(str);
        return (TextUtils.isEmpty(lowerCase) || (lowerCase.contains(StringDecoder.decode("")) && !lowerCase.contains(StringDecoder.decode(""))) || lowerCase.contains(StringDecoder.decode("")) || lowerCase.contains(StringDecoder.decode(""))) ? false : true;
    }
}
