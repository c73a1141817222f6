/*
 * Looks up a voucher by recovery id through TransportBffService and maps the reply into a
 * ResponseResult. A bodyless 503 or any failure of the call is thrown rather than returned.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.remote.voucher

import ar.com.velnorex.modo.sdks.transporte.commons.ResponseResult
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.voucher.VoucherResponse
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.CustomException
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.TransportBffService

class VoucherDataSourceImpl(
    private val service: TransportBffService
) : VoucherDataSource {

    @Throws(CustomException.NetworkException::class)
    override suspend fun getVoucher(recoveryId: String): ResponseResult<VoucherResponse> {
        val result = ResponseResult<VoucherResponse>()

        try {
            // recoveryId is forwarded as it is, and an empty id is not rejected here.
            val response = service.getVoucher(recoveryId)

            result.successful = response.isSuccessful

            if (response.code() == 503 && response.body() == null) {
                throw CustomException.NetworkException(503, response.message())
            }

            // For a 404 with no body, neither branch runs, so the caller gets successful false
            // with body and error unset.
            if (response.isSuccessful && response.body() != null) {
                result.body = response.body()
            }
        } catch (ex: Exception) {
            result.error = ex.message.toString()
            throw ex
        }

        return result
    }
}
