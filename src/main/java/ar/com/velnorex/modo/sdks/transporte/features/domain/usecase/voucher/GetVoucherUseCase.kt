package ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.voucher

import ar.com.velnorex.modo.sdks.transporte.features.domain.model.VoucherModel

/**
 * GetVoucherUseCase
 *
 */
interface GetVoucherUseCase {
    /**
     *
     * @param recoveryId, String
     * @return VoucherModel
     */
    suspend operator fun invoke(recoveryId: String): VoucherModel
}
