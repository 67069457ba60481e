// Stand-in for the ad SDK's image bitmap transformer (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.image;

import android.graphics.Bitmap;

public interface BitmapTransformer {
    Bitmap transform(Bitmap bitmap);
}
