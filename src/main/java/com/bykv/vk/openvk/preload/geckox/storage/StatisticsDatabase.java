/*
 * Stores clean outcomes in a per-process SQLite database and hands them out in batches. A lazily
 * built singleton names its file after the current process. insertRecord adds one row per deletion
 * attempt, and pollPackageStatistics reads every row into statistic models and then empties the
 * table. Errors in either call are logged and swallowed.
 */
package com.bykv.vk.openvk.preload.geckox.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.bykv.vk.openvk.preload.geckox.log.ErrorLogger;
import com.bykv.vk.openvk.preload.geckox.statistic.model.StatisticModel;
import com.bykv.vk.openvk.preload.geckox.utils.CloseableUtils;
import com.bykv.vk.openvk.preload.geckox.utils.NetworkUtils;

import text.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class StatisticsDatabase extends SQLiteOpenHelper {
    /**
     * Volatile, so the double-checked creation in getInstance publishes a fully built helper to
     * other threads.
     */
    public static volatile StatisticsDatabase instance;

    public StatisticsDatabase(Context context, String name) {
        // The schema version is fixed at 1 and onUpgrade does nothing, so an existing file keeps
        // its table as created.
        super(context, name, null, 1);
    }

    /**
     * The first caller's context decides the instance. Its application context is kept rather than
     * the context passed in.
     */
    public static StatisticsDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (StatisticsDatabase.class) {
                if (instance == null) {
                    Context applicationContext = context.getApplicationContext();
                    StringBuilder nameBuilder = new StringBuilder(StringDecoder.decode(""));
                    // The process name is cached and resolved through the first source that yields a value
                    String processName;
                    // Each lookup result is stored back into NetworkUtils.processName for later
                    // callers. The last fallback is stored even when it is empty.
                    if (!TextUtils.isEmpty(NetworkUtils.processName)) {
                        processName = NetworkUtils.processName;
                    } else if (!TextUtils.isEmpty(NetworkUtils.processName = NetworkUtils.queryProcessName())) {
                        processName = NetworkUtils.processName;
                    } else if (!TextUtils.isEmpty(NetworkUtils.processName = NetworkUtils.readProcessName())) {
                        processName = NetworkUtils.processName;
                    } else {
                        processName = NetworkUtils.getProcessName(context);
                        NetworkUtils.processName = processName;
                    }
                    // Putting the process name into the file name gives each process its own
                    // database file.
                    instance = new StatisticsDatabase(applicationContext, nameBuilder.append(processName).append(StringDecoder.decode("")).toString());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // Runs only when the database file is first created. The table must hold the nine columns
        // that insertRecord writes and pollPackageStatistics reads.
        database.execSQL(StringDecoder.decode(""));
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    /**
     * In the callers shown, statsType is 200 with errCode 0 for a completed delete, and 201 with
     * errCode 601 for a failed one. errMsg may be null.
     */
    public final void insertRecord(String accessKey, String channel, int cleanType, int statsType, long version, int errCode, String errMsg, long cleanDuration) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode(""), accessKey);
        contentValues.put(StringDecoder.decode(""), channel);
        contentValues.put(StringDecoder.decode(""), Integer.valueOf(cleanType));
        contentValues.put(StringDecoder.decode(""), Integer.valueOf(statsType));
        contentValues.put(StringDecoder.decode(""), Long.valueOf(version));
        contentValues.put(StringDecoder.decode(""), Integer.valueOf(errCode));
        contentValues.put(StringDecoder.decode(""), errMsg);
        contentValues.put(StringDecoder.decode(""), Long.valueOf(cleanDuration));
        // The ninth column is always written as 1.
        contentValues.put(StringDecoder.decode(""), (Integer) 1);
        try {
            // getWritableDatabase opens or creates the file on first use, so the first insert may
            // also run onCreate. A failure loses only this row.
            getWritableDatabase().insert(StringDecoder.decode(""), null, contentValues);
        } catch (Exception e) {
            ErrorLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
    }

    public final List<StatisticModel.PackageStatisticModel> pollPackageStatistics() {
        ArrayList packageStatistics = new ArrayList();
        Cursor cursor = null;
        try {
            cursor = getWritableDatabase().query(StringDecoder.decode(""), null, null, null, null, null, null);
            if (cursor == null) {
                return packageStatistics;
            }
            while (cursor.moveToNext()) {
                String accessKey = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                String channel = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                int cleanType = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
                int statsType = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
                long version = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
                int errCode = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
                String errMsg = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                int cleanStrategy = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
                long cleanDuration = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
                StatisticModel.PackageStatisticModel packageStatisticModel = new StatisticModel.PackageStatisticModel();
                packageStatisticModel.accessKey = accessKey;
                packageStatisticModel.channel = channel;
                packageStatisticModel.statsType = statsType;
                packageStatisticModel.id = version;
                // An error code of 0 marks success and is sent as null rather than as the text
                // "0".
                packageStatisticModel.errCode = errCode == 0 ? null : String.valueOf(errCode);
                packageStatisticModel.errMsg = errMsg;
                packageStatisticModel.cleanType = cleanType;
                packageStatisticModel.cleanDuration = cleanDuration;
                packageStatisticModel.cleanStrategy = cleanStrategy;
                packageStatistics.add(packageStatisticModel);
            }
            // The whole table is cleared only after every row has been read. If reading throws,
            // the delete is skipped, the rows stay for the next poll and the partial list is still
            // returned.
            getWritableDatabase().delete(StringDecoder.decode(""), null, null);
        } catch (Exception e) {
            ErrorLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
        // The cursor is closed after the catch, so it is released whether or not reading failed.
        CloseableUtils.close(cursor);
        return packageStatistics;
    }
}
