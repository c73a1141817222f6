package ar.com.velnorex.modo.sdks.transporte.certificates.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.strings.StringDecoder;

/**
 * Shared compiled statement, so each acquire must be matched by a release.
 */
public final class ConfigSharedStatement extends SharedSQLiteStatement {
    public ConfigSharedStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("GjPt");
    }
}
