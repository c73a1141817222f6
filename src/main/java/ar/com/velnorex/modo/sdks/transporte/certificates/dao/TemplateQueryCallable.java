/*
 * Runs a prepared Room query and builds at most one TemplateQrAndConfigEntity from it. The stored
 * template string is converted back into a list through the DAO's converters, and the cursor and
 * pooled query are freed in a finally block.
 */
package ar.com.velnorex.modo.sdks.transporte.certificates.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import ar.com.velnorex.modo.sdks.transporte.features.data.local.dao.TemplateAndConfigsDao_Impl;
import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.TemplateQrAndConfigEntity;

import java.util.concurrent.Callable;

public final class TemplateQueryCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final TemplateAndConfigsDao_Impl dao;

    public TemplateQueryCallable(TemplateAndConfigsDao_Impl templateAndConfigsDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = templateAndConfigsDao_Impl;
        this.query = roomSQLiteQuery;
    }

    // Returns the first row, or null when the query yields no rows.
    @Override
    public final Object call() {
        TemplateQrAndConfigEntity templateQrAndConfigEntity;
        // The cursor is not copied and has no cancellation signal.
        Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            // All five columns must be in the result. getColumnIndexOrThrow throws for any that is
            // missing.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "qrTemplate");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "qrSignatureKey");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "minRideAmount");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "qrCountMax");
            // Only the first row is read. Any further rows are ignored.
            if (cursor.moveToFirst()) {
                // A NULL id column is checked explicitly because getInt would return 0. For
                // example, a row with NULL id and qrCountMax 3 yields an entity with a null id and
                // 3.
                templateQrAndConfigEntity = new TemplateQrAndConfigEntity(cursor.isNull(columnIndexOrThrow) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow)), this.dao.__roomConverters.toListOfPlotQrEntryEntity(cursor.getString(columnIndexOrThrow2)), cursor.getString(columnIndexOrThrow3), cursor.getDouble(columnIndexOrThrow4), cursor.getInt(columnIndexOrThrow5));
            } else {
                templateQrAndConfigEntity = null;
            }
            return templateQrAndConfigEntity;
        } finally {
            cursor.close();
            // Releasing returns the RoomSQLiteQuery to Room's pool, so this callable cannot be run
            // a second time.
            this.query.release();
        }
    }
}
