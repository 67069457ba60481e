// Stand-in for the ad SDK's database manager (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseManager {
    public static DatabaseManager get(Context context) { return null; }
    public SQLiteDatabase getDatabase() { return null; }
}
