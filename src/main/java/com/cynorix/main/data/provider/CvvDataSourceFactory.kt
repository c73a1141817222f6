package com.cynorix.main.data.provider

import android.content.Context
import androidx.room.Room
import app.strings.StringDecoder
import com.cynorix.main.data.database.CvvDatabase
import com.cynorix.main.data.datasource.InternalDataSource
import com.cynorix.main.data.datasource.local.RoomInternalDataSource
import kotlin.jvm.functions.Function0

/**
 * Factory class for creating an instance of [InternalDataSource] using Room.
 *
 * This class handles the creation of the Room database instance, which is then used to provide
 * a local data source for CVV data. The database is configured with the application context and
 * the specified database name.
 *
 * The [DATABASE_NAME] constant defines the name of the Room database.
 *
 * @property context The context whose application context is used to build the Room database.
 */
class CvvDataSourceFactory(
    private val context: Context,
) : Function0<InternalDataSource> {
    /**
     * Each invocation builds another Room instance, so it should run once, through the provider's
     * lazy holder.
     */
    override fun invoke(): InternalDataSource {
        // The application context outlives any Activity, so the database holds no short-lived
        // context.
        val database =
            Room.databaseBuilder(
                context = context.applicationContext,
                klass = CvvDatabase::class.java,
                name = DATABASE_NAME,
            )
                .build()

        return RoomInternalDataSource(database)
    }

    companion object {
        /**
         * This is the file name Room opens; a new name means a new, empty database.
         */
        private val DATABASE_NAME = StringDecoder.decode("GzxY")
    }
}
