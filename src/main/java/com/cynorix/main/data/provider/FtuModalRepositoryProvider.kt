package com.cynorix.main.data.provider

import android.content.Context
import app.strings.StringDecoder
import com.cynorix.main.data.datasource.InternalDataSourceFtuModal
import com.cynorix.main.data.repository.InternalDataRepositoryFtuModal
import com.cynorix.main.domain.repository.FtuModalRepository

/**
 * Provides an instance of [FtuModalRepository] with a lazily initialized [InternalDataSourceFtuModal].
 *
 * This class manages the creation of the local data source using Room for data persistence,
 * and provides access to the FTU modal repository.
 *
 * @param context The context used for database initialization.
 * @constructor Creates an instance of [FtuModalRepositoryProvider] with the provided context.
 */
class FtuModalRepositoryProvider(context: Context) {

    /**
     * Lazily initialized [InternalDataSourceFtuModal] instance.
     */
    private val localDataSource: InternalDataSourceFtuModal by lazy(FtuModalDataSourceFactory(context))

    /**
     * Creates and returns an instance of [FtuModalRepository] using the lazily initialized local data source.
     *
     * @return The repository implementation for FTU modal.
     */
    fun provide(): FtuModalRepository {
        // The data source is built through FtuModalDataSourceFactory on the first call and then
        // reused. Lazy's default synchronized mode keeps concurrent first calls from building two
        // databases. Each call still returns a new repository.
        return InternalDataRepositoryFtuModal(localDataSource)
    }

    companion object {
        /**
         * Name of the Room database for FTU modal data.
         */
        private val DATABASE_NAME = StringDecoder.decode("Gzxm")
    }
}
