/*
 * Declares the Room schema: four entity tables at version 3, plus the DAOs that read and write
 * them. Room generates the implementation. RoomProviderImpl builds it by file name and attaches
 * the 2 to 3 migration, so older installs upgrade in place.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import ar.com.velnorex.modo.sdks.transporte.features.data.local.dao.AccountDao
import ar.com.velnorex.modo.sdks.transporte.features.data.local.dao.ConfigDao
import ar.com.velnorex.modo.sdks.transporte.features.data.local.dao.TemplateAndConfigsDao
import ar.com.velnorex.modo.sdks.transporte.features.data.local.dao.TransportCertificatesDao
import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.AccountEntity
import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.ConfigsEntity
import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.LocalSignedCertificateEntity
import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.TemplateQrAndConfigEntity

/**
 * Raising the version needs a matching Migration in RoomProviderImpl. The builder sets no
 * destructive fallback, so Room will not open an older file unless a migration path covers every
 * step.
 */
@Database(
    entities = [
        LocalSignedCertificateEntity::class,
        ConfigsEntity::class,
        TemplateQrAndConfigEntity::class,
        AccountEntity::class,
    ],
    version = 3,
    autoMigrations = [],
    exportSchema = true,
)
/**
 * Converters from TypeConverterConfig apply to every entity and DAO query in this database.
 */
@TypeConverters(TypeConverterConfig::class)
internal abstract class TransportDatabase : RoomDatabase() {
    abstract fun transportCertificatesDao(): TransportCertificatesDao

    abstract fun configDao(): ConfigDao

    abstract fun templateAndConfigsDao(): TemplateAndConfigsDao

    abstract fun accountDao(): AccountDao
}
