/*
 * Renders an error screen from a ServiceError and a TransferState, both read as parcelables from
 * the current back stack entry's arguments. The title, subtitle and two button labels are resolved
 * separately. Each button's click handler is chosen from the matching action's type and navigation
 * destination, and is null when no action applies. Dismissing the module needs the hosting context
 * to be a BaseActivity, and it hands the error and transfer state back as a serialized map.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.error

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.design_system.components.simplelayout.SimpleLayout
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.extensions.dismissModule
import ar.com.velnorex.modo.sdks.modo_envios.extensions.serializeToMap
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ErrorUIActionSettings
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ErrorUIActionType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ErrorUINavigationDestination
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ServiceError
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.components.getBottomInset
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.FinishModuleData
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.TransferState
import ar.com.velnorex.modo.sdks.modo_envios.lambdas.ErrorIconLambda
import ar.com.velnorex.modo.sdks.modo_envios.lambdas.NavigateToAmountLambda
import ar.com.velnorex.modo.sdks.modo_envios.lambdas.NavigateToOptionsLambda
import ar.com.velnorex.modo.sdks.modo_envios.lambdas.NavigateWithPopUpLambda
import ar.com.velnorex.modo.sdks.modo_envios.lambdas.PopBackStackLambda
import app.strings.StringDecoder
import org.koin.androidx.compose.get

@Composable
internal fun ErrorScreen(
    modifier: Modifier = Modifier,
    themeProvider: ThemeProvider = get(),
    navController: NavController
) {

    // The error and the transfer state come from the same back stack entry. A missing entry or
    // argument leaves the value null, and then every text uses its default.
    val errorBackStackEntry = navController.currentBackStackEntry
    val errorArgs: Bundle? = errorBackStackEntry?.arguments
    // The error is stored under a decoded key, while the transfer state uses the literal
    // transfer_state_key.
    val errorArgument: ServiceError? = errorArgs?.getParcelable(StringDecoder.decode("GmGE"))

    val transferStateBackStackEntry = navController.currentBackStackEntry
    val arguments: Bundle? = transferStateBackStackEntry?.arguments
    val currentTransferState = arguments?.getParcelable<TransferState>("transfer_state_key")

    // This is null when the context is not a BaseActivity, and then a DISMISS_MODULE action gets
    // no handler.
    val activity = LocalContext.current as? BaseActivity

    val primaryButtonLabel = getPrimaryButtonLabel(errorArgument)
    // Handlers are built during composition, so they capture the error and transfer state read on
    // this pass.
    val primaryButtonAction = getButtonAction(activity, navController, currentTransferState, errorArgument, errorArgument?.errorDetails?.ui?.actions?.first)
    val secondaryButtonLabel = getSecondaryButtonLabel(errorArgument)
    val secondaryButtonAction = getButtonAction(activity,navController, currentTransferState, errorArgument, errorArgument?.errorDetails?.ui?.actions?.second)

    // Pads for the status bar at the top and for getBottomInset at the bottom, over the theme's
    // light background.
    Box(
        modifier = Modifier
            .background(color = themeProvider.colors.backgroundLight)
            .windowInsetsPadding(WindowInsets.statusBars)
            .padding(bottom = getBottomInset()),
        contentAlignment = Alignment.TopStart
    ) {
        SimpleLayout(
            visible = false,
            title = getTitle(errorArgument),
            subtitle = getSubtitle(errorArgument),
            primaryLabel = primaryButtonLabel,
            onPrimaryClick = primaryButtonAction,
            secondaryButtonLabel = secondaryButtonLabel,
            onSecondaryClick = secondaryButtonAction,
            content = { ErrorIconLambda(errorArgument, themeProvider)(currentComposer, 0) }
        )
    }
}

// Each text prefers the server-provided value, then its resource id, then a default.
@Composable
private fun getPrimaryButtonLabel(errorArgument: ServiceError?): String {

    var primaryButtonLabel = errorArgument?.errorDetails?.ui?.actions?.first?.label
    if(primaryButtonLabel != null) return primaryButtonLabel
    val primaryButtonLabelResId = errorArgument?.errorDetails?.ui?.actions?.first?.labelResId
    // stringResource runs only when there is no server label. For example, a null label with
    // labelResId set gives the resource text, and both null give the decoded default.
    if(primaryButtonLabelResId != null) primaryButtonLabel = stringResource(primaryButtonLabelResId)
    return primaryButtonLabel ?: StringDecoder.decode("GmGY")
}

@Composable
private fun getSecondaryButtonLabel(errorArgument: ServiceError?): String {

    var secondaryButtonLabel = errorArgument?.errorDetails?.ui?.actions?.second?.label
    if(secondaryButtonLabel != null) return secondaryButtonLabel
    val secondaryButtonLabelResId = errorArgument?.errorDetails?.ui?.actions?.second?.labelResId
    if(secondaryButtonLabelResId != null) secondaryButtonLabel = stringResource(secondaryButtonLabelResId)
    return secondaryButtonLabel ?: StringDecoder.decode("GmGC")
}

@Composable
private fun getSubtitle(errorArgument: ServiceError?): String {

    var subtitle = errorArgument?.errorDetails?.ui?.description
    if(subtitle != null) return subtitle
    val subtitleResId = errorArgument?.errorDetails?.ui?.descriptionResId
    if(subtitleResId != null) subtitle = stringResource(subtitleResId)
    return subtitle ?: StringDecoder.decode("GmG0")
}

@Composable
private fun getTitle(errorArgument: ServiceError?): String {

    var title = errorArgument?.errorDetails?.ui?.title
    if(title != null) return title
    val titleResId = errorArgument?.errorDetails?.ui?.titleResId
    if(titleResId != null) title = stringResource(titleResId)
    return title ?: StringDecoder.decode("GmGd")
}

@Composable
private fun getButtonAction(activity: BaseActivity?, navController: NavController, currentTransferState: TransferState?, errorArgument: ServiceError?, action: ErrorUIActionSettings?): (() -> Unit)? {
    // A null action or an unlisted type gives null, so that button receives no handler.
    return when (action?.type) {
        ErrorUIActionType.GO_BACK -> goBack(navController)
        ErrorUIActionType.NAVIGATE -> {
            // Any destination other than AMOUNT_VIEW, null included, falls to the
            // NavigateToOptionsLambda handler.
            when (action.navigationDestination) {
                ErrorUINavigationDestination.AMOUNT_VIEW -> {
                    // With no source account in the transfer state, the handler comes from
                    // NavigateToAmountLambda. Once fromAccount is set, it comes from
                    // NavigateWithPopUpLambda instead.
                    if(currentTransferState?.fromAccount == null) handleGetAccountsNavToAmountScreen(navController)
                    else handleTransferErrorAndGoBackToAmountView(navController)
                }
                else -> popToCurrentRouteStart(navController)
            }
        }
        ErrorUIActionType.DISMISS_MODULE -> activity?.let { handleDismissModule(it, currentTransferState, errorArgument) }

        else -> null
    }
}

private fun goBack(navController: NavController): () -> Unit = PopBackStackLambda(navController)

/**
 * The map combines the transfer state and error with the activity's currentRouteId, set through
 * copy, and is reported with ResultType.ERROR. It is built when the handler is created, not when
 * the button is clicked.
 */
private fun handleDismissModule(activity: BaseActivity, transferState: TransferState?, serviceError: ServiceError?): () -> Unit =
    activity.dismissModule(
        data = FinishModuleData(transferState = transferState, error = serviceError).copy(currentRouteId = activity.currentRouteId).serializeToMap(),
        resultType = ResultType.ERROR
    )

private fun handleGetAccountsNavToAmountScreen(navController: NavController): () -> Unit = NavigateToAmountLambda(navController)

private fun handleTransferErrorAndGoBackToAmountView(navController: NavController): () -> Unit = NavigateWithPopUpLambda(navController)

private fun popToCurrentRouteStart(navController: NavController): () -> Unit = NavigateToOptionsLambda(navController)
