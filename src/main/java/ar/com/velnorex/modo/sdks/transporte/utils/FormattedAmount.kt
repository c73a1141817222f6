/*
 * Holds an amount already split into formatted integer and decimal text; toString places both
 * between decoded prefix and separator strings and a closing parenthesis.
 */
package ar.com.velnorex.modo.sdks.transporte.utils

import app.strings.StringDecoder

data class FormattedAmount(
    val integerPart: String,
    val decimalPart: String
) {
    override fun toString(): String {
        return StringBuilder(StringDecoder.decode("GECn"))
            .append(integerPart)
            .append(StringDecoder.decode("GECq"))
            .append(decimalPart)
            .append(')')
            .toString()
    }
}
