/*
 * Fetches a voucher from the repository by recovery id and turns its uri into a VoucherModel only
 * when the response status equals StatusVoucher.SUCCESS.value. Any other status throws a
 * VoucherShareException, so callers get either a model or an exception.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.voucher

import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.CustomException
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.StatusVoucher
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.VoucherModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.mappers.voucher.VoucherMapper.toVoucherModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.repository.voucher.VoucherRepository

/**
 * GetVoucherUseCaseImpl
 *
 */
internal class GetVoucherUseCaseImpl(
    private val voucherRepository: VoucherRepository,
) : GetVoucherUseCase {
    override suspend operator fun invoke(recoveryId: String): VoucherModel {
        val voucherBaseResponse = voucherRepository.getVoucher(recoveryId)
        if (voucherBaseResponse.status == StatusVoucher.SUCCESS.value) {
            return voucherBaseResponse.data.uri.let { uri ->
                uri.toVoucherModel()
            }
        }

        // Reached for every status other than success.
        throw CustomException.VoucherShareException()
    }
}
