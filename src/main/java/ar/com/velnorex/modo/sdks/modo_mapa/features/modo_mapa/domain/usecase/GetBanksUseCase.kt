/*
 * Declares the suspending, callable contract for fetching banks, with the outcome wrapped in
 * ResponseResult.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.usecase

import ar.com.velnorex.modo.sdks.modo_mapa.commons.ResponseResult
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Banks

interface GetBanksUseCase {
    suspend operator fun invoke(): ResponseResult<Banks>
}
