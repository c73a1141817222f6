/*
 * Supplies the open helper, invalidation tracker and DAO for FtuModalDatabase. createOpenHelper
 * ties SQLite's open callbacks to FtuModalOpenHelperDelegate, which writes the opened connection
 * back into this database. The DAO is built lazily once and then shared. clearAllTables empties
 * ftu_modal_entity under a transaction. The converter, auto-migration-spec and auto-migration
 * queries all return empty collections.
 */
package com.cynorix.main.data.database.ftumodaldb;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FtuModalDatabase_Impl extends FtuModalDatabase {
  private volatile FtuModalDao _ftuModalDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The two decoded strings are passed as RoomOpenHelper's identity-hash arguments, and the
    // delegate receives this database so its hooks can update it.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new FtuModalOpenHelperDelegate(this), StringDecoder.decode("Gzvu"), StringDecoder.decode("GzvZ"));
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no shadow tables or views, so only the decoded table
    // name below is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode("GzvT"));
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete runs synchronously on the writable
    // database.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ftu_modal_entity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a decoded query runs and its cursor is closed at once. The
      // next decoded statement runs only when the connection has no open transaction. A call made
      // inside a caller's own transaction therefore skips it.
      _db.query(StringDecoder.decode("GzvG")).close();
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder.decode("Gzvt"));
      }
    }
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters, so its entry maps to an empty list.
    _typeConvertersMap.put(FtuModalDao.class, FtuModalDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final                        Map<Class<? extends AutoMigrationSpec>,                                   AutoMigrationSpec> autoMigrationSpecs) {
    // The autoMigrationSpecs argument is not read; the list is always empty.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public FtuModalDao ftuModalEntityDAO() {
    // Uses double-checked locking on the volatile field. The first caller builds one
    // FtuModalDao_Impl under the lock, and every later call returns that same instance without
    // locking.
    if (_ftuModalDao != null) {
      return _ftuModalDao;
    } else {
      synchronized(this) {
        if(_ftuModalDao == null) {
          _ftuModalDao = new FtuModalDao_Impl(this);
        }
        return _ftuModalDao;
      }
    }
  }
}
