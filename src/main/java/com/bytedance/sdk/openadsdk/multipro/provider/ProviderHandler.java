/*
 * Serves the provider side of cross-process database access. Each operation parses the Uri path,
 * checks a fixed operation segment and runs the matching call on the DatabaseManager database,
 * using the table named in the path. Every database operation synchronizes on one static lock, so
 * queries, writes and transaction commands from different callers run one at a time in this
 * process. handleCall adds raw SQL execution plus begin, mark-successful and end transaction
 * commands, carried in the path and a query parameter. Invalid or too-short paths return null or 0
 * instead of throwing.
 */
package com.bytedance.sdk.openadsdk.multipro.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.DatabaseManager;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessProvider;

import text.StringDecoder;

public class ProviderHandler implements MultiProcessProvider {
    /**
     * One lock shared by every instance, serializing all tables together rather than one table at
     * a time.
     */
    public static final Object lock = new Object();
    /**
     * May stay null; getContext then falls back to the SDK's global context.
     */
    public Context context;

    private boolean isInvalidUri(Uri uri) {
        boolean invalid;
        // A null Uri or an empty path counts as invalid and is logged.
        if (uri != null && !TextUtils.isEmpty(uri.getPath())) {
            invalid = false;
        } else {
            invalid = true;
        }

        if (invalid) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return invalid;
    }

    private Context getContext() {
        if (this.context == null) {
            return AdSdkManager.getContext();
        }
        return this.context;
    }

    @Override
    @NonNull
    public String getAuthority() {
        return StringDecoder.decode("");
    }

    // Path segment 2 selects the operation, segment 3 names the table
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        synchronized (ProviderHandler.lock) {
            android.database.Cursor query = null;
            if (isInvalidUri(uri)) {
                return null;
            }

            String[] segments = uri.getPath().split(StringDecoder.decode(""));
            // Fewer than four pieces cannot hold both segments read below, so the call returns
            // null instead of indexing past the end.
            if (segments == null || segments.length < 4) {
                return null;
            }

            String prefix = segments[2];
            String tableName = segments[3];
            // A non-matching operation segment leaves query null, the same result the caller gets
            // for an invalid Uri.
            if (StringDecoder.decode("").equals(prefix)) {
                query = DatabaseManager.get(getContext()).getDatabase().query(tableName, projection, selection, selectionArgs, null, null, sortOrder);
            }
            return query;
        }
    }

    @Override
    public String handleCall(@NonNull Uri uri) {
        synchronized (ProviderHandler.lock) {
            String result = null;
            if (isInvalidUri(uri)) {
                return null;
            }

            String[] segments = uri.getPath().split(StringDecoder.decode(""));
            // Commands need a fifth piece, index 4, naming the action, so paths shorter than that
            // are rejected.
            if (segments == null || segments.length < 5) {
                return null;
            }
            String prefix = segments[2];
            String tableName = segments[3];
            String command = segments[4];
            if (StringDecoder.decode("").equals(prefix)) {
                if (StringDecoder.decode("").equals(command)) {
                    // The SQL text comes from a query parameter and is Uri-decoded before execSQL;
                    // a missing or empty parameter does nothing.
                    String param = uri.getQueryParameter(StringDecoder.decode(""));
                    if (!TextUtils.isEmpty(param)) {
                        DatabaseManager.get(getContext()).getDatabase().execSQL(Uri.decode(param));
                    }
                } else if (StringDecoder.decode("").equals(command)) {
                    // The three transaction commands arrive as separate calls and map onto
                    // beginTransaction, setTransactionSuccessful and endTransaction, so callers
                    // send them in that order.
                    DatabaseManager.get(getContext()).getDatabase().beginTransaction();
                } else if (StringDecoder.decode("").equals(command)) {
                    DatabaseManager.get(getContext()).getDatabase().setTransactionSuccessful();
                } else if (StringDecoder.decode("").equals(command)) {
                    DatabaseManager.get(getContext()).getDatabase().endTransaction();
                }
            }
            // Always null; command outcomes are not reported back to the caller.
            return result;
        }
    }

    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        synchronized (ProviderHandler.lock) {
            if (isInvalidUri(uri)) {
                return null;
            }

            String[] segments = uri.getPath().split(StringDecoder.decode(""));
            if (segments == null || segments.length < 4) {
                return null;
            }
            String prefix = segments[2];
            String tableName = segments[3];

            if (StringDecoder.decode("").equals(prefix)) {
                // The new row id is dropped and null is returned whether or not the insert ran.
                DatabaseManager.get(getContext()).getDatabase().insert(tableName, null, values);
            }
            return null;
        }
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        synchronized (ProviderHandler.lock) {
            int update = 0;
            if (isInvalidUri(uri)) {
                return 0;
            }

            String[] segments = uri.getPath().split(StringDecoder.decode(""));
            if (segments == null || segments.length < 4) {
                return 0;
            }
            String prefix = segments[2];
            String tableName = segments[3];
            if (StringDecoder.decode("").equals(prefix)) {
                // Returns the updated row count, or 0 when the operation segment does not match.
                update = DatabaseManager.get(getContext()).getDatabase().update(tableName, values, selection, selectionArgs);
            }
            return update;
        }
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        synchronized (ProviderHandler.lock) {
            int deleteCount = 0;
            if (isInvalidUri(uri)) {
                return 0;
            }

            String[] segments = uri.getPath().split(StringDecoder.decode(""));
            if (segments == null || segments.length < 4) {
                return 0;
            }
            String prefix = segments[2];
            String tableName = segments[3];
            if (StringDecoder.decode("").equals(prefix)) {
                // 0 also covers invalid paths and a non-matching operation, so the caller cannot
                // tell those apart from a delete that matched no rows.
                deleteCount = DatabaseManager.get(getContext()).getDatabase().delete(tableName, selection, selectionArgs);
            }
            return deleteCount;
        }
    }

    @Override
    public void release() {
    }
}
