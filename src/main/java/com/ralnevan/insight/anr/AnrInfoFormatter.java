/*
 * Turns an ActivityManager error-state record into a multi-line text report, and decides whether
 * two such records describe the same error. AnrMonitor uses both: one to format a newly found ANR
 * and the other to suppress a repeat of the previous one.
 */
package com.ralnevan.insight.anr;

import android.app.ActivityManager;

import com.ralnevan.insight.ApmInsight;

import text.StringDecoder;

public class AnrInfoFormatter {

    public static String formatAnrInfo(ActivityManager.ProcessErrorStateInfo info) {
        // When ANR info is switched off in ApmInsight, no field of the record is read and only a
        // decoded constant is returned.
        if (!ApmInsight.isAnrInfoEnabled()) {
            return StringDecoder.decode("");
        }
        String message = StringDecoder.decode("");
        // Each field is appended after a decoded label and ends with a newline, so the report has
        // one field per line in this fixed order.
        message += StringDecoder.decode("") + info.condition + "\n";
        message += StringDecoder.decode("") + info.processName + "\n";
        message += StringDecoder.decode("") + info.pid + "\n";
        message += StringDecoder.decode("") + info.uid + "\n";
        message += StringDecoder.decode("") + info.tag + "\n";
        message += StringDecoder.decode("") + info.shortMsg + "\n";
        message += StringDecoder.decode("") + info.longMsg + "\n";
        message += StringDecoder.decode("");
        return message;
    }

    public static boolean isSameAnr(
            ActivityManager.ProcessErrorStateInfo info,
            ActivityManager.ProcessErrorStateInfo other
    ) {
        // Each field goes through String.valueOf, so null fields compare as the text "null" and
        // two nulls count as equal instead of throwing.
        return String.valueOf(info.condition).equals(String.valueOf(other.condition))
                && String.valueOf(info.processName).equals(String.valueOf(other.processName))
                && String.valueOf(info.pid).equals(String.valueOf(other.pid))
                && String.valueOf(info.uid).equals(String.valueOf(other.uid))
                && String.valueOf(info.tag).equals(String.valueOf(other.tag))
                && String.valueOf(info.shortMsg).equals(String.valueOf(other.shortMsg))
                && String.valueOf(info.longMsg).equals(String.valueOf(other.longMsg));
    }
}
