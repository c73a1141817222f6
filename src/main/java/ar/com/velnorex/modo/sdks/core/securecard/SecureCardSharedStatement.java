/*
 * Supplies the SQL text for a reusable Room statement, which SharedSQLiteStatement compiles once
 * and lends out through acquire and release.
 */
package ar.com.velnorex.modo.sdks.core.securecard;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.strings.StringDecoder;

public final class SecureCardSharedStatement extends SharedSQLiteStatement {
    public SecureCardSharedStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("Gtjt");
    }
}
