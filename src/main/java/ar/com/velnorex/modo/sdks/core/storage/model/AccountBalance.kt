/*
 * Immutable balance record keyed by cbuHash; cbu and id may be null.
 */
package ar.com.velnorex.modo.sdks.core.storage.model

data class AccountBalance(
    val cbuHash: String,
    val cbu: String?,
    val balance: Double,
    val id: String? = null
)
