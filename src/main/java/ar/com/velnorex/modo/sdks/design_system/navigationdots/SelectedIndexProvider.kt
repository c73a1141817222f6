/*
 * Function object that always returns the index it was built with.
 */
package ar.com.velnorex.modo.sdks.design_system.navigationdots

internal class SelectedIndexProvider(private val index: Int) : () -> Int {
    override operator fun invoke(): Int = index
}
