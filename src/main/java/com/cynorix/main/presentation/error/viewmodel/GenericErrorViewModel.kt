/*
 * Builds the content of a generic payment error screen and handles its two buttons. initialize
 * logs analytics for the error, then stores an ExtendedData in the UI state. buildExtendedData
 * picks an Illustration layout for four listed image resources and an Icon layout otherwise, and
 * both layouts are filled by the same title, subtitle, image and button helpers. Several choices
 * read the shared MODOPagosSource.session process type, so the same error can show different
 * buttons depending on how the flow was launched. Button clicks go through onAction, which maps
 * the error's status indicator to a navigation event for the screen.
 */
package com.cynorix.main.presentation.error.viewmodel

import android.content.Context

import ar.com.velnorex.modo.sdks.core.commons.environment.EnvironmentManager
import ar.com.velnorex.modo.sdks.design_system.components.extendedlayout.ExtendedData

import com.cynorix.main.R
import com.cynorix.main.data.helper.AnalyticsHelper
import com.cynorix.main.data.model.accounts.Account
import com.cynorix.main.data.model.cards.CardIssuerType
import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.loan.Loan
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.launcher.model.LaunchParams
import com.cynorix.main.main.MODOPagosSource
import com.cynorix.main.presentation.base.BaseViewModel
import com.cynorix.main.presentation.helper.ErrorHelper
import com.cynorix.main.presentation.model.ErrorResources
import com.cynorix.main.presentation.model.ResponseErrorModel
import com.cynorix.main.utils.FormatUtils

import app.strings.StringDecoder

/**
 * Holds a GenericErrorUiState whose only field set here is extendedData; the environment manager
 * is used only to turn image names into full URLs.
 */
internal class GenericErrorViewModel(
    private val environmentManager: EnvironmentManager,
) : BaseViewModel<GenericErrorUiState, GenericErrorEvent>() {

    override fun getInitialState() = GenericErrorUiState()

    /**
     * Call once the screen has its error and payment. Analytics are logged on every call, so
     * calling it again logs the same events twice.
     */
    fun initialize(errorModel: ResponseErrorModel, payment: Payment, qrValue: String, bankName: String, isBnpl: Boolean, context: Context) {
        logAnalyticsEvents(errorModel, payment, qrValue)

        updateState(
            currentUiState.copy(extendedData = buildExtendedData(errorModel, payment, qrValue, bankName, isBnpl, context))
        )
    }

    /**
     * The click lambdas built here capture errorModel, payment, qrValue and isBnpl, so onAction
     * later acts on the values given at build time, not on current state.
     */
    internal fun buildExtendedData(errorModel: ResponseErrorModel, payment: Payment, qrValue: String, bankName: String, isBnpl: Boolean, context: Context): ExtendedData =
        errorModel.imageResource?.let {
            // Only these four image resources get the larger illustration layout; any other
            // non-null image resource uses the icon layout with the given error model.
            if (it in setOf(
                    ErrorResources.ILUSTRA_CASHOUT_WITHOUT_PMS.value,
                    ErrorResources.LINKING_PAYMENT_METHOD.value,
                    ErrorResources.ILUSTRA_CARD_X.value,
                    ErrorResources.PENDING_PAYMENT.value
                )
            ) {
                getExtendedDataIllustration(errorModel, payment, qrValue, bankName, isBnpl, context)
            } else {
                getExtendedDataIcon(errorModel, payment, qrValue, bankName, isBnpl, context)
            }
        // Without an image resource the general error model is shown instead
        } ?: getExtendedDataIcon(payment = payment, qrValue = qrValue, bankName = bankName, isBnpl = isBnpl, context = context)

    /**
     * Icon layout adds a payment method row (cardImageUrl and cardText), which stays null unless
     * showPaymentInfo is set and the payment has a method.
     */
    internal fun getExtendedDataIcon(
        errorModel: ResponseErrorModel = ErrorHelper.buildGeneralErrorModel(),
        payment: Payment,
        qrValue: String,
        bankName: String,
        isBnpl: Boolean,
        context: Context,
    ) = ExtendedData.Icon(
        imageUrl = getImageResourceUrl(errorModel),
        title = getErrorTitleText(errorModel, payment, bankName, context),
        subtitle = getErrorSubtitleText(errorModel, payment, context),
        cardImageUrl = getPaymentDetailImageUrl(errorModel, payment),
        cardText = getPaymentDetailText(errorModel, payment, context),
        primaryButtonTitle = getPrimaryButtonTitle(errorModel, context),
        primaryButtonClickAction = { onAction(GenericErrorAction.OnPrimaryButtonClicked, errorModel, payment, qrValue, isBnpl) },
        tertiaryButtonTitle = getTertiaryButtonTitle(errorModel, context),
        tertiaryButtonClickAction = { onAction(GenericErrorAction.OnTertiaryButtonClicked, errorModel, payment, qrValue, isBnpl) }
    )

    /**
     * Same helpers as the icon layout but without the payment method row.
     */
    internal fun getExtendedDataIllustration(
        errorModel: ResponseErrorModel,
        payment: Payment,
        qrValue: String,
        bankName: String,
        isBnpl: Boolean,
        context: Context,
    ) = ExtendedData.Illustration(
        imageUrl = getImageResourceUrl(errorModel),
        title = getErrorTitleText(errorModel, payment, bankName, context),
        subtitle = getErrorSubtitleText(errorModel, payment, context),
        primaryButtonTitle = getPrimaryButtonTitle(errorModel, context),
        primaryButtonClickAction = { onAction(GenericErrorAction.OnPrimaryButtonClicked, errorModel, payment, qrValue, isBnpl) },
        tertiaryButtonTitle = getTertiaryButtonTitle(errorModel, context),
        tertiaryButtonClickAction = { onAction(GenericErrorAction.OnTertiaryButtonClicked, errorModel, payment, qrValue, isBnpl) }
    )

    internal fun getErrorSubtitleText(
        errorModel: ResponseErrorModel,
        payment: Payment,
        context: Context,
    ): String = if (errorModel.statusIndicator == StringDecoder.decode("GsFY")) {
        context.getString(R.string.duplicated_qr_error_subtitle)
    } else {
        val userPersonalAvailableLimit = FormatUtils.formatMoneyWithSymbol(payment.userAvailableLimit)
        errorModel.subTitle?.let {
            context.getString(it, errorModel.subTitleParam ?: userPersonalAvailableLimit)
        } ?: StringDecoder.decode("GsFz")
    }

    internal fun getErrorTitleText(
        errorModel: ResponseErrorModel,
        payment: Payment,
        bankName: String,
        context: Context
    ): String = when (errorModel.statusIndicator) {
        StringDecoder.decode("GsFd") -> context.getString(R.string.duplicated_qr_error_title).replace(
            StringDecoder.decode("GsFv"),
            "${payment.currencySymbol}${FormatUtils.formatMoney(payment.totalAmount)}"
        )
        else -> errorModel.customError ?: context.getString(errorModel.title, errorModel.titleParam ?: bankName)
    }

    internal fun getImageResourceUrl(errorModel: ResponseErrorModel): String {
        // Falls back to the default error face image. A value with the decoded prefix is returned
        // untouched; anything else is treated as a resource name and resolved through ErrorHelper.
        val illustration = errorModel.imageResource ?: ErrorResources.ERROR_FACE_DEFAULT.value
        return if (illustration.startsWith(StringDecoder.decode("GsFX"))) {
            illustration
        } else {
            ErrorHelper.getImageResourceUrl(environmentManager, illustration)
        }
    }

    internal fun getPrimaryButtonTitle(
        errorModel: ResponseErrorModel,
        context: Context
    ) = if (errorModel.hideMainButton == true || MODOPagosSource.session.processType == LaunchParams.ProcessTypes.DEEP_LINK) {
        null
    } else {
        // A retryButton of 0 means no custom label, so the default go-home label is used.
        if (errorModel.retryButton != 0) context.getString(errorModel.retryButton) else context.getString(R.string.ir_al_inicio)
    }

    internal fun getTertiaryButtonTitle(
        errorModel: ResponseErrorModel,
        context: Context
    ) = if (errorModel.hideSecondaryButton == true) {
        null
    } else {
        when (MODOPagosSource.session.processType) {
            LaunchParams.ProcessTypes.DEEP_LINK, LaunchParams.ProcessTypes.SUBSCRIPTION -> context.getString(R.string.returnToTheStore)
            LaunchParams.ProcessTypes.REFUND -> context.getString(R.string.payment_error_button_try_again)
            else -> context.getString(R.string.ir_al_inicio)
        }
    }

    internal fun getPaymentDetailImageUrl(errorModel: ResponseErrorModel, payment: Payment) =
        payment.method?.let {
            if (errorModel.showPaymentInfo) {
                when (it) {
                    is CardsCard -> getIssuerLogoUrl(it)
                    is Account -> it.bankImageUrl
                    is Loan -> it.bankLogo
                    else -> null
                }
            } else {
                null
            }
        }

    /**
     * Casts without checking, so callers pass only a CardsCard, as getPaymentDetailImageUrl does.
     * The result is null when the issuer has no known logo.
     */
    internal fun getIssuerLogoUrl(method: PaymentMethod) =
        CardIssuerType.getIssuerLogoUrl((method as CardsCard).cardIssuer)?.let {
            ErrorHelper.getImageResourceUrl(environmentManager, it)
        }

    /**
     * Text counterpart of getPaymentDetailImageUrl, with the same null cases for a missing method
     * or hidden payment info.
     */
    internal fun getPaymentDetailText(
        errorModel: ResponseErrorModel,
        payment: Payment,
        context: Context
    ) = payment.method?.let {
        if (errorModel.showPaymentInfo) {
            getPaymentMethodInfo(paymentMethod = it, context)
        } else {
            null
        }
    }

    /**
     * Cards and accounts render as bank name, localized type and a decoded separator before the
     * last digits; loans omit the type, and unknown types or methods use a decoded fallback.
     */
    internal fun getPaymentMethodInfo(paymentMethod: PaymentMethod, context: Context): String = when (paymentMethod) {
        is CardsCard -> paymentMethod.run {
            val type = when (type) {
                PaymentMethod.CREDIT -> context.getString(R.string.credit)
                PaymentMethod.DEBIT -> context.getString(R.string.debit)
                else -> StringDecoder.decode("GsF4")
            }
            "$bank $type${StringDecoder.decode("GsF2")}$lastDigits"
        }
        is Account -> paymentMethod.run {
            val type = when (accountType) {
                PaymentMethod.CURRENT -> context.getString(R.string.account_card_item_current)
                PaymentMethod.SAVINGS -> context.getString(R.string.account_card_item_savings)
                else -> StringDecoder.decode("GsF4")
            }
            "$bankName $type${StringDecoder.decode("GsF2")}$lastDigits"
        }
        is Loan -> paymentMethod.run {
            "$bankName${StringDecoder.decode("GsF2")}$lastDigits"
        }
        else -> StringDecoder.decode("GsF4")
    }

    internal fun logAnalyticsEvents(errorModel: ResponseErrorModel, payment: Payment, qrValue: String) {
        // Status-specific events are logged independently of the title-based events below, so one
        // error can log more than one event.
        if (errorModel.statusIndicator == StringDecoder.decode("GsFk")) {
            AnalyticsHelper.logEventByName(StringDecoder.decode("GsF6"))
        } else if (errorModel.statusIndicator == StringDecoder.decode("GsFL")) {
            AnalyticsHelper.logEventByName(StringDecoder.decode("GsFh"))
        }

        // Payment and QR value are set on the shared event properties before logging so the event
        // carries them.
        if (errorModel.title == R.string.unsupported_payment_methods_default) {
            AnalyticsHelper.eventProperty.setPayment(payment)
            AnalyticsHelper.eventProperty.setQrValue(qrValue)
            AnalyticsHelper.logEventByName(StringDecoder.decode("GsFW"))
        }
        // Timeout titles log different events depending on whether the session is paying; outside
        // a payment, the payment is also attached to event properties, for every title.
        if (MODOPagosSource.session.isPaying()) {
            if (errorModel.title == R.string.status_timeout_title) {
                AnalyticsHelper.logEventByName(StringDecoder.decode("GsFe"))
            } else if (errorModel.title == R.string.status_timeout_title_cancellation) {
                AnalyticsHelper.logEventByName(StringDecoder.decode("GsFg"))
            }
        } else {
            AnalyticsHelper.eventProperty.setPayment(payment)
            when (errorModel.title) {
                R.string.status_timeout_title -> AnalyticsHelper.logEventByName(StringDecoder.decode("GsFK"))
                R.string.status_timeout_title_cancellation -> AnalyticsHelper.logEventByName(StringDecoder.decode("GsFtf"))
            }
        }
    }

    /**
     * Primary clicks are routed by status indicator; the first four go back to a fresh QR scan
     * without the payment.
     */
    internal fun onAction(action: GenericErrorAction, errorModel: ResponseErrorModel, payment: Payment, qrValue: String, isBnpl: Boolean) {
        when (action) {
            is GenericErrorAction.OnPrimaryButtonClicked -> when (errorModel.statusIndicator) {
                StringDecoder.decode("GsFtM"), StringDecoder.decode("GsFtD"), StringDecoder.decode("GsFtE"), StringDecoder.decode("GsFtZ") -> emitUiEvent(GenericErrorEvent.NavigateToQrScan(null))
                StringDecoder.decode("GsFtj") -> emitUiEvent(GenericErrorEvent.NavigateToPrismaV1(payment, qrValue))
                StringDecoder.decode("GsFtm") -> emitUiEvent(GenericErrorEvent.NavigateToPaymentMethods(payment))
                else -> if (isBnpl) {
                    // BNPL errors send the user back to choose another payment method instead of
                    // rescanning.
                    emitUiEvent(GenericErrorEvent.NavigateToPaymentMethods(payment))
                } else {
                    // Back navigation is turned off before returning to the QR scan with the
                    // current payment.
                    MODOPagosSource.session.setBackNavigation(false)
                    emitUiEvent(GenericErrorEvent.NavigateToQrScan(payment))
                }
            }
            is GenericErrorAction.OnTertiaryButtonClicked -> if (errorModel.hideSecondaryButton == false)
                // The else below pairs with this deep-link check, so home navigation needs
                // hideSecondaryButton to be exactly false and a non-deep-link flow. A null or true
                // flag does nothing, and a deep link without a fail redirect URL does nothing.
                if (MODOPagosSource.session.processType == LaunchParams.ProcessTypes.DEEP_LINK)
                    payment.failRedirectUrl?.let {
                        emitUiEvent(GenericErrorEvent.ExternalNavigation(url = it))
                    }
            else {
                emitUiEvent(GenericErrorEvent.NavigateToHome)
            }
        }
    }
}
