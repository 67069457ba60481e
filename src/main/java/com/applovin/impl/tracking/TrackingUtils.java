/*
 * Parses TrackingEvent entries out of aa node trees into caller-owned sets and maps, expands
 * macros in their raw values and sends the results through the sdk object. parseAllTrackers,
 * parseTrackers, parseTrackerList and addTrackers each pass per-node work to TrackingEvent.parse
 * and drop the entries it rejects. fireTrackers runs each raw value through buildUrl and hands
 * every URL that survives to sdk.ai(). failAdLoad chains these steps: it notifies the listener,
 * then fires every tracker found in the source with the given error. The helpers share one static
 * date format and one clock-seeded Random.
 */
package com.applovin.impl.tracking;

import android.net.Uri;
import android.webkit.URLUtil;

import com.applovin.impl.tracking.a;
import com.applovin.impl.tracking.d;
import com.applovin.impl.tracking.e;
import com.applovin.impl.tracking.f;
import com.applovin.impl.tracking.i_2;
import com.applovin.impl.tracking.n_2;
import com.applovin.impl.sdk.network.j_2;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.aa;
import com.applovin.impl.sdk.y;
import com.applovin.sdk.AppLovinAdLoadListener;
import text.StringDecoder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class TrackingUtils {

    /**
     * One instance serves all timestamp formatting, and Locale.US keeps its symbols independent of
     * the device locale.
     */
    public static final DateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.US);

    /**
     * Seeded from the clock when the class loads; generateCacheBuster draws from it.
     */
    public static final Random random = new Random(System.currentTimeMillis());

    /**
     * The listener is notified before any tracker fires, and with a null listener only the
     * trackers fire. A null source makes parseAllTrackers return null, which fireTrackers treats
     * as nothing to fire.
     */
    public static void failAdLoad(e source, AppLovinAdLoadListener adLoadListener,
                                  f error,
                                  int sdkErrorCode, o_2 sdk) {
        if (sdk == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        if (adLoadListener != null) {
            adLoadListener.failedToReceiveAd(sdkErrorCode);
        }
        fireTrackers(parseAllTrackers(source, sdk), error, sdk);
    }

    /**
     * True only when ad2.aT() is non-null and its a() list has at least one element; a null ad
     * gives false rather than an exception.
     */
    public static boolean hasVideoAds(a ad2) {
        if (ad2 == null) {
            return false;
        }

        boolean isPresent = false;
        n_2 vastAdData = ad2.aT();
        if (vastAdData != null) {
            List<com.applovin.impl.c.o_2> companionAdResources = vastAdData.a();
            if (companionAdResources != null && !companionAdResources.isEmpty()) {
                isPresent = true;
            }

        }
        return isPresent;
    }

    /**
     * True when ad2.aV().b() exists and either its b() is non-null or its c() string passes
     * StringUtils.isValidString; a null ad gives false.
     */
    public static boolean hasVideoFile(a ad2) {
        if (ad2 == null) {
            return false;
        }

        boolean isPresent = false;

        d mediaFile = ad2.aV();
        if (mediaFile != null) {
            i_2 mediaInfo = mediaFile.b();
            if (mediaInfo != null && (mediaInfo.b() != null
                    || StringUtils.isValidString(mediaInfo.c()))) {
                isPresent = true;
            }
        }
        return isPresent;
    }

    /**
     * Returns f.f only when both checks fail, which includes a null parsedVast; in every other
     * case it returns null to signal no error.
     */
    public static f resolveError(a parsedVast) {
        boolean hasVideoData = hasVideoAds(parsedVast);
        boolean hasVideoAudioData = hasVideoFile(parsedVast);

        if (!hasVideoData && !hasVideoAudioData) {
            return f.f;
        }

        //  There is something to process
        return null;
    }

    public static String getCurrentTimestamp() {
        // Resetting the zone on each call picks up any change to the default time zone since the
        // previous call.
        dateFormat.setTimeZone(TimeZone.getDefault());
        return dateFormat.format(new Date());
    }

    /**
     * Unlike the checks on ads above, a null node here throws instead of returning false.
     */
    public static boolean hasVideoNode(aa xmlNode) {
        if (xmlNode != null) {
            return xmlNode.c(StringDecoder.decode("")) != null;
        }
        throw new IllegalArgumentException(StringDecoder.decode(""));
    }

    /**
     * Replacements run in sequence over the whole string, so text inserted by one step that
     * matches a later macro is replaced as well. A negative offset or a null vastUri leaves those
     * macros in the URL unchanged. Any Throwable, such as a NullPointerException from a null
     * error, is logged, reported through sdk.ag() and yields null.
     */
    public static Uri buildUrl(String urlString, long videoOffsetSec, Uri vastUri,
                               f error,
                               o_2 sdk) {
        Uri resultUrl;

        // URLUtil.isValidUrl screens the template first; an invalid one is logged and returns null
        // before any substitution.
        if (URLUtil.isValidUrl(urlString)) {
            try {
                //  Error code
                String errorCode = Integer.toString(error.a());

                //  Substitute macro with error code
                String url = urlString.replace(StringDecoder.decode(""), errorCode)
                        .replace(StringDecoder.decode(""), errorCode);

                //  Substitute macro with video offset
                if (videoOffsetSec >= 0L) {
                    // An offset of 0 passes this check, and formatDuration then returns its fixed
                    // string for non-positive values.
                    String videoOffset = formatDuration(videoOffsetSec);
                    url = url.replace(StringDecoder.decode(""), videoOffset);
                }

                //  Substitute macro with the given URI
                if (null != vastUri) {
                    url = url.replace(StringDecoder.decode(""), vastUri.toString());
                }

                //  Substitute macro with cache buster
                String cacheBuster = generateCacheBuster();
                // buildUrl draws a new cache buster on each call, so trackers fired together
                // receive different values.
                url = url.replace(StringDecoder.decode(""), cacheBuster);

                //  Substitute macro with timestamp
                String timestampUrl = getCurrentTimestamp();
                url = url.replace(StringDecoder.decode(""), timestampUrl);

                //  Generate URI from string
                resultUrl = Uri.parse(url);
            } catch (Throwable th) {

                sdk.F();
                if (y.a()) {
                    sdk.F().b(StringDecoder.decode(""),
                            StringDecoder.decode("") + urlString, th);
                }
                sdk.ag().a(StringDecoder.decode(""), th);
                resultUrl = null;
            }
        } else {
            sdk.F();
            if (y.a()) {
                sdk.F().e(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
            resultUrl = null;
        }
        return resultUrl;
    }

    /**
     * Splits seconds into whole hours, minutes within the hour and seconds within the minute,
     * using 60 from TimeUnit as the modulus, so 3723 becomes 1, 2 and 3. Hours are not wrapped, so
     * 90000 gives 25, 0 and 0. Zero or negative input returns a fixed decoded string instead.
     */
    public static String formatDuration(long sec) {
        if (sec > 0) {

            long hours = TimeUnit.SECONDS.toHours(sec);
            long minutes = TimeUnit.SECONDS.toMinutes(sec) % TimeUnit.MINUTES.toSeconds(1);
            long seconds = sec % TimeUnit.MINUTES.toSeconds(1);

            return String.format(Locale.US, StringDecoder.decode(""),
                    hours, minutes, seconds);
        }

        return StringDecoder.decode("");
    }

    public static String generateCacheBuster() {
        // nextInt(89999999) yields 0 to 89999998, so the result spans 10000000 to 99999998 and
        // always has eight digits.
        return Integer.toString(10000000 + random.nextInt(89999999));
    }

    /**
     * Uses f.a as the error, no URI and an offset of -1, which leaves the offset macro untouched.
     */
    public static void fireTrackers(Set<TrackingEvent> eventTrackers, o_2 sdk) {
        fireTrackers(eventTrackers, -1L, null, f.a, sdk);
    }

    public static void fireTrackers(Set<TrackingEvent> eventTrackers, f error, o_2 sdk) {
        fireTrackers(eventTrackers, -1L, null, error, sdk);
    }

    /**
     * A null sdk throws before anything else, and a null or empty set then does nothing. Each
     * entry's raw value is expanded on its own, and an entry whose URL fails in buildUrl is
     * skipped while the others still go out.
     */
    public static void fireTrackers(Set<TrackingEvent> eventTrackers, long videoOffsetSec,
                                    Uri vastUri,
                                    f error, o_2 sdk) {
        if (sdk == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        if (eventTrackers != null && !eventTrackers.isEmpty()) {

            for (TrackingEvent eventTracker : eventTrackers) {
                Uri trackerUrl = buildUrl(eventTracker.getRawValue(),
                        videoOffsetSec, vastUri, error, sdk);

                if (null != trackerUrl) {
                    // The object built from j_2.p() carries the expanded URL as a string, and both
                    // boolean flags are passed as false.
                    sdk.ai().a(j_2.p()
                            .c(trackerUrl.toString())
                            .a(false)
                            .a(), false);
                }
            }
        }
    }

    /**
     * A null node or map is logged and the method returns without touching the map. Entries are
     * grouped under the value of a decoded attribute, with a HashSet created for the first entry
     * under each name. Adding to an existing set merges with entries from earlier calls, and equal
     * events collapse into one.
     */
    public static void parseTrackers(aa vastNodeCurrent,
                                     Map<String, Set<TrackingEvent>> trackers,
                                     e source, o_2 sdk) {
        if (sdk == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        } else if (null == vastNodeCurrent) {
            sdk.F();
            if (y.a()) {
                sdk.F().e(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
        } else if (null == trackers) {
            sdk.F();
            if (y.a()) {
                sdk.F().e(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
        } else {
            // Only the single child returned by b() is searched, and its a() list supplies the
            // tracker nodes.
            aa eventTrackingNode = vastNodeCurrent
                    .b(StringDecoder.decode(""));

            if (eventTrackingNode != null) {
                List<aa> eventTrackerNodeList = eventTrackingNode
                        .a(StringDecoder.decode(""));

                if (eventTrackerNodeList != null) {
                    //  Parse all tracker event lists
                    for (aa trackerNode : eventTrackerNodeList) {

                        String trackerIdName = (String) trackerNode
                                .b().get(StringDecoder.decode(""));

                        // A node without a valid name attribute is logged together with the node
                        // and skipped without being parsed.
                        if (StringUtils.isValidString(trackerIdName)) {
                            TrackingEvent trackerParsed = TrackingEvent.parse(trackerNode, source, sdk);

                            // parse returns null for rejected nodes, so those never reach the map.
                            if (trackerParsed != null) {

                                Set<TrackingEvent> trackerSet = trackers.get(trackerIdName);
                                if (trackerSet != null) {
                                    trackerSet.add(trackerParsed);
                                } else {
                                    Set<TrackingEvent> newTrackerSet = new HashSet<>();
                                    newTrackerSet.add(trackerParsed);
                                    trackers.put(trackerIdName, newTrackerSet);
                                }
                            }
                        } else {
                            sdk.F();
                            if (y.a()) {
                                sdk.F().e(StringDecoder.decode(""),
                                        StringDecoder.decode("") + trackerNode);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds every node that parse accepts to the caller's set. A null sdk throws before the other
     * checks, and a null list or set is logged and leaves everything unchanged.
     */
    public static void parseTrackerList(List<aa> vastNodeList,
                                        Set<TrackingEvent> eventTrackersSet,
                                        e source,
                                        o_2 sdk) {
        if (sdk == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        } else if (vastNodeList == null) {
            sdk.F();
            if (y.a()) {
                sdk.F().e(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
        } else if (eventTrackersSet == null) {
            sdk.F();
            if (y.a()) {
                sdk.F().e(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
        } else {

            for (aa eventTrackingNode : vastNodeList) {
                //  Parse single tracker
                TrackingEvent compTrackerParsed = TrackingEvent.parse(eventTrackingNode,
                        source, sdk);

                if (compTrackerParsed != null) {
                    eventTrackersSet.add(compTrackerParsed);
                }
            }

        }
    }

    public static boolean hasTrackingNode(aa xmlNode) {
        if (xmlNode != null) {
            return xmlNode.c(StringDecoder.decode("")) != null;
        }
        throw new IllegalArgumentException(StringDecoder.decode(""));
    }

    /**
     * xmlNode must be non-null because b() is called on it directly. The child's c() value is
     * returned only when StringUtils.isValidString accepts it; a missing child or a rejected value
     * gives defaultValue.
     */
    public static String getChildValue(aa xmlNode, String xmlNodeChildTag,
                                       String defaultValue) {
        aa xmlTagNode = xmlNode.b(xmlNodeChildTag);
        if (null != xmlTagNode) {

            String xmlTagValue = xmlTagNode.c();
            if (StringUtils.isValidString(xmlTagValue)) {
                return xmlTagValue;
            }

        }
        return defaultValue;
    }

    /**
     * Looks only at the last node in source.b(). An empty list or a missing child gives null, and
     * the child's c() value is returned as is, without validation.
     */
    public static String getEventUrl(e source) {
        if (null == source) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        List<aa> nodes = source.b();
        int nodeListSize = source.b().size();
        if (nodeListSize > 0) {
            aa lastNode = nodes.get(nodeListSize - 1);

            aa eventUrlNode = lastNode.c(StringDecoder.decode(""));
            if (eventUrlNode != null) {
                String eventUrl = eventUrlNode.c();
                return eventUrl;
            }
        }
        return null;
    }

    /**
     * A null source returns null rather than an empty set, which fireTrackers accepts. Each node
     * contributes the a() list of its child found under the first decoded key, or under the second
     * key if the first finds nothing. A node with neither child contributes its own a() list.
     */
    public static Set<TrackingEvent> parseAllTrackers(e source,
                                                      o_2 sdk) {
        Set<TrackingEvent> trackerEventSet = null;
        if (source != null) {

            List<aa> trackingNodes = source.b();
            trackerEventSet = new HashSet<>(trackingNodes.size());

            for (aa currentTrackingNode : trackingNodes) {
                aa childNode = currentTrackingNode
                        .c(StringDecoder.decode(""));

                if (childNode == null) {
                    childNode = currentTrackingNode
                            .c(StringDecoder.decode(""));
                }

                if (childNode != null) {

                    trackerEventSet = addTrackers(trackerEventSet,
                            childNode
                                    .a(
                                            StringDecoder.decode("")),
                            source, sdk);
                } else {

                    trackerEventSet = addTrackers(trackerEventSet,
                            currentTrackingNode
                                    .a(
                                            StringDecoder.decode("")),
                            source, sdk);
                }
            }

            // sdk must be non-null whenever source is, since sdk.F() is called here without a
            // check.
            sdk.F();
            if (y.a()) {
                sdk.F().b(StringDecoder.decode(""),
                        StringDecoder.decode("") + trackerEventSet.size()
                        + StringDecoder.decode("") + trackerEventSet);
            }
        }

        return trackerEventSet;
    }

    /**
     * Adds to origin in place and returns the same set, so origin must be non-null whenever
     * extension holds a node that parse accepts. A null extension returns origin unchanged.
     */
    public static Set<TrackingEvent> addTrackers(Set<TrackingEvent> origin,
                                                 List<aa> extension,
                                                 e source,
                                                 o_2 sdk) {

        if (null != extension) {
            for (aa trackingCurrentNode : extension) {

                //  Parse each tracker node
                TrackingEvent adParsed = TrackingEvent.parse(trackingCurrentNode, source, sdk);

                if (adParsed != null) {
                    origin.add(adParsed);
                }

            }
        }
        return origin;
    }
}
