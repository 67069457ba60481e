/*
 * Wraps an ad request callback so that its onError and onSuccess are delivered to the wrapped
 * listener on the main thread. Calls already on the main thread pass straight through. Calls from
 * other threads are posted with ThreadUtils.runOnMainThread, which makes delivery asynchronous for
 * the caller.
 */
package com.bytedance.sdk.openadsdk.core.callback;

import com.bytedance.sdk.openadsdk.core.AdRequestManager;
import com.bytedance.sdk.openadsdk.core.model.AdLoadResult;
import com.bytedance.sdk.openadsdk.core.model.AdRequest2;
import com.bytedance.sdk.openadsdk.utils.ThreadUtils;

public class MainThreadCallback implements AdRequestManager.AdRequestCallback {

    public final AdRequestManager.AdRequestCallback listener;

    public MainThreadCallback(AdRequestManager.AdRequestCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onError(final int code, final String message) {
       // A null listener makes both methods do nothing, so callers may pass null without checking.
       if (listener != null) {
           if (ThreadUtils.isMainThread()) {
               listener.onError(code, message);
           } else {
               ThreadUtils.runOnMainThread(new Runnable() {
                   @Override
                   public void run() {
                       listener.onError(code, message);
                   }
               });
           }
       }
    }

    @Override
    public void onSuccess(final AdRequest2 request, final AdLoadResult result) {
        if (listener != null) {
            if (ThreadUtils.isMainThread()) {
                listener.onSuccess(request, result);
            } else {
                // The final parameters are captured by the runnable, so the listener receives the
                // same request and result objects after the post.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(request, result);
                    }
                });
            }
        }
    }
}
