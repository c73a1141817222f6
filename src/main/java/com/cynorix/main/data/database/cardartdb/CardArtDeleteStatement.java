/*
 * Supplies the decoded delete SQL to Room's SharedSQLiteStatement, which compiles it once and
 * lends it out through acquire and release.
 */
package com.cynorix.main.data.database.cardartdb;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.strings.StringDecoder;

public final class CardArtDeleteStatement extends SharedSQLiteStatement {
    public CardArtDeleteStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("GzIo");
    }
}
