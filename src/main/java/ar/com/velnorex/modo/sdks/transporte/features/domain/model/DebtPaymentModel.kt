/*
 * Groups a debt total, the paid trip ids and payment details.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.model

data class DebtPaymentModel(
    val totalDebt: String,
    val debtTripIdsList: List<String>,
    val paymentDetailData: PaymentDetailData
)
