/*
 * Wraps one repository method as a suspend callable object keyed by voucher identifier.
 */
package ar.com.velnorex.modo.sdks.transporte.voucher2

import ar.com.velnorex.modo.sdks.transporte.features.data.repository.voucher.VoucherRepositoryImpl

/**
 * Envoltorio que invoca VoucherRepositoryImpl.getVoucher.
 */
public class VoucherRepositoryGetVoucherContinuation(
    private val repository: VoucherRepositoryImpl
) {
    /**
     * The identifier passes through unchanged, and any exception from the repository propagates to
     * the caller.
     */
    public suspend operator fun invoke(voucherId: String) = repository.getVoucher(voucherId)
}
