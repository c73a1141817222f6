/*
 * Builds the DebtPaymentModel used to pay a debt from a DebtModel. toDebtPaymentModel takes the
 * total and the trip ids from debtsData, and passes the bank fields of bankData through the
 * private toPaymentDetailData to build the payment detail. The object keeps no state.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.model.mappers.payment

import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtPaymentModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.PaymentDetailData

internal object PaymentMapper {
    /**
     * Maps the bank fields onto PaymentDetailData, where the icon URL becomes icon and the account
     * name becomes name; bankName may be null.
     */
    private fun toPaymentDetailData(
        paymentMethodId: String,
        bankName: String? = null,
        accountName: String,
        bankIconUrl: String,
        bankId: String
    ): PaymentDetailData {
        return PaymentDetailData(
            bankId = bankId,
            paymentMethodId = paymentMethodId,
            bankName = bankName,
            icon = bankIconUrl,
            name = accountName
        )
    }

    fun toDebtPaymentModel(fromDebtModel: DebtModel): DebtPaymentModel {
        val totalDebt = fromDebtModel.debtsData.totalDebt
        // Only the ids are kept, in tripList order; an empty trip list gives an empty id list.
        val tripList = fromDebtModel.debtsData.tripList.map { it.id }
        // The account id is used as the payment method id.
        val paymentDetailData = toPaymentDetailData(
            accountName = fromDebtModel.bankData.formattedAccountName,
            bankIconUrl = fromDebtModel.bankData.bankIconUrl,
            bankId = fromDebtModel.bankData.bankId,
            paymentMethodId = fromDebtModel.bankData.accountId,
            bankName = fromDebtModel.bankData.bankName,
        )

        return DebtPaymentModel(
            totalDebt = totalDebt,
            tripIdList = tripList,
            paymentDetailData = paymentDetailData
        )
    }
}
