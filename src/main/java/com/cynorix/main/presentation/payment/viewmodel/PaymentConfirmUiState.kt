/*
 * Holds one immutable snapshot of the payment confirmation state. Every field has a default, so a
 * bare instance describes a payment titled with confirm_payment, with every nullable field null
 * and every flag off. Changes are made through copy, since all properties are val.
 */
package com.cynorix.main.presentation.payment.viewmodel

import app.strings.StringDecoder
import com.cynorix.main.R
import com.cynorix.main.data.model.installments.Installments
import com.cynorix.main.data.model.remoteconfig.CustomSliderData
import com.cynorix.main.data.model.remoteconfig.LoaderCustomColors
import com.cynorix.main.data.model.swipeData.SwipePosition
import com.cynorix.main.presentation.model.loyalty.LoyaltyAcceptanceModel
import com.cynorix.main.presentation.model.payment.MerchantDataModel

data class PaymentConfirmUiState(
    val flowType: FlowType = FlowType.PAYMENT,
    val titleRes: Int = R.string.confirm_payment,
    val amount: String = StringDecoder.decode("Gsxq"),
    val rawAmount: Double = 0.0,
    val currencySymbol: String = StringDecoder.decode("GsxP"),
    val installment: Installments? = null,
    val paymentMethodType: String? = null,
    val combinedRatesLabel: String? = null,
    val showRewards: Boolean = false,
    val rewardAmountFormatted: String? = null,
    val rewardAmount: Double? = null,
    val loyaltyModel: LoyaltyAcceptanceModel? = null,
    val showSinglePaymentTooltip: Boolean = false,
    val requireBiometric: Boolean = false,
    val merchantData: MerchantDataModel = MerchantDataModel(),
    val paymentMethodInfo: PaymentMethodInfoUiModel? = null,
    val customSliderData: CustomSliderData? = null,
    val loaderColors: LoaderCustomColors? = null,
    val swipePosition: SwipePosition? = null,
    val isLoadingSlider: Boolean = false
)
