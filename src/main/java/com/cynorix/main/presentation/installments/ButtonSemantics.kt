/*
 * Sets the continue button's accessibility semantics, which clearAndSetSemantics in the selector
 * column applies in place of the button's own.
 */
package com.cynorix.main.presentation.installments

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.traversalIndex
import app.strings.StringDecoder

object ButtonSemantics : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Screen readers order siblings by this value, so 4 comes after the info card's 2.
        receiver.traversalIndex = 4F
        receiver.contentDescription = StringDecoder.decode("Gsptd")
        receiver.role = Role.Button
    }
}
