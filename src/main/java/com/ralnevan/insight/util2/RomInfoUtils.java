/*
 * Builds a ROM version string for the device by probing Build fields, a system property and shell
 * command output. getRomVersion is the entry point: it tries the checks in a fixed order and
 * returns the first match's formatted result. Each formatter pairs a command result or property
 * with Build.DISPLAY or Build.VERSION.INCREMENTAL. execCommand is the shared helper behind every
 * command-based check, so most checks start a new process on each call.
 */
package com.ralnevan.insight.util2;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;

import text.StringDecoder;

public class RomInfoUtils {
    public static final CharSequence primaryKeyword = StringDecoder.decode("");
    /**
     * These keywords are compared against lowercased text, so they can only match if they contain
     * no uppercase letters.
     */
    public static final CharSequence displayKeyword = StringDecoder.decode("");
    public static final CharSequence propKeyword = StringDecoder.decode("");

    // Tries each known ROM type in turn and falls back to Build.DISPLAY
    public static String getRomVersion() {
        // The first three branches return their result even when it is empty, with no
        // fall-through. For example, on an emulator whose display lacks the keyword the result is
        // "".
        if (DeviceUtils2.isClassPresent()) {
            return getIncrementalVersion();
        } else if (DeviceUtils2.isEmulator()) {
            return getDisplayIfMatch();
        } else if (isManufacturerMatch()) {
            return getManufacturerVersion();
        } else {
            // In this branch only a non-empty result ends the search; an empty one moves on to the
            // next check.
            String display = getSystemPropDisplay();
            if (!TextUtils.isEmpty(display)) {
                return display;
            }
            if (hasPropKeyword()) {
                return getDualPropVersion();
            }
            if (isDisplayMatch()) {
                return getDisplayWithProp();
            }
            if (isBrandMatch()) {
                return getPropVersion();
            }
            display = getPropDisplay();
            if (!TextUtils.isEmpty(display)) {
                return display;
            }
            // Build.DISPLAY is returned as it is when no check matched, and it may itself be
            // empty.
            return Build.DISPLAY;
        }
    }

    public static boolean isManufacturerMatch() {
        String manufacturer = Build.MANUFACTURER;
        if (!TextUtils.isEmpty(manufacturer)) {
            return manufacturer.toLowerCase(Locale.getDefault()).contains(StringDecoder.decode(""));
        }
        return false;
    }

    public static String getDisplayIfMatch() {
        String display = Build.DISPLAY;
        if (display != null && display.toLowerCase(Locale.getDefault()).contains(StringDecoder.decode(""))) {
            return display;
        }

        return "";
    }

    public static String getSystemPropDisplay() {
        String display = DeviceUtils2.getSystemPropertyValue();
        if (display != null && display.toLowerCase(Locale.getDefault()).contains(StringDecoder.decode(""))) {
            return display + StringDecoder.decode("") + Build.DISPLAY;
        }
        return "";
    }

    public static String getIncrementalVersion() {
        if (DeviceUtils2.isClassPresent()) {
            // The check repeats the caller's, so a direct call on any other device returns an
            // empty string.
            return StringDecoder.decode("") + execCommand(StringDecoder.decode("")) + StringDecoder.decode("") + Build.VERSION.INCREMENTAL;
        }
        return "";
    }

    public static boolean hasProp() {
        // execCommand returns null when the command prints nothing and "" when it fails; isEmpty
        // treats both as absent.
        return !TextUtils.isEmpty(execCommand(StringDecoder.decode("")));
    }

    public static String getPropDisplay() {
        if (hasProp()) {
            // hasProp starts one process and the value here starts another, so this path costs two
            // command runs.
            return StringDecoder.decode("") + execCommand(StringDecoder.decode("")) + StringDecoder.decode("") + Build.DISPLAY;
        }
        return "";
    }

    public static String getDisplayWithProp() {
        // Nothing is checked here, so a null command result is appended as the text "null".
        return Build.DISPLAY + StringDecoder.decode("") + execCommand(StringDecoder.decode(""));
    }

    public static boolean isDisplayMatch() {
        return !TextUtils.isEmpty(Build.DISPLAY) && Build.DISPLAY.toLowerCase(Locale.getDefault()).contains(displayKeyword);
    }

    public static boolean hasPropKeyword() {
        String keyword = execCommand(StringDecoder.decode(""));

        // Null or empty output yields false before the keyword test runs.
        return !TextUtils.isEmpty(keyword) && keyword.toLowerCase(Locale.getDefault()).contains(propKeyword);
    }

    public static String getPropVersion() {
        return execCommand(StringDecoder.decode("")) + StringDecoder.decode("") + Build.DISPLAY;
    }

    public static String getDualPropVersion() {
        return execCommand(StringDecoder.decode("")) + StringDecoder.decode("") + execCommand(StringDecoder.decode(""));
    }

    public static String getManufacturerVersion() {
        if (isManufacturerMatch()) {
            return StringDecoder.decode("") + execCommand(StringDecoder.decode("")) + StringDecoder.decode("") + Build.DISPLAY;
        }

        return "";
    }

    // Runs a command for the given key and returns the first line of its output
    public static String execCommand(String key) {
        // Starting from "" means any exception yields "", while readLine gives null when the
        // process prints nothing.
        String value = "";
        BufferedReader bufferedReader = null;
        try {
            // Runtime.exec with a single string splits it on whitespace into a command and its
            // arguments, so key cannot contain an argument that needs quoting.
            Process process = Runtime.getRuntime().exec(StringDecoder.decode("") + key);
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            // Only the first line is read; any further output is discarded when the process is
            // destroyed.
            value = bufferedReader.readLine();
            process.destroy();
        } catch (Throwable ignored) {

        } finally {
            // Running in finally means the reader is closed on both the normal and the exception
            // path.
            IoUtils.closeQuietly(bufferedReader);
        }
        return value;
    }

    public static boolean isBrandMatch() {
        // A null field concatenates as the text "null", so the emptiness check only fires when
        // both fields are empty strings. A keyword could also match across the join of the two
        // values.
        String brand = Build.MANUFACTURER + Build.BRAND;
        if (TextUtils.isEmpty(brand)) {
            return false;
        }

        brand = brand.toLowerCase(Locale.getDefault());
        return brand.contains(StringDecoder.decode("")) ||
                brand.contains(StringDecoder.decode(""));
    }
}
