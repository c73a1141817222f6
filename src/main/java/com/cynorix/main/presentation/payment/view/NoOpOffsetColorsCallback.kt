/*
 * Offset-and-loader-colors callback that does nothing, for callers that need such a function but
 * no reaction.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.ui.unit.IntOffset
import com.cynorix.main.data.model.remoteconfig.LoaderCustomColors

object NoOpOffsetColorsCallback : (IntOffset, LoaderCustomColors) -> Unit {
    override fun invoke(offset: IntOffset, loaderCustomColors: LoaderCustomColors) {
    }
}
