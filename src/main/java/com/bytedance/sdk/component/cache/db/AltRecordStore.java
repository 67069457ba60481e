/*
 * Variant of the database record store that reads and deletes rows in the alternate table named in
 * the manager's table config. It tags its records with cache type 1 and subtype 0, and inherits
 * all querying, batching and deletion logic from DbRecordStore.
 */
package com.bytedance.sdk.component.cache.db;

import android.content.Context;

import com.bytedance.sdk.component.cache.CacheManager;
import com.bytedance.sdk.component.event.cache.model.config.CacheConfig;
import com.bytedance.sdk.component.cache.core.storage.TableConfig;
import text.StringDecoder;

public class AltRecordStore extends DbRecordStore
{

    public AltRecordStore(Context context, CacheConfig config) {
        super(context, config);
    }


    /**
     * Builds a string by placing the argument between a decoded prefix and a run of decoded suffix
     * pieces, concatenated in order.
     */
    public static String wrapQuery(String url)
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
        TableConfig config =
                CacheManager.getInstance().getConfig();
        // Returns null when the manager has no table config yet, and the inherited queries then
        // receive a null table name.
        if (null != config) {
            return config.getAltTable();
        }
        return null;
    }

    @Override
    public byte getCacheType()
    {
        // Overrides the base store's cache type of 2, and queryRecords stamps this value on each
        // entry it returns.
        return 1;
    }

    @Override
    public byte getSubType()
    {
        return 0;
    }
}
