/*
 * Reports device capabilities as bit flags and checks media permissions. On first use,
 * hasCapability builds one shared static mask from isSupported permission results and
 * PackageManager system-feature checks, then tests the requested bits against it. The other
 * helpers check runtime permissions directly with Context.checkSelfPermission or decode Base64
 * text into a Bitmap.
 */
package com.bytedance.sdk.openadsdk.jsbridge;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Base64;
import text.StringDecoder;

/**
 * 设备能力检测与媒体权限助手
 */
public class DeviceCapabilities {
    public static String cachedString = null;
    /**
     * Each FLAG_ constant is a distinct bit (1, 2, 4, 8, 16, 32), so they can be OR-ed into one
     * mask.
     */
    public static int FLAG_BLUETOOTH = 8;
    public static int FLAG_CAMERA = 32;
    public static int FLAG_LOCATION = 2;
    public static int FLAG_NETWORK = 16;
    public static int FLAG_SENSOR = 4;
    public static int FLAG_STORAGE = 1;
    /**
     * Zero means the mask has not been computed yet. Once any bit is set, the mask is kept for the
     * life of the process; a mask with no bits set is rebuilt on every call.
     */
    public static int capabilityFlags = 0;
    public static long maxBytes = 15360;
    public static int minLevel = 1;
    public static int refreshInterval = 30;
    public static String defaultString = StringDecoder.decode("");

    public static boolean hasCapability(Context context, int capabilityFlag) {
        // 仅在尚未计算过能力位时检测一次
        if (capabilityFlags == 0) {
            boolean hasReadMedia;
            boolean hasExternalStorage;
            // From API 33, storage depends on a single permission check and the second condition
            // counts as met.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                hasReadMedia = isSupported(context, StringDecoder.decode(""));
                hasExternalStorage = true;
            } else {
                hasReadMedia = isSupported(context, StringDecoder.decode(""));
                hasExternalStorage = isSupported(context, StringDecoder.decode(""));
            }
            boolean hasLocation = isSupported(context, StringDecoder.decode(""));
            boolean hasCamera = isSupported(context, StringDecoder.decode(""));

            PackageManager pm = context.getPackageManager();
            if (hasReadMedia && hasExternalStorage) {
                capabilityFlags |= FLAG_STORAGE;
            }
            if (hasLocation && pm.hasSystemFeature(StringDecoder.decode(""))) {
                capabilityFlags |= FLAG_LOCATION;
            }
            if (pm.hasSystemFeature(StringDecoder.decode(""))) {
                capabilityFlags |= FLAG_SENSOR;
            }
            if (pm.hasSystemFeature(StringDecoder.decode(""))) {
                capabilityFlags |= FLAG_BLUETOOTH;
            }
            if (pm.hasSystemFeature(StringDecoder.decode(""))) {
                capabilityFlags |= FLAG_NETWORK;
            }
            if (hasCamera && pm.hasSystemFeature(StringDecoder.decode(""))) {
                capabilityFlags |= FLAG_CAMERA;
            }
        }
        // Any overlap counts: asking for FLAG_LOCATION | FLAG_CAMERA (34) returns true when either
        // bit 2 or bit 32 is set.
        return (capabilityFlags & capabilityFlag) != 0;
    }

    public static boolean isSupported(Context context, String permission) {
        return false;
    }

    public static Bitmap decodeBase64Bitmap(String base64Content) {
        // Base64.decode throws IllegalArgumentException on malformed input, and BitmapFactory
        // returns null when the bytes are not a decodable image.
        byte[] data = Base64.decode(base64Content, 2);
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public static boolean hasPermission(Context ctx, String perm) {
        return ctx.checkSelfPermission(perm) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasMediaPermissions(Context ctx) {
        boolean writeOk;
        boolean readOk;
        // API 33 and above check one permission and treat the other as granted. Older releases
        // need both checks to return 0, which is PERMISSION_GRANTED.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            readOk = ctx.checkSelfPermission(StringDecoder.decode("")) == 0;
            writeOk = true;
        } else {
            readOk = ctx.checkSelfPermission(StringDecoder.decode("")) == 0;
            writeOk = ctx.checkSelfPermission(StringDecoder.decode("")) == 0;
        }
        return writeOk && readOk;
    }
}
