/*
 * Tells Room how to insert an AccountEntity: createQuery supplies the decoded insert SQL, and bind
 * fills its twelve parameters from one entity. EntityInsertionAdapter prepares the SQL and then
 * calls bind once per entity.
 */
package ar.com.velnorex.modo.sdks.transporte.certificates.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.AccountEntity;

import app.strings.StringDecoder;

public final class AccountInsertAdapter extends EntityInsertionAdapter {
    public AccountInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        AccountEntity accountEntity = (AccountEntity) obj;
        // Parameters 1 to 12 must follow the column order in the decoded SQL. Each string getter
        // must give a non-null value, because the framework statement rejects a null string bind.
        supportSQLiteStatement.bindString(1, accountEntity.getAccountId());
        supportSQLiteStatement.bindString(2, accountEntity.getCbuHash());
        supportSQLiteStatement.bindString(3, accountEntity.getLastDigits());
        supportSQLiteStatement.bindString(4, accountEntity.getAccountType());
        supportSQLiteStatement.bindString(5, accountEntity.getCurrencyCode());
        // SQLite has no boolean type, so flags are stored as 1 or 0. The list readers turn any
        // non-zero value back into true.
        supportSQLiteStatement.bindLong(6, accountEntity.isFavourite() ? 1 : 0);
        supportSQLiteStatement.bindString(7, accountEntity.getBankId());
        supportSQLiteStatement.bindString(8, accountEntity.getBankName());
        supportSQLiteStatement.bindString(9, accountEntity.getBankImageUrl());
        supportSQLiteStatement.bindLong(10, accountEntity.getEnable() ? 1 : 0);
        supportSQLiteStatement.bindString(11, accountEntity.getIssuerId());
        supportSQLiteStatement.bindLong(12, accountEntity.isLastUsed() ? 1 : 0);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("GjPD");
    }
}
