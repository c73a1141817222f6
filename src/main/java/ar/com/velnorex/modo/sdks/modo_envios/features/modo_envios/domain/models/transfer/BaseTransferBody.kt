/*
 * Sealed parent of transfer bodies, so when-expressions over subclasses are exhaustive.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer

sealed class BaseTransferBody(
    open val amount: Double,
    open val note: String?,
    open val reasonCode: String,
    open val fromAccountId: String,
    open val gifUrl: String?
)
