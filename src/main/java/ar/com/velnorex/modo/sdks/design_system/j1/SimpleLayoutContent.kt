/*
 * Stores every SimpleLayout argument and forwards them unchanged when invoked, so a whole
 * SimpleLayout screen can be passed as a composable slot. The nullable header, content, labels,
 * handlers and flags go through exactly as given, and no defaults are applied here.
 */
package ar.com.velnorex.modo.sdks.design_system.j1

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.simplelayout.SimpleLayout
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal class SimpleLayoutContent(
    private val visible: Boolean,
    private val onBack: () -> Unit,
    private val header: (@Composable () -> Unit)?,
    private val title: String,
    private val subtitle: String?,
    private val caption: String?,
    private val onPrimaryClick: (() -> Unit)?,
    private val primaryEnabled: Boolean?,
    private val primaryLabel: String?,
    private val onSecondaryClick: (() -> Unit)?,
    private val secondaryEnabled: Boolean?,
    private val theme: ThemeProvider,
    private val content: (@Composable () -> Unit)?,
) : @Composable () -> Unit {
    /**
     * Only the theme changes name on the way through, becoming themeProvider. Because the fields
     * are read-only, changing any argument means building a new instance.
     */
    @Composable
    override fun invoke() {
        SimpleLayout(
            visible = visible,
            onBack = onBack,
            header = header,
            title = title,
            subtitle = subtitle,
            caption = caption,
            onPrimaryClick = onPrimaryClick,
            primaryEnabled = primaryEnabled,
            primaryLabel = primaryLabel,
            onSecondaryClick = onSecondaryClick,
            secondaryEnabled = secondaryEnabled,
            themeProvider = theme,
            content = content,
        )
    }
}
