/*
 * Runs a Room query on the DAO's database and maps the first result row, if any, to a SecureCard,
 * returning null when no row comes back. Columns are found by name, and both the cursor and the
 * query object are released when the call ends.
 */
package ar.com.velnorex.modo.sdks.core.securecard;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import ar.com.velnorex.modo.sdks.core.storage.dao.SecureCardDao_Impl;
import ar.com.velnorex.modo.sdks.core.storage.model.SecureCard;

import java.util.concurrent.Callable;

public final class QuerySecureCardCallable implements Callable<SecureCard> {
    public final SecureCardDao_Impl dao;
    public final RoomSQLiteQuery query;

    public QuerySecureCardCallable(SecureCardDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final SecureCard call() {
        SecureCard secureCard = null;
        // The false argument tells DBUtil not to copy the cursor, and no cancellation signal is
        // passed.
        Cursor query = DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "cardId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "cvv");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "padding");
            if (query.moveToFirst()) {
                // Padding becomes null when its column is SQL NULL, while cardId and cvv are read
                // with getString without a null check.
                secureCard = new SecureCard(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
            }
            return secureCard;
        } finally {
            query.close();
            this.query.release();
        }
    }
}
