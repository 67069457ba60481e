package com.iab.omid.library.bytedance2.utils;

import android.text.TextUtils;

import com.iab.omid.library.bytedance2.Omid;
import com.iab.omid.library.bytedance2.adsession.AdSession2;
import com.iab.omid.library.bytedance2.adsession.CreativeType;
import com.iab.omid.library.bytedance2.adsession.ImpressionType;
import com.iab.omid.library.bytedance2.adsession.Owner;

import text.StringDecoder;

public class Preconditions
{

    // ensure omid initialised and active
    public static void ensureOmidActive() {

        if(!Omid.isActive()){

            // Omid is not active
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    public static void validateOwnerAndTypes(Owner owner, CreativeType creativeType, ImpressionType impressionType) {

        if (owner == Owner.NONE) {
            // NONE owner not allowed
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        // a native owner cannot take javascript-defined types
        if (creativeType == CreativeType.DEFINED_BY_JAVASCRIPT && owner == Owner.NATIVE) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        if (impressionType == ImpressionType.DEFINED_BY_JAVASCRIPT && owner == Owner.NATIVE) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
    }

    public static void validateSession(AdSession2 adSession) {
        // session must be started
        checkStarted(adSession);
        // session should not be finished yet
        checkNotFinished(adSession);
    }

    public static void checkNotNull(Object obj, String str) {

        // check obj null
        if (obj == null) {
            // obj is null
            throw new IllegalArgumentException(str);
        }
    }

    public static void checkMaxLength(String str, int length, String msg) {

        // if length of str is greater than length of param
        if (str.length() > length) {
            throw new IllegalArgumentException(msg);
        }
    }

    public static void checkNotEmpty(String str, String msg) {

        // str is empty
        if (TextUtils.isEmpty(str)) {
            // string is empty
            throw new IllegalArgumentException(msg);
        }
    }

    public static void checkNotFinished(AdSession2 adSession) {

        // adSession is finished already
        if (adSession.isFinished()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    public static void checkNotStarted(AdSession2 adSession) {

        // adSession is already started
        if (adSession.isStarted()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    public static void checkStarted(AdSession2 adSession) {

        // adSession not started yet
        if (!adSession.isStarted()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    public static void checkReady(AdSession2 adSession) {

        // adSession not ready yet
        if (!adSession.isReady()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    public static void checkInitialized(AdSession2 adSession) {

        // adSession not initialised yet
        if (!adSession.isInitialized()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    public static void checkNoPublisherPrimary(AdSession2 adSession) {

        // publisher's primary value must not be set
        if (adSession.getAdSessionStatePublisher().getPrimary() != null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    public static void checkNoPublisherSecondary(AdSession2 adSession) {

        // publisher's secondary value must not be set
        if (adSession.getAdSessionStatePublisher().getSecondary() != null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }
}
