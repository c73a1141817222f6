/*
 * Binds a CardArtEntity's fields to the decoded insert SQL that Room's insertion adapter compiles
 * and runs for CardArtDao_Impl.
 */
package com.cynorix.main.data.database.cardartdb;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynorix.main.data.model.cards.CardArtEntity;

import app.strings.StringDecoder;

/**
 * Insertion adapter for the entity [CardArtEntity]
 */
public final class CardArtInsertionAdapter extends EntityInsertionAdapter<CardArtEntity> {
    public CardArtInsertionAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("GzIs");
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final CardArtEntity entity) {
        // Card id, image and ttl go to indexes 1 to 3, which must match the placeholder order in
        // the decoded insert SQL; a null field is bound as NULL.
        if (entity.getCardId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getCardId());
        }
        if (entity.getImage() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getImage());
        }
        if (entity.getTtl() == null) {
            statement.bindNull(3);
        } else {
            // ttl is unboxed only after the null check, so a null value cannot throw here.
            statement.bindLong(3, entity.getTtl());
        }
    }
}
