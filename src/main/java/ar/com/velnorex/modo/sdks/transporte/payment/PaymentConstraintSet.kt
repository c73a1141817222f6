/*
 * Builds a constraint set for two layout references. The total amount stretches across the
 * parent's bottom edge, and the payment area fills the vertical space from the parent's top down
 * to the top of the total amount.
 */
package ar.com.velnorex.modo.sdks.transporte.payment

import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import app.strings.StringDecoder

val PaymentConstraintSet: ConstraintSetScope.() -> Unit =
    {
        val paymentRef = createRefFor(StringDecoder.decode("GMrr"))
        val totalAmountRef = createRefFor(StringDecoder.decode("GMrS"))

        constrain(totalAmountRef) {
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }

        constrain(paymentRef) {
            top.linkTo(parent.top)
            // The payment area's height therefore depends on the measured height of the total
            // amount.
            bottom.linkTo(totalAmountRef.top)
            height = Dimension.fillToConstraints
        }
    }
