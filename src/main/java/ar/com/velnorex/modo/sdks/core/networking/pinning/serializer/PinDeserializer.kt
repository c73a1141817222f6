/*
 * Turns a JSON string value into a Pin by checking a required prefix and marker, slicing a method
 * name and a pin identifier around a separator, and resolving the method through
 * PinMethod.fromRawValue. A null value, a failed check or an unknown method raises
 * JsonParseException.
 */
package ar.com.velnorex.modo.sdks.core.networking.pinning.serializer

import ar.com.velnorex.modo.sdks.core.networking.pinning.model.Pin
import ar.com.velnorex.modo.sdks.core.networking.pinning.model.PinMethod
import app.strings.StringDecoder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

internal class PinDeserializer : JsonDeserializer<Pin> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Pin {
        val pinStr = json?.asString ?: throw JsonParseException(StringDecoder.decode("GGRm"))
        if (!pinStr.startsWith(StringDecoder.decode("GGRt")) || !pinStr.contains(StringDecoder.decode("GGRT"))) {
            throw JsonParseException(StringDecoder.decode("GGRG"))
        }
        // The method name is always read from fixed index 4.
        val methodIdentifierInit = 4
        val methodIdentifierEnd = pinStr.indexOf(StringDecoder.decode("GGRu"))
        // A missing separator gives indexOf -1, which is rejected here, as is a separator at index
        // 4 or before, which would leave no method name.
        if (methodIdentifierEnd <= methodIdentifierInit) {
            throw JsonParseException(StringDecoder.decode("GGRG"))
        }
        val methodIdentifier = pinStr.substring(methodIdentifierInit, methodIdentifierEnd)
        // Skips one character past the first separator, so any later separators stay in the
        // identifier, which may be empty.
        val pinIdentifier = pinStr.substring(methodIdentifierEnd + 1)
        val method = PinMethod.fromRawValue(methodIdentifier) ?: throw JsonParseException(
            "${StringDecoder.decode("GGRZ")}$methodIdentifier"
        )
        return Pin(method, pinIdentifier)
    }
}
