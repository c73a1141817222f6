package ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.deprecablecomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign

import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonType
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButton
import ar.com.velnorex.modo.sdks.design_system.components.topappbar.TopAppBar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_seccion.main.ModoSectionActivity

import app.strings.StringDecoder

import org.koin.core.context.GlobalContext

/**
 *
 * Composable para mostrar pantalla de error, con un mensaje, un botón y una acción para el botón.
 *
 * @param fullScreen: [Boolean] indica si se debe mostrar el TopAppBar
 * @param content: [@Composable () -> Unit] : Slot para el TopAppBar personalizado
 * @param title: [String] Texto del titulo de la pantalla de error
 * @param text: [String] Texto del cuerpo de la pantalla de error
 * @param buttonText: [String] Texto del botón
 * @param onRetry: [() -> Unit] Acción a realizar al hacer click en el botón
 * @param theme: [ThemeProvider] Tema a aplicar. Por defecto obtiene el default registrado en la app
 * @param icon: [@Composable () -> Unit]: Slot para colocar un icono si así se quiere
 */

@Composable
internal fun ErrorScreenSectionModo(
    fullScreen: Boolean = false,
    content: @Composable (() -> Unit)? = null,
    title: String,
    text: String = StringDecoder.decode("Gmem"),
    buttonText: String,
    onRetry: () -> Unit,
    secondaryText: String? = null,
    onDismiss: (() -> Unit)? = null,
    theme: ThemeProvider = remember {
        // Wrapped in remember so the root-scope lookup runs once per composition instead of on
        // every recomposition; it throws if no ThemeProvider is registered.
        GlobalContext
            .get()
            .scopeRegistry
            .rootScope
            .get<ThemeProvider>()
    },
    icon: @Composable (() -> Unit)? = null,
) {
    // The cast throws if this screen is hosted by any other activity, and the back arrow relies on
    // it to finish that activity.
    val activity = LocalContext.current as ModoSectionActivity
    // Padding comes after background so the color fills edge to edge while the content is inset.
    Column(
        modifier =
            Modifier
                .background(theme.colors.backgroundHome)
                .fillMaxSize()
                .testTag(StringDecoder.decode("GmeD"))
                .padding(horizontal = theme.spacing.large),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With fullScreen false, the content slot is never shown.
        if (fullScreen) {
            TopAppBar(
                theme,
                onNavigationClick = { activity.finish() },
                content = { content?.invoke() },
            )
        }

        // weight(1f) takes all height left after the top bar and buttons, so the message is
        // centered in that space and the buttons stay at the bottom.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            icon?.invoke()
            // This spacer is added even when no icon is given.
            Spacer(modifier = Modifier.height(theme.spacing.xxSmall))
            Text(
                text = title,
                style = theme.typography.h4Bold,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(theme.spacing.xxSmall))
            Text(
                text = text,
                style = theme.typography.bodyRegular,
                textAlign = TextAlign.Center,
            )
        }
        MainButton(
            onClick = onRetry,
            text = buttonText,
            type = ButtonType.PRIMARY,
            themeProvider = theme,
        )

        Spacer(modifier = Modifier.height(theme.spacing.xxSmall))

        // The dismiss button appears only when both its text and its action are given; either one
        // alone hides it.
        if (secondaryText != null && onDismiss != null) {
            MainButton(
                onClick = onDismiss,
                text = secondaryText,
                type = ButtonType.TERTIARY,
                themeProvider = theme,
            )
            Spacer(modifier = Modifier.height(theme.spacing.xxSmall))
        }
    }
}
