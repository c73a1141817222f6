/*
 * Supplies Room's open helper with the schema steps for the core database at version 1. Create,
 * drop and validate run the encoded SQL and table description. The create, open and
 * destructive-migration hooks pass each event on to the callbacks that `CoreDatabase_Impl`
 * exposes. On open, the live connection is handed back to that database object before anything
 * else runs.
 */
package ar.com.velnorex.modo.sdks.core.migration2;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ar.com.velnorex.modo.sdks.core.storage.CoreDatabase_Impl;

import app.strings.StringDecoder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CoreDatabaseOpenDelegate extends RoomOpenHelper.Delegate {

   // This is the database these hooks act on. Its public `callbacks`, `setDatabase` and
   // `initInvalidationTracker` bridge the protected `RoomDatabase` state this class needs.
   public final CoreDatabase_Impl database;

   public CoreDatabaseOpenDelegate(CoreDatabase_Impl database) {
      // The 1 passed here is the schema version Room compares with the file on disk to decide
      // whether to create, migrate or open.
      super(1);
      this.database = database;
   }

   @Override
   public void createAllTables(SupportSQLiteDatabase _db) {
      _db.execSQL(StringDecoder.decode("Gtmt"));
      _db.execSQL(StringDecoder.decode("GtmG"));
      _db.execSQL(StringDecoder.decode("GtmT"));
   }

   @Override
   public void dropAllTables(SupportSQLiteDatabase _db) {
      // The encoded drop statement runs first, and registered callbacks hear about the destructive
      // migration only afterwards. A null callback list skips the notice.
      _db.execSQL(StringDecoder.decode("Gtmu"));
      if (database.callbacks() != null) {
        for (Iterator<? extends RoomDatabase.Callback> _it = database.callbacks().iterator(); _it.hasNext();) {
              (_it.next()).onDestructiveMigration(_db);
        }
      }
   }

   @Override
   public void onCreate(SupportSQLiteDatabase _db) {
      if (database.callbacks() != null) {
        for (Iterator<? extends RoomDatabase.Callback> _it = database.callbacks().iterator(); _it.hasNext();) {
              (_it.next()).onCreate(_db);
        }
      }
   }

   @Override
   public void onOpen(SupportSQLiteDatabase _db) {
      // The connection must be stored and the invalidation tracker set up before the callbacks'
      // `onOpen` runs, so callback code that queries through the database finds it ready.
      database.setDatabase(_db);
      database.initInvalidationTracker(_db);
      if (database.callbacks() != null) {
        for (Iterator<? extends RoomDatabase.Callback> _it = database.callbacks().iterator(); _it.hasNext();) {
              (_it.next()).onOpen(_db);
        }
      }
   }

   @Override
   public void onPreMigrate(SupportSQLiteDatabase _db) {
      // Room drops full-text-search sync triggers before a migration runs.
      DBUtil.dropFtsSyncTriggers(_db);
   }

   @Override
   public void onPostMigrate(SupportSQLiteDatabase _db) {
   }

   @Override
   public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
      // Builds the expected shape of the single table and compares it with what is on disk. The
      // columns are added in this order: one primary-key column at position 1 and not null, one
      // not-null column, and one nullable column. There are no foreign keys or indices.
      final HashMap<String, TableInfo.Column> _columnsSecureCard = new HashMap<String, TableInfo.Column>(3);
      _columnsSecureCard.put(StringDecoder.decode("Gtmj"), new TableInfo.Column(StringDecoder.decode("GtmZ"), StringDecoder.decode("Gtmm"), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsSecureCard.put(StringDecoder.decode("GtmM"), new TableInfo.Column(StringDecoder.decode("GtmE"), StringDecoder.decode("GtmD"), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsSecureCard.put(StringDecoder.decode("GtmC"), new TableInfo.Column(StringDecoder.decode("GtmY"), StringDecoder.decode("Gtmz"), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
      final HashSet<TableInfo.ForeignKey> _foreignKeysSecureCard = new HashSet<TableInfo.ForeignKey>(0);
      final HashSet<TableInfo.Index> _indicesSecureCard = new HashSet<TableInfo.Index>(0);
      final TableInfo _infoSecureCard = new TableInfo(StringDecoder.decode("GtmR"), _columnsSecureCard, _foreignKeysSecureCard, _indicesSecureCard);
      final TableInfo _existingSecureCard = TableInfo.read(_db, StringDecoder.decode("GtmR"));
      if (!_infoSecureCard.equals(_existingSecureCard)) {
        // On mismatch, the result is invalid, and its message joins the expected and found table
        // descriptions so the difference can be read from the failure.
        return new RoomOpenHelper.ValidationResult(false, new StringBuilder(StringDecoder.decode("Gtm0")).append(_infoSecureCard).append(StringDecoder.decode("Gtms")).append(_existingSecureCard).toString());
      }
      return new RoomOpenHelper.ValidationResult(true, null);
   }
}
