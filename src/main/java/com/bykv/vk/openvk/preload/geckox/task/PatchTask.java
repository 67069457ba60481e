/*
 * Hands out the patch's download URLs one per attempt and decides whether a failed attempt may try
 * another. nextInput pairs the URL at urlIndex with the package and advances the index.
 * shouldRetry allows another attempt only for a DownloadException or VerifyException, and only
 * while urlIndex has not passed the end of the patch URL list.
 */
package com.bykv.vk.openvk.preload.geckox.task;

import android.net.Uri;
import android.util.Pair;

import com.bykv.vk.openvk.preload.geckox.exception.DownloadException;
import com.bykv.vk.openvk.preload.geckox.exception.VerifyException;
import com.bykv.vk.openvk.preload.geckox.log.ErrorLogger;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;
import com.bykv.vk.openvk.preload.pipeline.Task;

import java.util.List;

import text.StringDecoder;

public class PatchTask extends Task {

    /**
     * Position of the next patch URL. It starts at 0 and only nextInput advances it.
     */
    public int urlIndex = 0;

    @Override
    public final boolean shouldRetry(Throwable throwable) {

        ErrorLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), throwable);

        UpdatePackage updatePackage = (UpdatePackage) input;
        List<String> urlList = updatePackage.getPatch().getUrlList();
        // Once every URL has been handed out, the step fails for good whatever the exception type.
        if (urlIndex >= urlList.size()) {
            return false;
        }

        return throwable instanceof DownloadException || throwable instanceof VerifyException;
    }

    @Override
    public final Object nextInput() {
        UpdatePackage updatePackage = (UpdatePackage) input;
        // The post-increment returns the current patch URL and then moves past it.
        return new Pair<>(Uri.parse(updatePackage.getPatch().getUrlList().get(urlIndex++)), updatePackage);
    }
}
