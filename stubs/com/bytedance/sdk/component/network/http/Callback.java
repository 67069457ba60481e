// Stand-in for the ad SDK class Callback (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.network.http;

public interface Callback {
    void onFailure(Call call, java.io.IOException e);

    void onResponse(Call call, NetworkResponse response) throws java.io.IOException;
}
