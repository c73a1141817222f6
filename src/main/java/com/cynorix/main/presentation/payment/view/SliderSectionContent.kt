/*
 * Composable content object that draws SliderSection with a modifier, slider data and callbacks
 * fixed at construction. The slider's finish and value-change events go straight to those
 * callbacks.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cynorix.main.data.model.remoteconfig.CustomSliderData

class SliderSectionContent(
    private val modifier: Modifier,
    private val sliderData: CustomSliderData,
    private val onSliderFinished: () -> Unit,
    private val onValueChange: (Float) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SliderSection(
            modifier = modifier,
            sliderData = sliderData,
            onSliderFinished = onSliderFinished,
            onValueChange = onValueChange
        )
    }
}
