/*
 * Supplies Room with the SQL text for a shared template statement, decoded at run time by
 * StringDecoder rather than held as a literal.
 */
package ar.com.velnorex.modo.sdks.transporte.certificates.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.strings.StringDecoder;

public final class TemplateSharedStatement extends SharedSQLiteStatement {
    public TemplateSharedStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("GjPZ");
    }
}
