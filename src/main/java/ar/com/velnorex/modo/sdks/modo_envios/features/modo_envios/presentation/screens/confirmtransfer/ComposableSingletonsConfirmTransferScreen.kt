/*
 * Keeps two composable lambdas, each wrapping a singleton lambda body, as object fields so each is
 * created once and reused by every composition that refers to it.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import ar.com.velnorex.modo.sdks.modo_envios.confirmtransfer.ConfirmTransferLambda1
import ar.com.velnorex.modo.sdks.modo_envios.confirmtransfer.ConfirmTransferLambda2

/**
 * The casts narrow the returned composable lambda to a two-argument function; generic arguments
 * cannot be checked at runtime, hence the suppression.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$ConfirmTransferScreenKt` {
  internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -1115806976, false, ConfirmTransferLambda1.INSTANCE) as Function2<Composer, Int, Unit>

  internal val `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -946555391, false, ConfirmTransferLambda2.INSTANCE) as Function2<Composer, Int, Unit>
}
