/*
 * Wraps a voucher URI into a VoucherModel; only uri is set here.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.model.mappers.voucher

import ar.com.velnorex.modo.sdks.transporte.features.domain.model.VoucherModel

internal object VoucherMapper {
    fun toVoucherModel(
        uri: String
    ): VoucherModel {
        return VoucherModel(
            uri = uri,
        )
    }
}
