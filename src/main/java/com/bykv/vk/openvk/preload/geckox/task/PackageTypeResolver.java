/*
 * Chooses the pipeline branch for an UpdatePackage by its package type. Types 0 and 1 each return
 * a route key, and any other type throws a RuntimeException whose message ends with that type
 * number.
 */
package com.bykv.vk.openvk.preload.geckox.task;

import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;
import com.bykv.vk.openvk.preload.pipeline.SyncRouter;
import text.StringDecoder;

public class PackageTypeResolver extends SyncRouter {
    @Override
    public final String routeKey(Object obj) {
        int packageType = ((UpdatePackage) obj).getPackageType();
        if (packageType == 0) {
            return StringDecoder.decode("");
        }
        if (packageType == 1) {
            return StringDecoder.decode("");
        }
        throw new RuntimeException(StringDecoder.decode("").concat(String.valueOf(packageType)));
    }
}
