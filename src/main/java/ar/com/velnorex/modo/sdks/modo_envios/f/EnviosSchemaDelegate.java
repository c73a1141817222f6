/*
 * Tells Room's open helper how this database is built, checked, torn down and opened, working
 * against the EnviosDatabase_Impl it was given. The helper calls createAllTables on a fresh file
 * and dropAllTables when it falls back to a destructive migration. After a migration,
 * onValidateSchema compares two expected tables with what is actually on disk. The open, create
 * and drop hooks also pass the event to every callback registered on the database, and onOpen
 * first hands the connection to the database object so its invalidation tracker is ready before
 * those callbacks run.
 */
package ar.com.velnorex.modo.sdks.modo_envios.f;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.database.EnviosDatabase_Impl;

import app.strings.StringDecoder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class EnviosSchemaDelegate extends RoomOpenHelper.Delegate {
    /**
     * Owner whose callbacks list, connection field and invalidation tracker the hooks use; it is a
     * different object from the SupportSQLiteDatabase passed into each hook.
     */
    public final EnviosDatabase_Impl database;

    public EnviosSchemaDelegate(EnviosDatabase_Impl enviosDatabase_Impl) {
        // Schema version 3, which the open helper compares with the version stored in the file to
        // choose between creating, migrating or just opening.
        super(3);
        this.database = enviosDatabase_Impl;
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void dropAllTables(SupportSQLiteDatabase database) {
        // Both drop statements run before the callbacks, so onDestructiveMigration sees the tables
        // already gone.
        database.execSQL(StringDecoder.decode("GTdZ"));
        database.execSQL(StringDecoder.decode("GTdm"));
        List callbacks = this.database.mCallbacks;
        // The list is null when no callback was registered, so the loop is skipped rather than
        // failing.
        if (callbacks != null) {
            Iterator it = callbacks.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onDestructiveMigration(database);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onCreate(SupportSQLiteDatabase database) {
        // Only forwards creation to the callbacks; the tables themselves come from
        // createAllTables, which the open helper runs before this hook.
        List callbacks = this.database.mCallbacks;
        if (callbacks != null) {
            Iterator it = callbacks.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onCreate(database);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onOpen(SupportSQLiteDatabase database) {
        // The connection is stored before the tracker is set up and before the callbacks run, so
        // code reached from an onOpen callback can already use the database object.
        this.database.mDatabase = database;
        // Sets up change tracking on this connection so that observed queries are told when their
        // tables change.
        this.database.internalInitInvalidationTracker(database);
        List callbacks = this.database.mCallbacks;
        if (callbacks != null) {
            Iterator it = callbacks.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onOpen(database);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPreMigrate(SupportSQLiteDatabase database) {
        // Clears FTS content-sync triggers before the migration steps run.
        DBUtil.dropFtsSyncTriggers(database);
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPostMigrate(SupportSQLiteDatabase database) {
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void createAllTables(SupportSQLiteDatabase database) {
        // Runs four schema statements in order on a fresh database file; onValidateSchema later
        // checks two tables against the result.
        database.execSQL(StringDecoder.decode("GTdt"));
        database.execSQL(StringDecoder.decode("GTdG"));
        database.execSQL(StringDecoder.decode("GTdT"));
        database.execSQL(StringDecoder.decode("GTdu"));
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
        // Expected layout of the first table, with ten columns and the map sized to match. Each
        // Column gives its name, declared type, not-null flag and position in the primary key,
        // where 0 means it is not part of the key.
        HashMap<String, TableInfo.Column> columns = new HashMap<>(10);
        TableInfo.Column firstColumn = new TableInfo.Column(StringDecoder.decode("GTdj"), StringDecoder.decode("GTdE"), false, 0, null, 1);
        // Kept in a local because the second table's map reuses the same key.
        String firstSharedKey = StringDecoder.decode("GTdD");
        columns.put(firstSharedKey, firstColumn);
        columns.put("userFormattedName", new TableInfo.Column("userFormattedName", StringDecoder.decode("GTdM"), false, 0, null, 1));
        columns.put("userInitials", new TableInfo.Column("userInitials", StringDecoder.decode("GTdY"), false, 0, null, 1));
        // Primary-key position 2: together with the position-1 column below, it forms a two-column
        // composite key. The key order comes from these numbers, not from the order of the put
        // calls.
        TableInfo.Column fourthColumn = new TableInfo.Column(StringDecoder.decode("GTdz"), StringDecoder.decode("GTdC"), true, 2, null, 1);
        columns.put(StringDecoder.decode("GTdR"), fourthColumn);
        TableInfo.Column fifthColumn = new TableInfo.Column(StringDecoder.decode("GTd0"), StringDecoder.decode("GTds"), false, 0, null, 1);
        columns.put(StringDecoder.decode("GTdd"), fifthColumn);
        TableInfo.Column sixthColumn = new TableInfo.Column(StringDecoder.decode("GTdI"), StringDecoder.decode("GTdv"), false, 0, null, 1);
        // Shared with the second table's map, like the first shared key.
        String secondSharedKey = StringDecoder.decode("GTdr");
        columns.put(secondSharedKey, sixthColumn);
        // Position 1 makes this the leading column of the composite key.
        TableInfo.Column seventhColumn = new TableInfo.Column(StringDecoder.decode("GTdS"), StringDecoder.decode("GTdo"), true, 1, null, 1);
        columns.put(StringDecoder.decode("GTd5"), seventhColumn);
        TableInfo.Column eighthColumn = new TableInfo.Column(StringDecoder.decode("GTdb"), StringDecoder.decode("GTd8"), true, 0, null, 1);
        columns.put(StringDecoder.decode("GTdH"), eighthColumn);
        TableInfo.Column ninthColumn = new TableInfo.Column(StringDecoder.decode("GTdQ"), StringDecoder.decode("GTda"), true, 0, null, 1);
        columns.put(StringDecoder.decode("GTdy"), ninthColumn);
        TableInfo.Column tenthColumn = new TableInfo.Column(StringDecoder.decode("GTdF"), StringDecoder.decode("GTdX"), false, 0, null, 1);
        // Third key reused by the second table.
        String thirdSharedKey = StringDecoder.decode("GTd3");
        columns.put(thirdSharedKey, tenthColumn);
        // No foreign keys or indices are expected. TableInfo equality compares the index sets when
        // both sides have one, so an extra index on disk fails validation.
        HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> indices = new HashSet<>(0);
        String firstTableName = StringDecoder.decode("GTdO");
        TableInfo tableInfo = new TableInfo(firstTableName, columns, foreignKeys, indices);
        // Reads the live layout of the same table from the connection for comparison.
        TableInfo existingTableInfo = TableInfo.read(database, firstTableName);
        boolean matches = tableInfo.equals(existingTableInfo);
        String separator = StringDecoder.decode("GTdp");
        // Stops at the first mismatch, so the second table is not checked. The message joins the
        // expected and found layouts with the shared separator.
        if (!matches) {
            return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("GTdN") + tableInfo + separator + existingTableInfo);
        }
        // Second table, with six columns. Only the first-key column is in the primary key, at
        // position 1, and it is not-null here, whereas the first table declares the same key as
        // nullable and outside its key.
        HashMap<String, TableInfo.Column> columns2 = new HashMap<>(6);
        columns2.put(firstSharedKey, new TableInfo.Column(StringDecoder.decode("GTdn"), StringDecoder.decode("GTdq"), true, 1, null, 1));
        columns2.put("userFormattedName", new TableInfo.Column("userFormattedName", StringDecoder.decode("GTdP"), true, 0, null, 1));
        columns2.put("userInitials", new TableInfo.Column("userInitials", StringDecoder.decode("GTdl"), true, 0, null, 1));
        TableInfo.Column fourthColumn2 = new TableInfo.Column(StringDecoder.decode("GTd2"), StringDecoder.decode("GTd4"), true, 0, null, 1);
        columns2.put(StringDecoder.decode("GTd1"), fourthColumn2);
        columns2.put(secondSharedKey, new TableInfo.Column(StringDecoder.decode("GTd9"), StringDecoder.decode("GTdw"), false, 0, null, 1));
        columns2.put(thirdSharedKey, new TableInfo.Column(StringDecoder.decode("GTdU"), StringDecoder.decode("GTd7"), true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> foreignKeys2 = new HashSet<>(0);
        HashSet<TableInfo.Index> indices2 = new HashSet<>(0);
        String secondTableName = StringDecoder.decode("GTdx");
        TableInfo tableInfo2 = new TableInfo(secondTableName, columns2, foreignKeys2, indices2);
        TableInfo existingTableInfo2 = TableInfo.read(database, secondTableName);
        // Success only when both tables match; a null message marks that case.
        if (tableInfo2.equals(existingTableInfo2)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("GTdV") + tableInfo2 + separator + existingTableInfo2);
    }
}
