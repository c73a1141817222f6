/*
 * Binds the eleven fields of a LocalSignedCertificateEntity into Room's insert statement, whose
 * SQL text comes from StringDecoder.decode at run time. Positions 1 to 11 follow the same field
 * order in which the loaders read the rows back.
 */
package ar.com.velnorex.modo.sdks.transporte.certificates.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.LocalSignedCertificateEntity;

import app.strings.StringDecoder;

public final class SignedCertificateInsertAdapter extends EntityInsertionAdapter<LocalSignedCertificateEntity> {
    public SignedCertificateInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return StringDecoder.decode("GjPG");
    }

    @Override
    public void bind(SupportSQLiteStatement statement, LocalSignedCertificateEntity value) {
        statement.bindString(1, value.getAccountId());
        statement.bindString(2, value.getValidTo());
        statement.bindString(3, value.getValidFrom());
        statement.bindString(4, value.getExternalAccountId());
        statement.bindString(5, value.getSignedCertificate());
        // The boolean is stored as 1 or 0, which the loaders turn back into true for any nonzero
        // value.
        statement.bindLong(6, value.getHasDebt() ? 1L : 0L);
        // error is the only field checked for null and is bound as SQL NULL; every other field
        // goes straight to bindString or bindDouble.
        if (value.getError() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, value.getError());
        }
        statement.bindDouble(8, value.getRefreshTimePercent());
        statement.bindString(9, value.getQrTtl());
        statement.bindString(10, value.getFlag());
        statement.bindString(11, value.getWalletKeyId());
    }
}
