/*
 * Renders RadioButtonFeePreviewCases when invoked inside composition, and holds no state of its
 * own.
 */
package com.cynorix.main.presentation.components.installments

import androidx.compose.runtime.Composable

class RadioButtonFeePreviewLambda {
    @Composable
    operator fun invoke() {
        RadioButtonFeePreviewCases()
    }
}
