/*
 * Ends a failed load by recording an ErrorResult on the context and reporting the failure to
 * listeners. When requests for the same work key are queued in the shared works map, each of them
 * is notified. The entry is then removed, so a later request for that key starts a fresh load.
 */
package com.bytedance.sdk.component.loader.chain;

import com.bytedance.sdk.component.loader.LoadListener;
import com.bytedance.sdk.component.loader.core.ErrorResult;
import com.bytedance.sdk.component.loader.core.LoadContext;

import java.util.List;
import java.util.Map;

import text.StringDecoder;

public class ErrorStep extends LoadStep {

    public int code;

    public String message;

    public Throwable error;

    public ErrorStep(int code, String msg, Throwable error) {
        this.code = code;
        this.message = msg;
        this.error = error;
    }

    /**
     * A null listener is skipped silently. Queued contexts get only this callback, because only
     * the context passed to process has the ErrorResult set on it.
     */
    private void notifyListener(LoadContext context) {
        LoadListener listener = context.getListener();
        if (listener != null) {
            listener.onFailed(code, message, error);
        }
    }

    @Override
    public void process(LoadContext context) {
        context.setError(new ErrorResult(code, message, error));
        String key = context.getWorkKey();
        Map<String, List<LoadContext>> worksMap = context.getCacheManager().getWorksMap();
        List<LoadContext> works = worksMap.get(key);
        if (works == null) {
            notifyListener(context);
        } else {
            synchronized (works) {
                for (LoadContext work : works) {
                    notifyListener(work);
                }
                works.clear();
                worksMap.remove(key);
            }
        }
    }

    @Override
    public String name() {
        return StringDecoder.decode("");
    }
}
