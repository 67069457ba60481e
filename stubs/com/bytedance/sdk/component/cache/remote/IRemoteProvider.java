// Stand-in for the ad SDK's cross-process provider binder interface (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.cache.remote;

import android.content.ContentValues;
import android.net.Uri;
import android.os.IBinder;

import java.util.List;
import java.util.Map;

public interface IRemoteProvider {
    String getType(Uri uri);
    Uri insert(Uri uri, ContentValues values);
    int delete(Uri uri, String selection, String[] selectionArgs);
    int update(Uri uri, ContentValues values, String selection, String[] selectionArgs);
    Map<String, List<String>> query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);

    abstract class Stub {
        public static IRemoteProvider asInterface(IBinder binder) { return null; }
    }
}
