/*
 * Runs a prepared Room query and maps each result row into a BankContactLocalEntity. The dao's
 * converters turn the stored account string back into an account object. The cursor is closed and
 * the query released in the finally block, whether mapping succeeds or throws, so the statement
 * serves a single run of call.
 */
package ar.com.velnorex.modo.sdks.modo_envios.daohelpers;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.dao.BankContactDao_Impl;
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity.BankContactAccountLocalEntity;
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity.BankContactLocalEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class BankContactQueryCallable implements Callable {
    public final BankContactDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public BankContactQueryCallable(BankContactDao_Impl BankContactDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = BankContactDao_Impl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        // Passing false skips copying the cursor into memory, and null passes no cancellation
        // signal.
        Cursor query = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // Indexes are looked up by column name once, before the loop, so column order in the
            // query does not matter. A missing column throws before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "userFormattedName");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "userInitials");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "nickname");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "image");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "account");
            // getCount presizes the list; an empty result returns an empty list rather than null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // The first four columns are read without an isNull check, unlike image and
                // account.
                String string = query.getString(columnIndexOrThrow);
                String string2 = query.getString(columnIndexOrThrow2);
                String string3 = query.getString(columnIndexOrThrow3);
                String string4 = query.getString(columnIndexOrThrow4);
                String str = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                String str2 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                // A NULL account column reaches the converter as null, and a null converted result
                // rejects the row.
                BankContactAccountLocalEntity bankAccount = this.dao.__converters.toBankAccount(str2);
                if (bankAccount != null) {
                    arrayList.add(new BankContactLocalEntity(string, string2, string3, string4, str, bankAccount));
                } else {
                    // A single row whose account converts to null aborts the whole query, and the
                    // finally block still closes the cursor and releases the query.
                    throw new IllegalStateException("Expected NON-NULL 'ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity.BankContactAccountLocalEntity', but it was NULL.".toString());
                }
            }
            return arrayList;
        } finally {
            query.close();
            this.statement.release();
        }
    }
}
