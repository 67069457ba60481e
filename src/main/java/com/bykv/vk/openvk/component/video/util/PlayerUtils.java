/*
 * Player UI helpers: a percentage from two counts, a minutes-and-seconds clock string from
 * milliseconds, and system UI visibility flags for fullscreen. The flags are chosen by the SDK
 * level cached at class load.
 */
package com.bykv.vk.openvk.component.video.util;

import android.os.Build;
import android.view.View;

import text.StringDecoder;

public class PlayerUtils {
    public static final int sdkVersion;
    
    static {
        sdkVersion = Build.VERSION.SDK_INT;
    }
    
    public static int getPercent(long numerator, long denominator) {
        int percent = 0;
        // 防止零除法错误，确保 denominator 大于零
        if (denominator > 0) {
            // Truncates toward zero: 37 of 150 is 24.6 percent, stored as 24.
            double ratio = (double) numerator / denominator;
            // 通过乘以 100 计算百分比
            percent = (int) (ratio * 100);
        }
        // 确保百分比在 0 到 100 之间
        percent = Math.max(percent, 0);
        return Math.min(percent, 100);
    }
    
    public static String formatTime(long time) {
        StringBuilder formattedTime = new StringBuilder();
        
        // Minutes are not wrapped at the hour: 3725000 ms gives 62.
        long minutes = time / (60 * 1000);
        // Equals the seconds within the current minute. Example: 754000 gives 34, and with 12
        // minutes the result is 12, the separator, then 34.
        long seconds = ((time % (60 * 60 * 1000)) % (60 * 1000)) / 1000;
        
        if (minutes >= 10) {
            formattedTime.append(minutes);
        } else if (minutes > 0) {
            formattedTime.append(0).append(minutes);
        } else {
            // Zero and negative minutes both print as two zeros, so a negative time shows zeros in
            // both fields.
            formattedTime.append(0).append(0);
        }
        
        formattedTime.append(StringDecoder.decode(""));
        
        if (seconds >= 10) {
            formattedTime.append(seconds);
        } else if (seconds > 0) {
            // Single digits are padded: 65000 gives minutes 01 and seconds 05.
            formattedTime.append(0).append(seconds);
        } else {
            formattedTime.append(0).append(0);
        }
        
        return formattedTime.toString();
    }
    
    public static void setFullscreenMode(View view, boolean showSystemUi) {
        if (view == null) {
            return;
        }
        
        // Passing true clears all flags, so the status and navigation bars show again.
        if (showSystemUi) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        } else {
            // API 19 and above hides both bars in immersive mode with a stable layout. Older
            // levels fall back to a raw flag value or to low-profile dimming.
            if (sdkVersion >= 19) {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
            } else if (sdkVersion >= 16) {
                view.setSystemUiVisibility(0x00000005);
            } else {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            }
        }
    }
}
