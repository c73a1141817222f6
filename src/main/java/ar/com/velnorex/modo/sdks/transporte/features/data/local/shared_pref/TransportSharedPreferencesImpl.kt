/*
 * Implements TransportSharedPreferences on an Android SharedPreferences instance, storing a
 * boolean, an integer counter and a DebtPaymentModel serialized to JSON with Gson. Each key is
 * produced by StringDecoder.decode at the moment of the call. Every write goes through edit()
 * followed by apply(), which updates the in-memory values at once and writes to disk in the
 * background.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.local.shared_pref

import android.content.SharedPreferences

import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtPaymentModel

import app.bundle.SharedPrefsHelper
import app.strings.StringDecoder

import com.google.gson.Gson

internal class TransportSharedPreferencesImpl(
    private val sharedPreferences: SharedPreferences,
) : TransportSharedPreferences {
    /**
     * Returns false when nothing has been stored under the key.
     */
    override fun getBalanceVisibility(): Boolean {
        return sharedPreferences.getBoolean(StringDecoder.decode("Gjwj"), false)
    }

    /**
     * Returns null when no string is stored; otherwise Gson parses the JSON into a new
     * DebtPaymentModel on each call.
     */
    override fun getDebtPaymentModel(): DebtPaymentModel? {
        val clientToken =
            SharedPrefsHelper.getString(
                sharedPreferences,
                StringDecoder.decode("GjwE"),
                null,
            ) ?: return null
        return Gson().fromJson(clientToken, DebtPaymentModel::class.java)
    }

    override fun getQrOfflineCount(): Int {
        return sharedPreferences.getInt(StringDecoder.decode("GjwD"), 0)
    }

    /**
     * Reads the count, then writes it back lowered by one and clamped at zero, so 3 becomes 2
     * while 0 stays 0.
     */
    override fun decrementQrOfflineCount() {
        val currentCount = getQrOfflineCount()
        val newCount = (currentCount - 1).coerceAtLeast(0)
        saveQrOfflineCount(newCount)
    }

    override fun saveBalanceVisibility(isBalanceHidden: Boolean) {
        sharedPreferences.edit().putBoolean(StringDecoder.decode("GjwM"), isBalanceHidden).apply()
    }

    override fun saveDebtPaymentModel(model: DebtPaymentModel) {
        val token = Gson().toJson(model)
        sharedPreferences.edit().putString(StringDecoder.decode("Gjwz"), token).apply()
    }

    override fun saveQrOfflineCount(count: Int) {
        sharedPreferences.edit().putInt(StringDecoder.decode("GjwC"), count).apply()
    }

    override fun clearDebtPaymentModel() {
        sharedPreferences
            .edit()
            .remove(StringDecoder.decode("Gjwm"))
            .apply()
    }

    companion object {
        @JvmField
        val IS_BALANCE_HIDDEN: String = StringDecoder.decode("GjwZ")

        @JvmField
        val COUNTS_QR_OFFLINE: String = StringDecoder.decode("GjwT")

        @JvmField
        val DEBT_PAYMENT_MODEL: String = StringDecoder.decode("Gjwu")

        @JvmField
        val BALANCE_UPDATE_ENABLED: String = StringDecoder.decode("Gjwt")

        @JvmField
        val BALANCE_UPDATE_TIMEOUT: String = StringDecoder.decode("GjwG")
    }
}
