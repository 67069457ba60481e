/*
 * SQLite helper for a single-version database whose only creation step builds the event table
 * through EventTable.
 */
package com.ralnevan.insight.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.ralnevan.insight.database.schema.EventTable;

import text.StringDecoder;

public class CrashDatabaseHelper extends SQLiteOpenHelper {
  public CrashDatabaseHelper(@Nullable Context context) {
    // A null CursorFactory means default cursors. While the version stays 1, onUpgrade is never
    // called.
    super(context, StringDecoder.decode(""), null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    EventTable eventTable = new EventTable();
    eventTable.createTable(db);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

  }
}
