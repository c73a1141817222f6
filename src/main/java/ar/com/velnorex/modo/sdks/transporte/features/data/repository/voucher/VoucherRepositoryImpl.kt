/*
 * Fetches a voucher by recovery id through the data source and unwraps its response body. A
 * missing body becomes a share exception, so callers get either a VoucherResponse or an error.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.repository.voucher

import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.voucher.VoucherResponse
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.CustomException
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.voucher.VoucherDataSource
import ar.com.velnorex.modo.sdks.transporte.features.domain.repository.voucher.VoucherRepository

class VoucherRepositoryImpl(
    private val dataSource: VoucherDataSource
) : VoucherRepository {

    @Throws(CustomException.NetworkException::class, CustomException.VoucherShareException::class)
    override suspend fun getVoucher(recoveryId: String): VoucherResponse {
        // A null body raises VoucherShareException. The @Throws list only declares exception types
        // for Java callers, and nothing here catches what the data source throws.
        return dataSource.getVoucher(recoveryId).body
            ?: throw CustomException.VoucherShareException()
    }
}
