package com.ralnevan.insight;

import java.util.Locale;

/**
 * The kinds of report the monitor records.
 */
public enum CrashType {
    LAUNCH,
    JAVA,
    NATIVE,
    ANR,
    BLOCK,
    ENSURE,
    DART,
    CUSTOM_JAVA;

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
