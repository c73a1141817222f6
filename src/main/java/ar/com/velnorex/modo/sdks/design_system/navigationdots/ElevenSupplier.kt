/*
 * Returns the constant 11 each time it is invoked, as a no-argument Int function.
 */
package ar.com.velnorex.modo.sdks.design_system.navigationdots

internal class ElevenSupplier : () -> Int {

    override fun invoke(): Int = 11
}
