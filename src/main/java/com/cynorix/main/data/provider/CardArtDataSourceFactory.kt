package com.cynorix.main.data.provider

import android.content.Context
import androidx.room.Room
import app.strings.StringDecoder
import com.cynorix.main.data.database.cardartdb.CardArtDatabase
import com.cynorix.main.data.datasource.InternalDataSourceCardArt
import com.cynorix.main.data.datasource.local.RoomInternalDataSourceCardArt
import kotlin.jvm.functions.Function0

/**
 * Factory class for creating an instance of [InternalDataSourceCardArt] using Room.
 *
 * This class handles the creation of the Room database instance, which is then used to provide
 * a local data source for card art. The database is configured with the application context and
 * the specified database name.
 *
 * The [DATABASE_NAME] constant defines the name of the Room database.
 *
 * @property context The context whose application context is used to build the Room database.
 */
class CardArtDataSourceFactory(
    private val context: Context,
) : Function0<InternalDataSourceCardArt> {
    /**
     * Each invocation builds a separate Room instance, so this is meant to run once, through the
     * provider's lazy holder.
     */
    override fun invoke(): InternalDataSourceCardArt {
        // The application context keeps the database from holding an Activity or other short-lived
        // context alive.
        val database =
            Room.databaseBuilder(
                context = context.applicationContext,
                klass = CardArtDatabase::class.java,
                name = DATABASE_NAME,
            )
                .build()

        return RoomInternalDataSourceCardArt(database)
    }

    companion object {
        /**
         * This is the database file name; changing it makes Room open a different, empty file.
         */
        private val DATABASE_NAME = StringDecoder.decode("GzxC")
    }
}
