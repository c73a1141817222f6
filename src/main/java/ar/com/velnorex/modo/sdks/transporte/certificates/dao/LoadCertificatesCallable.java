/*
 * Executes a caller-supplied Room query and turns every row into a LocalSignedCertificateEntity,
 * with the same mapping as LoadCertificatesAllCallable; which rows come back depends only on the
 * query passed in. Column indexes are found by name first, and then each row is decoded into one
 * entity. Both the cursor and the query are released in finally, so an instance works for one call
 * only.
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

public final class LoadCertificatesCallable implements Callable<List<LocalSignedCertificateEntity>> {
    /**
     * Released to Room's pool when call finishes, so the callable takes ownership and the query
     * cannot be rerun.
     */
    public final RoomSQLiteQuery query;
    public final TransportCertificatesDao_Impl dao;

    public LoadCertificatesCallable(TransportCertificatesDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<LocalSignedCertificateEntity> call() {
        // maybeCopy is false and no cancellation signal is given, so the cursor is read directly.
        final Cursor cursor = DBUtil.query(dao.__db, query, false, null);
        try {
            // getColumnIndexOrThrow fails at once if the result lacks a named column, before the
            // list is built.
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
            // Pre-sized to the row count; an empty result skips the loop and yields an empty list.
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
                // SQLite has no boolean type, so the integer is tested against zero: 0 means
                // false, while 1 or 5 mean true.
                tmpHasDebt = _tmp != 0;
                final String tmpError;
                // Only error may be NULL here; it is checked explicitly to give null instead of
                // reading a value.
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
                // Arguments are listed in the entity constructor's order, which is also the order
                // of the index lookups.
                item = new LocalSignedCertificateEntity(tmpAccountId, tmpValidTo, tmpValidFrom, tmpExternalAccountId, tmpSignedCertificate, tmpHasDebt, tmpError, tmpRefreshTimePercent, tmpQrTtl, tmpFlag, tmpWalletKeyId);
                result.add(item);
            }
            return result;
        } finally {
            // The finally block closes the cursor and returns the query to the pool on success or
            // failure alike.
            cursor.close();
            query.release();
        }
    }
}
