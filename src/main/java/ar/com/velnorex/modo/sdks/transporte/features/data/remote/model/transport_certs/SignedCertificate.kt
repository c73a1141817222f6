/*
 * Holds one account's signed certificate as Gson reads it from JSON, mapping the wire names to
 * Kotlin properties. The InHex fields stay as strings, error is the only nullable field, and
 * toEntity copies every field into LocalSignedCertificateEntity.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.transport_certs

import com.google.gson.annotations.SerializedName

data class SignedCertificate(
	@SerializedName("to")
	val validTo: String,
	
	@SerializedName("from")
	val validFrom: String,
	
	@SerializedName("account_id")
	val accountId: String,
	
	@SerializedName("external_account_id")
	val externalAccountIdInHex: String,
	
	@SerializedName("signed_certificate")
	val signedCertificateInHex: String,
	
	@SerializedName("has_debt")
	val hasDebt: Boolean,
	
	@SerializedName("error")
	val error: String?, // Nullable
	
	@SerializedName("refresh_time_percent")
	val refreshTimePercent: Double,
	
	@SerializedName("qr_ttl")
	val qrTtlInHex: String,
	
	@SerializedName("flag")
	val flagInHex: String,
	
	@SerializedName("wallet_key_id")
	val walletKeyIdInHex: String
)
