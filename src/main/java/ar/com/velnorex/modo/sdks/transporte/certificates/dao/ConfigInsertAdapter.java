/*
 * Lets Room insert ConfigsEntity rows by supplying decoded insert SQL and binding the entity's key
 * and JSON value as two string parameters.
 */
package ar.com.velnorex.modo.sdks.transporte.certificates.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.ConfigsEntity;

import app.strings.StringDecoder;

public final class ConfigInsertAdapter extends EntityInsertionAdapter {
    public ConfigInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("GjPM");
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        ConfigsEntity configsEntity = (ConfigsEntity) obj;
        // Key is parameter 1 and jsonValue is parameter 2. Both must be non-null, because the
        // framework rejects binding a null string.
        supportSQLiteStatement.bindString(1, configsEntity.getKey());
        supportSQLiteStatement.bindString(2, configsEntity.getJsonValue());
    }
}
