/*
 * Supplies the text of a delete statement and binds a ContactLocalEntity's phone number and device
 * formatted name to its two parameters. Room's EntityDeletionOrUpdateAdapter calls bind once for
 * each entity it handles.
 */
package ar.com.velnorex.modo.sdks.modo_envios.daohelpers;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity.ContactLocalEntity;

import app.strings.StringDecoder;

public final class ContactDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return StringDecoder.decode("GZ2G");
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        ContactLocalEntity contactLocalEntity = (ContactLocalEntity) obj;
        // Parameter 1 is the phone number and parameter 2 is the device formatted name; both are
        // bound with no null check, and this order must match the statement text.
        supportSQLiteStatement.bindString(1, contactLocalEntity.getPhoneNumber());
        supportSQLiteStatement.bindString(2, contactLocalEntity.getDeviceFormattedName());
    }

    public ContactDeletionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
