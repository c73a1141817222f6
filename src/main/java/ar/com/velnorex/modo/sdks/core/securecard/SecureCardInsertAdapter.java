/*
 * Tells Room how to write a SecureCard as a row: createQuery supplies the insert statement text,
 * and bind fills its three parameters from the card's fields.
 */
package ar.com.velnorex.modo.sdks.core.securecard;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ar.com.velnorex.modo.sdks.core.storage.model.SecureCard;

import app.strings.StringDecoder;

public final class SecureCardInsertAdapter extends EntityInsertionAdapter<SecureCard> {
    public SecureCardInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, SecureCard secureCard) {
        SecureCard secureCard2 = secureCard;
        supportSQLiteStatement.bindString(1, secureCard2.getCardId());
        supportSQLiteStatement.bindString(2, secureCard2.getCvv());
        // Padding may be null, so it is bound as SQL NULL instead of being passed to bindString,
        // while card id and cvv are bound without a check.
        if (secureCard2.getPadding() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, secureCard2.getPadding());
        }
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("GtjG");
    }
}
