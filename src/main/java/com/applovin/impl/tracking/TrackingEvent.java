/*
 * Builds tracking entries from aa nodes and decides when each entry should fire. parse keeps the
 * node's c() value as the raw value and reads two string attributes. It also reads an optional
 * offset attribute that sets either a percentage threshold or a threshold in seconds, after
 * percentFor has set a default percentage from the second attribute. isTriggered compares the
 * seconds and percentage it is given against whichever threshold is non-negative. equals and
 * hashCode use the same five fields, so duplicate entries collapse inside the hash sets that
 * collect them.
 */
package com.applovin.impl.tracking;

import com.applovin.impl.tracking.e;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.aa;
import com.applovin.impl.sdk.y;
import text.StringDecoder;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TrackingEvent {

    /**
     * Read from a decoded attribute key of the node and may stay null when that attribute is
     * absent; equals and hashCode handle null.
     */
    public String eventName;
    /**
     * Also read from an attribute; percentFor maps it to the initial progressPercent.
     */
    public String eventValue;
    /**
     * parse sets this only after StringUtils.isValidString accepts it; equals and hashCode
     * dereference it without a null check, so an instance built outside parse must set it first.
     */
    public String rawValue;

    /**
     * -1 means no time threshold; parse stores a non-negative total only when the offset attribute
     * splits into components.
     */
    public long offsetSeconds = -1L;
    /**
     * -1 means no percentage threshold; isTriggered ignores negative values.
     */
    public int progressPercent = -1;

    /**
     * The node and sdk checks sit before the try block, so those IllegalArgumentExceptions reach
     * the caller. Inside the try, a failure such as a ClassCastException from a non-String
     * attribute or a NumberFormatException from an overlong component is logged, reported through
     * sdk.ag() and turned into null. A raw value that StringUtils.isValidString rejects also
     * returns null.
     */
    public static TrackingEvent parse(aa node, e source, o_2 sdk) {
        if (node == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        } else if (sdk == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        try {
            String rawValue = node.c();
            if (StringUtils.isValidString(rawValue)) {
                TrackingEvent trackingEvent = new TrackingEvent();
                trackingEvent.rawValue = rawValue;
                trackingEvent.eventName = (String) node.b().get(StringDecoder.decode(""));

                trackingEvent.eventValue = (String) node.b().get(StringDecoder.decode(""));
                // The percentage from the attribute is only a default; a usable offset attribute
                // below may replace it.
                trackingEvent.progressPercent = percentFor(trackingEvent.getEventValue(), source);

                String offset = (String) node.b().get(StringDecoder.decode(""));
                if (StringUtils.isValidString(offset)) {
                    // Trimming first keeps the removal of the last character in the percentage
                    // branch from landing on trailing whitespace.
                    offset = offset.trim();

                    // The first marker is checked before the other: the last character is dropped
                    // and the rest parsed as the percentage, overriding percentFor while
                    // offsetSeconds stays -1.
                    if (offset.contains(StringDecoder.decode(""))) {
                        offset = offset.substring(0, offset.length() - 1);
                        trackingEvent.progressPercent = StringUtils.parseInt(offset);
                    } else if (offset.contains(StringDecoder.decode(""))) {
                        // Otherwise the value is split on the second marker; a value containing
                        // neither marker leaves both defaults untouched.
                        List<String> components = CollectionUtils.explode(offset, StringDecoder.decode(""));
                        int componentCount = components.size();

                        if (componentCount > 0) {
                            long offsetSeconds = 0, multiplier;
                            int lastIndex = componentCount - 1;
                            // Components are read from the end: seconds, then minutes, then hours
                            for (int componentIndex = lastIndex; componentIndex >= 0; componentIndex--) {
                                String component = components.get(componentIndex);

                                // Rejected components add nothing but keep their position, so if
                                // every component is rejected the total stays 0 and the event
                                // fires from second 0.
                                if (!StringUtils.isNumeric(component)) {
                                    continue;
                                }

                                int componentVal = Integer.parseInt(component);
                                // Position from the end selects the unit: for components 1, 2 and
                                // 3 that pass isNumeric, the loop adds 3, then 2*60, then 1*3600,
                                // giving 3723. A fourth leading component falls to the else branch
                                // and is skipped.
                                if (componentIndex == lastIndex) {
                                    multiplier = componentVal;
                                } else if (componentIndex == componentCount - 2) {
                                    multiplier = TimeUnit.MINUTES.toSeconds(componentVal);
                                } else if (componentIndex == componentCount - 3) {
                                    multiplier = TimeUnit.HOURS.toSeconds(componentVal);
                                } else {
                                    continue;
                                }

                                offsetSeconds += multiplier;
                            }

                            trackingEvent.offsetSeconds = offsetSeconds;
                            // A time threshold replaces any percentage default, so isTriggered
                            // then tests only the offset.
                            trackingEvent.progressPercent = -1;
                        }
                    }
                }
                return trackingEvent;
            } else {
                sdk.F();
                if (y.a()) {
                    sdk.F().e(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
        } catch (Throwable th) {
            sdk.F();
            if (y.a()) {
                sdk.F().b(StringDecoder.decode(""), StringDecoder.decode(""), th);
            }
            sdk.ag().a(StringDecoder.decode(""), th);
        }
        return null;
    }

    public String getRawValue() {
        return this.rawValue;
    }

    /**
     * Compares the two thresholds first, then the two attributes null-safely, and rawValue last;
     * hashCode combines the same fields, so equal instances share a HashSet slot.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackingEvent)) {
            return false;
        }

        TrackingEvent trackingEvent = (TrackingEvent) obj;
        if (this.offsetSeconds != trackingEvent.offsetSeconds || this.progressPercent != trackingEvent.progressPercent) {
            return false;
        }

        String eventName = this.eventName;
        if (eventName == null ? trackingEvent.eventName != null : !eventName.equals(trackingEvent.eventName)) {
            return false;
        }

        String eventValue = this.eventValue;
        if (eventValue == null ? trackingEvent.eventValue == null : eventValue.equals(trackingEvent.eventValue)) {
            return this.rawValue.equals(trackingEvent.rawValue);
        }
        return false;
    }

    /**
     * Combines the fields with the usual multiplier of 31 and folds the long offset by XOR of its
     * two halves, so the default -1 folds to 0. With both attributes null and a rawValue hash h,
     * the result is 961*h plus progressPercent, for example 961*h - 1 when both thresholds are at
     * their defaults.
     */
    @Override
    public int hashCode() {
        int eventNameHash;
        String eventName = this.eventName;
        int eventValueHash = 0;
        if (eventName != null) {
            eventNameHash = eventName.hashCode();
        } else {
            eventNameHash = 0;
        }

        int partialHash = (eventNameHash * 31);
        String eventValue = this.eventValue;
        if (eventValue != null) {
            eventValueHash = eventValue.hashCode();
        }

        int rawValueHash = (((partialHash + eventValueHash) * 31) + this.rawValue.hashCode()) * 31;
        long offsetSeconds = this.offsetSeconds;

        return ((rawValueHash + ((int) (offsetSeconds ^ (offsetSeconds >>> 32)))) * 31) + this.progressPercent;
    }

    /**
     * Writes each field after a decoded label, quoting the three strings and closing with a brace;
     * a null attribute prints as null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append(StringDecoder.decode(""));
        sb.append(this.eventName);
        sb.append("'");

        sb.append(StringDecoder.decode(""));
        sb.append(this.eventValue);
        sb.append("'");

        sb.append(StringDecoder.decode(""));
        sb.append(this.rawValue);
        sb.append("'");

        sb.append(StringDecoder.decode(""));
        sb.append(this.offsetSeconds);

        sb.append(StringDecoder.decode(""));
        sb.append(this.progressPercent);

        sb.append("}");

        return sb.toString();
    }

    /**
     * Matches type case-insensitively against five decoded constants, returning 0, 25, 50 or 75
     * for the first four. The fifth yields source.h(), or 95 when source is null. A null or
     * unmatched type gives -1, which means no percentage threshold.
     */
    public static int percentFor(String type, e source) {

        if (StringDecoder.decode("").equalsIgnoreCase(type)) return 0;

        if (StringDecoder.decode("").equalsIgnoreCase(type)) return 25;

        if (StringDecoder.decode("").equalsIgnoreCase(type)) return 50;

        if (StringDecoder.decode("").equalsIgnoreCase(type)) return 75;

        if (StringDecoder.decode("").equalsIgnoreCase(type)) {
            return (source != null ? source.h() : 95);
        }

        return -1;
    }

    public String getEventValue() {
        return this.eventValue;
    }

    /**
     * Returns true when either threshold is set and reached, and a negative threshold never
     * matches. For example, offsetSeconds 10 matches at videoPlayedSec 10 but not at 9, and
     * progressPercent 25 matches once videoPlayedPercent reaches 25. The method keeps no state, so
     * it stays true on every later call.
     */
    public boolean isTriggered(long videoPlayedSec, int videoPlayedPercent) {
        boolean isTimebasedEventTriggered = (0 <= this.offsetSeconds)
                && (videoPlayedSec >= this.offsetSeconds);
        boolean isTimebasedEventTrackable = (0 <= this.progressPercent)
                && (videoPlayedPercent >= this.progressPercent);

        return isTimebasedEventTriggered || isTimebasedEventTrackable;
    }
}
