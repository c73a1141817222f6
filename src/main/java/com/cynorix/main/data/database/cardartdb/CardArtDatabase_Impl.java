/*
 * Room database implementation for the card art store. createOpenHelper connects SQLite to
 * CardArtSchemaDelegate, whose onOpen sets the live database and starts invalidation tracking.
 * clearAllTables wipes card_art_entity, and cardArtEntityDAO lazily builds one shared
 * CardArtDao_Impl that every caller reuses. No type converters, auto-migration specs or
 * auto-migrations are declared, so those getters return empty collections.
 */
package com.cynorix.main.data.database.cardartdb;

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
public final class CardArtDatabase_Impl extends CardArtDatabase {
  private volatile CardArtDao _cardArtDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The decoded strings are the schema identity hashes RoomOpenHelper checks the stored database
    // against; the delegate supplies version 1 and the lifecycle hooks.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new CardArtSchemaDelegate(this), StringDecoder.decode("GzIr"), StringDecoder.decode("GzIS"));
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode("GzIv"));
  }

  @Override
  public void clearAllTables() {
    final String _cleanupStatement = StringDecoder.decode("GzId");
    final String _cleanupQuery = StringDecoder.decode("GzII");
    // The delete blocks, so calling this on the main thread throws.
    assertNotMainThread();
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      beginTransaction();
      _db.execSQL("DELETE FROM `card_art_entity`");
      setTransactionSuccessful();
    } finally {
      // The transaction must end before the cleanup query runs, and the decoded cleanup statement
      // runs only when no outer transaction remains open on the connection.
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
    // Registers the DAO interface with the converters its implementation needs, none here.
    _typeConvertersMap.put(CardArtDao.class, CardArtDao_Impl.getRequiredConverters());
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
  public CardArtDao cardArtEntityDAO() {
    // Double-checked locking: the volatile read skips the lock once the DAO exists, and the
    // re-check under the lock keeps a second thread from building another.
    if (_cardArtDao != null) {
      return _cardArtDao;
    } else {
      synchronized(this) {
        if(_cardArtDao == null) {
          _cardArtDao = new CardArtDao_Impl(this);
        }
        return _cardArtDao;
      }
    }
  }
}
