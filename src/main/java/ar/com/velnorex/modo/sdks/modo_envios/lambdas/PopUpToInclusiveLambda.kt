/*
 * A stateless popUpTo block that sets inclusive to false, so the popUpTo target destination itself
 * stays on the back stack.
 */
package ar.com.velnorex.modo.sdks.modo_envios.lambdas

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusiveLambda : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = false
    }
}
