/*
 * Constraint block that stretches a body element from the parent's top down to an anchor's top,
 * across the full width.
 */
package ar.com.velnorex.modo.sdks.transporte.debt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class BodyConstraints(
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(p1.parent.top)
        p1.bottom.linkTo(anchor.top)
        p1.start.linkTo(p1.parent.start)
        p1.end.linkTo(p1.parent.end)
        // fillToConstraints makes both sizes follow the linked edges, so the body shrinks as the
        // anchor grows.
        p1.width = Dimension.fillToConstraints
        p1.height = Dimension.fillToConstraints
    }
}
