/*
 * Exposes the config refresh as a use case that hands the call straight to the repository's
 * updateConfigs, adding no logic.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.config

import ar.com.velnorex.modo.sdks.transporte.features.domain.repository.config.ConfigsRepository

internal class UpdateConfigUseCaseImpl(
    private val configsRepository: ConfigsRepository
): UpdateConfigsUseCase {

    override suspend operator fun invoke() = configsRepository.updateConfigs()
}
