/*
 * Contract for triggering a config refresh; it returns nothing to the caller.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.config

interface UpdateConfigsUseCase {

    suspend operator fun invoke()
}
