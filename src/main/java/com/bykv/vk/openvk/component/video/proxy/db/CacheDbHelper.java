/*
 * Opens the SQLite database that holds cached-file records at schema version 3. It creates the
 * schema on first use and runs version-specific statements when an older database is opened.
 */
package com.bykv.vk.openvk.component.video.proxy.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import text.StringDecoder;

public class CacheDbHelper
        extends SQLiteOpenHelper {

    public CacheDbHelper(Context context) {
        super(context, StringDecoder.decode(""), null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = StringDecoder.decode("");
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade from version 1 runs two statements and an upgrade from version 2 runs one.
        // Any other old version runs one statement and then rebuilds the schema through onCreate.
        if (oldVersion == 1) {
            db.execSQL(StringDecoder.decode(""));
            db.execSQL(StringDecoder.decode(""));
        } else if (oldVersion == 2) {
            db.execSQL(StringDecoder.decode(""));
        } else {
            db.execSQL(StringDecoder.decode(""));
            onCreate(db);
        }
    }
}
