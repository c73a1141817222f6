/*
 * Builds the core Room database: its open helper, its invalidation tracker and a lazily made
 * secure-card DAO. `createOpenHelper` wraps a `CoreDatabaseOpenDelegate` in a `RoomOpenHelper`,
 * and the delegate calls back into the public bridge methods at the end of this class to reach
 * protected `RoomDatabase` state. No auto-migrations are declared, and the one DAO needs no type
 * converters.
 */
package ar.com.velnorex.modo.sdks.core.storage;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import ar.com.velnorex.modo.sdks.core.storage.dao.SecureCardDao;
import ar.com.velnorex.modo.sdks.core.storage.dao.SecureCardDao_Impl;
import ar.com.velnorex.modo.sdks.core.migration2.CoreDatabaseOpenDelegate;

import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CoreDatabase_Impl extends CoreDatabase {
  // This is volatile so the unlocked read in `secureCardDao` sees a fully built DAO that another
  // thread published.
  private volatile SecureCardDao _secureCardDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The two encoded strings go in as `RoomOpenHelper`'s identity and legacy hash arguments,
    // which it checks against the stored schema on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new CoreDatabaseOpenDelegate(this), StringDecoder.decode("GtGu"), StringDecoder.decode("GtGZ"));
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the real helper, so the database name and callback
    // chosen above are what it opens with.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches the one encoded table name, and it has no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode("GtGT"));
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // These are empty, so any version change must come from migrations supplied through the
    // configuration.
    return new ArrayList<Migration>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The list is empty, because `SecureCardDao_Impl.getRequiredConverters` returns an empty list.
    _typeConvertersMap.put(SecureCardDao.class, SecureCardDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public SecureCardDao secureCardDao() {
    // This is double-checked locking. The fast path skips the lock once the DAO exists, and the
    // second null check under the lock makes sure that racing threads create only one instance.
    if (_secureCardDao != null) {
      return _secureCardDao;
    } else {
      synchronized(this) {
        if(_secureCardDao == null) {
          _secureCardDao = new SecureCardDao_Impl(this);
        }
        return _secureCardDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // The call must not come from the main thread, because the delete blocks on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs inside a transaction, so a failure leaves the table unchanged when
      // `endTransaction` rolls back.
      _db.execSQL("DELETE FROM `secure_card`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, whether or not the delete succeeded. An encoded query is
      // run and its cursor closed, then an encoded statement runs only if no outer transaction is
      // still open.
      _db.query(StringDecoder.decode("GtGG")).close();
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder.decode("GtGt"));
      }
    }
  }

  // The open delegate (migration2) reaches these protected members of RoomDatabase through here.
  public List<? extends RoomDatabase.Callback> callbacks() {
    return mCallbacks;
  }

  // Lets the open delegate store the live connection in the protected `mDatabase` field.
  public void setDatabase(SupportSQLiteDatabase db) {
    mDatabase = db;
  }

  // This is the bridge for the open delegate to start invalidation tracking on the given
  // connection.
  public void initInvalidationTracker(SupportSQLiteDatabase db) {
    internalInitInvalidationTracker(db);
  }
}
