// Stand-in for the ad SDK class ProviderHandler (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.multipro;

public interface ProviderHandler {
    String call( android.net.Uri uri) ;
    int delete( android.net.Uri uri, android.content.ContentValues values, String selection, String[] selectionArgs) ;
    String getType() ;
    android.net.Uri insert( android.net.Uri uri, android.content.ContentValues values) ;
    void onCreate() ;
    android.database.Cursor query( android.net.Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) ;
    int update( android.net.Uri uri, String selection, String[] selectionArgs) ;
}
