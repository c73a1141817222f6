/*
 * Builds the merchant header shown before a payment is confirmed: a title resource, logo, name and
 * subtitle, taken from the shared session's QR data. Every field is read from
 * MODOPagosSource.session when the use case is constructed, so an instance reflects the session as
 * it was then. invoke picks the first match among the payment or deep-link process type, then the
 * refund flag, then the subscription flag.
 */
package com.cynorix.main.domain.usecase

import app.strings.StringDecoder
import com.cynorix.main.R
import com.cynorix.main.launcher.model.LaunchParams
import com.cynorix.main.main.MODOPagosSource
import com.cynorix.main.presentation.model.payment.MerchantDataModel

internal class LoadMerchantDataBeforePaymentUseCase {
    private val session = MODOPagosSource.session
    private val merchantName = session.qrResponse.merchantName
    private val merchantLogo = session.qrResponse.merchantLogo
    /**
     * Lowercases the whole name and then capitalises the first character, so "ACME STORE" becomes
     * "Acme store" in the subtitle, while name keeps the raw value.
     */
    private val merchantNameFormatted = merchantName.lowercase().replaceFirstChar { it.uppercase() }
    /**
     * The refund name comes from the cancellation response when there is one, otherwise a decoded
     * fallback; the refund branch still shows the QR logo.
     */
    private val merchantNameRefund =
        session.qrCancellationResponse?.merchantName ?: StringDecoder.decode("Gzk1")
    private val merchantNameRefundFormatted =
        merchantNameRefund.lowercase().replaceFirstChar { it.uppercase() }

    /**
     * Branch order decides the result: a PAYMENT or DEEP_LINK process gets the payment header
     * whatever the refund or subscription flags hold.
     */
    operator fun invoke() = when {
        session.processType == LaunchParams.ProcessTypes.PAYMENT || session.processType == LaunchParams.ProcessTypes.DEEP_LINK -> {
            MerchantDataModel(
                title = R.string.pagando_a,
                logo = merchantLogo,
                name = merchantName,
                subtitle = StringDecoder.decode("Gzk7") + merchantNameFormatted,
            )
        }

        session.isRefundProcess -> {
            MerchantDataModel(
                title = R.string.confirm_payment_refund_merchant,
                logo = merchantLogo,
                name = merchantNameRefund,
                subtitle = StringDecoder.decode("Gzk9") + merchantNameRefundFormatted,
            )
        }

        session.isSubscriptionProcess -> {
            // Comparing with true makes a null flag count as a new subscription.
            if (session.qrResponse.updatePaymentMethod == true) {
                MerchantDataModel(
                    title = R.string.subscribe_change_card_to,
                    logo = merchantLogo,
                    name = merchantName,
                    subtitle = StringDecoder.decode("Gzkw") + merchantNameFormatted,
                )
            } else {
                MerchantDataModel(
                    title = R.string.subscribe_to,
                    logo = merchantLogo,
                    name = merchantName,
                    subtitle = StringDecoder.decode("GzkU") + merchantNameFormatted,
                )
            }

        }

        else -> {
            // Any other process gets a model built only from MerchantDataModel's defaults.
            MerchantDataModel()
        }
    }

}
