/*
 * Runs a prepared Room query and turns each row's first two columns into a PrimaryKeyPair,
 * returning them as a list. The cursor is closed and the query released in finally even when
 * reading throws.
 */
package ar.com.velnorex.modo.sdks.modo_envios.daohelpers;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.dao.ContactDao_Impl;
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity.PrimaryKeyPair;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PrimaryKeyPairQueryCallable implements Callable {
    public final ContactDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public PrimaryKeyPairQueryCallable(ContactDao_Impl ContactDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = ContactDao_Impl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        Cursor query = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // getCount presizes the list, so an empty result gives an empty list.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Columns are read by position 0 and 1 rather than by name, so the query must
                // select the two key values first and in this order.
                arrayList.add(new PrimaryKeyPair(query.getString(0), query.getString(1)));
            }
            return arrayList;
        } finally {
            query.close();
            this.statement.release();
        }
    }
}
