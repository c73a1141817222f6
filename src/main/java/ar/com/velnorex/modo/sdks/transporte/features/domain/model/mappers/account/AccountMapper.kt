/*
 * Converts account data between the remote, local and domain layers. toAccountEntity turns an
 * AccountResponse into a storable AccountEntity and fills in defaults for fields the response may
 * leave null. toAccountModel then turns that entity, plus a balance and a multi-bank flag, into
 * the AccountModel shown to the user. toAccountCertificate reshapes a SignedCertificate on its
 * own, and toAccountType parses the raw type string that toAccountModel relies on.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.model.mappers.account

import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.AccountEntity
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.accounts.AccountResponse
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.transport_certs.SignedCertificate
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountCertificate
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountType
import ar.com.velnorex.modo.sdks.transporte.features.presentation.utils.formatAccountName
import ar.com.velnorex.modo.sdks.transporte.utils.formatRawAmount
import ar.com.velnorex.modo.sdks.transporte.utils.getAPKExpirationTimeInHex
import ar.com.velnorex.modo.sdks.transporte.utils.getQrTtlInDecimal
import app.strings.StringDecoder

object AccountMapper {

    /**
     * Copies the hex fields unchanged and adds two derived ones: a decimal TTL computed from
     * qrTtlInHex and an expiry computed from validTo.
     */
    fun toAccountCertificate(
        signedCertificate: SignedCertificate
    ): AccountCertificate =
        with(signedCertificate) {
            AccountCertificate(
                externalId = externalAccountIdInHex,
                signedCertificate = signedCertificateInHex,
                fiscalId = walletKeyIdInHex,
                qrTtlInDecimal = getQrTtlInDecimal(qrTtlInHex),
                flagInHex = flagInHex,
                qrTtlInHex = qrTtlInHex,
                apkExpirationTimeInHex = getAPKExpirationTimeInHex(validTo)
            )
        }

    /**
     * Only the two nullable response fields get defaults here, so an AccountEntity never stores
     * null for them.
     */
    fun toAccountEntity(
        accountResponse: AccountResponse
    ): AccountEntity =
        with(accountResponse) {
            AccountEntity(
                accountId = accountId,
                cbuHash = cbuHash,
                lastDigits = lastDigits,
                accountType = accountType,
                isFavourite = isFavourite ?: false,
                currencyCode = currencyCode,
                bankId = bankId,
                bankName = bankName,
                bankImageUrl = bankImageUrl,
                enable = enable,
                issuerId = issuerId ?: StringDecoder.decode("GD7j")
            )
        }

    /**
     * The entity's string type is parsed once and used twice, both for the model's accountType and
     * for the type code inside the formatted name.
     */
    fun toAccountModel(
        accountEntity: AccountEntity,
        balance: Double?,
        isMultiBankUser: Boolean
    ): AccountModel =
        with(accountEntity) {
            val parsedAccountType = toAccountType(
                type = accountType
            )

            AccountModel(
                accountId = accountId,
                cbuHash = cbuHash,
                bankId = bankId,
                accountType = parsedAccountType,
                bankImageUrl = bankImageUrl,
                accountName = formatAccountName(
                    accountName = bankName,
                    accountTypeCode = parsedAccountType.code,
                    lastDigits = lastDigits
                ),
                balance = formatRawAmount(
                    rawAmount = balance
                ),
                bankName = bankName,
                currencyName = currencyCode,
                isMultiBankUser = isMultiBankUser,
                isFavorite = isFavourite,
                issuerId = issuerId
            )
        }

    /**
     * The input is uppercased before it is compared. Only a match on the first code gives CURRENT,
     * and every other value, including unknown ones, gives SAVINGS.
     */
    fun toAccountType(
        type: String
    ): AccountType =
        when (type.uppercase()) {
            StringDecoder.decode("GD7D") -> AccountType.CURRENT
            StringDecoder.decode("GD7M") -> AccountType.SAVINGS
            else -> AccountType.SAVINGS
        }
}
