/*
 * Acts as the Room open-helper delegate for TransportDatabase_Impl at schema version 3: Room calls
 * it to create and drop tables, to run hooks before and after migration, to check the schema, and
 * on create and open. Each SQL statement it runs, and most table and column names, come from
 * StringDecoder.decode at call time. The state it shares is the transportDatabase instance: its
 * callback list is notified after drops, on creation and on opening, and onOpen stores the live
 * connection on it. Schema checking builds the expected TableInfo for four tables in turn, reads
 * each live one, and stops at the first mismatch with a message showing both.
 */
package ar.com.velnorex.modo.sdks.transporte.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ar.com.velnorex.modo.sdks.transporte.features.data.local.TransportDatabase_Impl;

import app.strings.StringDecoder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class TransportDatabaseOpenHelper extends RoomOpenHelper.Delegate {
    /**
     * The Room database this delegate serves; dropAllTables, onCreate and onOpen read its
     * mCallbacks list, and onOpen writes its mDatabase field.
     */
    public final TransportDatabase_Impl transportDatabase;

    /**
     * 3 is the schema version handed to Room's delegate, which Room compares with the version
     * stored in the database file to decide whether a migration runs.
     */
    public TransportDatabaseOpenHelper(TransportDatabase_Impl transportDatabase) {
        super(3);
        this.transportDatabase = transportDatabase;
    }

    /**
     * Runs six statements in the order listed, each decoded just before execSQL; an exception from
     * any statement stops the ones after it.
     */
    @Override
    public final void createAllTables(SupportSQLiteDatabase database) {
        database.execSQL(StringDecoder.decode("GjNt"));
        database.execSQL(StringDecoder.decode("GjNG"));
        database.execSQL(StringDecoder.decode("GjNT"));
        database.execSQL(StringDecoder.decode("GjNu"));
        database.execSQL(StringDecoder.decode("GjNZ"));
        database.execSQL(StringDecoder.decode("GjNm"));
    }

    /**
     * Runs four decoded statements, then tells each registered callback about a destructive
     * migration on the same connection; with a null callback list the statements still run and no
     * one is notified.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase database) {
        database.execSQL(StringDecoder.decode("GjNj"));
        database.execSQL(StringDecoder.decode("GjNE"));
        database.execSQL(StringDecoder.decode("GjND"));
        database.execSQL(StringDecoder.decode("GjNM"));
        List list = transportDatabase.mCallbacks;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onDestructiveMigration(database);
            }
        }
    }

    /**
     * Does no SQL itself and only forwards the creation event to each registered callback in list
     * order; a null list makes it a no-op.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase database) {
        List list = transportDatabase.mCallbacks;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onCreate(database);
            }
        }
    }

    /**
     * Order matters: the connection is stored on transportDatabase and invalidation tracking is
     * set up on it before any callback's onOpen runs, so callbacks run after both steps.
     */
    @Override
    public final void onOpen(SupportSQLiteDatabase database) {
        transportDatabase.mDatabase = database;
        transportDatabase.internalInitInvalidationTracker(database);
        List list = transportDatabase.mCallbacks;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onOpen(database);
            }
        }
    }

    /**
     * Does nothing once a migration has finished.
     */
    @Override
    public final void onPostMigrate(SupportSQLiteDatabase database) {
    }

    /**
     * Before a migration starts, removes full-text-search sync triggers through Room's DBUtil.
     */
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase database) {
        DBUtil.dropFtsSyncTriggers(database);
    }

    // Compares each expected table schema with the one found in the database.
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
        // Expected columns of the first table; the capacity 11 equals the number of columns put
        // into this map below.
        HashMap hashMap = new HashMap(11);
        // Column arguments are name, declared type, not-null flag, primary-key position (0 means
        // not part of the key), default value (null here) and a trailing 1 that marks the column
        // as defined by an entity.
        TableInfo.Column column = new TableInfo.Column(StringDecoder.decode("GjNY"), StringDecoder.decode("GjNz"), true, 1, null, 1);
        // Key shared by the first and the last table
        String keyColumnName = StringDecoder.decode("GjNC");
        hashMap.put(keyColumnName, column);
        TableInfo.Column column2 = new TableInfo.Column("validTo", StringDecoder.decode("GjNR"), true, 0, null, 1);
        hashMap.put("validTo", column2);
        column = new TableInfo.Column("validFrom", StringDecoder.decode("GjN0"), true, 0, null, 1);
        hashMap.put("validFrom", column);
        column2 = new TableInfo.Column(StringDecoder.decode("GjNs"), StringDecoder.decode("GjNd"), true, 0, null, 1);
        hashMap.put(StringDecoder.decode("GjNI"), column2);
        column = new TableInfo.Column("signedCertificate", StringDecoder.decode("GjNv"), true, 0, null, 1);
        hashMap.put("signedCertificate", column);
        column2 = new TableInfo.Column(StringDecoder.decode("GjNr"), StringDecoder.decode("GjNS"), true, 0, null, 1);
        hashMap.put(StringDecoder.decode("GjNo"), column2);
        // The only column of this table whose not-null flag is false.
        column = new TableInfo.Column(StringDecoder.decode("GjN5"), StringDecoder.decode("GjNb"), false, 0, null, 1);
        hashMap.put(StringDecoder.decode("GjN8"), column);
        column2 = new TableInfo.Column(StringDecoder.decode("GjNH"), StringDecoder.decode("GjNQ"), true, 0, null, 1);
        hashMap.put(StringDecoder.decode("GjNa"), column2);
        column = new TableInfo.Column(StringDecoder.decode("GjNy"), StringDecoder.decode("GjNF"), true, 0, null, 1);
        hashMap.put(StringDecoder.decode("GjNX"), column);
        // Primary-key position 2 makes this the second column of a composite key whose first
        // column is the one given position 1 above.
        column2 = new TableInfo.Column(StringDecoder.decode("GjN3"), StringDecoder.decode("GjNO"), true, 2, null, 1);
        hashMap.put(StringDecoder.decode("GjNp"), column2);
        column = new TableInfo.Column("walletKeyId", StringDecoder.decode("GjNN"), true, 0, null, 1);
        hashMap.put("walletKeyId", column);
        // The expected foreign-key and index sets are empty, so equality also needs the live table
        // to report none.
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        String tableName = StringDecoder.decode("GjNn");
        TableInfo tableInfo = new TableInfo(tableName, hashMap, hashSet, hashSet2);
        // Reads the live schema from the open connection using the same name given to the expected
        // TableInfo.
        TableInfo read = TableInfo.read(database, tableName);
        boolean matches = tableInfo.equals(read);
        // Placed between the expected and the found schema in every failure message below.
        String separator = StringDecoder.decode("GjNq");
        // The checks are nested: a table is read only after every earlier table matched, so at
        // most one mismatch is ever reported.
        if (matches) {
            // Second table, five columns; unlike the other three, its name is a plain literal.
            HashMap hashMap2 = new HashMap(5);
            // This key column has position 1 while its not-null flag is false.
            column = new TableInfo.Column(StringDecoder.decode("GjNl"), StringDecoder.decode("GjN2"), false, 1, null, 1);
            hashMap2.put(StringDecoder.decode("GjN4"), column);
            column2 = new TableInfo.Column(StringDecoder.decode("GjN1"), StringDecoder.decode("GjN9"), true, 0, null, 1);
            hashMap2.put(StringDecoder.decode("GjNw"), column2);
            column = new TableInfo.Column(StringDecoder.decode("GjNU"), StringDecoder.decode("GjN7"), true, 0, null, 1);
            hashMap2.put(StringDecoder.decode("GjNx"), column);
            column2 = new TableInfo.Column(StringDecoder.decode("GjNV"), StringDecoder.decode("GjNc"), true, 0, null, 1);
            hashMap2.put(StringDecoder.decode("GjNJ"), column2);
            column = new TableInfo.Column(StringDecoder.decode("GjNA"), StringDecoder.decode("GjNB"), true, 0, null, 1);
            hashMap2.put(StringDecoder.decode("GjNi"), column);
            HashSet hashSet3 = new HashSet(0);
            HashSet hashSet4 = new HashSet(0);
            TableInfo tableInfo2 = new TableInfo("template_and_configs", hashMap2, hashSet3, hashSet4);
            TableInfo read2 = TableInfo.read(database, "template_and_configs");
            if (tableInfo2.equals(read2)) {
                // Third table, two columns, keyed on the first one.
                HashMap hashMap3 = new HashMap(2);
                column = new TableInfo.Column(StringDecoder.decode("GjNk"), StringDecoder.decode("GjN6"), true, 1, null, 1);
                hashMap3.put(StringDecoder.decode("GjNL"), column);
                column2 = new TableInfo.Column(StringDecoder.decode("GjNh"), StringDecoder.decode("GjNW"), true, 0, null, 1);
                hashMap3.put(StringDecoder.decode("GjNe"), column2);
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(0);
                String tableName3 = StringDecoder.decode("GjNg");
                TableInfo tableInfo3 = new TableInfo(tableName3, hashMap3, hashSet5, hashSet6);
                TableInfo read3 = TableInfo.read(database, tableName3);
                if (tableInfo3.equals(read3)) {
                    // Fourth table, twelve columns, whose first entry uses keyColumnName, the same
                    // map key as the first table's key column.
                    HashMap hashMap4 = new HashMap(12);
                    hashMap4.put(keyColumnName, new TableInfo.Column(StringDecoder.decode("GjNtf"), StringDecoder.decode("GjNtt"), true, 1, null, 1));
                    column = new TableInfo.Column(StringDecoder.decode("GjNtG"), StringDecoder.decode("GjNtT"), true, 0, null, 1);
                    hashMap4.put(StringDecoder.decode("GjNtu"), column);
                    column2 = new TableInfo.Column(StringDecoder.decode("GjNtZ"), StringDecoder.decode("GjNtm"), true, 0, null, 1);
                    hashMap4.put(StringDecoder.decode("GjNtj"), column2);
                    column = new TableInfo.Column(StringDecoder.decode("GjNtE"), StringDecoder.decode("GjNtD"), true, 0, null, 1);
                    hashMap4.put(StringDecoder.decode("GjNtM"), column);
                    column2 = new TableInfo.Column(StringDecoder.decode("GjNtY"), StringDecoder.decode("GjNtz"), true, 0, null, 1);
                    hashMap4.put(StringDecoder.decode("GjNtC"), column2);
                    column = new TableInfo.Column(StringDecoder.decode("GjNtR"), StringDecoder.decode("GjNt0"), true, 0, null, 1);
                    hashMap4.put(StringDecoder.decode("GjNts"), column);
                    column2 = new TableInfo.Column(StringDecoder.decode("GjNtd"), StringDecoder.decode("GjNtI"), true, 0, null, 1);
                    hashMap4.put(StringDecoder.decode("GjNtv"), column2);
                    column = new TableInfo.Column(StringDecoder.decode("GjNtr"), StringDecoder.decode("GjNtS"), true, 0, null, 1);
                    hashMap4.put(StringDecoder.decode("GjNto"), column);
                    column2 = new TableInfo.Column(StringDecoder.decode("GjNt5"), StringDecoder.decode("GjNtb"), true, 0, null, 1);
                    hashMap4.put(StringDecoder.decode("GjNt8"), column2);
                    column = new TableInfo.Column(StringDecoder.decode("GjNtH"), StringDecoder.decode("GjNtQ"), true, 0, null, 1);
                    hashMap4.put(StringDecoder.decode("GjNta"), column);
                    column2 = new TableInfo.Column(StringDecoder.decode("GjNty"), StringDecoder.decode("GjNtF"), true, 0, null, 1);
                    hashMap4.put(StringDecoder.decode("GjNtX"), column2);
                    column = new TableInfo.Column(StringDecoder.decode("GjNt3"), StringDecoder.decode("GjNtO"), true, 0, null, 1);
                    hashMap4.put(StringDecoder.decode("GjNtp"), column);
                    HashSet hashSet7 = new HashSet(0);
                    HashSet hashSet8 = new HashSet(0);
                    String tableName4 = StringDecoder.decode("GjNtN");
                    TableInfo tableInfo4 = new TableInfo(tableName4, hashMap4, hashSet7, hashSet8);
                    TableInfo read4 = TableInfo.read(database, tableName4);
                    if (tableInfo4.equals(read4)) {
                        // Success needs all four expected and live tables to be equal; the message
                        // is then null.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                    // Each failure text is a decoded prefix, then the expected TableInfo, the
                    // separator and the live TableInfo, as rendered by their toString.
                    StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode("GjNtn"));
                    stringBuilder.append(tableInfo4);
                    stringBuilder.append(separator);
                    stringBuilder.append(read4);
                    return new RoomOpenHelper.ValidationResult(false, stringBuilder.toString());
                }
                StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode("GjNK"));
                stringBuilder.append(tableInfo3);
                stringBuilder.append(separator);
                stringBuilder.append(read3);
                return new RoomOpenHelper.ValidationResult(false, stringBuilder.toString());
            }
            // Worked case: the first table matches and the second differs, so the result is false
            // with this prefix, expected schema, separator and live schema, and tables three and
            // four are never read.
            StringBuilder stringBuilder = new StringBuilder("template_and_configs(ar.com.velnorex.modo.sdks.transporte.features.data.local.model.TemplateQrAndConfigEntity).\n Expected:\n");
            stringBuilder.append(tableInfo2);
            stringBuilder.append(separator);
            stringBuilder.append(read2);
            return new RoomOpenHelper.ValidationResult(false, stringBuilder.toString());
        }
        // Reached when the very first table differs; none of the other three tables is read.
        StringBuilder stringBuilder2 = new StringBuilder(StringDecoder.decode("GjNP"));
        stringBuilder2.append(tableInfo);
        stringBuilder2.append(separator);
        stringBuilder2.append(read);
        return new RoomOpenHelper.ValidationResult(false, stringBuilder2.toString());
    }
}
