/*
 * Keeps the avatar variants and the theme provider so the recipient avatar can be passed along as
 * composable content. Invoking it renders GetRecipientDescriptionAvatar with exactly those two
 * values.
 */
package ar.com.velnorex.modo.sdks.design_system.d1

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.recipientdescription.GetRecipientDescriptionAvatar
import ar.com.velnorex.modo.sdks.design_system.components.recipientdescription.RecipientDescriptionAvatarVariants
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal class RecipientDescriptionAvatarLambda(
    private val variants: RecipientDescriptionAvatarVariants,
    private val provider: ThemeProvider,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        GetRecipientDescriptionAvatar(
            variants = variants,
            provider = provider,
        )
    }
}
