package ar.com.velnorex.modo.sdks.design_system.components.simplelayout

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import ar.com.velnorex.modo.sdks.design_system.commons.ThemeProviderPreviewParameter
import ar.com.velnorex.modo.sdks.design_system.components.responsivecontainer.ResponsiveContainer
import ar.com.velnorex.modo.sdks.design_system.j1.DialogContent
import ar.com.velnorex.modo.sdks.design_system.j1.EmptyAction
import ar.com.velnorex.modo.sdks.design_system.j1.SimpleLayoutIconStart
import ar.com.velnorex.modo.sdks.design_system.j1.SimpleLayoutPreviewContent
import ar.com.velnorex.modo.sdks.design_system.j1.SimpleLayoutPreviewLambda
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import app.strings.StringDecoder
import org.koin.androidx.compose.get

/**
 * Simple Layout component. It is a simple layout that contains a title, a subtitle, and a content.
 * It also has a primary and secondary action buttons.
 *
 * @param visible Visibility flag passed on to the layout content.
 * @param onBack The callback to be invoked when the user clicks the back button.
 * @param header The header composable.
 * @param title The title text.
 * @param subtitle The subtitle text.
 * @param caption The caption text.
 * @param onPrimaryClick The callback to be invoked when the user clicks the primary action button.
 * @param primaryEnabled Whether the primary action button is enabled or not.
 * @param primaryLabel The label of the primary action button.
 * @param onSecondaryClick The callback to be invoked when the user clicks the secondary action button.
 * @param secondaryEnabled Whether the secondary action button is enabled or not.
 * @param themeProvider The theme provider. Defaults to the instance resolved from the Koin root scope.
 * @param content The content composable.
 */
@Composable
fun SimpleLayout(
    visible: Boolean = false,
    onBack: (() -> Unit)? = null,
    header: @Composable (() -> Unit)? = null,
    title: String,
    subtitle: String? = null,
    caption: String? = null,
    onPrimaryClick: (() -> Unit)? = null,
    primaryEnabled: Boolean? = false,
    primaryLabel: String? = null,
    onSecondaryClick: (() -> Unit)? = null,
    secondaryEnabled: Boolean? = false,
    themeProvider: ThemeProvider = get(),
    content: @Composable (() -> Unit)? = null,
) {
    // Both the large spacing and the light background come from themeProvider, so a caller passing
    // its own provider changes them too.
    ResponsiveContainer(
        horizontalPadding = themeProvider.spacing.large,
        background = themeProvider.colors.backgroundLight,
    ) {
        // Arguments are positional, so their order must follow the parameter order of
        // DialogContent. Several share a type (the nullable strings, the enabled flags, the click
        // lambdas), so a swap would still compile.
        DialogContent(
            visible,
            themeProvider,
            onBack,
            caption,
            onPrimaryClick,
            primaryEnabled,
            primaryLabel,
            onSecondaryClick,
            secondaryEnabled,
            header,
            content,
            title,
            subtitle,
        )()
    }
}

/**
 * Rendered once for each ThemeProvider supplied by ThemeProviderPreviewParameter.
 */
@Preview
@Composable
fun SimpleLayoutPreview(
    @PreviewParameter(ThemeProviderPreviewParameter::class) themeProvider: ThemeProvider,
) {
    // visible is set because it defaults to false. themeProvider is passed explicitly so the
    // preview does not depend on resolving it from Koin.
    SimpleLayout(
        visible = true,
        header = { SimpleLayoutPreviewContent(themeProvider) },
        title = StringDecoder.decode("GTRT"),
        subtitle = StringDecoder.decode("GTRu"),
        caption = StringDecoder.decode("GTRZ"),
        onPrimaryClick = ::SimpleLayoutIconStart,
        primaryLabel = StringDecoder.decode("GTRm"),
        onSecondaryClick = EmptyAction,
        themeProvider = themeProvider,
        content = { SimpleLayoutPreviewLambda(themeProvider) },
    )
}
