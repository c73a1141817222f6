/*
 * Constraint block that places an element between the bottom of one reference and the top of
 * another, across the parent's full width.
 */
package ar.com.velnorex.modo.sdks.transporte.debt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ContentBlockConstraints(
    private val above: ConstrainedLayoutReference,
    private val below: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(above.bottom)
        p1.bottom.linkTo(below.top)
        p1.start.linkTo(p1.parent.start)
        p1.end.linkTo(p1.parent.end)
        p1.width = Dimension.fillToConstraints
        // With both vertical edges linked, a wrapped height centers the element in the gap under
        // the default bias.
        p1.height = Dimension.wrapContent
    }
}
