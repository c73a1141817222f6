/*
 * Implements TransportDatabase on Room. It builds the SQLite open helper and lists the tables that
 * the invalidation tracker watches. It can empty all four tables in one transaction, and it hands
 * out one lazily created DAO of each type. Each DAO accessor uses double-checked locking on this
 * instance with a volatile field, so every caller shares one DAO object. Each DAO receives this
 * database as its RoomDatabase and runs all its statements through it.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import ar.com.velnorex.modo.sdks.transporte.database.TransportDatabaseOpenHelper;
import ar.com.velnorex.modo.sdks.transporte.features.data.local.dao.AccountDao;
import ar.com.velnorex.modo.sdks.transporte.features.data.local.dao.AccountDao_Impl;
import ar.com.velnorex.modo.sdks.transporte.features.data.local.dao.ConfigDao;
import ar.com.velnorex.modo.sdks.transporte.features.data.local.dao.ConfigDao_Impl;
import ar.com.velnorex.modo.sdks.transporte.features.data.local.dao.TemplateAndConfigsDao;
import ar.com.velnorex.modo.sdks.transporte.features.data.local.dao.TemplateAndConfigsDao_Impl;
import ar.com.velnorex.modo.sdks.transporte.features.data.local.dao.TransportCertificatesDao;
import ar.com.velnorex.modo.sdks.transporte.features.data.local.dao.TransportCertificatesDao_Impl;

import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TransportDatabase_Impl extends TransportDatabase {
  // Volatile so that a DAO published inside the synchronized block is seen fully built by threads
  // that read it on the unlocked fast path; the three fields below follow the same rule.
  private volatile AccountDao _accountDao;

  private volatile ConfigDao _configDao;

  private volatile TemplateAndConfigsDao _templateAndConfigsDao;

  private volatile TransportCertificatesDao _transportCertificatesDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper wraps the TransportDatabaseOpenHelper delegate, which is given this database.
    // The two decoded strings fill Room's identity-hash arguments, which it compares with the hash
    // stored in the file when the database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new TransportDatabaseOpenHelper(this), StringDecoder.decode("Gj2m"), StringDecoder.decode("Gj2j"));
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory from the configuration picks the concrete SQLite helper. The name is passed
    // through unchanged, and Room treats a null name as an in-memory database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow-table or view mappings are registered, so only the tables named below are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The trailing arguments are the tracked table names. Only one is a plain literal and the rest
    // come from StringDecoder; a write to any of them notifies observers of that name.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode("Gj2T"),"template_and_configs",StringDecoder.decode("Gj2u"),StringDecoder.decode("Gj2Z"));
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since deleting every row blocks on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All four deletes share one transaction. If any of them throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back, so every table keeps its rows.
    try {
      super.beginTransaction();
      // Each DELETE has no WHERE clause, so each table ends up empty but keeps its schema.
      _db.execSQL("DELETE FROM `certificates`");
      _db.execSQL("DELETE FROM `template_and_configs`");
      _db.execSQL("DELETE FROM `configs`");
      _db.execSQL("DELETE FROM `accounts`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, so it also happens after a rollback. The cursor from the decoded
      // query is closed at once because only the statement's effect matters.
      _db.query(StringDecoder.decode("Gj2G")).close();
      // Skipped while an outer transaction still holds the connection, as when clearAllTables is
      // called inside another transaction and endTransaction only closed the nested level.
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder.decode("Gj2t"));
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports. Every list here
    // is empty, so Room has no required converters to check.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TransportCertificatesDao.class, TransportCertificatesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TemplateAndConfigsDao.class, TemplateAndConfigsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConfigDao.class, ConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccountDao.class, AccountDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations are declared, so this set and the list below are
    // both empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public TransportCertificatesDao transportCertificatesDao() {
    // Fast path without locking once the DAO exists. Otherwise the null check repeats under the
    // lock, so two racing threads still build only one instance; the other three accessors work
    // the same way.
    if (_transportCertificatesDao != null) {
      return _transportCertificatesDao;
    } else {
      synchronized(this) {
        if(_transportCertificatesDao == null) {
          _transportCertificatesDao = new TransportCertificatesDao_Impl(this);
        }
        return _transportCertificatesDao;
      }
    }
  }

  @Override
  public TemplateAndConfigsDao templateAndConfigsDao() {
    if (_templateAndConfigsDao != null) {
      return _templateAndConfigsDao;
    } else {
      synchronized(this) {
        if(_templateAndConfigsDao == null) {
          _templateAndConfigsDao = new TemplateAndConfigsDao_Impl(this);
        }
        return _templateAndConfigsDao;
      }
    }
  }

  @Override
  public ConfigDao configDao() {
    if (_configDao != null) {
      return _configDao;
    } else {
      synchronized(this) {
        if(_configDao == null) {
          _configDao = new ConfigDao_Impl(this);
        }
        return _configDao;
      }
    }
  }

  @Override
  public AccountDao accountDao() {
    if (_accountDao != null) {
      return _accountDao;
    } else {
      synchronized(this) {
        if(_accountDao == null) {
          _accountDao = new AccountDao_Impl(this);
        }
        return _accountDao;
      }
    }
  }
}
