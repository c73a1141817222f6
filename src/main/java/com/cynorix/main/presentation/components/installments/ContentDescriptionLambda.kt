/*
 * Used in a semantics block, it sets the content description that accessibility services read to
 * the model's accessibility label.
 */
package com.cynorix.main.presentation.components.installments

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class ContentDescriptionLambda(private val model: RadioButtonFeeModel) {
    operator fun invoke(it: SemanticsPropertyReceiver) {
        it.contentDescription = model.accessibilityLabel
    }
}
