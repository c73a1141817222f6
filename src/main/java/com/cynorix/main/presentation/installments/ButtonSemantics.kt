package com.cynorix.main.presentation.installments

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.traversalIndex
import app.strings.vRtR58

object ButtonSemantics : Function1<SemanticsPropertyReceiver, Unit> {

    /**
     * These three properties replace everything the button would expose, because the caller
     * applies them with clearAndSetSemantics.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.traversalIndex = 4F
        receiver.contentDescription = vRtR58.mRiO22("Gsptd")
        receiver.role = Role.Button
    }
}
