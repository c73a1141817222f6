/*
 * Builds an account label: receiver, a space, type, a U+30FB middle dot, then the last digits.
 */
package ar.com.velnorex.modo.sdks.transporte.features.presentation.utils

internal fun String.formatAccountName(
    accountType: String,
    lastDigits: String,
): String {
    val separator = "\u30fb"

    return "$this $accountType$separator$lastDigits"
}
