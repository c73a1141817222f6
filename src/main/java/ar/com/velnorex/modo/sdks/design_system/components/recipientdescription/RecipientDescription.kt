/*
 * Renders a horizontal recipient row: an avatar built from the given names, URL and icon, a
 * spacer, then a column with a title, a description and up to two optional overline texts. Colors
 * come from the variant's styles. Spacing and typography come from the ThemeProvider, which
 * defaults to a Koin lookup. Screen readers get one joined content description for the row, and
 * each Text is marked invisible to users so nothing is announced twice. Two previews render the
 * light and dark variants with decoded sample strings.
 */
package ar.com.velnorex.modo.sdks.design_system.components.recipientdescription

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.commons.ThemeProviderPreviewParameter
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import app.strings.StringDecoder
import org.koin.androidx.compose.get

/**
 * Only secondAvatarName decides the avatar layout, and avatarUrl and icon reach only the
 * single-avatar case, so they are ignored whenever a second name is given.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun RecipientDescription(
    modifier: Modifier = Modifier,
    provider: ThemeProvider = get(),
    avatarName: String? = null,
    secondAvatarName: String? = null,
    avatarUrl: String? = null,
    @DrawableRes icon: Int,
    title: String,
    description: String,
    overlineRegular: String? = null,
    overlineMedium: String? = null,
    variant: RecipientDescriptionVariants,
) {
    val styles = getRecipientDescriptionStyles(variant, provider)
    // Takes the place of the first avatar's name whenever avatarName is null, in both layouts.
    val fallbackName = StringDecoder.decode("GTEu")
    // For example, avatarName "A" with secondAvatarName null gives SimpleAvatar("A", avatarUrl,
    // icon), while adding secondAvatarName "B" gives DoubleAvatar("A", "B").
    val avatarVariants =
        if (secondAvatarName != null) {
            RecipientDescriptionAvatarVariants.DoubleAvatar(
                avatarName ?: fallbackName,
                secondAvatarName,
            )
        } else {
            RecipientDescriptionAvatarVariants.SimpleAvatar(
                avatarName ?: fallbackName,
                avatarUrl,
                icon,
            )
        }
    // listOfNotNull drops absent overlines, so with only a title and a description the
    // announcement is those two strings joined by a single space.
    Row(
        modifier =
            modifier
                .semantics {
                    // The row is announced as a single description; the texts below are hidden.
                    contentDescription =
                        listOfNotNull(
                            title,
                            description,
                            overlineRegular,
                            overlineMedium,
                        ).joinToString(" ")
                }
                .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        GetRecipientDescriptionAvatar(avatarVariants)
        Spacer(modifier = Modifier.width(provider.spacing.xSmall))
        Column(
            modifier = Modifier.wrapContentHeight(),
            verticalArrangement =
                Arrangement.spacedBy(
                    provider.spacing.xxxSmall / 2,
                ),
            horizontalAlignment = Alignment.Start,
        ) {
            // The title alone uses titleColor, while the description and both overlines share
            // descriptionColor.
            Text(
                text = title,
                modifier = Modifier.semantics { invisibleToUser() },
                color = styles.titleColor,
                style = provider.typography.bodyRegular,
            )
            Text(
                text = description,
                modifier = Modifier.semantics { invisibleToUser() },
                color = styles.descriptionColor,
                style = provider.typography.callOutMedium,
            )
            // Each overline is emitted only when it is non-null, in the same order it takes in the
            // content description.
            overlineRegular?.let {
                Text(
                    text = it,
                    modifier = Modifier.semantics { invisibleToUser() },
                    color = styles.descriptionColor,
                    style = provider.typography.overLineLRegular,
                )
            }
            overlineMedium?.let {
                Text(
                    text = it,
                    modifier = Modifier.semantics { invisibleToUser() },
                    color = styles.descriptionColor,
                    style = provider.typography.overLineLMedium,
                )
            }
        }
    }
}

/**
 * Light-variant preview with the user icon, and since no avatar names are passed, the fallback
 * name is used.
 */
@Preview
@Composable
fun RecipientDescriptionPreview(
    @PreviewParameter(ThemeProviderPreviewParameter::class) provider: ThemeProvider,
) {
    RecipientDescription(
        provider = provider,
        icon = R.drawable.icon_simple_user,
        title = StringDecoder.decode("GTEm"),
        description = StringDecoder.decode("GTEj"),
        variant = RecipientDescriptionVariants.LIGHT,
    )
}

/**
 * Dark-variant counterpart with the bag icon.
 */
@Preview
@Composable
fun RecipientDescriptionPreviewDark(
    @PreviewParameter(ThemeProviderPreviewParameter::class) provider: ThemeProvider,
) {
    RecipientDescription(
        provider = provider,
        icon = R.drawable.icon_simple_bag,
        title = StringDecoder.decode("GTED"),
        description = StringDecoder.decode("GTEM"),
        variant = RecipientDescriptionVariants.DARK,
    )
}
