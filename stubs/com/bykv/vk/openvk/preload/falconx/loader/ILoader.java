// Stand-in for the ad SDK's resource loader handle (not in the first commit): only the members its callers use.
package com.bykv.vk.openvk.preload.falconx.loader;

public interface ILoader {
}
