/*
 * Holds the two-argument delete query used by DeleteCertificateCallable; its text comes from
 * StringDecoder.decode at run time.
 */
package ar.com.velnorex.modo.sdks.transporte.certificates.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.strings.StringDecoder;

public final class DeleteCertificateStatement extends SharedSQLiteStatement {
    public DeleteCertificateStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return StringDecoder.decode("GjPm");
    }
}
