/*
 * Binds a card id into the DAO's shared delete statement and executes it in a transaction,
 * returning Unit to the coroutine wrapper.
 */
package com.cynorix.main.data.database.cardartdb;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs the shared delete statement for a single card id inside a transaction.
 */
public final class CardArtDeleteCallable implements Callable<Unit> {
    public final CardArtDao_Impl dao;

    public final String cardId;

    public CardArtDeleteCallable(final CardArtDao_Impl dao, final String cardId) {
        this.dao = dao;
        this.cardId = cardId;
    }

    @Override
    public final Unit call() {
        final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteCartArt.acquire();
        // A null id binds SQL NULL to the single parameter.
        if (cardId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, cardId);
        }
        try {
            dao.__db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                dao.__db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                dao.__db.endTransaction();
            }
        } finally {
            // The statement returns to the shared slot even if the delete fails, so later deletes
            // can reuse it.
            dao.__preparedStmtOfDeleteCartArt.release(_stmt);
        }
    }
}
