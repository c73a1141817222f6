/*
 * Room database implementation for the CVV store. createOpenHelper wires the SQLite open helper to
 * CvvSchemaDelegate, which sets the opened database and starts invalidation tracking when the
 * connection opens. clearAllTables empties the cvv table, and cvvDAO lazily creates one shared
 * CvvDao_Impl. No type converters, auto-migration specs or auto-migrations are declared, so those
 * getters return empty collections.
 */
package com.cynorix.main.data.database;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class CvvDatabase_Impl extends CvvDatabase {
  private volatile CvvDao _cvvDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper takes the two decoded strings as the schema identity hashes it checks the
    // stored database against; the delegate supplies version 1 and the create, open and validate
    // hooks.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new CvvSchemaDelegate(this), StringDecoder.decode("Gzdd"), StringDecoder.decode("GzdI"));
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode("Gzds"));
  }

  @Override
  public void clearAllTables() {
    final String _cleanupStatement = StringDecoder.decode("GzdR");
    final String _cleanupQuery = StringDecoder.decode("Gzd0");
    // The delete blocks, so this throws if called on the main thread.
    assertNotMainThread();
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      beginTransaction();
      _db.execSQL("DELETE FROM `cvv`");
      setTransactionSuccessful();
    } finally {
      // The transaction ends before the cleanup query runs, and the decoded cleanup statement is
      // skipped while an outer transaction is still open on the connection.
      endTransaction();
      _db.query(_cleanupQuery).close();
      if (!_db.inTransaction()) {
        _db.execSQL(_cleanupStatement);
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO interface to the converters its implementation needs, an empty list here.
    _typeConvertersMap.put(CvvDao.class, CvvDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public CvvDao cvvDAO() {
    // Double-checked locking: the volatile field gives a lock-free path once set, and the second
    // check under the lock stops two threads from each building a DAO.
    if (_cvvDao != null) {
      return _cvvDao;
    } else {
      synchronized(this) {
        if(_cvvDao == null) {
          _cvvDao = new CvvDao_Impl(this);
        }
        return _cvvDao;
      }
    }
  }
}
