/*
 * Binds one ContactLocalEntity to the ten positional parameters of the insert statement that Room
 * prepares from createQuery, and is called once per entity during an insert. Nullable strings
 * become SQL NULL and booleans become 1 or 0. The dao's converters turn the account object into a
 * string before it is bound.
 */
package ar.com.velnorex.modo.sdks.modo_envios.daohelpers;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.dao.ContactDao_Impl;
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity.ContactLocalEntity;

import app.strings.StringDecoder;

public final class ContactInsertAdapter extends EntityInsertionAdapter {
    /**
     * Used only to reach the dao's converters when the account column is bound.
     */
    public final ContactDao_Impl dao;

    public ContactInsertAdapter(ContactDao_Impl ContactDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = ContactDao_Impl;
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("GZ2T");
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        ContactLocalEntity contactLocalEntity = (ContactLocalEntity) obj;
        // One local variable is reused for each nullable value in turn, and each value is bound
        // before the variable is overwritten.
        String id = contactLocalEntity.getId();
        if (id == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, id);
        }
        id = contactLocalEntity.getUserFormattedName();
        if (id == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, id);
        }
        id = contactLocalEntity.getUserInitials();
        if (id == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, id);
        }
        // deviceFormattedName here and phoneNumber at parameter 7 are bound with no null check,
        // unlike the other strings.
        supportSQLiteStatement.bindString(4, contactLocalEntity.getDeviceFormattedName());
        id = contactLocalEntity.getDeviceInitials();
        if (id == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, id);
        }
        id = contactLocalEntity.getImage();
        if (id == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, id);
        }
        supportSQLiteStatement.bindString(7, contactLocalEntity.getPhoneNumber());
        // Booleans are stored as integers, with true bound as 1 and false as 0; the query
        // callables read any non-zero value back as true.
        supportSQLiteStatement.bindLong(8, contactLocalEntity.isOnboarded() ? 1 : 0);
        supportSQLiteStatement.bindLong(9, contactLocalEntity.getHasLinkedAccounts() ? 1 : 0);
        // The converter's string form of the account goes into parameter 10, and a null result is
        // stored as NULL.
        id = this.dao.__converters.fromAccount(contactLocalEntity.getAccount());
        if (id == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, id);
        }
    }
}
