/*
 * Holds slider settings loaded from remote config in a process-wide singleton. The settings are
 * returned only when both the merchant tax id and the payment flow are enabled. Until
 * loadSliderData has stored data, getSliderDataIfNeeded returns null, because the merchant check
 * fails.
 */
package com.cynorix.main.presentation.payment.view

import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import com.cynorix.main.data.model.remoteconfig.CustomSliderData
import app.strings.StringDecoder

object CustomSliderManager {

    private var sliderData: CustomSliderData? = null

    private fun isCorrectFlow(currentFlow: String?) : Boolean {
        // A null currentFlow yields false. Missing slider data falls back to a decoded default for
        // the list of enabled flows.
        val flowsEnabled = sliderData?.flowsEnabled ?: StringDecoder.decode("Gs7u")
        return currentFlow?.let { flowsEnabled.contains(it) } ?: false
    }

    private fun merchantIsEnabled(merchantTaxId: String?) : Boolean {
        val merchantTaxIdToMatch =
            merchantTaxId?.replace(StringDecoder.decode("Gs7Z"), StringDecoder.decode("Gs7m"))
        // The tax id is normalized by replacing one decoded substring with another before the
        // lookup. The result is false when either the id or the data is null.
        return merchantTaxIdToMatch?.let { sliderData?.merchantsEnabled?.contains(it) } == true
    }

    fun getSliderDataIfNeeded(merchantTaxId:String , paymentFlow: String?) : CustomSliderData? {
        if (merchantIsEnabled(merchantTaxId) && isCorrectFlow(paymentFlow) ) {
            return sliderData
        }
        return null
    }

    /**
     * Each call overwrites the cached data with whatever remote config returns for the decoded
     * key.
     */
    suspend fun loadSliderData(remoteConfig: RemoteConfig){
        sliderData =
            remoteConfig.get(
                StringDecoder.decode("Gs7D"),
                clazz = CustomSliderData::class.java
            )
    }
}
