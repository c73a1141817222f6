/*
 * Lets Room keep a list of plot QR entry entities in a single text column. It encodes the list as
 * a JSON array on write and decodes it on read, and both directions use the same serializer.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.local.model

import androidx.room.TypeConverter

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class RoomConverters {

    @TypeConverter
    fun fromListOfPlotQrEntryEntity(list: List<TemplateQrAndConfigEntity.PlotQrEntryEntity>): String {
        return Json.encodeToString(
            ListSerializer(TemplateQrAndConfigEntity.PlotQrEntryEntity.serializer()), list
        )
    }

    @TypeConverter
    fun toListOfPlotQrEntryEntity(json: String): List<TemplateQrAndConfigEntity.PlotQrEntryEntity> {
        // Malformed or mismatched JSON makes decodeFromString throw, and an empty list stored as
        // [] reads back empty.
        return Json.decodeFromString(
            ListSerializer(TemplateQrAndConfigEntity.PlotQrEntryEntity.serializer()), json
        )
    }
}
