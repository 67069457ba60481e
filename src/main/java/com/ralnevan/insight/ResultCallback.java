package com.ralnevan.insight;

/**
 * Told whether a report was sent.
 */
public interface ResultCallback {

    void onResult(boolean success);
}
