/*
 * Thin pass-through to `SectionModoRepository`. Each method suspends and forwards its call
 * unchanged, so any `ResponseResult` failure or thrown exception reaches the caller exactly as the
 * repository produced it.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.domain.usecases

import ar.com.velnorex.modo.sdks.modo_seccion.commons.ResponseResult
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.model.home.ReactionRequest
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.SectionModo
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.repository.SectionModoRepository

class SectionModoRepositoryUseCase(private val sectionModoRepository: SectionModoRepository) {
    suspend fun getSectionModo(): ResponseResult<SectionModo> {
        return sectionModoRepository.getSectionModo()
    }

    suspend fun reactionFeedActivity(reactionRequest: ReactionRequest) {
        // The reaction's outcome is not reported back, so callers cannot tell whether it was
        // stored.
        sectionModoRepository.reactionFeedActivity(reactionRequest = reactionRequest)
    }
}
