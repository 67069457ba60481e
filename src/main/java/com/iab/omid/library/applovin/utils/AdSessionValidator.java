/*
 * Static guard checks that throw IllegalStateException when an ad session or the library is in the
 * wrong lifecycle state, and IllegalArgumentException when a caller passes a bad argument. Each
 * check returns normally when its condition holds, so callers run them before acting and rely on
 * the throw to stop the operation. checkSessionReady combines the started and not-finished checks.
 */
package com.iab.omid.library.applovin.utils;

import android.text.TextUtils;

import com.iab.omid.library.applovin.Omid;
import com.iab.omid.library.applovin.adsession.AdSession2;
import com.iab.omid.library.applovin.adsession.CreativeType;
import com.iab.omid.library.applovin.adsession.ImpressionType;
import com.iab.omid.library.applovin.adsession.Owner;

import text.StringDecoder;

public class AdSessionValidator {

    public static void checkIsReady(AdSession2 adSession) {
        if (!adSession.isReady())
            throw new IllegalStateException(StringDecoder.decode(""));
    }


    public static void checkNoPublisher(AdSession2 adSession) {
        // Passes only while the session's state publisher has no publisher set yet, so a second
        // one is rejected.
        if (adSession.getAdSessionStatePublisher().getPublisher() != null)
            throw new IllegalStateException(StringDecoder.decode(""));
    }

    public static void checkNoOtherPublisher(AdSession2 adSession) {
        if (adSession.getAdSessionStatePublisher().getOtherPublisher() != null)
            throw new IllegalStateException(StringDecoder.decode(""));
    }

    /**
     * Length is compared with >, so a value of exactly maxLength passes; for example, a max of 256
     * allows 256 characters and rejects 257. A null value fails with NullPointerException from
     * length() rather than with the argument exception.
     */
    public static void checkMaxLength(String value, int maxLength, String name) {
        if (value.length() > maxLength) {
            // The name argument is the entire exception message, identifying which field failed.
            throw new IllegalArgumentException(name);
        }
    }

    public static void checkNotEmpty(String value, String name) {
        // TextUtils.isEmpty treats both null and a zero-length string as empty, so this check also
        // covers null.
        if (TextUtils.isEmpty(value))
            throw new IllegalArgumentException(name);
    }

    public static void checkStarted(AdSession2 adSession) {
        if (!adSession.isStarted())
            throw new IllegalStateException(StringDecoder.decode(""));
    }

    public static void checkNotStarted(AdSession2 adSession) {
        if (adSession.isStarted())
            throw new IllegalStateException(StringDecoder.decode(""));
    }

    public static void checkNotNull(Object object, String name) {
        if (object == null)
            throw new IllegalArgumentException(name);
    }

    /**
     * Owner NONE is always rejected, and NATIVE is rejected when either the creative type or the
     * impression type is defined by JavaScript. The checks run in order, so the first rule broken
     * decides which exception is thrown.
     */
    public static void checkCreativeOwner(Owner creativeOwner, CreativeType creativeDefinedBy, ImpressionType impressionDefinedBy) {
        if (creativeOwner == Owner.NONE) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        if (creativeDefinedBy == CreativeType.DEFINED_BY_JAVASCRIPT && creativeOwner == Owner.NATIVE) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        if (impressionDefinedBy == ImpressionType.DEFINED_BY_JAVASCRIPT && creativeOwner == Owner.NATIVE) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
    }

    public static void checkOmidActive() {
        if (!Omid.isActive()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    public static void checkSessionReady(AdSession2 adSession) {
        // Order matters: a session that was never started fails the started check before its
        // finished state is examined.
        checkStarted(adSession);
        checkNotFinished(adSession);
    }

    public static void checkNotFinished(AdSession2 adSession) {
        if (adSession.isFinished())
            throw new IllegalStateException(StringDecoder.decode(""));
    }

    public static void checkIsValid(AdSession2 adSession) {
        if (!adSession.isValid())
            throw new IllegalStateException(StringDecoder.decode(""));
    }

}
