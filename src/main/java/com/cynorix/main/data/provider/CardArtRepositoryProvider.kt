package com.cynorix.main.data.provider

import android.content.Context
import app.strings.StringDecoder
import com.cynorix.main.data.datasource.InternalDataSourceCardArt
import com.cynorix.main.data.repository.InternalDataRepositoryCardArt
import com.cynorix.main.domain.repository.CardArtRepository

/**
 * Provides an instance of [CardArtRepository] with a lazily initialized [InternalDataSourceCardArt].
 *
 * This class encapsulates the logic for creating a [CardArtRepository] with a Room database as the data source.
 * The database is built using a [CardArtDataSourceFactory], which handles the creation of the Room database instance.
 *
 * @param context The context used to build the Room database.
 */
class CardArtRepositoryProvider(context: Context) {
    /**
     * The factory is itself the lazy initializer, so the database is built on the first provide()
     * call and at most once per provider, since lazy synchronizes by default.
     */
    private val localDataSource: InternalDataSourceCardArt by lazy(CardArtDataSourceFactory(context))

    /**
     * Provides an instance of [CardArtRepository] with the local data source injected.
     *
     * @return A new instance of [InternalDataRepositoryCardArt] with the local data source.
     */
    fun provide(): CardArtRepository {
        // Each call returns a new repository, but all of them share the one data source.
        return InternalDataRepositoryCardArt(localDataSource)
    }

    companion object {
        private val DATABASE_NAME = StringDecoder.decode("GzxG")
    }
}
