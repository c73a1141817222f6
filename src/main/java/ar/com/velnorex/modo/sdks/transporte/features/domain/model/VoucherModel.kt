/*
 * Wraps a single URI string that locates a transport voucher.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.model

data class VoucherModel(
    val uri: String
)
