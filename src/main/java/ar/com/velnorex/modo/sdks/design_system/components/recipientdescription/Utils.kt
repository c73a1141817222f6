/*
 * Chooses the avatar composable and the color pair for a recipient description.
 * GetRecipientDescriptionAvatar branches on the avatar variant and draws either a small Avatar or
 * a borderless DoubleIconAvatar. getRecipientDescriptionStyles maps each color variant to a
 * RecipientDescriptionParams built from theme colors. Avatar gets the ThemeProvider, which
 * defaults to the Koin-injected one, but DoubleIconAvatar is called without it.
 */
package ar.com.velnorex.modo.sdks.design_system.components.recipientdescription

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.components.avatar.Avatar
import ar.com.velnorex.modo.sdks.design_system.components.avatar.AvatarIconProps
import ar.com.velnorex.modo.sdks.design_system.components.avatar.AvatarSize
import ar.com.velnorex.modo.sdks.design_system.components.doubleiconavatar.DoubleIconAvatar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import org.koin.androidx.compose.get

@Composable
fun GetRecipientDescriptionAvatar(
    variants: RecipientDescriptionAvatarVariants,
    provider: ThemeProvider = get()
) {
    when (variants) {
        is RecipientDescriptionAvatarVariants.SimpleAvatar -> {
            // The variant's imageUrl goes in as the subtitle argument. The default icon's
            // accessibility label comes from a string resource, so it follows the device locale.
            Avatar(
                modifier = Modifier.semantics { },
                themeProvider = provider,
                initials = variants.initials,
                subtitle = variants.imageUrl,
                size = AvatarSize.SMALL,
                iconProps = AvatarIconProps(
                    variants.defaultIcon,
                    stringResource(R.string.a11y_user_silhouette)
                )
            )
        }

        is RecipientDescriptionAvatarVariants.DoubleAvatar -> {
            // The two image URLs are passed by position, first then second.
            DoubleIconAvatar(
                variants.firstImageUrl,
                variants.secondImageUrl,
                size = AvatarSize.SMALL,
                withBorder = false
            )
        }
    }
}

/**
 * The when is used as an expression, so it must cover every RecipientDescriptionVariants value to
 * compile. Each branch pairs two theme colors in the same argument order.
 */
internal fun getRecipientDescriptionStyles(
    variant: RecipientDescriptionVariants,
    themeProvider: ThemeProvider
) = when (variant) {
    RecipientDescriptionVariants.LIGHT ->
        RecipientDescriptionParams(
            themeProvider.colors.dark,
            themeProvider.colors.textLight
        )

    // DARK puts textDark in both slots, so both colored parts render alike.
    RecipientDescriptionVariants.DARK ->
        RecipientDescriptionParams(
            themeProvider.colors.textDark,
            themeProvider.colors.textDark
        )

    RecipientDescriptionVariants.SUCCESS ->
        RecipientDescriptionParams(
            themeProvider.colors.textAccentSuccess,
            themeProvider.colors.textSuccess
        )
}
