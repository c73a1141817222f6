/*
 * Executes a prepared Room query and builds one ContactLocalEntity per row. It turns integer flags
 * into booleans and turns the stored account string into an object through the dao's converters.
 * It reads the same ten columns in the same way as ContactSingleQueryCallable, but it keeps every
 * row. The cursor is closed and the query released in finally, so the statement serves one run of
 * call and is freed even when mapping throws.
 */
package ar.com.velnorex.modo.sdks.modo_envios.daohelpers;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.dao.ContactDao_Impl;
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity.ContactAccountInfoLocalEntity;
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity.ContactLocalEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ContactListQueryCallable implements Callable {
    public final ContactDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public ContactListQueryCallable(ContactDao_Impl ContactDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = ContactDao_Impl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        // Passing false skips copying the cursor into memory, and null means there is no
        // cancellation signal.
        Cursor query = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // Indexes are resolved by column name once, before the loop, so the query's column
            // order does not matter. A missing column throws before any row is read.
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
            // getCount presizes the list, so no rows gives an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String str;
                boolean z;
                boolean z2;
                // Reset to null on every row, so a NULL account column reaches the converter as
                // null instead of a value from the previous row.
                String str2 = null;
                if (query.isNull(columnIndexOrThrow)) {
                    str = null;
                } else {
                    str = query.getString(columnIndexOrThrow);
                }
                String string1 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String string = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                // deviceFormattedName here and phoneNumber below are read with no isNull check,
                // while the other strings map NULL to null.
                String string2 = query.getString(columnIndexOrThrow4);
                String string3 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                String string4 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                String string5 = query.getString(columnIndexOrThrow7);
                // Any non-zero integer counts as true. For example, a stored 1 gives true and 0
                // gives false, which matches what the insert adapter writes.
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
                    str2 = query.getString(columnIndexOrThrow10);
                }
                // A null result from the converter is kept and passed into the entity, unlike the
                // bank-contact query, which throws in that case.
                ContactAccountInfoLocalEntity account = this.dao.__converters.toAccount(str2);
                arrayList.add(new ContactLocalEntity(str, string1, string, string2, string3, string4, string5, z, z2, account));
            }
            return arrayList;
        } finally {
            query.close();
            this.statement.release();
        }
    }
}
