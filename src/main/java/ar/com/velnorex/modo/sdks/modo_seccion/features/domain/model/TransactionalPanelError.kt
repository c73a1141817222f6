/*
 * Error a TransactionalPanel can carry: a message, with tracking that may be null.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model

data class TransactionalPanelError(
    val message: String,
    val tracking: Tracking?,
)
