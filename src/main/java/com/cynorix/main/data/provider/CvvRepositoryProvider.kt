package com.cynorix.main.data.provider

import android.content.Context
import app.strings.StringDecoder
import com.cynorix.main.data.datasource.InternalDataSource
import com.cynorix.main.data.repository.InternalDataRepository
import com.cynorix.main.domain.repository.CVVRepository

/**
 * Provides an instance of [CVVRepository] with a lazily initialized [InternalDataSource].
 *
 * This class encapsulates the logic for creating a [CVVRepository] with a Room database as the data source.
 * The database is built using a [CvvDataSourceFactory], which handles the creation of the Room database instance.
 *
 * @param context The context used to build the Room database.
 */
class CvvRepositoryProvider(context: Context) {
    /**
     * The factory serves as the lazy initializer, so the CVV database is built on first use and
     * only once per provider instance.
     */
    private val localDataSource: InternalDataSource by lazy(CvvDataSourceFactory(context))

    /**
     * Provides an instance of [CVVRepository] with the local data source injected.
     *
     * @return A new instance of [InternalDataRepository] with the local data source.
     */
    fun provide(): CVVRepository {
        // Every call gives a new repository over the same shared data source.
        return InternalDataRepository(localDataSource)
    }

    companion object {
        private val DATABASE_NAME = StringDecoder.decode("Gzxu")
    }
}
