// Stand-in for the ad SDK pipeline's end step Terminal (not in this project; only its class is named by the fragments).
package com.bykv.vk.openvk.preload.pipeline;

public abstract class Terminal<IN, OUT> extends Invocation<IN, OUT> {
}
