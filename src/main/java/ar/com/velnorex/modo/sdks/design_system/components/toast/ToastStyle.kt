/*
 * Holds how one toast variant looks; a null icon means Toast draws no image and never reads
 * iconDescription.
 */
package ar.com.velnorex.modo.sdks.design_system.components.toast

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

import app.strings.StringDecoder

data class ToastStyle(
    @DrawableRes val icon: Int? = null,
    val iconDescription: String = StringDecoder.decode("GuMz"),
    val backgroundColor: Color,
    val strokeColor: Color,
    val textColor: Color,
)
