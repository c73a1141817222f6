package com.cynorix.main.data.provider

import android.content.Context
import androidx.room.Room
import app.strings.StringDecoder
import com.cynorix.main.data.database.ftumodaldb.FtuModalDatabase
import com.cynorix.main.data.datasource.InternalDataSourceFtuModal
import com.cynorix.main.data.datasource.local.RoomInternalDataSourceFtuModal
import kotlin.jvm.functions.Function0

/**
 * Factory class for creating an instance of [InternalDataSourceFtuModal].
 *
 * This class initializes the Room database for FTU modal and provides access to the local data source.
 *
 * @property context The context whose application context is used for database initialization.
 * @constructor Creates an instance of [FtuModalDataSourceFactory] with the provided context.
 */
class FtuModalDataSourceFactory(
    private val context: Context,
) : Function0<InternalDataSourceFtuModal> {

    /**
     * Initializes and returns an instance of [InternalDataSourceFtuModal].
     *
     * Uses Room to build the database with the specified name from [DATABASE_NAME].
     *
     * @return The data source implementation for managing FTU modal data.
     */
    override fun invoke(): InternalDataSourceFtuModal {

        // The application context is used so the database holds no Activity alive. Each invoke()
        // builds a separate Room instance, so it is called once through the provider's lazy
        // holder.
        val database =
            Room.databaseBuilder(
                context = context.applicationContext,
                klass = FtuModalDatabase::class.java,
                name = DATABASE_NAME,
            )
                .build()

        // The data source wraps the database built just above.
        return RoomInternalDataSourceFtuModal(database)
    }

    /**
     * DATABASE_NAME is the file Room opens; changing it starts an empty database.
     */
    private companion object {
        /**
         * Name of the Room database for FTU modal.
         */
        private val DATABASE_NAME = StringDecoder.decode("GzxD")
    }
}
