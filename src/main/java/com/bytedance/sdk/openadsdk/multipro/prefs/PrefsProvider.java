/*
 * Serves preference reads and writes for other processes through a content-provider-style
 * interface, mapping each URI to a MultiProcessPrefs call. The URI path is split on a decoded
 * separator: element 2 names the operation or value type, and element 3 is the key. The store name
 * comes from a query parameter. query returns every entry of a store as rows of key, type name and
 * value; getType answers containment or a single value as text; insert and update write one value;
 * delete removes one key or clears the store. A context set on the field takes precedence over the
 * SDK's global context.
 */
package com.bytedance.sdk.openadsdk.multipro.prefs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessProvider;
import text.StringDecoder;

import java.util.Map;
import java.util.Set;

public class PrefsProvider implements MultiProcessProvider
{
    /**
     * Optional; when it is null, resolveContext falls back to AdSdkManager.getContext().
     */
    public Context context;

    private Context resolveContext()
    {
        return context == null ? AdSdkManager.getContext() : context;
    }

    @Override
    @NonNull
    public String getAuthority()
    {
        return StringDecoder.decode("");
    }

    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder)
    {
        String path = uri.getPath();
        String[] split = path.split(StringDecoder.decode("")

        );
        String action = split[2];
        if (action.equals(StringDecoder.decode("")))
        {
            Map<String, ?> all = MultiProcessPrefs.getAll(resolveContext(), uri.getQueryParameter(StringDecoder.decode("")
            ));
            // getAll returns null when the store cannot be opened, and the caller then gets a null
            // cursor instead of an empty one.
            if (all != null)
            {
                String[] columnName = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
                MatrixCursor mc = new MatrixCursor(columnName);
                Set<String> keys = all.keySet();
                for (String k : keys)
                {
                    // Row layout: key, type name, value
                    Object[] values = new Object[3];
                    values[0] = k;
                    values[2] = all.get(k);
                    // A value of any other type leaves the type column null in its row.
                    if (values[2] instanceof Boolean)
                    {
                        values[1] = StringDecoder.decode("");
                    } else if (values[2] instanceof String)
                    {
                        values[1] = StringDecoder.decode("");
                    } else if (values[2] instanceof Integer)
                    {
                        values[1] = StringDecoder.decode("");
                    } else if (values[2] instanceof Long)
                    {
                        values[1] = StringDecoder.decode("");
                    } else if (values[2] instanceof Float)
                    {
                        values[1] = StringDecoder.decode("");
                    }
                    mc.addRow(values);

                }
                // The cursor is built from a snapshot of getAll, so later writes to the store do
                // not change it.
                return mc;
            }
            return null;
        }
        return null;
    }

    @Override
    public String getType(@NonNull Uri uri)
    {
        String path = uri.getPath();
        String[] split = path.split(StringDecoder.decode("")
        );
        String type = split[2];
        String key = split[3];
        // When the type segment matches the containment marker, the result is "true" or "false" as
        // text. Otherwise the segment is passed to getValue as the value type, and a missing key
        // comes back as the text "null".
        if (type.equals(StringDecoder.decode("")))
        {
            boolean hasVal = MultiProcessPrefs.hasValue(AdSdkManager.getContext(), uri.getQueryParameter(StringDecoder.decode("")
            ), key);
            return String.valueOf(hasVal);
        } else
        {
            String val = MultiProcessPrefs.getValue(resolveContext(), uri.getQueryParameter(StringDecoder.decode("")
            ), key, type);
            return val;
        }
    }

    @Override
    public void onRelease()
    {

    }

    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values)
    {
        // Null ContentValues writes nothing and still returns null.
        if (values == null)
            return null;
        String path = uri.getPath();
        String[] split = path.split(StringDecoder.decode("")

        );
        String type = split[2];
        String key = split[3];
        // The type segment is not used for the write. putValue stores by the runtime class of the
        // value in ContentValues, so an Integer there is written with putInt.
        Object val = values.get(StringDecoder.decode("")
        );
        if (val != null)
        {
            MultiProcessPrefs.putValue(resolveContext(), uri.getQueryParameter(StringDecoder.decode("")
            ), key, val);
        }

        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs)
    {
        String path = uri.getPath();
        String[] split = path.split(StringDecoder.decode(""));
        String type = split[2];
        String key;
        // One marker value clears the whole store. Any other value removes only the key in element
        // 3, and only if hasValue finds it there.
        if (type.equals(StringDecoder.decode("")))
        {
            MultiProcessPrefs.clearPrefs(resolveContext(), uri.getQueryParameter(StringDecoder.decode("")
            ));
        } else
        {
            key = split[3];
            if (MultiProcessPrefs.hasValue(resolveContext(), uri.getQueryParameter(StringDecoder.decode("")
            ), key))
                MultiProcessPrefs.removeValue(resolveContext(), uri.getQueryParameter(StringDecoder.decode("")
                ), key);
        }

        // Returns 0 whether or not anything was removed.
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs)
    {
        // Update is handled as an insert of the same URI and values, and also returns 0.
        if (values == null)
            return 0;
        insert(uri, values);
        return 0;
    }
}
