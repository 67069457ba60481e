// Stand-in for the ad SDK's bitmap blur helper (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.adexpress.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurUtils {
    public static Bitmap blur(Context context, Bitmap bitmap, int radius) {
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        RenderScript rs = RenderScript.create(context);
        Allocation in = Allocation.createFromBitmap(rs, result);
        Allocation out = Allocation.createTyped(rs, in.getType());
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setRadius(Math.min(25f, radius));
        script.setInput(in);
        script.forEach(out);
        out.copyTo(result);
        rs.destroy();
        return result;
    }
}
