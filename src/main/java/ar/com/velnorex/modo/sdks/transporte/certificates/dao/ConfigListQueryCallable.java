/*
 * Runs a prepared Room query and maps each row's key and jsonValue columns into a ConfigsEntity
 * list. The cursor and the pooled query are freed in a finally block, so each instance runs once.
 */
package ar.com.velnorex.modo.sdks.transporte.certificates.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import ar.com.velnorex.modo.sdks.transporte.features.data.local.dao.ConfigDao_Impl;
import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.ConfigsEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ConfigListQueryCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final ConfigDao_Impl dao;

    public ConfigListQueryCallable(ConfigDao_Impl configDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = configDao_Impl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            // Both columns are looked up by name before iteration. A query that omits either
            // column throws here.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "jsonValue");
            // Capacity equals the row count. No rows gives an empty list rather than null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new ConfigsEntity(cursor.getString(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2)));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query returned to Room's pool even when mapping throws.
            cursor.close();
            this.query.release();
        }
    }
}
