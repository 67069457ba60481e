/*
 * Holds one image result: either raw encoded bytes, or a decoded bitmap with an optional preview,
 * plus an integer tag supplied by the caller. getBytes encodes the bitmap on demand when no bytes
 * were given and keeps the encoded bytes for later calls.
 */
package com.bytedance.sdk.openadsdk.image2;

import android.graphics.Bitmap;

import com.bytedance.sdk.component.utils.BitmapUtils;
import com.bytedance.sdk.component.utils.Logger;
import text.StringDecoder;

import java.util.List;
import java.util.Map;

/**
 * 图片请求结果
 */
public class ImageResult {

    public byte[] bytes = null;
    public Bitmap bitmap = null;
    public Bitmap previewBitmap = null;
    public List<Object> items = null;
    public int tag;
    public Map<String, String> headers = null;

    public ImageResult(byte[] bytes, int tag) {
        this.bytes = bytes;
        this.tag = tag;
    }

    public ImageResult(Bitmap bitmap, Bitmap previewBitmap, int tag) {
        this.previewBitmap = previewBitmap;
        this.bitmap = bitmap;
        this.tag = tag;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public Bitmap getPreviewBitmap() {
        return this.previewBitmap;
    }

    /**
     * If encoding runs out of memory, the error is logged and null is returned. bytes stays null,
     * so the next call tries again.
     */
    public byte[] getBytes() {
        try {
            if (this.bytes == null) {
                this.bytes = BitmapUtils.toByteArray(this.bitmap);
            }
        } catch (OutOfMemoryError e) {
            Logger.e(StringDecoder.decode(""), e.getMessage());
        }
        return this.bytes;
    }

    /**
     * Returns true when a bitmap is present or the byte array is non-empty; a zero-length array
     * with no bitmap counts as no data.
     */
    public boolean hasData() {
        if (this.bitmap != null) {
            return true;
        }
        byte[] data = this.bytes;
        if (data == null || data.length <= 0) {
            return false;
        }
        return true;
    }
}
