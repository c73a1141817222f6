/*
 * Turns a stored certificate entity back into the remote SignedCertificate, and checks a remote
 * certificate for expiry against the current clock. Java callers see both functions as static
 * methods of LocalSignedCertificateEntityKt. toDto copies every field one to one, so any field
 * added to either type must be added to both and mapped here.
 */
@file:JvmName("LocalSignedCertificateEntityKt")

package ar.com.velnorex.modo.sdks.transporte.features.data.local.model

import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.transport_certs.SignedCertificate
import ar.com.velnorex.modo.sdks.transporte.utils.dateTimeParser

import java.util.Date

fun SignedCertificate.isExpired(): Boolean {
    // validTo is a string, so it must be parsed by dateTimeParser before it can be compared with a
    // Date.
    val date = this.validTo.dateTimeParser()
    // The comparison is inclusive, so a certificate whose validTo equals the current instant
    // already counts as expired.
    return Date() >= date
}

fun LocalSignedCertificateEntity.toDto(): SignedCertificate {
    return SignedCertificate(
        validTo              = this.validTo,
        validFrom            = this.validFrom,
        accountId            = this.accountId,
        externalAccountId    = this.externalAccountId,
        signedCertificate    = this.signedCertificate,
        hasDebt              = this.hasDebt,
        error                = this.error,
        refreshTimePercent   = this.refreshTimePercent,
        qrTtl                = this.qrTtl,
        flag                 = this.flag,
        walletKeyId          = this.walletKeyId
    )
}
