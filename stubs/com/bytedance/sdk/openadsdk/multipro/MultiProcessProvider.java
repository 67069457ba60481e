// Stand-in for the ad SDK class MultiProcessProvider (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.multipro;

public interface MultiProcessProvider {
    int delete( android.net.Uri uri, String selection, String[] selectionArgs) ;
    default String dispatchUri(android.net.Uri uri) { return null; }
    default String getAuthority() { return null; }
    default String getTag() { return null; }
    default String getType( android.net.Uri uri) { return null; }
    default String handleCall( android.net.Uri uri) { return null; }
    android.net.Uri insert( android.net.Uri uri, android.content.ContentValues values) ;
    default void onRelease() { }
    android.database.Cursor query( android.net.Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) ;
    default void release() { }
    default void setup() { }
    int update( android.net.Uri uri, android.content.ContentValues values, String selection, String[] selectionArgs) ;
}
