/*
 * Pairs a digitalCardId with a cardId; data class equality compares both ids.
 */
package ar.com.velnorex.modo.sdk.domain.model

data class DigitalizedCard(val digitalCardId: String, val cardId: String)
