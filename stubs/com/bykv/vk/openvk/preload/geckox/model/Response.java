// Stand-in for the ad SDK's preload Response model (not in the first commit): only the members its callers use.
package com.bykv.vk.openvk.preload.geckox.model;

public class Response<T> {
    public int status;
    public T data;
}
