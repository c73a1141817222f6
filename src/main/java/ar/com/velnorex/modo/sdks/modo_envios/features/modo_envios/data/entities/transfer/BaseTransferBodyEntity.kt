/*
 * Shared fields of every transfer body. They are transient so Gson serializes only each subclass's
 * annotated overrides and never sees duplicate JSON names.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer

sealed class BaseTransferBodyEntity(
    @Transient
    open val amount: Double,
    @Transient
    open val note: String?,
    @Transient
    open val reasonCode: String,
    @Transient
    open val fromAccountId: String,
    @Transient
    open val gifUrl: String?
)
