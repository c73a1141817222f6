/*
 * Runs a prepared Room query and maps only the first row, if there is one, into a
 * ContactLocalEntity. It uses the same ten columns and conversions as the list query. An empty
 * result returns null, and any further rows are ignored. The cursor is closed and the query
 * released in finally on both the success and the failure path.
 */
package ar.com.velnorex.modo.sdks.modo_envios.daohelpers;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.dao.ContactDao_Impl;
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity.ContactAccountInfoLocalEntity;
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity.ContactLocalEntity;

import java.util.concurrent.Callable;

public final class ContactSingleQueryCallable implements Callable {
    public final ContactDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public ContactSingleQueryCallable(ContactDao_Impl ContactDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = ContactDao_Impl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        // Stays null unless the cursor has a first row, so callers must handle a null result.
        ContactLocalEntity contactLocalEntity = null;
        // Stays null when the account column is NULL and is passed to the converter as null.
        String string = null;
        // Passing false skips copying the cursor, and null gives no cancellation signal.
        Cursor query = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // Column indexes are looked up before the cursor moves, so a missing column throws
            // even when the result is empty.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "userFormattedName");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "userInitials");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "deviceFormattedName");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "deviceInitials");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "image");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "phoneNumber");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "isOnboarded");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "hasLinkedAccounts");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "account");
            // moveToFirst returns false on an empty result, which skips mapping; with three
            // matching rows, only the first is read.
            if (query.moveToFirst()) {
                String str;
                boolean z;
                boolean z2;
                if (query.isNull(columnIndexOrThrow)) {
                    str = null;
                } else {
                    str = query.getString(columnIndexOrThrow);
                }
                String string1 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                // deviceFormattedName here and phoneNumber below are read with no null check.
                String string3 = query.getString(columnIndexOrThrow4);
                String string4 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                String string5 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                String string6 = query.getString(columnIndexOrThrow7);
                // Any non-zero value means true, so a stored 1 gives true and 0 gives false.
                if (query.getInt(columnIndexOrThrow8) != 0) {
                    z = true;
                } else {
                    z = false;
                }
                if (query.getInt(columnIndexOrThrow9) != 0) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                if (!query.isNull(columnIndexOrThrow10)) {
                    string = query.getString(columnIndexOrThrow10);
                }
                // A null converter result is passed through into the entity without complaint.
                ContactAccountInfoLocalEntity account = this.dao.__converters.toAccount(string);
                contactLocalEntity = new ContactLocalEntity(str, string1, string2, string3, string4, string5, string6, z, z2, account);
            }
            return contactLocalEntity;
        } finally {
            query.close();
            this.statement.release();
        }
    }
}
