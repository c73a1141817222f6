/*
 * Gives Room the SQL text for another shared account statement; the text comes from StringDecoder
 * at run time rather than a literal.
 */
package ar.com.velnorex.modo.sdks.transporte.certificates.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.strings.StringDecoder;

public final class AccountQueryStatement extends SharedSQLiteStatement {
    public AccountQueryStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("GjPT");
    }
}
