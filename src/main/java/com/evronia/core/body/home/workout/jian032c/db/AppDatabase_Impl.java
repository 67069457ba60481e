/*
 * Implements the Room database behind AppDatabase: it builds the SQLite open helper, tracks
 * changes to five tables, empties them on request and hands out the five DAO objects. Room calls
 * createOpenHelper with its configuration; the RoomOpenHelper built there calls back into the
 * anonymous Delegate to create, drop, validate and open the schema. onOpen records the opened
 * database and starts the invalidation tracker before any user callback runs. Every SQL statement,
 * table name and hash is produced by StringDecoder.decode at the moment it is used. Each DAO is
 * created once, on first request, with this instance as its database.
 */
package com.evronia.core.body.home.workout.jian032c.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import text.StringDecoder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Final concrete database; its only state is the five cached DAO references, plus whatever the
 * superclass holds such as mDatabase and mCallbacks.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO, null until actionsDao first runs; volatile so a reference written inside the
  // synchronized block is seen by threads that read it without the lock.
  public volatile ActionsDao _actionsDao;

  public volatile TrainingDao _trainingDao;

  public volatile TrainingDataDao _trainingDataDao;

  public volatile AlarmDao _alarmDao;

  public volatile TrainConfigDao _trainConfigDao;

  // Called by Room with the builder's configuration; the returned helper is what
  // super.getOpenHelper() later returns, for example in clearAllTables.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The Delegate's argument 1 is the schema version; the two decoded strings passed after the
    // delegate are the identity hashes RoomOpenHelper checks against the stored schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs the eight decoded statements in order on a new database; they must stay in this order
      // if one depends on another.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(StringDecoder.decode(""));
        _db.execSQL(StringDecoder.decode(""));
        _db.execSQL(StringDecoder.decode(""));
        _db.execSQL(StringDecoder.decode(""));
        _db.execSQL(StringDecoder.decode(""));
        _db.execSQL(StringDecoder.decode(""));
        _db.execSQL(StringDecoder.decode(""));
        _db.execSQL(StringDecoder.decode(""));
      }

      // Runs five decoded statements, then tells each registered callback that a destructive
      // migration happened, so callbacks see the schema only after the statements ran.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(StringDecoder.decode(""));
        _db.execSQL(StringDecoder.decode(""));
        _db.execSQL(StringDecoder.decode(""));
        _db.execSQL(StringDecoder.decode(""));
        _db.execSQL(StringDecoder.decode(""));
        // mCallbacks may be null when the builder registered no callbacks; the indexed loop reads
        // the size once, so the list must not change during the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Only forwards the create event; the statements themselves already ran in createAllTables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Order matters here: mDatabase is set and the tracker is initialised before user callbacks,
      // so a callback that queries through this database already finds both ready.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Room library helper that removes FTS sync triggers before a migration runs.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: no work is needed after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the expected layout of five tables with what is on disk; it returns at the first
      // mismatch, so later tables are not read. The failure message joins two decoded strings with
      // the expected and found TableInfo.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Map capacity equals the column count, two here. Column arguments are name, type,
        // notNull, primaryKeyPosition, default value and origin; position 1 marks the one
        // primary-key column and 0 marks the others.
        final HashMap<String, TableInfo.Column> _columnsActions = new HashMap<String, TableInfo.Column>(2);
        _columnsActions.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActions.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets still take part in the comparison: any foreign key or index present on disk
        // but absent here makes equals fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysActions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActions = new TableInfo(StringDecoder.decode(""), _columnsActions, _foreignKeysActions, _indicesActions);
        // TableInfo.read inspects the live schema by the decoded table name; equals then compares
        // columns, foreign keys and indices together.
        final TableInfo _existingActions = TableInfo.read(_db, StringDecoder.decode(""));
        if (! _infoActions.equals(_existingActions)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("")
              + _infoActions + StringDecoder.decode("") + _existingActions);
        }
        final HashMap<String, TableInfo.Column> _columnsAlarm = new HashMap<String, TableInfo.Column>(4);
        _columnsAlarm.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlarm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlarm = new HashSet<TableInfo.Index>(1);
        // One non-unique index over a single column; its name and column must match on disk or
        // validation fails.
        _indicesAlarm.add(new TableInfo.Index(StringDecoder.decode(""), false, Arrays.asList(new String[]{StringDecoder.decode("")})));
        final TableInfo _infoAlarm = new TableInfo(StringDecoder.decode(""), _columnsAlarm, _foreignKeysAlarm, _indicesAlarm);
        final TableInfo _existingAlarm = TableInfo.read(_db, StringDecoder.decode(""));
        if (! _infoAlarm.equals(_existingAlarm)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("")
              + _infoAlarm + StringDecoder.decode("") + _existingAlarm);
        }
        // Same check with six columns, again only the first marked as primary key.
        final HashMap<String, TableInfo.Column> _columnsTraining = new HashMap<String, TableInfo.Column>(6);
        _columnsTraining.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraining.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraining.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraining.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraining.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraining.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTraining = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTraining = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTraining = new TableInfo(StringDecoder.decode(""), _columnsTraining, _foreignKeysTraining, _indicesTraining);
        final TableInfo _existingTraining = TableInfo.read(_db, StringDecoder.decode(""));
        if (! _infoTraining.equals(_existingTraining)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("")
              + _infoTraining + StringDecoder.decode("") + _existingTraining);
        }
        // Three columns, the first at primary-key position 1.
        final HashMap<String, TableInfo.Column> _columnsTrainingData = new HashMap<String, TableInfo.Column>(3);
        _columnsTrainingData.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainingData.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainingData.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrainingData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrainingData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrainingData = new TableInfo(StringDecoder.decode(""), _columnsTrainingData, _foreignKeysTrainingData, _indicesTrainingData);
        final TableInfo _existingTrainingData = TableInfo.read(_db, StringDecoder.decode(""));
        if (! _infoTrainingData.equals(_existingTrainingData)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("")
              + _infoTrainingData + StringDecoder.decode("") + _existingTrainingData);
        }
        // Six columns for the last table; a mismatch here is reported only if all four earlier
        // tables passed.
        final HashMap<String, TableInfo.Column> _columnsTrainConfig = new HashMap<String, TableInfo.Column>(6);
        _columnsTrainConfig.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainConfig.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainConfig.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainConfig.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainConfig.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainConfig.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrainConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrainConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrainConfig = new TableInfo(StringDecoder.decode(""), _columnsTrainConfig, _foreignKeysTrainConfig, _indicesTrainConfig);
        final TableInfo _existingTrainConfig = TableInfo.read(_db, StringDecoder.decode(""));
        if (! _infoTrainConfig.equals(_existingTrainConfig)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("")
              + _infoTrainConfig + StringDecoder.decode("") + _existingTrainConfig);
        }
        // Reached only when all five tables match; a null message means success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder.decode(""), StringDecoder.decode(""));
    // Passes the context and database name from Room's configuration and wires in the
    // RoomOpenHelper as the callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration chooses the SQLite implementation; the callback above runs
    // only when the helper opens a database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that notifies observers when the five named tables change.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no FTS shadow tables and no views need mapping to base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Table names follow the three fixed arguments; a table missing from this list would not
    // trigger notifications.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
  }

  // Runs five decoded statements in one transaction so they all take effect or, if one throws,
  // none do.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Begun through super so Room's own transaction bookkeeping stays in step with the
      // connection.
      super.beginTransaction();
      _db.execSQL(StringDecoder.decode(""));
      _db.execSQL(StringDecoder.decode(""));
      _db.execSQL(StringDecoder.decode(""));
      _db.execSQL(StringDecoder.decode(""));
      _db.execSQL(StringDecoder.decode(""));
      // Without this mark, endTransaction rolls the five statements back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not a statement threw, so the transaction is never left open.
      super.endTransaction();
      // The cursor is closed at once; only the statement's side effect is needed.
      _db.query(StringDecoder.decode("")).close();
      // If clearAllTables was called inside an outer transaction, that transaction is still open
      // after endTransaction and the final statement is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder.decode(""));
      }
    }
  }

  // Double-checked lazy creation: the unlocked read serves later calls quickly, and the locked
  // re-check makes sure only one ActionsDao_Impl is ever stored.
  @Override
  public ActionsDao actionsDao() {
    if (_actionsDao != null) {
      return _actionsDao;
    } else {
      // Locks on this database object, the same lock the other four DAO getters use.
      synchronized(this) {
        // Re-read under the lock: a second thread that waited here finds the DAO the first thread
        // stored and returns it instead of making another.
        if(_actionsDao == null) {
          _actionsDao = new ActionsDao_Impl(this);
        }
        return _actionsDao;
      }
    }
  }

  // Same lazy pattern; the first call stores a TrainingDao_Impl and every later call returns that
  // instance.
  @Override
  public TrainingDao trainingDao() {
    if (_trainingDao != null) {
      return _trainingDao;
    } else {
      synchronized(this) {
        if(_trainingDao == null) {
          _trainingDao = new TrainingDao_Impl(this);
        }
        return _trainingDao;
      }
    }
  }

  // Same lazy pattern for TrainingDataDao_Impl, sharing the lock on this.
  @Override
  public TrainingDataDao trainingDataDao() {
    if (_trainingDataDao != null) {
      return _trainingDataDao;
    } else {
      synchronized(this) {
        if(_trainingDataDao == null) {
          _trainingDataDao = new TrainingDataDao_Impl(this);
        }
        return _trainingDataDao;
      }
    }
  }

  // Same lazy pattern for AlarmDao_Impl.
  @Override
  public AlarmDao alarmDao() {
    if (_alarmDao != null) {
      return _alarmDao;
    } else {
      synchronized(this) {
        if(_alarmDao == null) {
          _alarmDao = new AlarmDao_Impl(this);
        }
        return _alarmDao;
      }
    }
  }

  // Same lazy pattern for TrainConfigDao_Impl; the DAO receives this database for its queries.
  @Override
  public TrainConfigDao trainConfigDao() {
    if (_trainConfigDao != null) {
      return _trainConfigDao;
    } else {
      synchronized(this) {
        if(_trainConfigDao == null) {
          _trainConfigDao = new TrainConfigDao_Impl(this);
        }
        return _trainConfigDao;
      }
    }
  }
}
