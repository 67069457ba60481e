/*
 * Routes an UpdatePackage according to its patch, logging the channel and returning a route key in
 * each of three cases: no patch, a patch with download URLs, and a patch whose URL list is null or
 * empty. fallbackKey gives a second route only when its str argument equals one fixed key. For any
 * other key it rethrows the throwable wrapped in a RuntimeException that keeps the original
 * message.
 */
package com.bykv.vk.openvk.preload.geckox.task;

import com.bykv.vk.openvk.preload.geckox.log.ErrorLogger;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;
import com.bykv.vk.openvk.preload.pipeline.RetryRouter;
import text.StringDecoder;

import java.util.List;

public class PatchHandler extends RetryRouter {
    @Override
    public final String routeKey(Object obj) {
        UpdatePackage pkg = (UpdatePackage) obj;
        UpdatePackage.Package patchPackage = pkg.getPatch();
        if (patchPackage == null) {
            ErrorLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""), pkg.getChannel());
            return StringDecoder.decode("");
        }
        List<String> urlList = patchPackage.getUrlList();
        // A null URL list is handled like an empty one.
        if (urlList != null && !urlList.isEmpty()) {
            ErrorLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""), pkg.getChannel());
            return StringDecoder.decode("");
        } else {
            ErrorLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""), pkg.getChannel());
            return StringDecoder.decode("");
        }
    }

    @Override
    public final String fallbackKey(Object obj, Throwable throwable, String str) {
        UpdatePackage pkg = (UpdatePackage) obj;
        // Only this one key has a fallback. Failures on every other route propagate.
        if (!StringDecoder.decode("").equals(str)) {
            throw new RuntimeException(StringDecoder.decode("") + throwable.getMessage(), throwable);
        }
        ErrorLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""), pkg.getChannel());
        return StringDecoder.decode("");
    }
}
