// Stand-in for the ad SDK's request type Loader (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.cache3;

import com.bytedance.sdk.component.http.core.HttpClient;

public class Loader extends BaseRequest {
    public Loader(HttpClient callFactory) {
        super(callFactory);
    }
    public void setJson(String json) { }
    public void enqueue(com.bytedance.sdk.component.net.callback.NetCallback callback) { }
}
