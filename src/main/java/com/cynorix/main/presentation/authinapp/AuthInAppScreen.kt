/*
 * Runs an in-app authentication step for a card payment. AuthInAppScreen reads the view model's
 * state and event streams and sends OnScreenShown once. It then draws one of three layouts
 * depending on the state. The prompt layout runs a biometric check, and its before, success and
 * error callbacks go back to the view model with the same authInAppData. HandleUiEvent passes each
 * AuthInAppResult event to onResult, and Koin supplies the view model, theme, environment manager
 * and biometric helper.
 */
package com.cynorix.main.presentation.authinapp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import ar.com.velnorex.modo.sdks.core.commons.biometric.BiometricHelper
import ar.com.velnorex.modo.sdks.core.commons.environment.EnvironmentManager
import ar.com.velnorex.modo.sdks.design_system.components.extendedlayout.ExtendedData
import ar.com.velnorex.modo.sdks.design_system.components.extendedlayout.ExtendedLayout
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import com.cynorix.main.R
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.payments.AuthInAppData
import com.cynorix.main.presentation.components.LoadingScreen
import com.cynorix.main.presentation.helper.ErrorHelper
import com.cynorix.main.presentation.model.ErrorResources

import app.strings.StringDecoder

import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel

@Composable
fun AuthInAppScreen(
    viewModel: AuthInAppViewModel = getViewModel(),
    themeProvider: ThemeProvider = get(),
    authInAppData: AuthInAppData,
    onResult: (result: Boolean) -> Unit = {},
    onCancel: () -> Unit = {},
) {
    val uiState = viewModel.uiState.collectAsState()
    // The events stream starts as null, so HandleUiEvent does nothing until the view model emits
    // its first event.
    val uiEvent = viewModel.uiEvent.collectAsState(null)

    // Keyed on Unit, this runs once when the screen enters composition, so recompositions do not
    // resend OnScreenShown; a later change to authInAppData is never sent.
    LaunchedEffect(Unit) {
        viewModel.handleEvent(
            AuthInAppEvent.OnScreenShown(
                authInAppData = authInAppData,
            )
        )
    }

    // This is called on every composition, outside the state switch, so a result reaches the
    // caller whichever layout is showing.
    HandleUiEvent(uiEvent.value, onResult)

    val state = uiState.value
    // Any state not matched below draws nothing.
    when (state) {
        is AuthInAppState.BiometricError -> {
            // Neither button goes through the view model: retry reports false through onResult,
            // and dismiss calls onCancel instead.
            AuthError(
                onRetry = { onResult(false) },
                onDismiss = { onCancel() }
            )
        }

        is AuthInAppState.Loading -> {
            // When the state has no title or message resource id, a decoded fallback string is
            // shown in its place.
            LoadingScreen(
                themeProvider = themeProvider,
                title = state.titleResId?.let { stringResource(it) } ?: StringDecoder.decode("Gs01"),
                subTitle = state.messageResId?.let { stringResource(it) } ?: StringDecoder.decode("Gs01"),
            )
        }

        is AuthInAppState.InitialState -> {
            // Cancelling here reports false through onResult, not through onCancel.
            AuthInAppErrorScreen(
                authInAppData = authInAppData,
                onBeforeAuthentication = { viewModel.onBeforeAuthentication(authInAppData) },
                onBiometricSuccess = { viewModel.onBiometricSuccess(authInAppData) },
                onBiometricError = { viewModel.onBiometricError(authInAppData) },
                onCancel = { onResult(false) }
            )
        }

        else -> {}
    }
}

@Composable
fun AuthInAppErrorScreen(
    authInAppData: AuthInAppData,
    onBeforeAuthentication: () -> Unit = {},
    onBiometricSuccess: () -> Unit = {},
    onBiometricError: () -> Unit = {},
    onCancel: () -> Unit = {}
) {
    // These dependencies are taken from Koin inside the composable rather than passed in.
    val environmentManager: EnvironmentManager = get()
    val biometricHelper: BiometricHelper = get()
    val context = LocalContext.current
    val cardType = authInAppData.cardType
    // A card type other than CREDIT or DEBIT gets a decoded fallback label.
    val cardTypeString = when (cardType) {
        PaymentMethod.CREDIT -> stringResource(R.string.credit)
        PaymentMethod.DEBIT -> stringResource(R.string.debit)
        else -> StringDecoder.decode("Gs0q")
    }

    ExtendedLayout(
        false,
        header = {},
        data = ExtendedData.Icon(
            icon = ErrorHelper.getImageResourceUrl(environmentManager, ErrorResources.CX_ALERT.value),
            title = stringResource(R.string.auth_in_app_title),
            text = stringResource(R.string.auth_in_app_subtitle),
            urlLogo = environmentManager.baseAssetsUrl + authInAppData.cardIssuerLogo,
            cardInfoText = "${authInAppData.bank} $cardTypeString${StringDecoder.decode("Gs0P")}${authInAppData.lastDigits}",
            primaryButtonText = stringResource(R.string.auth_in_app_button),
            primaryButtonAction = BiometricAuthenticateAction(
                beforeAuthentication = onBeforeAuthentication,
                biometricHelper = biometricHelper,
                context = context,
                title = stringResource(R.string.biometric_title),
                subTitle = stringResource(R.string.biometric_subtitle),
                negativeButtonText = stringResource(R.string.biometric_cancel),
                onBiometricSuccess = onBiometricSuccess,
                onBiometricError = onBiometricError,
            ),
            textButtonText = stringResource(R.string.auth_in_app_button_cancel),
            textButtonAction = { onCancel() },
        )
    )
}

@Composable
private fun AuthError(
    onRetry: () -> Unit,
    onDismiss: () -> Unit
) {
    val environmentManager: EnvironmentManager = get()

    // Unlike the prompt layout, the icon URL here is built by joining the base assets URL
    // directly, without ErrorHelper.
    ExtendedLayout(
        false,
        header = {},
        data = ExtendedData.Icon(
            icon = environmentManager.baseAssetsUrl + ErrorResources.FACE_ID_ERROR.value,
            title = stringResource(R.string.identity_validation_fallback_title),
            text = stringResource(R.string.auth_in_app_error_subtitle),
            primaryButtonText = stringResource(R.string.scan_other_qr),
            primaryButtonAction = {
                onRetry.invoke()
            },
            textButtonText = stringResource(R.string.ir_al_inicio),
            textButtonAction = { onDismiss() }
        )
    )
}

@Composable
private fun HandleUiEvent(uiEvent: AuthInAppEvent?, onResult: (result: Boolean) -> Unit) {
    // Keyed on the event, the effect restarts only when a different event value arrives, so an
    // event equal to the previous one does not call onResult again.
    LaunchedEffect(uiEvent) {
        when (uiEvent) {
            is AuthInAppEvent.AuthInAppResult -> {
                onResult(uiEvent.result)
            }

            else -> {}
        }
    }
}
