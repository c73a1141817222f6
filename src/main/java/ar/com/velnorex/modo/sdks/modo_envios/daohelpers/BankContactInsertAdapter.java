/*
 * Binds one BankContactLocalEntity to the six positional parameters of the insert statement that
 * Room prepares from createQuery. Room's EntityInsertionAdapter calls bind once for each entity it
 * inserts. Before binding, the dao's converters turn the account object into a string.
 */
package ar.com.velnorex.modo.sdks.modo_envios.daohelpers;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.dao.BankContactDao_Impl;
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity.BankContactLocalEntity;

import app.strings.StringDecoder;

public final class BankContactInsertAdapter extends EntityInsertionAdapter {
    /**
     * Kept only to reach the dao's converters when the account column is bound.
     */
    public final BankContactDao_Impl dao;

    public BankContactInsertAdapter(BankContactDao_Impl BankContactDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = BankContactDao_Impl;
    }

    @Override
    public final String createQuery() {
        // The statement text is decoded each time Room asks for it, and the bind order below must
        // follow its parameter order.
        return StringDecoder.decode("GZ2u");
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        BankContactLocalEntity BankContactLocalEntity = (BankContactLocalEntity) obj;
        // Parameters 1 to 4 use bindString with no null check, so these getters must return
        // non-null values here.
        supportSQLiteStatement.bindString(1, BankContactLocalEntity.getId());
        supportSQLiteStatement.bindString(2, BankContactLocalEntity.getUserFormattedName());
        supportSQLiteStatement.bindString(3, BankContactLocalEntity.getUserInitials());
        supportSQLiteStatement.bindString(4, BankContactLocalEntity.getNickname());
        // The image and the converted account are the only values that may be stored as SQL NULL.
        if (BankContactLocalEntity.getImage() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, BankContactLocalEntity.getImage());
        }
        // The account goes through the converter into parameter 6, and a null converter result
        // binds NULL.
        String fromBankAccount = this.dao.__converters.fromBankAccount(BankContactLocalEntity.getAccount());
        if (fromBankAccount == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, fromBankAccount);
        }
    }
}
