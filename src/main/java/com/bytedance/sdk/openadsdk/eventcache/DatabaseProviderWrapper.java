/*
 * Exposes an EventProvider through the MultiProcessProvider interface, so the multi-process
 * provider code can send tag lookups, setup, URI dispatch and content queries, inserts, deletes
 * and updates to it. Every call is forwarded unchanged when a provider is present. With a null
 * provider, calls return null or 0 or do nothing, so a wrapper built without a provider does
 * nothing instead of failing.
 */
package com.bytedance.sdk.openadsdk.eventcache;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.bytedance.sdk.component.event.tracker.provider.EventProvider;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessProvider;

public class DatabaseProviderWrapper implements MultiProcessProvider {

    public final EventProvider provider;

    public DatabaseProviderWrapper(EventProvider eventProvider) {
        this.provider = eventProvider;
    }

    @Override
    public String getTag() {
        if (provider == null) {
            return null;
        }
        return provider.getTag();
    }

    @Override
    public void setup() {
        if (provider == null) {
            return;
        }
        provider.setup();
    }

    @Override
    public String dispatchUri(Uri uri) {
        // The debug line is logged before the null check, so it appears even when there is no
        // provider.
        Logger.debug(text.StringDecoder.decode(""));
        if (provider == null) {
            return null;
        }
        return provider.dispatchUri(uri);
    }

    @Override
    public Cursor query(Uri uri, String[] strings, String s, String[] strings1, String s1) {
        if (provider == null) {
            return null;
        }
        return provider.query(uri, strings, s, strings1, s1);
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        if (provider == null) {
            return null;
        }
        return provider.insert(uri, contentValues);
    }

    @Override
    public int delete(Uri uri, String s, String[] strings) {
        if (provider == null) {
            // With no provider this reports 0 rows deleted; update below reports 0 rows changed in
            // the same way.
            return 0;
        }
        return provider.delete(uri, s, strings);
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String s, String[] strings) {
        if (provider == null) {
            return 0;
        }
        return provider.update(uri, contentValues, s, strings);
    }

}
