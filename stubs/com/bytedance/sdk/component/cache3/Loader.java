// Stand-in for the ad SDK class Loader (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache3;

public class Loader {
    public Loader() { }
    public Loader(com.bytedance.sdk.component.http.client.HttpClient p0) { }
}
