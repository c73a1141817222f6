/*
 * Bundles the appearance settings for an installments cell into one immutable value: ten Int
 * colors, five String fonts and one Float corner radius. As a data class it gets structural
 * `equals`, `hashCode` and `copy`, so two styles with the same sixteen values compare equal. Only
 * `toString` is written by hand, and it reads every property without changing any of them.
 */
package com.cynorix.main.presentation.model.installments

import app.strings.StringDecoder

data class InstallmentsViewHolderStyle(
    val installmentsQuantityColor: Int,
    val installmentsQuantityFont: String,
    val installmentsAmountColor: Int,
    val installmentsAmountFont: String,
    val totalAmountColor: Int,
    val totalAmountFont: String,
    val interestFreeColor: Int,
    val interestFreeBackgroundColor: Int,
    val cftColor: Int,
    val cftFont: String,
    val bnplCftColor: Int,
    val bnplCftFont: String,
    val installmentsCellBorderColor: Int,
    val installmentsCellBorderColorSelected: Int,
    val installmentsCellBackgroundColor: Int,
    val installmentsCellBackgroundRadius: Float,
) {
    /**
     * Writes all sixteen properties in declaration order, with a decoded separator before each
     * one, and ends with ')'.
     */
    override fun toString(): String {
        // This decoded string is the prefix that comes before the first property's value.
        val builder = StringBuilder(StringDecoder.decode("GsqD"))
        builder.append(installmentsQuantityColor).append(StringDecoder.decode("GsqM")).append(installmentsQuantityFont)
            .append(StringDecoder.decode("GsqY")).append(installmentsAmountColor).append(StringDecoder.decode("Gsqz"))
            .append(installmentsAmountFont).append(StringDecoder.decode("GsqC")).append(totalAmountColor)
            .append(StringDecoder.decode("GsqR")).append(totalAmountFont).append(StringDecoder.decode("Gsq0"))
            .append(interestFreeColor).append(StringDecoder.decode("Gsqs")).append(interestFreeBackgroundColor)
            .append(StringDecoder.decode("Gsqd")).append(cftColor).append(StringDecoder.decode("GsqI")).append(cftFont)
            .append(StringDecoder.decode("Gsqv")).append(bnplCftColor).append(StringDecoder.decode("Gsqr"))
        // This statement continues the same builder, because `append` returns the receiver, so the
        // output matches one unbroken chain.
        builder.append(bnplCftFont).append(StringDecoder.decode("GsqS")).append(installmentsCellBorderColor)
            .append(StringDecoder.decode("Gsqo")).append(installmentsCellBorderColorSelected)
            .append(StringDecoder.decode("Gsq5"))
            .append(installmentsCellBackgroundColor).append(StringDecoder.decode("Gsqb"))
            .append(installmentsCellBackgroundRadius).append(')')
        return builder.toString()
    }
}
