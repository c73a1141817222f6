/*
 * Builds the debt screen's constraint set from five references looked up by layout id. Content,
 * sheet and body are positioned relative to top and bottom.
 */
package ar.com.velnorex.modo.sdks.transporte.debt

import androidx.constraintlayout.compose.ConstraintSetScope

import app.strings.StringDecoder

object DebtConstraintSet : (ConstraintSetScope) -> Unit {
    override fun invoke(cs: ConstraintSetScope) {
        val top = cs.createRefFor("top")
        // The decoded ids must match each composable's layoutId, or these constraints are not
        // attached to it.
        val content = cs.createRefFor(StringDecoder.decode("GMRd"))
        val bodyRef = cs.createRefFor(StringDecoder.decode("GMRI"))
        val sheet = cs.createRefFor("sheet")
        val bottom = cs.createRefFor(StringDecoder.decode("GMRv"))
        cs.constrain(top, TopConstraints)
        cs.constrain(bottom, BottomConstraints)
        cs.constrain(content, ContentBlockConstraints(top, bottom))
        cs.constrain(sheet, SheetConstraints(bottom))
        cs.constrain(bodyRef, BodyConstraints(bottom))
    }
}
