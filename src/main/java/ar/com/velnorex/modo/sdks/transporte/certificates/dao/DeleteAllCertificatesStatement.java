/*
 * Supplies the SQL text for a shared, reusable Room statement; StringDecoder.decode builds the
 * text at run time instead of it being written here.
 */
package ar.com.velnorex.modo.sdks.transporte.certificates.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.strings.StringDecoder;

public final class DeleteAllCertificatesStatement extends SharedSQLiteStatement {
    public DeleteAllCertificatesStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return StringDecoder.decode("GjPE");
    }
}
