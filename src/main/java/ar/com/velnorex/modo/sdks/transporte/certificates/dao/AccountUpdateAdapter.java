/*
 * Tells Room how to update an AccountEntity: createQuery supplies the decoded update SQL, and bind
 * fills thirteen parameters from one entity. EntityDeletionOrUpdateAdapter prepares the SQL and
 * then calls bind for each entity it updates.
 */
package ar.com.velnorex.modo.sdks.transporte.certificates.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.AccountEntity;

import app.strings.StringDecoder;

public final class AccountUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public AccountUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("GjPz");
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        AccountEntity accountEntity = (AccountEntity) obj;
        // Parameters 1 to 12 follow the same order as in AccountInsertAdapter. The decoded SQL
        // must assign the columns in exactly this order.
        supportSQLiteStatement.bindString(1, accountEntity.getAccountId());
        supportSQLiteStatement.bindString(2, accountEntity.getCbuHash());
        supportSQLiteStatement.bindString(3, accountEntity.getLastDigits());
        supportSQLiteStatement.bindString(4, accountEntity.getAccountType());
        supportSQLiteStatement.bindString(5, accountEntity.getCurrencyCode());
        // Flags are written as 1 or 0. The readers treat any non-zero integer as true, so the
        // values round-trip.
        supportSQLiteStatement.bindLong(6, accountEntity.isFavourite() ? 1 : 0);
        supportSQLiteStatement.bindString(7, accountEntity.getBankId());
        supportSQLiteStatement.bindString(8, accountEntity.getBankName());
        supportSQLiteStatement.bindString(9, accountEntity.getBankImageUrl());
        supportSQLiteStatement.bindLong(10, accountEntity.getEnable() ? 1 : 0);
        supportSQLiteStatement.bindString(11, accountEntity.getIssuerId());
        supportSQLiteStatement.bindLong(12, accountEntity.isLastUsed() ? 1 : 0);
        // The account id is bound again for the WHERE clause of the update.
        supportSQLiteStatement.bindString(13, accountEntity.getAccountId());
    }
}
