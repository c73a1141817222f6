/*
 * Schema hooks that Room's open helper calls for the card art database at version 1. They create
 * tables on first use and drop them on destructive migration, telling registered callbacks in each
 * case. onOpen stores the opened database on CardArtDatabase_Impl and starts invalidation tracking
 * before callbacks run. onValidateSchema checks that the on-disk table has the three expected
 * columns. All SQL and most names are decoded at use.
 */
package com.cynorix.main.data.database.cardartdb;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.strings.StringDecoder;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates, drops and validates the schema of the card art database.
 */
public final class CardArtSchemaDelegate extends RoomOpenHelper.Delegate {
    public final CardArtDatabase_Impl database;

    public CardArtSchemaDelegate(final CardArtDatabase_Impl database) {
        // Room compares version 1 with the stored database version to decide whether migration is
        // needed.
        super(1);
        this.database = database;
    }

    @Override
    public final void createAllTables(final SupportSQLiteDatabase db) {
        // The three decoded statements run in this order when the database is first created.
        final String _sql1 = StringDecoder.decode("GzIt");
        db.execSQL(_sql1);
        final String _sql2 = StringDecoder.decode("GzIG");
        db.execSQL(_sql2);
        final String _sql3 = StringDecoder.decode("GzIT");
        db.execSQL(_sql3);
    }

    @Override
    public final void dropAllTables(final SupportSQLiteDatabase db) {
        final String _sql = StringDecoder.decode("GzIu");
        db.execSQL(_sql);
        // The null check covers a database without a callback list; otherwise each callback learns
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
        // The database reference and tracking are set before callbacks, so they see a ready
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
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(3);
        // First column: non-null, primary key position 1, no default. The second column is
        // nullable and outside the key.
        _columns.put(StringDecoder.decode("GzIj"), new TableInfo.Column(StringDecoder.decode("GzIZ"), StringDecoder.decode("GzIm"), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put(StringDecoder.decode("GzIM"), new TableInfo.Column(StringDecoder.decode("GzIE"), StringDecoder.decode("GzID"), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // ttl is nullable and not part of the primary key; its type name is decoded.
        _columns.put("ttl", new TableInfo.Column("ttl", StringDecoder.decode("GzIY"), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(0);
        final TableInfo _info = new TableInfo(StringDecoder.decode("GzIz"), _columns, _foreignKeys, _indices);
        final TableInfo _existing = TableInfo.read(db, StringDecoder.decode("GzIz"));
        // Any difference in columns, foreign keys or indices fails validation, with the expected
        // and found table descriptions joined into the message.
        if (!_info.equals(_existing)) {
            return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("GzIC") + _info + StringDecoder.decode("GzIR") + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
