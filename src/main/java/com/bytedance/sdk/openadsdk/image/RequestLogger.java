/*
 * Writes a trace line at the start and end of each stage a single image request goes through, with
 * the stage's duration and the running total for the request. Each instance carries a tag numbered
 * from a static counter so that lines from concurrent requests can be told apart, and the first
 * onStart also logs the URL and requested size. Stage names pass through mapStatus, which swaps
 * known names for fixed text and, for two of them, appends request detail or error information.
 * Timing relies on onStart and onEnd alternating for each stage.
 */
package com.bytedance.sdk.openadsdk.image;

import com.bytedance.sdk.component.imageloader.RequestInfo;
import com.bytedance.sdk.component.imageloader.RequestMonitor;
import com.bytedance.sdk.component.imageloader.core.ErrorResult;
import com.bytedance.sdk.component.imageloader.core.LoadContext;
import com.bytedance.sdk.component.utils.Logger;

import text.StringDecoder;

/**
 * Logs each stage of an image request together with its duration.
 */
public class RequestLogger implements RequestMonitor {

    public final String logTag;
    /**
     * Sum of the durations of every stage measured so far, in milliseconds.
     */
    public long totalDuration;
    /**
     * Wall-clock time of the most recent onStart; onEnd measures from it.
     */
    public long lastStart = 0;
    /**
     * Set after the first onStart so the request summary is logged only once per instance.
     */
    public boolean logged;
    /**
     * Shared by all instances and incremented in each constructor, so the first logger gets suffix
     * 1 and the second gets suffix 2.
     */
    public static int instanceCount;

    public RequestLogger() {
        instanceCount += 1;
        logTag = StringDecoder.decode("") + instanceCount;
    }

    /**
     * Returns null for a null status and the status unchanged for any name it does not recognise.
     */
    private String mapStatus(String status, RequestInfo request) {
        if (status == null) {
            return null;
        }
        // Resolve the stage name to an index by its hash, then confirm with equals
        int index = -1;
        switch (status.hashCode()) {
            case -1867169789:
                if (status.equals(StringDecoder.decode(""))) {
                    index = 8;
                }
                break;
            case -1584526165:
                if (status.equals(StringDecoder.decode(""))) {
                    index = 4;
                }
                break;
            case -1442758754:
                if (status.equals(StringDecoder.decode(""))) {
                    index = 10;
                }
                break;
            case -1428113824:
                if (status.equals(StringDecoder.decode(""))) {
                    index = 5;
                }
                break;
            case -1335717394:
                if (status.equals(StringDecoder.decode(""))) {
                    index = 1;
                }
                break;
            case -1281977283:
                if (status.equals(StringDecoder.decode(""))) {
                    index = 9;
                }
                break;
            case -1076854124:
                if (status.equals(StringDecoder.decode(""))) {
                    index = 2;
                }
                break;
            case 1017400004:
                if (status.equals(StringDecoder.decode(""))) {
                    index = 3;
                }
                break;
            case 1478448621:
                if (status.equals(StringDecoder.decode(""))) {
                    index = 7;
                }
                break;
            case 1718821013:
                if (status.equals(StringDecoder.decode(""))) {
                    index = 6;
                }
                break;
            case 2067979407:
                if (status.equals(StringDecoder.decode(""))) {
                    index = 0;
                }
                break;
            default:
                break;
        }
        // Index -1, from an unknown hash or a failed equals, reaches the default branch and keeps
        // the raw status.
        String mapped = status;
        switch (index) {
            case 0: {
                mapped = StringDecoder.decode("");
                break;
            }
            case 1: {
                mapped = StringDecoder.decode("");
                break;
            }
            case 2: {
                mapped = StringDecoder.decode("");
                break;
            }
            case 3: {
                mapped = StringDecoder.decode("");
                break;
            }
            case 4: {
                mapped = StringDecoder.decode("");
                break;
            }
            case 5: {
                mapped = StringDecoder.decode("");
                break;
            }
            case 6: {
                // Appends the request's detail text after the fixed label.
                mapped = StringDecoder.decode("") + request.getDetail();
                break;
            }
            case 7: {
                mapped = StringDecoder.decode("");
                break;
            }
            case 8: {
                mapped = StringDecoder.decode("");
                break;
            }
            case 9: {
                mapped = StringDecoder.decode("");
                // Error details are added only for a LoadContext with a recorded error; otherwise
                // the fixed label alone is used. Code, message and the cause's message are joined
                // with fixed separators, and fixed text stands in when there is no cause.
                if (request instanceof LoadContext) {
                    ErrorResult error = ((LoadContext) request).getError();
                    if (error != null) {
                        Throwable t = error.getCause();
                        mapped = StringDecoder.decode("") +
                                error.getCode() + StringDecoder.decode("") +
                                error.getMessage() + StringDecoder.decode("") +
                                (t != null ? t.getMessage() : StringDecoder.decode(""));
                    }
                }
                break;
            }
            case 10: {
                mapped = StringDecoder.decode("");
                break;
            }
            default:
        }
        return mapped;
    }

    @Override
    public void onStart(String status, RequestInfo request) {
        if (!logged) {
            Logger.trace(StringDecoder.decode(""),
                    StringDecoder.decode("") + logTag + StringDecoder.decode("") + request.getUrl() +
                            StringDecoder.decode("") + request.getWidth() + StringDecoder.decode("") + request.getHeight());
            logged = true;
        }
        // Reset on every onStart, so each onEnd measures only the stage that was just started.
        lastStart = System.currentTimeMillis();
        Logger.trace(StringDecoder.decode(""), logTag + StringDecoder.decode("") + mapStatus(status, request));
    }

    @Override
    public void onEnd(String status, RequestInfo request) {
        final long now = System.currentTimeMillis();
        // Example: onStart at 1000 and onEnd at 1250 give 250 ms; a following stage from 1300 to
        // 1400 adds 100 ms, bringing totalDuration to 350.
        final long spent = now - lastStart;
        totalDuration += spent;

        // Each end line finishes with CR LF.
        Logger.trace(StringDecoder.decode(""),
                logTag + StringDecoder.decode("") + mapStatus(status, request) +
                        StringDecoder.decode("") + spent +
                        StringDecoder.decode("") + StringDecoder.decode("") + totalDuration + "\r\n");
    }
}
