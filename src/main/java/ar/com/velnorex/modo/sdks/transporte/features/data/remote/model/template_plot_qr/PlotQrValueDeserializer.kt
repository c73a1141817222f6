/*
 * Turns one JSON plot QR value into one of two PlotQrValue forms: a JSON string becomes
 * SimplePlotQrValue, and a JSON array is passed back to the Gson context as a list of PlotQrEntry
 * and wrapped in ExtendedPlotQrValue. Any other shape, including a null element, fails with
 * JsonParseException.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.template_plot_qr

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import app.strings.StringDecoder
import java.lang.reflect.Type

class PlotQrValueDeserializer : JsonDeserializer<PlotQrAndConfigsResponse.PlotQrValue> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): PlotQrAndConfigsResponse.PlotQrValue {
        return when {
            // Check if it's a string (SimplePlotQrValue)
            json?.isJsonPrimitive == true && json.asJsonPrimitive.isString -> {
                val value = json.asString
                PlotQrAndConfigsResponse.PlotQrValue.SimplePlotQrValue(value)
            }

            // Check if it's an array (ExtendedPlotQrValue)
            json?.isJsonArray == true -> {
                // The anonymous TypeToken keeps the generic List<PlotQrEntry> type at runtime,
                // which a plain class literal would lose.
                val listType = object : TypeToken<List<PlotQrAndConfigsResponse.PlotQrEntry>>() {}.type
                // Without a context, the array yields an empty entry list instead of an error.
                val entries = context?.deserialize<List<PlotQrAndConfigsResponse.PlotQrEntry>>(json, listType) ?: emptyList()
                PlotQrAndConfigsResponse.PlotQrValue.ExtendedPlotQrValue(entries)
            }

            else -> {
                // Numbers, booleans, objects and JSON null all end here.
                throw JsonParseException(StringDecoder.decode("Gjio"))
            }
        }
    }
}
