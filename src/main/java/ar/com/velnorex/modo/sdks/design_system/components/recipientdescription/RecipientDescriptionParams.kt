/*
 * Pairs a title color with a description color, and equality compares both.
 */
package ar.com.velnorex.modo.sdks.design_system.components.recipientdescription

import androidx.compose.ui.graphics.Color

data class RecipientDescriptionParams(val titleColor: Color, val descriptionColor: Color)
