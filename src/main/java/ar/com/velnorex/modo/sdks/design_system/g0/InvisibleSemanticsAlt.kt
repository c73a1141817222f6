package ar.com.velnorex.modo.sdks.design_system.g0

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

/**
 * Marks Compose Node elements as invisible to the user.
 */
object InvisibleSemanticsAlt : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Hides the node from accessibility services, with no deprecation warning suppressed here.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.invisibleToUser()
    }
}
