// Stand-in for the ad SDK's request interceptor Interceptor (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.http.client;

import java.io.IOException;

public interface Interceptor {
    NetworkResponse intercept(Chain chain) throws IOException;

    interface Chain {
        Request request();

        NetworkResponse proceed(Request request) throws IOException;
    }
}
