/*
 * Data contract for the section: `getSectionModo` loads it wrapped in a `ResponseResult`, and
 * `reactionFeedActivity` submits a reaction without returning any outcome.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.domain.repository

import ar.com.velnorex.modo.sdks.modo_seccion.commons.ResponseResult
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.model.home.ReactionRequest
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.SectionModo

interface SectionModoRepository {
    suspend fun getSectionModo(): ResponseResult<SectionModo>
    suspend fun reactionFeedActivity(reactionRequest: ReactionRequest)
}
