/*
 * Captures the texts, badge, variants, modifier and theme provider for a recipient description,
 * and renders RecipientDescription when Compose invokes it.
 */
package ar.com.velnorex.modo.sdks.design_system.d1

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.components.recipientdescription.RecipientDescription
import ar.com.velnorex.modo.sdks.design_system.components.recipientdescription.RecipientDescriptionVariants
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal class RecipientDescriptionLambda(
    private val modifier: Modifier,
    private val provider: ThemeProvider,
    private val primaryText: String,
    private val secondaryText: String,
    private val tertiaryText: String,
    private val badge: Int,
    private val caption: String,
    private val description: String,
    private val status: String,
    private val note: String,
    private val variants: RecipientDescriptionVariants,
) : @Composable () -> Unit {
    /**
     * Fields are passed under RecipientDescription's own parameter names: primaryText becomes
     * title, tertiaryText becomes overlineRegular, the Int badge becomes overlineMedium, caption
     * becomes avatarName, status becomes secondAvatarName and note becomes avatarUrl.
     */
    @Composable
    override fun invoke() = RecipientDescription(
        modifier = modifier,
        provider = provider,
        title = primaryText,
        description = secondaryText,
        overlineRegular = tertiaryText,
        overlineMedium = badge,
        avatarName = caption,
        description = description,
        secondAvatarName = status,
        avatarUrl = note,
        variant = variants,
    )
}
