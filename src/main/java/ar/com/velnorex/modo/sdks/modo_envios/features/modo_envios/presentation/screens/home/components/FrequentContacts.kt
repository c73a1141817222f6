/*
 * Shows the frequent contacts in a horizontally scrolling row, with one UserSelector per contact,
 * and passes each tap back with the contact and its index. The theme provider supplies the
 * background color and the grid spacing. That spacing is used twice: as the row's side padding and
 * as the width of the gradient fades drawn over both edges.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.commons.utils.getGridSpacing
import ar.com.velnorex.modo.sdks.design_system.commons.utils.getScreenWidth
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.R
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.FrequentContact
import org.koin.androidx.compose.get

@Composable
internal fun FrequentContacts(
    contacts: List<FrequentContact>,
    provider: ThemeProvider = get(),
    action: (FrequentContact, Int) -> Unit,
) {
    // An empty list draws nothing at all, not even the background or the accessibility
    // description.
    if (contacts.isEmpty()) return
    val screenWidth = getScreenWidth().dp
    val horizontalPadding = getGridSpacing(screenWidth, provider)
    // The right-hand fade starts here. For example, on a 360dp screen with 16dp spacing, the fade
    // starts at 344dp and ends at 360dp, which is the row's edge when the row spans the full
    // screen width.
    val contentWidth = screenWidth - horizontalPadding
    val description = stringResource(R.string.frequent_contact_content_description)
    LazyRow(
        modifier = Modifier
            .semantics {
                contentDescription = description
            }
            .fillMaxWidth()
            .background(color = provider.colors.backgroundLight)
            .drawWithContent {
                // The content is drawn first so that both gradients paint on top of the items. If
                // the order were reversed, the items would cover the fades.
                drawContent()
                // Fade the row edges into the background color
                val background = provider.colors.backgroundLight
                val fadeWidth = horizontalPadding.toPx()
                val fadeStart = contentWidth.toPx()
                // The left fade goes from the opaque background at x=0 to transparent at
                // fadeWidth, which matches the leading padding.
                drawRect(
                    brush = Brush.horizontalGradient(
                        colors = listOf(background, Color.Transparent),
                        startX = 0f,
                        endX = fadeWidth,
                    ),
                    size = Size(fadeWidth, size.height),
                )
                drawRect(
                    brush = Brush.horizontalGradient(
                        colors = listOf(Color.Transparent, background),
                        startX = fadeStart,
                        endX = fadeStart + fadeWidth,
                    ),
                    topLeft = Offset(fadeStart, 0f),
                    size = Size(fadeWidth, size.height),
                )
            },
        contentPadding = PaddingValues(horizontal = horizontalPadding),
    ) {
        // The index passed to action is the contact's position in the given list.
        itemsIndexed(contacts) { index, contact ->
            UserSelector(
                userName = contact.formattedName,
                imageUrl = contact.image,
                initials = contact.initials,
                onClick = { action(contact, index) },
            )
        }
    }
}
