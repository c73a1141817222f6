/*
 * Implements the app's Room database at schema version 1 with three tables, each served by a DAO
 * that is built only when first requested. Room calls createOpenHelper, which wraps the SQLite
 * helper in a RoomOpenHelper whose delegate creates, drops, opens and validates the schema.
 * Validation checks the on-disk layout of each table against the expected columns. The open
 * callback stores the database and starts the invalidation tracker, which watches three named
 * tables. All SQL text and names are resolved at run time through StringDecoder and StringTable
 * lookups.
 */
package com.velnorex.devicebinding.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import binding.storage.dao.impl.ConfigDaoImpl;
import binding.storage.dao.impl.DeviceDaoImpl;
import binding.storage.dao.impl.SessionDaoImpl;

import app.strings.StringDecoder;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import strings.StringTable;

import jni.NativeLibLoader;

import factories.ConfigDaoFactory;
import factories.DeviceDaoFactory;
import factories.SessionDaoFactory;

public final class AppDatabase_Impl extends AppDatabase {
  // Runtime initialization required before the class is used
  static {
    NativeLibLoader.initialize();
  }
  /**
   * Cached DAO instances are volatile so that a thread seeing a non-null value in the unlocked
   * check also sees the fully constructed object.
   */
  public volatile SessionDaoImpl sessionDao;

  public volatile DeviceDaoImpl deviceDao;

  public volatile ConfigDaoImpl configDao;

  /**
   * Double-checked lazy creation: the unlocked read returns the cached DAO without blocking. The
   * second check under the lock stops two threads that both saw null from building two instances.
   * The lock is this database object, which deviceDao and sessionDao also use, so first-time
   * creation of one DAO briefly blocks the others.
   */
  @Override
  public final ConfigDao configDao() {
    if (configDao != null) {
      return configDao;
    }
    synchronized (this) {
      if (configDao == null) {
        configDao = ConfigDaoFactory.create(this);
      }
      return configDao;
    }
  }

  /**
   * Uses the same double-checked pattern as configDao, over the deviceDao field and the shared
   * lock.
   */
  @Override
  public final DeviceDao deviceDao() {
    if (deviceDao != null) {
      return deviceDao;
    }
    synchronized (this) {
      if (deviceDao == null) {
        deviceDao = DeviceDaoFactory.create(this);
      }
      return deviceDao;
    }
  }

  /**
   * Uses the same double-checked pattern as configDao, over the sessionDao field and the shared
   * lock.
   */
  @Override
  public final SessionDao sessionDao() {
    if (sessionDao != null) {
      return sessionDao;
    }
    synchronized (this) {
      if (sessionDao == null) {
        sessionDao = SessionDaoFactory.create(this);
      }
      return sessionDao;
    }
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 passed to the delegate is the schema version RoomOpenHelper records and compares on
    // open. The two strings after the delegate are the identity hashes it checks against the one
    // stored in the database to decide whether the file matches this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Five statements build the schema on a freshly created database.
        _db.execSQL(StringTable.resolve(StringDecoder.decode("GRNt")));
        _db.execSQL(StringTable.resolve(StringDecoder.decode("GRNG")));
        _db.execSQL(StringTable.resolve(StringDecoder.decode("GRNT")));
        _db.execSQL(StringTable.resolve(StringDecoder.decode("GRNu")));
        _db.execSQL(StringTable.resolve(StringDecoder.decode("GRNZ")));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // These statements discard the schema during a destructive migration, and callbacks are
        // told only after the drops finish. mCallbacks may be null when none were registered,
        // hence the guard.
        _db.execSQL(StringTable.resolve(StringDecoder.decode("GRNm")));
        _db.execSQL(StringTable.resolve(StringDecoder.decode("GRNj")));
        _db.execSQL(StringTable.resolve(StringDecoder.decode("GRNE")));
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Lets each registered callback act on the newly created database, in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the invalidation tracker is set up and before callbacks
        // run, so anything reached through this object during those steps already sees the open
        // connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before a migration alters the tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table check builds the expected TableInfo from column definitions (name, SQL type,
        // not-null flag, primary-key position, no default) and compares it with TableInfo.read of
        // the live table. The map capacity matches the column count: three here, then two and five
        // below.
        final HashMap<String, TableInfo.Column> _columnsPmSession = new HashMap<String, TableInfo.Column>(3);
        // Primary-key position 1 makes this the table's only key column, since the other two pass
        // 0. All three columns are NOT NULL.
        _columnsPmSession.put(StringTable.resolve(StringDecoder.decode("GRNY")), new TableInfo.Column(StringTable.resolve(StringDecoder.decode("GRND")), StringTable.resolve(StringDecoder.decode("GRNM")), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmSession.put(StringTable.resolve(StringDecoder.decode("GRNR")), new TableInfo.Column(StringTable.resolve(StringDecoder.decode("GRNz")), StringTable.resolve(StringDecoder.decode("GRNC")), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmSession.put(StringTable.resolve(StringDecoder.decode("GRNd")), new TableInfo.Column(StringTable.resolve(StringDecoder.decode("GRN0")), StringTable.resolve(StringDecoder.decode("GRNs")), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected for any of the three tables.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPmSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPmSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPmSession = new TableInfo(StringTable.resolve(StringDecoder.decode("GRNI")), _columnsPmSession, _foreignKeysPmSession, _indicesPmSession);
        final TableInfo _existingPmSession = TableInfo.read(_db, StringTable.resolve(StringDecoder.decode("GRNI")));
        // A mismatch returns at once, so later tables are not checked. The message is prefix +
        // expected + separator + found, and the same separator string is used for all three
        // tables.
        if (! _infoPmSession.equals(_existingPmSession)) {
          return new RoomOpenHelper.ValidationResult(false, StringTable.resolve(StringDecoder.decode("GRNr")) + _infoPmSession + StringTable.resolve(StringDecoder.decode("GRNv")) + _existingPmSession);
        }
        final HashMap<String, TableInfo.Column> _columnsPmDevice = new HashMap<String, TableInfo.Column>(2);
        // Two columns, the first being the primary key; both are NOT NULL.
        _columnsPmDevice.put(StringTable.resolve(StringDecoder.decode("GRN5")), new TableInfo.Column(StringTable.resolve(StringDecoder.decode("GRNS")), StringTable.resolve(StringDecoder.decode("GRNo")), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmDevice.put(StringTable.resolve(StringDecoder.decode("GRNH")), new TableInfo.Column(StringTable.resolve(StringDecoder.decode("GRNb")), StringTable.resolve(StringDecoder.decode("GRN8")), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPmDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPmDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPmDevice = new TableInfo(StringTable.resolve(StringDecoder.decode("GRNQ")), _columnsPmDevice, _foreignKeysPmDevice, _indicesPmDevice);
        final TableInfo _existingPmDevice = TableInfo.read(_db, StringTable.resolve(StringDecoder.decode("GRNQ")));
        if (! _infoPmDevice.equals(_existingPmDevice)) {
          return new RoomOpenHelper.ValidationResult(false, StringTable.resolve(StringDecoder.decode("GRNa")) + _infoPmDevice + StringTable.resolve(StringDecoder.decode("GRNv")) + _existingPmDevice);
        }
        final HashMap<String, TableInfo.Column> _columnsPmConfig = new HashMap<String, TableInfo.Column>(5);
        _columnsPmConfig.put(StringTable.resolve(StringDecoder.decode("GRNX")), new TableInfo.Column(StringTable.resolve(StringDecoder.decode("GRNy")), StringTable.resolve(StringDecoder.decode("GRNF")), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmConfig.put(StringTable.resolve(StringDecoder.decode("GRNp")), new TableInfo.Column(StringTable.resolve(StringDecoder.decode("GRN3")), StringTable.resolve(StringDecoder.decode("GRNO")), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The last three config columns pass false for notNull, so they may hold NULL, unlike the
        // key and the second column.
        _columnsPmConfig.put(StringTable.resolve(StringDecoder.decode("GRNq")), new TableInfo.Column(StringTable.resolve(StringDecoder.decode("GRNN")), StringTable.resolve(StringDecoder.decode("GRNn")), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmConfig.put(StringTable.resolve(StringDecoder.decode("GRN2")), new TableInfo.Column(StringTable.resolve(StringDecoder.decode("GRNP")), StringTable.resolve(StringDecoder.decode("GRNl")), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmConfig.put(StringTable.resolve(StringDecoder.decode("GRN9")), new TableInfo.Column(StringTable.resolve(StringDecoder.decode("GRN4")), StringTable.resolve(StringDecoder.decode("GRN1")), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPmConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPmConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPmConfig = new TableInfo(StringTable.resolve(StringDecoder.decode("GRNw")), _columnsPmConfig, _foreignKeysPmConfig, _indicesPmConfig);
        final TableInfo _existingPmConfig = TableInfo.read(_db, StringTable.resolve(StringDecoder.decode("GRNw")));
        if (! _infoPmConfig.equals(_existingPmConfig)) {
          return new RoomOpenHelper.ValidationResult(false, StringTable.resolve(StringDecoder.decode("GRNU")) + _infoPmConfig + StringTable.resolve(StringDecoder.decode("GRNv")) + _existingPmConfig);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringTable.resolve(StringDecoder.decode("GRNA")), StringTable.resolve(StringDecoder.decode("GRNB")));
    // The file name and the open-helper factory both come from Room's configuration, so this
    // callback works with whatever SupportSQLiteOpenHelper factory the builder was given.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views are tracked; the three names given are the tables whose
    // changes notify observers.
    return new InvalidationTracker(this, new HashMap(0), new HashMap(0), StringTable.resolve(StringDecoder.decode("GRNV")), StringTable.resolve(StringDecoder.decode("GRNc")), StringTable.resolve(StringDecoder.decode("GRNJ")));
  }

  @Override
  public final void clearAllTables() {
    // Both strings are resolved up front so they are ready for the finally block.
    String restoreSql = StringTable.resolve(StringDecoder.decode("GRN7"));

    String cleanupQuery = StringTable.resolve(StringDecoder.decode("GRNx"));
    // Refuses to run on the main thread unless Room was configured to allow it, because clearing
    // blocks on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three statements share one transaction. setTransactionSuccessful is reached only if
      // all of them succeed, so a failure part way through rolls every one back when the
      // transaction ends.
      super.beginTransaction();
      _db.execSQL(StringTable.resolve("193"));
      _db.execSQL(StringTable.resolve("194"));
      _db.execSQL(StringTable.resolve("195"));
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs whether or not the statements failed. The transaction ends first,
      // and the cleanup query's cursor is closed straight away because only the query's side
      // effect is wanted. restoreSql runs only when no enclosing transaction is still open.
      super.endTransaction();
      _db.query(cleanupQuery).close();
      if (!_db.inTransaction()) {
        _db.execSQL(restoreSql);
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO maps to an empty list, so Room needs no type converters for this database.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SessionDao.class, Collections.emptyList());
    _typeConvertersMap.put(DeviceDao.class, Collections.emptyList());
    _typeConvertersMap.put(ConfigDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // An empty set here and an empty list from getAutoMigrations mean no automatic migration is
    // declared for this schema.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }
}
