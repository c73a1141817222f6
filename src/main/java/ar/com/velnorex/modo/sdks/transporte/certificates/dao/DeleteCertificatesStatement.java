/*
 * Provides the query text for the one-argument certificate delete; StringDecoder.decode builds the
 * text from a fixed key at run time.
 */
package ar.com.velnorex.modo.sdks.transporte.certificates.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.strings.StringDecoder;

public final class DeleteCertificatesStatement extends SharedSQLiteStatement {
    public DeleteCertificatesStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return StringDecoder.decode("GjPu");
    }
}
