/*
 * Makes a node an accessibility traversal group with index 0, so screen readers visit its contents
 * together.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.traversalIndex

internal val SemanticsTraversalConfig: SemanticsPropertyReceiver.() -> Unit = {
    traversalIndex = 0f
    isTraversalGroup = true
}
