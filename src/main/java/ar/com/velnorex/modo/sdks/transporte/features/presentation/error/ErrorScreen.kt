/*
 * Renders a full-screen error for the transport SDK by mapping each ErrorState subtype to an
 * ExtendedLayout with an icon or illustration, a title, a subtitle and buttons. The theme,
 * environment and analytics objects come from Koin's root scope through getKoinInstance, which
 * caches each lookup with remember. Every branch uses the same close action and the same
 * close-or-back label, and only some states add a primary action that calls the caller's
 * onButtonClick. Remote images are built by appending a decoded path to the environment's base
 * assets URL.
 */
package ar.com.velnorex.modo.sdks.transporte.features.presentation.error

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.commons.environment.EnvironmentManager
import ar.com.velnorex.modo.sdks.design_system.components.extendedlayout.ExtendedData
import ar.com.velnorex.modo.sdks.design_system.components.extendedlayout.ExtendedLayout
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.R
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.transporte.error.CloseButtonAction
import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorState.*
import ar.com.velnorex.modo.sdks.transporte.utils.MODOTransportHelper
import ar.com.velnorex.modo.sdks.transporte.utils.formatStringAmount
import org.koin.core.context.GlobalContext

// Resolves an instance from Koin's root scope, remembered across recompositions.
@Composable
private inline fun <reified T : Any> getKoinInstance(): T {
    // Koin's global context must already be started before this composable runs, because
    // GlobalContext.get() is read on every composition.
    val rootScope = GlobalContext.get().scopeRegistry.rootScope
    // The keys are constant nulls, so the lookup runs once per call site and the same instance is
    // returned on every recomposition after that. The null qualifier and null parameters ask Koin
    // for the default binding of T.
    return remember(null, null) { rootScope.get<T>(null, null) }
}

/**
 * Callers normally pass only the state. themeProvider falls back to the Koin binding, and
 * onButtonClick is read only by the branches that show a primary action button (retry, validate
 * identity, or the no-debts button). If it is left null, those branches pass null as their button
 * handler.
 */
@Composable
fun ErrorScreen(
    state: ErrorState,
    themeProvider: ThemeProvider = getKoinInstance(),
    onButtonClick: (() -> Unit)? = null
) {
    // The environment manager is needed only for baseAssetsUrl, which prefixes every remote image
    // below.
    val environmentManager = getKoinInstance<EnvironmentManager>()
    val analyticsHelper = getKoinInstance<AnalyticsHelper>()
    val context = LocalContext.current

    // exitParent picks the label for the dismiss button. For example, a state with exitParent =
    // true shows the close-SDK text in every branch, while false shows the back text.
    val buttonText = if (state.exitParent) {
        stringResource(R.string.close_sdk_text_button)
    } else {
        stringResource(R.string.back_sdk_text_button)
    }

    // Built on each composition from analytics, the state and the Android context. Every branch
    // passes it as onCloseClick, so dismissing any error goes through this single action.
    val onClose: () -> Unit = CloseButtonAction(analyticsHelper, state, context)

    // Several states share one layout, and the Icon and Illustration variants place the dismiss
    // label in different fields (textButtonText2 versus textButtonText).
    when (state) {
        is GenericError, is NoFavoriteAccount, is AccountNotMatched -> {
            // These three states share the generic error icon and texts. They show only the
            // dismiss button, so the account details they may carry are not displayed.
            ExtendedLayout(
                data = ExtendedData.Icon(
                    iconRes = R.drawable.icon_generic_error,
                    title = stringResource(R.string.generic_error_title),
                    subtitle = stringResource(R.string.generic_error_subtitle),
                    textButtonText2 = buttonText,
                    onCloseClick = onClose
                ),
                themeProvider = themeProvider
            )
        }

        is NoAccounts -> {
            // The Illustration variant takes an image URL rather than a drawable, and here the
            // dismiss label goes in textButtonText.
            ExtendedLayout(
                data = ExtendedData.Illustration(
                    illustration = environmentManager.baseAssetsUrl + StringDecoder.decode("GMjL"),
                    title = stringResource(R.string.account_error_title),
                    subtitle = if (MODOTransportHelper.isModoApp()) {
                        // When the SDK runs inside the MODO app, the subtitle comes from
                        // resources.
                        stringResource(R.string.account_error_subtitle)
                    } else {
                        // Outside the MODO app, the subtitle is a decoded literal rather than a
                        // localized resource.
                        StringDecoder.decode("GMjh")
                    },
                    textButtonText = buttonText,
                    onCloseClick = onClose
                ),
                themeProvider = themeProvider
            )
        }

        is AccountDisabled -> {
            // This branch has the same shape as NoAccounts, but with its own image path and
            // disabled-account texts.
            ExtendedLayout(
                data = ExtendedData.Illustration(
                    illustration = environmentManager.baseAssetsUrl + StringDecoder.decode("GMjW"),
                    title = stringResource(R.string.account_disabled_title),
                    subtitle = stringResource(R.string.account_disabled_subtitle),
                    textButtonText = buttonText,
                    onCloseClick = onClose
                ),
                themeProvider = themeProvider
            )
        }

        is BalanceNotAvailable -> {
            // The balance error also uses a remote illustration and a single dismiss button.
            ExtendedLayout(
                data = ExtendedData.Illustration(
                    illustration = environmentManager.baseAssetsUrl + StringDecoder.decode("GMjtf"),
                    title = stringResource(R.string.balance_error_title),
                    subtitle = stringResource(R.string.balance_error_subtitle),
                    textButtonText = buttonText,
                    onCloseClick = onClose
                ),
                themeProvider = themeProvider
            )
        }

        is AccountNotFoundOffline, is CertificateDoesNotExist -> {
            // A missing offline account and a missing certificate look the same to the user: the
            // design system's wifi-off icon with the account-not-found texts.
            ExtendedLayout(
                data = ExtendedData.Icon(
                    iconRes = ar.com.velnorex.modo.sdks.design_system.R.drawable.icon_simple_wifioff,
                    title = stringResource(R.string.account_not_found_error_title),
                    subtitle = stringResource(R.string.account_not_found_error_subtitle),
                    textButtonText2 = buttonText,
                    onCloseClick = onClose
                ),
                themeProvider = themeProvider
            )
        }

        is InsufficientFunds -> {
            // minAmount is inserted into the subtitle as a format argument. The account is
            // nullable, so the bank icon and formatted name may be null. The image path is the
            // same decoded value used for DebtPaymentInsufficientFunds.
            ExtendedLayout(
                data = ExtendedData.Icon(
                    iconUrl = environmentManager.baseAssetsUrl + StringDecoder.decode("GMj6"),
                    title = stringResource(R.string.insufficient_funds_error_title),
                    subtitle = stringResource(R.string.insufficient_funds_error_subtitle, state.minAmount),
                    bankIconUrl = state.account?.bankIconUrl,
                    accountFormattedName = state.account?.formattedAccountName,
                    textButtonText2 = buttonText,
                    onCloseClick = onClose
                ),
                themeProvider = themeProvider
            )
        }

        is UnpaidDebtPayment -> {
            // A failed debt payment offers a retry through onButtonClick, next to the dismiss
            // button.
            ExtendedLayout(
                data = ExtendedData.Icon(
                    iconUrl = environmentManager.baseAssetsUrl + StringDecoder.decode("GMjg"),
                    title = stringResource(R.string.debts_payment_error_title),
                    subtitle = stringResource(R.string.debts_payment_error_subtitle),
                    textButtonText = stringResource(R.string.try_again_text_button),
                    onButtonClick = onButtonClick,
                    textButtonText2 = buttonText,
                    onCloseClick = onClose
                ),
                themeProvider = themeProvider
            )
        }

        is DebtPaymentPending -> {
            // A pending debt payment only allows dismissing, so no retry is offered.
            ExtendedLayout(
                data = ExtendedData.Icon(
                    iconUrl = environmentManager.baseAssetsUrl + StringDecoder.decode("GMjK"),
                    title = stringResource(R.string.debts_payment_pending_error_title),
                    subtitle = stringResource(R.string.debts_payment_pending_error_subtitle),
                    textButtonText2 = buttonText,
                    onCloseClick = onClose
                ),
                themeProvider = themeProvider
            )
        }

        is PaymentError -> {
            // This branch reuses the generic error icon with payment-specific texts and adds a
            // retry button wired to onButtonClick.
            ExtendedLayout(
                data = ExtendedData.Icon(
                    iconRes = R.drawable.icon_generic_error,
                    title = stringResource(R.string.error_title),
                    subtitle = stringResource(R.string.error_subtitle),
                    textButtonText = stringResource(R.string.try_again_text_button),
                    onButtonClick = onButtonClick,
                    textButtonText2 = buttonText,
                    onCloseClick = onClose
                ),
                themeProvider = themeProvider
            )
        }

        is CertificateExpired -> {
            // This branch shares the wifi-off icon with the missing-certificate case, but the
            // texts say the certificates have expired.
            ExtendedLayout(
                data = ExtendedData.Icon(
                    iconRes = ar.com.velnorex.modo.sdks.design_system.R.drawable.icon_simple_wifioff,
                    title = stringResource(R.string.expired_certificates_error_title),
                    subtitle = stringResource(R.string.expired_certificates_error_subtitle),
                    textButtonText2 = buttonText,
                    onCloseClick = onClose
                ),
                themeProvider = themeProvider
            )
        }

        is LoginTypeError -> {
            // The primary button, labeled validate identity, hands control back to the caller
            // through onButtonClick.
            ExtendedLayout(
                data = ExtendedData.Icon(
                    iconRes = R.drawable.icon_biometric_error,
                    title = stringResource(R.string.login_type_error_title),
                    subtitle = stringResource(R.string.login_type_error_subtitle),
                    textButtonText = stringResource(R.string.validate_identity_text_button),
                    onButtonClick = onButtonClick,
                    textButtonText2 = buttonText,
                    onCloseClick = onClose
                ),
                themeProvider = themeProvider
            )
        }

        is OfflineQRCountError -> {
            // The offline QR count error uses a local QR error icon and offers only the dismiss
            // button.
            ExtendedLayout(
                data = ExtendedData.Icon(
                    iconRes = R.drawable.icon_qr_error,
                    title = stringResource(R.string.qr_count_error_title),
                    subtitle = stringResource(R.string.qr_count_error_subtitle),
                    textButtonText2 = buttonText,
                    onCloseClick = onClose
                ),
                themeProvider = themeProvider
            )
        }

        is NotDebts -> {
            // This branch has its own primary button label, and that button also triggers
            // onButtonClick.
            ExtendedLayout(
                data = ExtendedData.Icon(
                    iconUrl = environmentManager.baseAssetsUrl + StringDecoder.decode("GMje"),
                    title = stringResource(R.string.not_debts_error_title),
                    subtitle = stringResource(R.string.not_debts_error_subtitle),
                    textButtonText = stringResource(R.string.not_debts_button),
                    onButtonClick = onButtonClick,
                    textButtonText2 = buttonText,
                    onCloseClick = onClose
                ),
                themeProvider = themeProvider
            )
        }

        is DebtPaymentInsufficientFunds -> {
            // Both amounts go through formatStringAmount before being inserted into the subtitle.
            // The balance is read through a nullable account, so the formatter receives null when
            // there is no account, and the same null case applies to the bank icon and name.
            ExtendedLayout(
                data = ExtendedData.Icon(
                    iconUrl = environmentManager.baseAssetsUrl + StringDecoder.decode("GMj6"),
                    title = stringResource(R.string.debts_payment_insufficient_funds_error_title),
                    subtitle = stringResource(
                        R.string.debts_payment_insufficient_funds_error_subtitle,
                        state.account?.balance.formatStringAmount(),
                        state.totalDebt.formatStringAmount()
                    ),
                    bankIconUrl = state.account?.bankIconUrl,
                    accountFormattedName = state.account?.formattedAccountName,
                    textButtonText2 = buttonText,
                    onCloseClick = onClose
                ),
                themeProvider = themeProvider
            )
        }
    }
}
