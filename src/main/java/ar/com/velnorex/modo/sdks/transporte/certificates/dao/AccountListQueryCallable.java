/*
 * Maps every row of a prepared Room query into an AccountEntity list, the same way
 * AccountListQueryAltCallable does. It finds the twelve columns by name, builds one entity per
 * row, and frees the cursor and the pooled query when done, so one instance serves one call.
 */
package ar.com.velnorex.modo.sdks.transporte.certificates.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import ar.com.velnorex.modo.sdks.transporte.features.data.local.dao.AccountDao_Impl;
import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.AccountEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class AccountListQueryCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final AccountDao_Impl dao;

    public AccountListQueryCallable(AccountDao_Impl accountDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = accountDao_Impl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        // The cursor is not copied (false) and there is no cancellation signal (null), so rows are
        // read directly from the database cursor.
        Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            // Columns are resolved by name. A missing column throws before any rows are read, so
            // the query must return all twelve account columns.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "accountId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "cbuHash");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "lastDigits");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "accountType");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "currencyCode");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "isFavourite");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "bankId");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "bankName");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "bankImageUrl");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "enable");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "issuerId");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "isLastUsed");
            // The initial capacity equals the row count. With zero rows the loop never runs and an
            // empty list is returned.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // String columns pass straight through. The integer columns isFavourite, enable
                // and isLastUsed become true for any non-zero value, for example 1, and false for
                // 0.
                arrayList.add(new AccountEntity(cursor.getString(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3), cursor.getString(columnIndexOrThrow4), cursor.getString(columnIndexOrThrow5), cursor.getInt(columnIndexOrThrow6) != 0, cursor.getString(columnIndexOrThrow7), cursor.getString(columnIndexOrThrow8), cursor.getString(columnIndexOrThrow9), cursor.getInt(columnIndexOrThrow10) != 0, cursor.getString(columnIndexOrThrow11), cursor.getInt(columnIndexOrThrow12) != 0));
            }
            return arrayList;
        } finally {
            // Cleanup runs on both success and exception. Releasing the RoomSQLiteQuery returns it
            // to Room's shared pool, so it cannot be reused afterwards.
            cursor.close();
            this.query.release();
        }
    }
}
