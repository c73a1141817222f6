/*
 * Builds an accessibility label for a loyalty tag by joining its action text and its value text.
 */
package com.cynorix.main.presentation.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.strings.StringDecoder

/**
 * Sets the tag's content description from its action and value.
 */
class LoyaltyTagContentDescription(
  private val model: LoyaltyTagUiModel,
) : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
      val fallback = StringDecoder.decode("GsdG")
      // Each null part is replaced by the decoded fallback. For example, action "Earn" with a null
      // value yields "Earn " followed by the fallback.
      receiver.contentDescription = (model.action ?: fallback) + ' ' + (model.value ?: fallback)
  }
}
