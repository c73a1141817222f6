package ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.components.simplelayout.SimpleLayout
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.vatauth.content.ConfirmIdentityTitleContent
import ar.com.velnorex.modo.sdks.vatauth.content.ErrorIconContent
import ar.com.velnorex.modo.sdks.vatauth.extensions.dismissModule
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.error.ServiceError
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.uicomponents.UIComponent
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.uicomponents.UIComponentAction
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.uicomponents.UIComponentRenderer
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.model.ButtonType

import app.strings.StringDecoder

import org.koin.core.context.GlobalContext

/**
 * The theme provider is looked up in the Koin root scope, and remember keeps that instance for as
 * long as this composable stays in the composition.
 */
@Composable
fun ComponentRenderer(
    provider: ThemeProvider = GlobalContext.get().scopeRegistry.rootScope.let { scope ->
        remember { scope.get<ThemeProvider>() }
    },
    data: UIComponentRenderer? = null,
    onPrimaryAction: (() -> Unit)? = null,
    isPrimaryActionEnabled: Boolean = false,
    onSecondaryAction: (() -> Unit)? = null,
    isSecondaryActionEnabled: Boolean = false,
    error: ServiceError? = null,
    isRetryButtonEnabled: Boolean = false,
    popBackStack: (() -> Unit)? = null,
    onBack: (() -> Unit)? = null
) {
    val context = LocalContext.current
    // This is null when the context is not a BaseActivity. In that case getSecondaryAction returns
    // null, even if onSecondaryAction was passed.
    val activity = context as? BaseActivity
    // With no error passed, the connection-error fallback is used. It always carries errorDetails,
    // so the subtitle and description lookups below still have a source when data is null.
    val correctError = error ?: connectionServiceError()

    // The local connection-error drawable is used only when neither data nor the error supplies an
    // imageUrl. The fallback error's imageUrl is null, so the drawable is used whenever data has
    // no imageUrl either.
    val image = if (data?.ui?.imageUrl == null && correctError.errorDetails?.ui?.imageUrl == null) {
        R.drawable.icon_simple_error_connection
    } else { null }
    // The status bar inset keeps the layout from drawing under the system status bar.
    Box(
        modifier = Modifier
            .background(provider.colors.backgroundLight)
            .windowInsetsPadding(WindowInsets.statusBars),
        contentAlignment = Alignment.TopStart,
    ) {
        // The back button is always shown. Its click does nothing visible while onBack is null.
        SimpleLayout(
            showBackButton = true,
            onClickBackButton = onBack,
            title = ConfirmIdentityTitleContent(data != null, provider),
            subtitle = data?.ui?.title ?: correctError.errorDetails!!.ui.title,
            description = data?.ui?.description ?: correctError.errorDetails!!.ui.description,
            buttonPrimaryText = getPrimaryActionLabel(data, correctError),
            onClickButtonPrimary = getPrimaryAction(
                correctError,
                onPrimaryAction,
                isRetryButtonEnabled,
                popBackStack
            ),
            isButtonPrimaryEnable = isPrimaryActionEnabled,
            buttonSecondaryText = getSecondaryActionLabel(data, correctError),
            onClickButtonSecondary = getSecondaryAction(
                activity = activity,
                data = data,
                error = correctError,
                secondaryAction = onSecondaryAction
            ),
            isButtonSecondaryEnable = isSecondaryActionEnabled,
            icon = ErrorIconContent(provider, data, correctError, image)
        )
    }
}

/**
 * This is composable because stringResource needs a composition, which also makes
 * connectionServiceError composable. Its single action gives the label that the secondary-button
 * lookups match against.
 */
@Composable
fun connectionErrorData(): UIComponentRenderer {
    return UIComponentRenderer(
        ui = UIComponent(
            template = "simpleLayout",
            title = stringResource(ar.com.velnorex.modo.sdks.vatauth.R.string.error_screen_connection_error_title),
            description = stringResource(ar.com.velnorex.modo.sdks.vatauth.R.string.error_screen_connection_error_description),
            imageUrl = null,
            actions = listOf(
                UIComponentAction(
                    label = stringResource(ar.com.velnorex.modo.sdks.vatauth.R.string.error_screen_connection_error_secondary_button_label),
                    type = StringDecoder.decode("GEwm")
                )
            )
        )
    )
}

@Composable
fun connectionServiceError(): ServiceError {
    return ServiceError(
        code = StringDecoder.decode("GEwM"),
        success = StringDecoder.decode("GEwE"),
        error = StringDecoder.decode("GEwD"),
        errorDetails = connectionErrorData()
    )
}

/**
 * Resolves the primary button action based on the current state of the component.
 *
 * Returns [popBackStack] when retry is enabled and the error details contain an action of the
 * matching type; otherwise returns [primaryAction].
 *
 * @param error The [ServiceError] containing component error information, if any.
 * @param primaryAction The primary action callback.
 * @param isRetryEnabled Whether the retry action should be enabled.
 * @param popBackStack A callback to navigate back when retry is triggered.
 * @return The action to be executed by the primary button.
 */
fun getPrimaryAction(
    error: ServiceError?,
    primaryAction: (() -> Unit)?,
    isRetryEnabled: Boolean = false,
    popBackStack: (() -> Unit)?
): (() -> Unit)? {
    // Retry replaces the primary action only when it is enabled, an error is present, and that
    // error lists an action of the retry type. Otherwise the caller's callback is used, even if it
    // is null.
    return if (isRetryEnabled && error != null &&
        !error.errorDetails?.ui?.actions.isNullOrEmpty() &&
        error.errorDetails?.ui?.actions?.any {
            // The type is compared case-insensitively, so the casing from the server does not
            // matter.
            it.type.equals(
                StringDecoder.decode("GEwY"),
                ignoreCase = true
            )
        } == true
    ) {
        popBackStack
    } else {
        primaryAction
    }
}

/**
 * Resolves the label for the primary button based on the current component state.
 *
 * If there's an active error, it searches the error details for an action of the matching type.
 * If not found, or if there is no error, it falls back to the matching action from
 * the provided data model.
 *
 * @param data The full component data, including actions and content.
 * @param error The [ServiceError] containing optional error details and actions.
 * @return The label of the primary button, or `null` if none is found.
 */
fun getPrimaryActionLabel(data: UIComponentRenderer?, error: ServiceError?): String? {
    // A label from the error details takes precedence. Only a missing match or a null label falls
    // through to data.
    if (error != null) {
        error.errorDetails?.ui?.let {
            val label = it.actions?.find { action ->
                action.type.equals(StringDecoder.decode("GEwz"), ignoreCase = true)
            }?.label
            if (label != null) return label
        }
    }
    return data?.ui?.actions?.find {
        it.type.equals(StringDecoder.decode("GEwC"), ignoreCase = true)
    }?.label
}

/**
 * Resolves the label for the secondary button based on the current component state.
 *
 * If there's an active error, it searches the error details for an action matching
 * [ButtonType.DISMISS_MODULE]. If not found, or if there is no error, it falls back to
 * such an action from the provided data model.
 *
 * @param data The full component data, including actions and content.
 * @param error The [ServiceError] containing optional error details and actions.
 * @return The label of the secondary button, or `null` if none is found.
 */
fun getSecondaryActionLabel(data: UIComponentRenderer?, error: ServiceError?): String? {
    if (error != null) {
        error.errorDetails?.ui?.let { ui ->
            val label = ui.actions?.find { action ->
                matchesType(action.type, ButtonType.DISMISS_MODULE)
            }?.label
            if (label != null) return label
        }
    }

    return data?.ui?.actions?.find { action ->
        matchesType(action.type, ButtonType.DISMISS_MODULE)
    }?.label
}

/**
 * Resolves the action to be executed when the secondary button is clicked.
 *
 * If the error details contain an action matching [ButtonType.DISMISS_MODULE], it returns a
 * callback to dismiss the module with an error result. If not, it checks for such an action
 * in the provided [data] and returns a dismiss module action with a success result.
 * Otherwise [secondaryAction] is returned.
 *
 * @param activity The current [BaseActivity] used to perform the dismiss action.
 * @param data The full component data containing actions and content.
 * @param error The [ServiceError] containing component error information, if any.
 * @param secondaryAction The secondary action callback.
 * @return A callback for the secondary button, or `null` if there is no [activity].
 */
fun getSecondaryAction(
    activity: BaseActivity?,
    data: UIComponentRenderer?,
    error: ServiceError?,
    secondaryAction: (() -> Unit)?,
): (() -> Unit)? {
    // Without an activity there is nothing to dismiss, so the button gets no action.
    if (activity == null) return null
    val hasErrorAction = !error?.errorDetails?.ui?.actions.isNullOrEmpty() &&
            error?.errorDetails?.ui?.actions?.any {
                matchesType(it.type, ButtonType.DISMISS_MODULE)
            } == true
    // A dismiss action in the error details is checked first and finishes with ERROR, even if data
    // also has one.
    if (hasErrorAction) {
        return activity.dismissModule(
            mapOf(),
            ResultType.ERROR
        )
    }
    val hasDataAction = !data?.ui?.actions.isNullOrEmpty() &&
            data?.ui?.actions?.any {
                matchesType(it.type, ButtonType.DISMISS_MODULE)
            } == true
    // A dismiss action that comes only from data finishes the module with SUCCESS. Both dismiss
    // paths pass an empty result map.
    if (hasDataAction) {
        return activity.dismissModule(
            mapOf(),
            ResultType.SUCCESS
        )
    }
    return secondaryAction
}

/**
 * A null type never matches. Before the case-insensitive comparison, both sides have the same
 * substring replaced, so spellings that differ only in that substring or in casing are treated as
 * equal to the enum name.
 */
private fun matchesType(type: String?, buttonType: ButtonType): Boolean {
    return type?.replace(StringDecoder.decode("GEwR"), StringDecoder.decode("GEw0"), ignoreCase = true)
        ?.equals(
            buttonType.name.replace(StringDecoder.decode("GEwR"), StringDecoder.decode("GEw0"), ignoreCase = true),
            ignoreCase = true
        ) == true
}
