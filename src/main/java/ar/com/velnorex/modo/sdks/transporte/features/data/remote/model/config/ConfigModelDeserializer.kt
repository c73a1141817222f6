package ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.config

import app.strings.StringDecoder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Deserializador personalizado para [ConfigResponse.ConfigModel] en Gson.
 *
 * Transforma la propiedad `value` según el tipo de dato JSON primitivo recibido
 * (Boolean, Number, String). Cualquier otro tipo queda como `null`.
 */
class ConfigModelDeserializer : JsonDeserializer<ConfigResponse.ConfigModel> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ConfigResponse.ConfigModel {
        // Throws when the element is not a JSON object, so arrays or primitives at item level
        // abort the whole parse.
        val jsonObject = json.asJsonObject
        val key = jsonObject.get(StringDecoder.decode("GjJd")).asString
        // Explicit JSON null, arrays and objects are not primitives and end up as a null value.
        val valueElement = jsonObject.get("value")

        val value = if (valueElement.isJsonPrimitive) {
            val primitive = valueElement.asJsonPrimitive
            when {
                primitive.isBoolean -> primitive.asBoolean
                // Gson keeps the number unparsed, so no Int or Double is chosen here.
                primitive.isNumber -> primitive.asNumber
                primitive.isString -> primitive.asString
                else -> null
            }
        } else null

        return ConfigResponse.ConfigModel(key, value)
    }
}
