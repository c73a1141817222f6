/*
 * Drives schema setup for FtuModalDatabase_Impl at schema version 1. RoomOpenHelper calls
 * createAllTables on a new file and dropAllTables on a destructive migration. It calls
 * onValidateSchema to compare the expected FtuModalEntity table with the one on disk. The create,
 * open and destructive-migration hooks also call each callback in the database's mCallbacks list
 * when that list is set.
 */
package com.cynorix.main.data.database.ftumodaldb;

import androidx.annotation.NonNull;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.strings.StringDecoder;

import java.util.HashMap;
import java.util.HashSet;

public final class FtuModalOpenHelperDelegate extends RoomOpenHelper.Delegate {
  public final FtuModalDatabase_Impl database;

  public FtuModalOpenHelperDelegate(@NonNull final FtuModalDatabase_Impl database) {
    super(1);
    this.database = database;
  }

  @Override
  public final void createAllTables(@NonNull final SupportSQLiteDatabase db) {
    // The three decoded statements run in this order on the new database.
    db.execSQL(StringDecoder.decode("GzvE"));
    db.execSQL(StringDecoder.decode("GzvD"));
    db.execSQL(StringDecoder.decode("GzvM"));
  }

  @Override
  public final void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
    // Callbacks hear about the destructive migration only after the decoded drop statement has
    // run.
    db.execSQL(StringDecoder.decode("GzvY"));
    if (database.mCallbacks != null) {
      int _size = database.mCallbacks.size();
      for (int _i = 0; _i < _size; _i++) {
        database.mCallbacks.get(_i).onDestructiveMigration(db);
      }
    }
  }

  @Override
  public final void onCreate(@NonNull final SupportSQLiteDatabase db) {
    if (database.mCallbacks != null) {
      int _size = database.mCallbacks.size();
      for (int _i = 0; _i < _size; _i++) {
        database.mCallbacks.get(_i).onCreate(db);
      }
    }
  }

  @Override
  public final void onOpen(@NonNull final SupportSQLiteDatabase db) {
    // The connection is stored and the invalidation tracker set up before any callback runs, so a
    // callback's onOpen already sees a ready database.
    database.mDatabase = db;
    database.internalInitInvalidationTracker(db);
    if (database.mCallbacks != null) {
      int _size = database.mCallbacks.size();
      for (int _i = 0; _i < _size; _i++) {
        database.mCallbacks.get(_i).onOpen(db);
      }
    }
  }

  @Override
  public final void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
    // Removes FTS sync triggers before any migration step runs.
    DBUtil.dropFtsSyncTriggers(db);
  }

  @Override
  public final void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
  }

  @Override
  @NonNull
  public final RoomOpenHelper.ValidationResult onValidateSchema(
      @NonNull final SupportSQLiteDatabase db) {
    final HashMap<String, TableInfo.Column> _columnsFtuModalEntity = new HashMap<String, TableInfo.Column>(2);
    // userId is NOT NULL with primary-key position 1. The second column is NOT NULL with position
    // 0, so it is not part of the key.
    _columnsFtuModalEntity.put("userId", new TableInfo.Column("userId", StringDecoder.decode("Gzvz"), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFtuModalEntity.put(StringDecoder.decode("Gzv0"), new TableInfo.Column(StringDecoder.decode("GzvC"), StringDecoder.decode("GzvR"), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysFtuModalEntity = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesFtuModalEntity = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoFtuModalEntity = new TableInfo(StringDecoder.decode("Gzvs"), _columnsFtuModalEntity, _foreignKeysFtuModalEntity, _indicesFtuModalEntity);
    final TableInfo _existingFtuModalEntity = TableInfo.read(db, StringDecoder.decode("Gzvs"));
    // Any difference from TableInfo.read in columns, types, keys or indices fails validation. The
    // message shows the expected table first, then the one found.
    if (! _infoFtuModalEntity.equals(_existingFtuModalEntity)) {
      return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("Gzvd") + _infoFtuModalEntity + StringDecoder.decode("GzvI") + _existingFtuModalEntity);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
