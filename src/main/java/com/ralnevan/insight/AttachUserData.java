package com.ralnevan.insight;

import org.json.JSONObject;

/**
 * Adds the app's own data to a report.
 */
public interface AttachUserData {

    JSONObject getUserData(CrashType crashType);
}
