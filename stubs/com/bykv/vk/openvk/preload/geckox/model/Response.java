// Stand-in for the ad SDK class Response (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.model;

public class Response<T> {
    public com.bykv.vk.openvk.preload.geckox.model.ComponentModel data;
    public int status;
}
