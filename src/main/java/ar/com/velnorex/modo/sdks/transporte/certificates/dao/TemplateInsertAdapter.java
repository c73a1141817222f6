/*
 * Binds a TemplateQrAndConfigEntity into Room's insert statement, whose SQL text comes from
 * StringDecoder. The id may be null, and the template list is stored as one string through the
 * DAO's converters.
 */
package ar.com.velnorex.modo.sdks.transporte.certificates.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ar.com.velnorex.modo.sdks.transporte.features.data.local.dao.TemplateAndConfigsDao_Impl;
import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.TemplateQrAndConfigEntity;

import app.strings.StringDecoder;

public final class TemplateInsertAdapter extends EntityInsertionAdapter {
    /**
     * Kept only to reach the DAO's __roomConverters when binding the template list.
     */
    public final TemplateAndConfigsDao_Impl dao;

    public TemplateInsertAdapter(TemplateAndConfigsDao_Impl templateAndConfigsDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = templateAndConfigsDao_Impl;
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("GjPj");
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        TemplateQrAndConfigEntity templateQrAndConfigEntity = (TemplateQrAndConfigEntity) obj;
        // A null id is bound as SQL NULL instead of a number. For example, an id of 7 binds 7,
        // while a null id binds NULL.
        if (templateQrAndConfigEntity.getId() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindLong(1, templateQrAndConfigEntity.getId().intValue());
        }
        // The list is stored as a single string. TemplateQueryCallable reverses this with
        // toListOfPlotQrEntryEntity, so the two converter methods must stay in step.
        supportSQLiteStatement.bindString(2, this.dao.__roomConverters.fromListOfPlotQrEntryEntity(templateQrAndConfigEntity.getQrTemplate()));
        supportSQLiteStatement.bindString(3, templateQrAndConfigEntity.getQrSignatureKey());
        // minRideAmount is stored as a double and qrCountMax as a long, matching how
        // TemplateQueryCallable reads them back.
        supportSQLiteStatement.bindDouble(4, templateQrAndConfigEntity.getMinRideAmount());
        supportSQLiteStatement.bindLong(5, templateQrAndConfigEntity.getQrCountMax());
    }
}
