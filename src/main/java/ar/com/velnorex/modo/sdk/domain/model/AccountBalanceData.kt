/*
 * Carries one account's balance under cbuHash; cbu may be null, and id is optional with a null
 * default.
 */
package ar.com.velnorex.modo.sdk.domain.model

data class AccountBalanceData(val cbuHash: String, val cbu: String?, val balance: Double, val id: String? = null)
