/*
 * Contract that fetches the voucher for a recovery id as a raw VoucherResponse.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.repository.voucher

import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.voucher.VoucherResponse
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.CustomException

/**
 * Repositorio de vouchers
 */
internal interface VoucherRepository {
    /**
     * Besides network failures it may throw VoucherShareException, and callers must handle it
     * separately.
     */
    @Throws(CustomException.NetworkException::class, CustomException.VoucherShareException::class)
    suspend fun getVoucher(
        recoveryId: String
    ): VoucherResponse
}
