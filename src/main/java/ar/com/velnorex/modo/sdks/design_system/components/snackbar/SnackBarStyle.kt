package ar.com.velnorex.modo.sdks.design_system.components.snackbar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

import app.strings.StringDecoder

/**
 * Data class containing style specifications for the snackbar component.
 *
 * This data class holds all the visual properties needed to render a snackbar,
 * including colors, typography and icon specifications.
 *
 * @property icon The drawable resource ID for the snackbar icon
 * @property iconDescription Content description for accessibility purposes
 * @property iconColor Color applied to the snackbar icon
 * @property iconSize Dimension of the icon itself
 * @property iconContainerSize Dimension of the container holding the icon
 * @property backgroundColor Background color of the snackbar
 * @property strokeColor Border color of the snackbar
 * @property titleTextStyle Typography style for the title text
 * @property titleTextColor Color of the title text
 * @property bodyTextStyle Typography style for the body text
 * @property bodyTextColor Color of the body text
 * @property hyperLinkTextStyle Typography style for hyperlink text
 * @property hyperLinkTextColor Color of hyperlink text
 */
data class SnackBarStyle(
    val icon: Int,
    val iconDescription: String = StringDecoder.decode("GuZu"),
    val iconColor: Color,
    val iconSize: Dp,
    val iconContainerSize: Dp,
    val backgroundColor: Color,
    val strokeColor: Color,
    val titleTextStyle: TextStyle,
    val titleTextColor: Color,
    val bodyTextStyle: TextStyle,
    val bodyTextColor: Color,
    val hyperLinkTextStyle: TextStyle,
    val hyperLinkTextColor: Color,
)
