/*
 * Declares the data-source contract: one suspend call loads the section wrapped in a
 * ResponseResult, the other sends a reaction request and returns nothing.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.data.datasource

import ar.com.velnorex.modo.sdks.modo_seccion.commons.ResponseResult
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity.SectionModoEntity
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.model.home.ReactionRequest

interface SectionModoDataSource {
    suspend fun fetchSectionModo(): ResponseResult<SectionModoEntity>
    suspend fun fetchReaction(reactionRequest: ReactionRequest)
}
