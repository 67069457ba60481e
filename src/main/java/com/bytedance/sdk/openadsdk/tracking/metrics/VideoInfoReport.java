/*
 * Snapshots a video's width, height and URL when constructed. Callers then add start and end times
 * through setters. writeTo places all five values into a JSONObject.
 */
package com.bytedance.sdk.openadsdk.tracking.metrics;

import com.bykv.vk.openvk.component.video.api.model.VideoInfo;
import com.bytedance.sdk.component.utils.Logger;
import text.StringDecoder;

import org.json.JSONObject;

public class VideoInfoReport implements ReportPayload {

    public final int width;
    public final int height;
    public final String url;
    public long startTime;
    public long endTime;

    /**
     * The three values are copied once. Later changes to videoInfo do not reach this report. A
     * null videoInfo throws NullPointerException here.
     */
    public VideoInfoReport(VideoInfo videoInfo) {
        width = videoInfo.getWidth();
        height = videoInfo.getHeight();
        url = videoInfo.getUrl();
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Writes the times first, then width, height and url. Under org.json, a null url removes that
     * key. Exceptions are logged, not propagated.
     */
    @Override
    public void writeTo(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            json.put(StringDecoder.decode(""), startTime);
            json.put(StringDecoder.decode(""), endTime);
            json.put(StringDecoder.decode(""), width);
            json.put(StringDecoder.decode(""), height);
            json.put(StringDecoder.decode(""), url);
        } catch (Throwable e) {
            Logger.e(StringDecoder.decode(""), e.getMessage());
        }
    }
}
