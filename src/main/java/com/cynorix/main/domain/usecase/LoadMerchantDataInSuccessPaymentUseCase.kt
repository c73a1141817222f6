/*
 * Builds the merchant header for the screen shown after success, with the same branch order and
 * session fields as LoadMerchantDataBeforePaymentUseCase but past-tense title resources and its
 * own decoded subtitle prefixes. All values are captured from MODOPagosSource.session at
 * construction. A later change to the session is not seen by an existing instance.
 */
package com.cynorix.main.domain.usecase

import app.strings.StringDecoder
import com.cynorix.main.R
import com.cynorix.main.launcher.model.LaunchParams
import com.cynorix.main.main.MODOPagosSource
import com.cynorix.main.presentation.model.payment.MerchantDataModel

internal class LoadMerchantDataInSuccessPaymentUseCase {
    private val session = MODOPagosSource.session
    private var merchantName = session.qrResponse.merchantName
    private val merchantLogo = session.qrResponse.merchantLogo
    /**
     * Example: "ACME STORE" becomes "Acme store"; merchantName itself stays unformatted for the
     * name field.
     */
    private var merchantNameFormatted = merchantName.lowercase().replaceFirstChar { it.uppercase() }
    /**
     * This falls back to a decoded constant when the session has no cancellation response.
     */
    private val merchantNameRefund = session.qrCancellationResponse?.merchantName ?: StringDecoder.decode("GzktT")
    private val merchantNameRefundFormatted =
        merchantNameRefund.lowercase().replaceFirstChar { it.uppercase() }

    operator fun invoke(): MerchantDataModel {
        // A PAYMENT or DEEP_LINK process wins over the refund and subscription flags, because the
        // first true branch is used.
        return when {
            session.processType == LaunchParams.ProcessTypes.PAYMENT || session.processType == LaunchParams.ProcessTypes.DEEP_LINK -> {
                MerchantDataModel(
                    title = R.string.you_paid_to,
                    logo = merchantLogo,
                    name = merchantName,
                    subtitle = StringDecoder.decode("Gzktj") + merchantNameFormatted,
                )
            }

            session.isRefundProcess -> {
                MerchantDataModel(
                    title = R.string.confirm_payment_refund_merchant,
                    logo = merchantLogo,
                    name = merchantNameRefund,
                    subtitle = StringDecoder.decode("Gzktu") + merchantNameRefundFormatted,
                )
            }

            session.isSubscriptionProcess -> {
                // A null updatePaymentMethod selects the plain subscribed title.
                if (session.qrResponse.updatePaymentMethod == true) {
                    MerchantDataModel(
                        title = R.string.subscription_changed_card_to,
                        logo = merchantLogo,
                        name = merchantName,
                        subtitle = StringDecoder.decode("GzktZ") + merchantNameFormatted,
                    )
                } else {
                    MerchantDataModel(
                        title = R.string.subscribed_to,
                        logo = merchantLogo,
                        name = merchantName,
                        subtitle = StringDecoder.decode("Gzktm") + merchantNameFormatted,
                    )
                }

            }

            else -> {
                // An unmatched process type returns a model with only default values.
                MerchantDataModel()
            }
        }
    }

}
