/*
 * Serialized body that sends a list of accounts, each paired with its bank id, together with one
 * public key kept as a hex string.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.transport_certs

import com.google.gson.annotations.SerializedName

data class TransportSignerBody(
	@SerializedName("accounts")
	val accounts: List<AccountWithBank>,
	
	@SerializedName("account_public_key")
	val accountPublicKeyInHex: String
) {
	data class AccountWithBank(
		@SerializedName("id")
		val accountId: String,
		@SerializedName("bank_id")
		val bankId: String,
	)
}
