// Stand-in for the SDK class com.applovin.impl.c.m_2 (only the members the callers use).
package com.applovin.impl.c;

import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.aa;
import com.applovin.sdk.AppLovinAdLoadListener;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class m_2 {

    public static void a(List<aa> trackingNodes, Set<k_2> trackers, e adCtx, o_2 sdk) {}

    public static void a(aa node, Map<String, Set<k_2>> trackers, e adCtx, o_2 sdk) {}

    public static String a(e adCtx) {
        return null;
    }

    public static boolean a(aa response) {
        return false;
    }

    public static boolean b(aa response) {
        return false;
    }

    public static void a(e adCtx, AppLovinAdLoadListener listener, f reason, int errorCode, o_2 sdk) {}

    public static String a(aa node, String childName, String previous) {
        return previous;
    }

    public static f a(a ad) {
        return null;
    }

    public static boolean c(a ad) {
        d media = ad != null ? ad.aV() : null;
        i_2 file = media != null ? media.b() : null;
        return file != null && (file.b() != null || com.applovin.impl.sdk.utils.StringUtils.isValidString(file.c()));
    }

    public static void a(Set<k_2> trackers, long videoOffsetSeconds, android.net.Uri companionUri, f error, o_2 sdk) {}
}
