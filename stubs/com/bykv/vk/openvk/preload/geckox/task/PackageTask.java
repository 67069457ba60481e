// Stand-in for the ad SDK's preload PackageTask (not in the first commit): only the members its callers use.
package com.bykv.vk.openvk.preload.geckox.task;

public class PackageTask {
}
