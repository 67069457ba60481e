/*
 * Record store built on DbPageCache that takes its table name from the extra table entry of the
 * manager's table config. It returns the fixed values 1 and 3 from its scheduleFlush and
 * getTypeFlagAlt overrides.
 */
package com.bytedance.sdk.component.cache.db;

import android.content.Context;

import com.bytedance.sdk.component.cache.CacheManager;
import com.bytedance.sdk.component.event.cache.model.config.CacheConfig;
import text.StringDecoder;

public class ExtraRecordStore extends DbPageCache
{

    public ExtraRecordStore(Context context, CacheConfig config) {
        super(context, config);

    }


    /**
     * Places the argument between a decoded prefix and a run of decoded suffix pieces.
     */
    public static String wrapValue(String url)
    {
        String baseUrl = StringDecoder.decode("");

        return baseUrl + url + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("");
    }

    @Override
    public String getTableName()
    {
        // The table name is looked up on each call, so it follows changes to the manager's config.
        return CacheManager.getInstance().getConfig().getExtraTable();
    }

    @Override
    public byte scheduleFlush()
    {
        return 1;
    }

    @Override
    public byte getTypeFlagAlt()
    {
        return 3;
    }
}
