/*
 * Supplies Room with the SQL text for a reusable shared account statement, produced at run time by
 * StringDecoder instead of being written inline.
 */
package ar.com.velnorex.modo.sdks.transporte.certificates.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.strings.StringDecoder;

public final class AccountCountStatement extends SharedSQLiteStatement {
    public AccountCountStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("GjPY");
    }
}
