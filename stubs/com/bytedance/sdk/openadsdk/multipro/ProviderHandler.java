// Stand-in for the ad SDK's provider handler interface (not in the first commit): only the members its implementers use.
package com.bytedance.sdk.openadsdk.multipro;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public interface ProviderHandler {
    void onCreate();
    String getType();
    Uri insert(Uri uri, ContentValues values);
    int delete(Uri uri, ContentValues values, String selection, String[] selectionArgs);
    int update(Uri uri, String selection, String[] selectionArgs);
    Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);
    String call(Uri uri);
}
