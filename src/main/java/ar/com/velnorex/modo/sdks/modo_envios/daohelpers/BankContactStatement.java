/*
 * Holds a reusable statement for the bank-contact dao, which Room lends out through acquire and
 * takes back through release.
 */
package ar.com.velnorex.modo.sdks.modo_envios.daohelpers;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.strings.StringDecoder;

public final class BankContactStatement extends SharedSQLiteStatement {
    public BankContactStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // The statement text is decoded from an encoded string on each request.
        return StringDecoder.decode("GZ2t");
    }
}
