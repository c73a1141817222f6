package ar.com.velnorex.modo.sdks.transporte.features.data.local.model

/**
 * Entity that represents an account in local persistence
 */
data class AccountEntity(
    val accountId: String,
    val cbuHash: String,
    val lastDigits: String,
    val accountType: String,
    val currencyCode: String,
    val isFavourite: Boolean,
    val bankId: String,
    val bankName: String,
    val bankImageUrl: String,
    val enable: Boolean,
    val issuerId: String,
    val isLastUsed: Boolean = false
)
