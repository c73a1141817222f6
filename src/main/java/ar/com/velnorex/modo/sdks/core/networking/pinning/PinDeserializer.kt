/*
 * Converts each pin string from the JWS payload into a Pin. It rejects text that lacks the
 * expected prefix and marker, and any method name PinMethod does not recognize.
 */
package ar.com.velnorex.modo.sdks.core.networking.pinning

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import app.strings.StringDecoder

import java.lang.reflect.Type

internal class PinDeserializer : JsonDeserializer<Pin> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Pin {
        // A null element is rejected with a JsonParseException.
        val keyDescription = json?.asString
            ?: throw JsonParseException(StringDecoder.decode("GGzte"))

        if (!keyDescription.startsWith(StringDecoder.decode("GGztk")) ||
            !keyDescription.contains(StringDecoder.decode("GGztL"))
        ) {
            throw JsonParseException(StringDecoder.decode("GGzt6"))
        }

        // The method name sits between the 4-character prefix and the separator
        val separatorIndex = keyDescription.indexOf(StringDecoder.decode("GGzth"))
        // indexOf returns -1 when the separator is missing, so this check rejects that case as
        // well as an empty method name. For example, with the separator at index 10, the method is
        // characters 4 to 9 and the value starts at index 11.
        if (separatorIndex <= 4) {
            throw JsonParseException(StringDecoder.decode("GGzt6"))
        }

        val method = keyDescription.substring(4, separatorIndex)
        val value = keyDescription.substring(separatorIndex + 1)
        return PinMethod.fromRawValue(method)?.let {
            Pin(method = it, value = value)
        }
            ?: throw JsonParseException("${StringDecoder.decode("GGztW")}$method")
    }
}
