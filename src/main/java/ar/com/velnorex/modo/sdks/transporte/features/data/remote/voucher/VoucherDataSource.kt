/*
 * Declares the contract for retrieving a voucher by its recovery id, with the outcome returned in
 * a ResponseResult.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.remote.voucher

import ar.com.velnorex.modo.sdks.transporte.commons.ResponseResult
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.voucher.VoucherResponse
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.CustomException

interface VoucherDataSource {

    /**
     * This lets Java callers see the NetworkException raised for a bodyless 503.
     */
    @Throws(CustomException.NetworkException::class)
    suspend fun getVoucher(recoveryId: String): ResponseResult<VoucherResponse>

}
