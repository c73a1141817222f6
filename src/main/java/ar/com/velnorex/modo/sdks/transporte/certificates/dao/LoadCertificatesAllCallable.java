/*
 * Runs a caller-built Room query and maps each returned row to a LocalSignedCertificateEntity,
 * returning them all as a list. Column positions are looked up by name once, then each row is read
 * field by field in the entity constructor's argument order. The query is consumed: call closes
 * the cursor and releases the query in every case, so each instance serves a single call.
 */
package ar.com.velnorex.modo.sdks.transporte.certificates.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import ar.com.velnorex.modo.sdks.transporte.features.data.local.dao.TransportCertificatesDao_Impl;
import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.LocalSignedCertificateEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class LoadCertificatesAllCallable implements Callable<List<LocalSignedCertificateEntity>> {
    /**
     * Owned by this callable once constructed; call releases it back to Room's pool at the end, so
     * it must not be used afterwards.
     */
    public final RoomSQLiteQuery query;
    public final TransportCertificatesDao_Impl dao;

    public LoadCertificatesAllCallable(TransportCertificatesDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<LocalSignedCertificateEntity> call() {
        // The cursor is not copied first (false) and gets no cancellation signal (null).
        final Cursor cursor = DBUtil.query(dao.__db, query, false, null);
        try {
            // Indexes are resolved once before the loop; a missing column name throws here before
            // any row is read.
            final int accountId = CursorUtil.getColumnIndexOrThrow(cursor, "accountId");
            final int validTo = CursorUtil.getColumnIndexOrThrow(cursor, "validTo");
            final int validFrom = CursorUtil.getColumnIndexOrThrow(cursor, "validFrom");
            final int externalAccountId = CursorUtil.getColumnIndexOrThrow(cursor, "externalAccountId");
            final int signedCertificate = CursorUtil.getColumnIndexOrThrow(cursor, "signedCertificate");
            final int hasDebt = CursorUtil.getColumnIndexOrThrow(cursor, "hasDebt");
            final int error = CursorUtil.getColumnIndexOrThrow(cursor, "error");
            final int refreshTimePercent = CursorUtil.getColumnIndexOrThrow(cursor, "refreshTimePercent");
            final int qrTtl = CursorUtil.getColumnIndexOrThrow(cursor, "qrTtl");
            final int flag = CursorUtil.getColumnIndexOrThrow(cursor, "flag");
            final int walletKeyId = CursorUtil.getColumnIndexOrThrow(cursor, "walletKeyId");
            // Capacity is sized from the row count; with zero rows the loop never runs and an
            // empty list is returned.
            final List<LocalSignedCertificateEntity> result = new ArrayList<LocalSignedCertificateEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
                final LocalSignedCertificateEntity item;
                final String tmpAccountId;
                tmpAccountId = cursor.getString(accountId);
                final String tmpValidTo;
                tmpValidTo = cursor.getString(validTo);
                final String tmpValidFrom;
                tmpValidFrom = cursor.getString(validFrom);
                final String tmpExternalAccountId;
                tmpExternalAccountId = cursor.getString(externalAccountId);
                final String tmpSignedCertificate;
                tmpSignedCertificate = cursor.getString(signedCertificate);
                final boolean tmpHasDebt;
                final int _tmp;
                _tmp = cursor.getInt(hasDebt);
                // The value is stored as an integer, so any nonzero value maps to true: 1 or 2
                // give true, 0 gives false.
                tmpHasDebt = _tmp != 0;
                final String tmpError;
                // error is the only column checked for NULL, matching the insert adapter, which
                // binds it with bindNull when absent.
                if (cursor.isNull(error)) {
                    tmpError = null;
                } else {
                    tmpError = cursor.getString(error);
                }
                final double tmpRefreshTimePercent;
                tmpRefreshTimePercent = cursor.getDouble(refreshTimePercent);
                final String tmpQrTtl;
                tmpQrTtl = cursor.getString(qrTtl);
                final String tmpFlag;
                tmpFlag = cursor.getString(flag);
                final String tmpWalletKeyId;
                tmpWalletKeyId = cursor.getString(walletKeyId);
                // Values are passed in the constructor's order, the same order in which the
                // columns were looked up above.
                item = new LocalSignedCertificateEntity(tmpAccountId, tmpValidTo, tmpValidFrom, tmpExternalAccountId, tmpSignedCertificate, tmpHasDebt, tmpError, tmpRefreshTimePercent, tmpQrTtl, tmpFlag, tmpWalletKeyId);
                result.add(item);
            }
            return result;
        } finally {
            // Runs even when mapping throws, so the cursor is closed and the pooled query
            // returned.
            cursor.close();
            query.release();
        }
    }
}
