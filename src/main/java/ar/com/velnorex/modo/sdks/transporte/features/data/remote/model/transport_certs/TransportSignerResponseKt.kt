@file:JvmName("TransportSignerResponseKt")

package ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.transport_certs

import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.LocalSignedCertificateEntity

/**
 * Extension for easy conversion to the local entity
 */
fun SignedCertificate.toEntity(): LocalSignedCertificateEntity = LocalSignedCertificateEntity(
	accountId = accountId,
	validTo = validTo,
	validFrom = validFrom,
	externalAccountIdInHex = externalAccountIdInHex,
	signedCertificateInHex = signedCertificateInHex,
	hasDebt = hasDebt,
	error = error,
	refreshTimePercent = refreshTimePercent,
	qrTtlInHex = qrTtlInHex,
	flagInHex = flagInHex,
	walletKeyIdInHex = walletKeyIdInHex
)
