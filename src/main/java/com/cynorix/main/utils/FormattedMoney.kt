/*
 * Holds formatMoney output, its split parts, and createFormattedMoney's counted length.
 */
package com.cynorix.main.utils

data class FormattedMoney(
    val formattedNumber: String,
    val integer: String,
    val decimal: String?,
    val length: Int
)
