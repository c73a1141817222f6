/*
 * Declares local storage for the transport feature: a balance-hidden flag, an offline QR counter
 * that can be decremented, and a saved DebtPaymentModel that can be cleared.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.local.shared_pref

import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtPaymentModel

internal interface TransportSharedPreferences {
    fun clearDebtPaymentModel()

    fun decrementQrOfflineCount()

    fun getBalanceVisibility(): Boolean

    fun getDebtPaymentModel(): DebtPaymentModel?

    fun getQrOfflineCount(): Int

    fun saveBalanceVisibility(isBalanceHidden: Boolean)

    fun saveDebtPaymentModel(model: DebtPaymentModel)

    fun saveQrOfflineCount(count: Int)
}
