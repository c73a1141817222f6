/*
 * Pairs a digital card id with a card id; equality compares both fields.
 */
package ar.com.velnorex.modo.sdks.core.nfc

data class MODODigitalizedCard(val digitalCardId: String, val cardId: String)
