/*
 * Schema hooks that Room's open helper calls for the CVV database at version 1. They create tables
 * on first use, drop them on destructive migration, and forward create, open and drop events to
 * any registered callbacks. onOpen stores the opened database on CvvDatabase_Impl and starts its
 * invalidation tracking before user callbacks run. onValidateSchema compares the on-disk table
 * with the expected columns. All SQL and the table and column names are decoded at use.
 */
package com.cynorix.main.data.database;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.strings.StringDecoder;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates, drops and validates the schema of the CVV database.
 */
public final class CvvSchemaDelegate extends RoomOpenHelper.Delegate {
    public final CvvDatabase_Impl database;

    public CvvSchemaDelegate(final CvvDatabase_Impl database) {
        // Version 1 is what Room compares with the stored database version to decide whether
        // migration is needed.
        super(1);
        this.database = database;
    }

    @Override
    public final void createAllTables(final SupportSQLiteDatabase db) {
        // The three decoded statements run in this order when the database is first created.
        final String _sql1 = StringDecoder.decode("Gzdt");
        db.execSQL(_sql1);
        final String _sql2 = StringDecoder.decode("GzdG");
        db.execSQL(_sql2);
        final String _sql3 = StringDecoder.decode("GzdT");
        db.execSQL(_sql3);
    }

    @Override
    public final void dropAllTables(final SupportSQLiteDatabase db) {
        final String _sql = StringDecoder.decode("Gzdu");
        db.execSQL(_sql);
        // The null check covers a database with no callback list; otherwise each callback is told
        // the data was wiped.
        if (database.mCallbacks != null) {
            for (int _i = 0; _i < database.mCallbacks.size(); _i++) {
                database.mCallbacks.get(_i).onDestructiveMigration(db);
            }
        }
    }

    @Override
    public final void onCreate(final SupportSQLiteDatabase db) {
        if (database.mCallbacks != null) {
            for (int _i = 0; _i < database.mCallbacks.size(); _i++) {
                database.mCallbacks.get(_i).onCreate(db);
            }
        }
    }

    @Override
    public final void onOpen(final SupportSQLiteDatabase db) {
        // The database reference and invalidation tracking are set first, so callbacks see a ready
        // database.
        database.mDatabase = db;
        database.internalInitInvalidationTracker(db);
        if (database.mCallbacks != null) {
            for (int _i = 0; _i < database.mCallbacks.size(); _i++) {
                database.mCallbacks.get(_i).onOpen(db);
            }
        }
    }

    @Override
    public final void onPreMigrate(final SupportSQLiteDatabase db) {
        // Full-text search sync triggers are dropped before any migration runs.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public final void onPostMigrate(final SupportSQLiteDatabase db) {
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(2);
        // Two expected columns: the first is non-null and holds primary key position 1; the second
        // is nullable and outside the key. Neither has a default.
        _columns.put(StringDecoder.decode("Gzdj"), new TableInfo.Column(StringDecoder.decode("GzdZ"), StringDecoder.decode("Gzdm"), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put(StringDecoder.decode("GzdM"), new TableInfo.Column(StringDecoder.decode("GzdE"), StringDecoder.decode("GzdD"), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(0);
        final TableInfo _info = new TableInfo(StringDecoder.decode("GzdM"), _columns, _foreignKeys, _indices);
        final TableInfo _existing = TableInfo.read(db, StringDecoder.decode("GzdM"));
        // Any difference in columns, foreign keys or indices fails validation, and the message
        // joins the expected and found table descriptions.
        if (!_info.equals(_existing)) {
            return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("GzdY") + _info + StringDecoder.decode("Gzdz") + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
