/*
 * Decides what to do with raw image bytes according to the load type. MEMORY bytes go straight to
 * a result. NETWORK bytes are decoded if they look like an image; otherwise they are refetched
 * when no response produced them, or fail with code 1001 when one did. Any other type returns SVG
 * bytes and non-image bytes as they are and sends image bytes to DecodeStep.
 */
package com.bytedance.sdk.component.loader.chain;

import com.bytedance.sdk.component.loader.LoadType;
import com.bytedance.sdk.component.loader.NetResponse;
import com.bytedance.sdk.component.loader.core.LoadContext;
import com.bytedance.sdk.component.cache.digest.ImageFormat;

import text.StringDecoder;

public class ByteArrayLoader extends LoadStep {

    /**
     * Raw data to classify; it must be non-null, because process reads its length before anything
     * else.
     */
    public byte[] bytes;

    /**
     * Response that produced the bytes, or null when they came from a cache or a byte source; the
     * null case is what separates a refetch from an error on the NETWORK path.
     */
    public NetResponse response;

    public ByteArrayLoader(byte[] bytes, NetResponse response) {
        this.bytes = bytes;
        this.response = response;
    }

    @Override
    public void process(LoadContext context) {
        LoadType type = context.getLoadType();
        context.setDataSize(bytes.length);
        LoadStep step = null;
        switch (type) {
            case MEMORY:
                step = new ResultStep<>(bytes, response, ImageFormat.isSvg(bytes));
                break;
            case NETWORK:
                if (ImageFormat.isImage(bytes)) {
                    step = new DecodeStep(bytes, response);
                } else if (response == null){
                    // Data did not come from the network yet, so fetch it before giving up
                    step = new NetworkStep();
                } else {
                    step = new ErrorStep(1001, StringDecoder.decode(""), null);
                }
                break;
            default:
                // The SVG check comes first, so bytes recognised as SVG are returned raw and never
                // reach DecodeStep.
                boolean svg = ImageFormat.isSvg(bytes);
                if (svg) {
                    step = new ResultStep<>(bytes, response, svg);
                } else if (ImageFormat.isImage(bytes)){
                    step = new DecodeStep(bytes, response);
                } else {
                    step = new ResultStep<>(bytes, response, svg);
                }
                break;

        }
        context.next(step);
    }

    @Override
    public String name() {
        return StringDecoder.decode("");
    }
}
