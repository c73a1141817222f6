package ar.com.velnorex.modo.sdks.design_system.components.accountdropdown

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.components.accountselector.LoadingAccountBalanceLottie
import ar.com.velnorex.modo.sdks.design_system.components.accountselector.getAccountDescription
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.components.mainimage.MainImage
import ar.com.velnorex.modo.sdks.design_system.components.skeleton_loader.LottieSkeletonLoader
import ar.com.velnorex.modo.sdks.design_system.components.tagstatus.TagStatus
import ar.com.velnorex.modo.sdks.design_system.components.tagstatus.TagStatusVariants
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import org.koin.androidx.compose.get

/**
 * The selected account as a dropdown row: bank icon, account title and a second row with the
 * balance (or a loading skeleton, or a status tag when the account has an error), and a chevron that
 * turns while the list is open. A click hands over to [onClick].
 *
 * @param title the account title
 * @param subtitle the bank icon URL
 * @param description the balance
 * @param isEnabled true while the balance loads
 * @param isSelected true while the account itself loads
 * @param expandedState whether the account list is open
 * @param variants the status tag shown in place of the balance, if any
 * @param tag the status tag's text
 */
@Composable
fun AccountDropdown(
    title: String,
    subtitle: String?,
    description: String?,
    isEnabled: Boolean,
    isSelected: Boolean,
    expandedState: MutableState<Boolean>,
    variants: TagStatusVariants?,
    tag: String,
    themeProvider: ThemeProvider = get(),
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(themeProvider.radius.large))
            .background(themeProvider.colors.backgroundLight)
            .border(BorderStroke(1.dp, themeProvider.colors.gray08), RoundedCornerShape(themeProvider.radius.large))
            .clickable(enabled = !isSelected) { onClick() }
            .padding(themeProvider.spacing.xxSmall)
            .semantics(mergeDescendants = true) {
                contentDescription = getAccountDescription(title, description.orEmpty(), false)
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (isSelected) {
            LoadingAccountDetailsLottie()
        } else {
            Row(verticalAlignment = Alignment.CenterVertically) {
                BankIcon(
                    accountNumber = subtitle,
                    themeProvider = themeProvider,
                    containerSize = themeProvider.iconDimension.large,
                    imageSize = themeProvider.iconDimension.medium,
                )
                Spacer(modifier = Modifier.width(themeProvider.spacing.xxSmall))
                Column {
                    Text(
                        text = title,
                        style = themeProvider.typography.callOutRegular,
                        color = themeProvider.colors.textGray,
                        maxLines = 1,
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    DropdownSecondRow(
                        text = description.orEmpty(),
                        isEnabled = isEnabled,
                        variants = variants,
                        label = tag,
                        themeProvider = themeProvider,
                    )
                }
            }
        }
        Box(modifier = Modifier.rotate(if (expandedState.value) 180f else 0f)) {
            Icon(
                iconResId = R.drawable.icon_simple_chevrondown,
                provider = themeProvider,
                width = themeProvider.iconDimension.small,
                height = themeProvider.iconDimension.small,
                tint = themeProvider.colors.textLight,
            )
        }
    }
}

/**
 * The balance line: a skeleton while it loads, the status tag when the account has one, else the
 * balance text.
 */
@Composable
fun DropdownSecondRow(
    text: String,
    isEnabled: Boolean,
    variants: TagStatusVariants?,
    label: String,
    themeProvider: ThemeProvider = get(),
) {
    when {
        isEnabled -> LoadingAccountBalanceLottie(themeProvider = themeProvider)
        variants != null -> TagStatus(text = label, variant = variants, themeProvider = themeProvider)
        else -> Text(text = text, style = themeProvider.typography.callOutMedium, color = themeProvider.colors.textLight)
    }
}

/**
 * The skeleton shown while the account details load.
 */
@Composable
fun LoadingAccountDetailsLottie() {
    LottieSkeletonLoader(
        modifier = Modifier.width(160.dp).height(40.dp),
        isPlaying = true,
        rawRes = R.raw.selector_skeleton_large,
    )
}

/**
 * The bank's logo from [accountNumber] (its image URL) inside a round plate, or the generic bank
 * icon when there is none.
 */
@Composable
fun BankIcon(
    accountNumber: String? = null,
    contentDescription: String? = null,
    themeProvider: ThemeProvider = get(),
    containerSize: Dp? = null,
    imageSize: Dp? = null,
) {
    val container = containerSize ?: themeProvider.iconDimension.large
    val image = imageSize ?: themeProvider.iconDimension.medium
    Box(
        modifier = Modifier
            .size(container)
            .clip(CircleShape)
            .background(themeProvider.colors.white),
        contentAlignment = Alignment.Center,
    ) {
        if (accountNumber.isNullOrEmpty()) {
            Icon(
                iconResId = R.drawable.icon_simple_bank,
                contentDescription = contentDescription,
                provider = themeProvider,
                width = image,
                height = image,
                tint = themeProvider.colors.default,
            )
        } else {
            MainImage(
                modifier = Modifier.size(image),
                url = accountNumber,
                contentDescription = contentDescription,
                themeProvider = themeProvider,
            )
        }
    }
}
