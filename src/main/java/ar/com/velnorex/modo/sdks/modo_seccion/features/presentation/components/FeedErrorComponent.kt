/*
 * Shows the feed's error state by handing title, message, button text, action, theme and the
 * hosting activity to `FeedErrorContent` inside a `BoxWithConstraints`.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.components

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.Action
import ar.com.velnorex.modo.sdks.modo_seccion.main.ModoSectionActivity
import ar.com.velnorex.modo.sdks.modo_seccion.ui.FeedErrorContent
import org.koin.androidx.compose.get

@Composable
fun FeedErrorComponent(
    title: String,
    message: String,
    buttonText: String,
    action: Action,
    provider: ThemeProvider = get<ThemeProvider>()
) {

    // The context must be the `ModoSectionActivity` itself, not a wrapper around it, or this cast
    // throws `ClassCastException`.
    val activity = LocalContext.current as ModoSectionActivity

    BoxWithConstraints {

        FeedErrorContent(
            title,
            message,
            buttonText,
            action,
            activity,
            provider = provider
        )
    }
}
