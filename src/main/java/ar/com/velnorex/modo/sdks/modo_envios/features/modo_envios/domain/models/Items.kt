/*
 * Carries an optional list of non-null items alongside an optional ServiceError; both default to
 * null.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ServiceError

internal data class Items<T : Any>(
	val items: List<T>? = null,
	val serviceError: ServiceError? = null
)
