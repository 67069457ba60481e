/*
 * When run, reads one result from f_3.K().l() and passes it straight to the callback given at
 * construction.
 */
package com.applovin.impl.sdk.task;

import com.applovin.impl.sdk.e.d;

import text.StringDecoder;

public class PrefetchTask extends d {

    public Callback2 callback;

    public interface Callback2 {
        void onFetched(com.applovin.impl.sdk.utils.d.a fetchedResult);
    }

    public PrefetchTask(com.applovin.impl.sdk.o_2 sdk, Callback2 callback) {
        super(StringDecoder.decode(""), sdk, true);
        this.callback = callback;
    }

    @Override
    public void run() {

        final com.applovin.impl.sdk.utils.d.a fetchedResult = f_3.K().l();

        // The callback is called synchronously inside run(), with the value exactly as l()
        // returned it.
        callback.onFetched(fetchedResult);
    }

}
