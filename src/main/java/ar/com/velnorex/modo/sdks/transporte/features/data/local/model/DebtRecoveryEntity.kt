package ar.com.velnorex.modo.sdks.transporte.features.data.local.model

/**
 * Entity that represents a debt recovery entity into local persistence
 */
data class DebtRecoveryEntity(
    val paymentMethodId: String,
    val bankIconUrl: String,
    val paymentMethodName: String,
    val totalDebt: String,
    val tripIds: List<String>
)
