// Stand-in for the ad SDK's multi-process provider interface (not in the first commit): only the members its implementers use.
package com.bytedance.sdk.openadsdk.multipro;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public interface MultiProcessProvider {
    Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);
    Uri insert(Uri uri, ContentValues values);
    int delete(Uri uri, String selection, String[] selectionArgs);
    int update(Uri uri, ContentValues values, String selection, String[] selectionArgs);
    default String getAuthority() { return null; }
    default String getType(Uri uri) { return null; }
    default String handleCall(Uri uri) { return null; }
    default void release() { }
    default void onRelease() { }
    default String getTag() { return null; }
    default void setup() { }
    default String dispatchUri(Uri uri) { return null; }
}
