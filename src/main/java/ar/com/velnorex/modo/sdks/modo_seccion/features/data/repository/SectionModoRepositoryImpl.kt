/*
 * Adapts the remote data source to the domain repository. Fetched section data is mapped into the
 * domain model before it is returned. Reaction requests are passed to the data source unchanged.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.data.repository

import ar.com.velnorex.modo.sdks.modo_seccion.commons.ResponseResult
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.datasource.SectionModoDataSource
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.mappers.toDomain
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.model.home.ReactionRequest
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.SectionModo
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.repository.SectionModoRepository

class SectionModoRepositoryImpl(private val remoteDataSource: SectionModoDataSource): SectionModoRepository {

    override suspend fun getSectionModo(): ResponseResult<SectionModo> {
        val result = remoteDataSource.fetchSectionModo()
        return ResponseResult(
            result.isSuccessful,
            result.response?.toDomain(),
            result.error,
            result.internalError
        )
    }

    override suspend fun reactionFeedActivity(
        reactionRequest: ReactionRequest
    ) {
        // This method returns Unit, so whatever fetchReaction returns is not passed back to the
        // caller.
        remoteDataSource.fetchReaction(reactionRequest)
    }
}
