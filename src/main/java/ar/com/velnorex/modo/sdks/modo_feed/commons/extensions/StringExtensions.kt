/*
 * Turns a color string into a Compose Color using Android's color parser.
 */
package ar.com.velnorex.modo.sdks.modo_feed.commons.extensions

import androidx.compose.ui.graphics.Color

internal fun String.parseColor(): Color = Color(android.graphics.Color.parseColor(this))
