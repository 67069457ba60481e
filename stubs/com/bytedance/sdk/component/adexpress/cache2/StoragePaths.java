// Stand-in for the ad SDK's storage root lookup (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.adexpress.cache2;

import com.bytedance.sdk.component.adexpress.AdConfig;

import java.io.File;

public class StoragePaths {
    public static File getRootDir() {
        return AdConfig.getContext().getFilesDir();
    }
}
