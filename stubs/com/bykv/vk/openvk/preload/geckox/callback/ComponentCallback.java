// Stand-in for the ad SDK's preload ComponentCallback (not in the first commit): only the members its callers use.
package com.bykv.vk.openvk.preload.geckox.callback;

public interface ComponentCallback {
}
