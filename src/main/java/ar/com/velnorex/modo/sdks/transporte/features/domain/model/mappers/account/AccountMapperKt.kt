/*
 * Reads an Account out of an untyped map, such as decoded JSON, and casts each entry safely.
 */
@file:JvmName("AccountMapperKt")

package ar.com.velnorex.modo.sdks.transporte.features.domain.model.mappers.account

import ar.com.velnorex.modo.sdks.transporte.main.Account
import app.strings.StringDecoder

internal fun Map<String, Any?>.toAccount(): Account {
    // A missing or non-string value falls back to a decoded default. The other two values become
    // null.
    val textValue = this[StringDecoder.decode("GD7G")] as? String ?: StringDecoder.decode("GD7T")
    val optionalTextValue = this[StringDecoder.decode("GD7u")] as? String
    val numberValue = (this[StringDecoder.decode("GD7Z")] as? Number)?.toDouble()
    return Account(textValue, optionalTextValue, numberValue)
}
