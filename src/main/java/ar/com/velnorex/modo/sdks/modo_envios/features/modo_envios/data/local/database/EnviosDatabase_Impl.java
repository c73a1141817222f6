/*
 * Room database implementation holding contact and bank-contact tables. It builds the SQLite open
 * helper around EnviosSchemaDelegate and registers an invalidation tracker over two decoded table
 * names. It wipes both tables in one transaction and lazily creates one ContactDao and one
 * BankContactDao per database instance. Room calls the create methods while initializing, and each
 * DAO is built on its first access.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import ar.com.velnorex.modo.sdks.modo_envios.f.EnviosSchemaDelegate;
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.dao.BankContactDao;
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.dao.BankContactDao_Impl;
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.dao.ContactDao;
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.dao.ContactDao_Impl;

import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EnviosDatabase_Impl extends EnviosDatabase {
  // Null until the first contactDao call. It is volatile so the unlocked fast-path read sees a
  // fully built instance.
  private volatile ContactDao _contactDao;

  private volatile BankContactDao _bankContactDao;

  // The two decoded strings fill RoomOpenHelper's identity-hash and legacy-hash arguments. The
  // file name and SQLite factory come from config, so the caller's configuration picks both.
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new EnviosSchemaDelegate(this), StringDecoder.decode("GTPZ"), StringDecoder.decode("GTPm"));
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // No shadow tables or views are registered, so only the two decoded table names are tracked.
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode("GTPT"), StringDecoder.decode("GTPu"));
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes block on disk writes.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction. If the second fails, the first is rolled back as well.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `contacts`");
      _db.execSQL("DELETE FROM `bankContacts`");
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure. If setTransactionSuccessful was never reached, ending here
      // rolls the deletes back.
      super.endTransaction();
      // Runs a decoded query and closes its cursor at once. The result is never read.
      _db.query(StringDecoder.decode("GTPG")).close();
      // The decoded statement runs only when no transaction is still open on this connection, such
      // as one the caller began before calling clearAllTables.
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder.decode("GTPt"));
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports, so Room can check
  // that they were supplied.
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ContactDao.class, ContactDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BankContactDao.class, BankContactDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Always empty, so no auto-migration specs are needed.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Always returns an empty list, and the specs map is not read.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy initialization. Once the DAO exists, the first check skips the lock.
  @Override
  public ContactDao contactDao() {
    if (_contactDao != null) {
      return _contactDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock on this, so two threads that both saw null still create only
        // one instance.
        if(_contactDao == null) {
          _contactDao = new ContactDao_Impl(this);
        }
        return _contactDao;
      }
    }
  }

  // Same pattern as contactDao. Both lock on this, so the two first-time creations can't run at
  // the same time.
  @Override
  public BankContactDao bankContactDao() {
    if (_bankContactDao != null) {
      return _bankContactDao;
    } else {
      synchronized(this) {
        if(_bankContactDao == null) {
          _bankContactDao = new BankContactDao_Impl(this);
        }
        return _bankContactDao;
      }
    }
  }
}
