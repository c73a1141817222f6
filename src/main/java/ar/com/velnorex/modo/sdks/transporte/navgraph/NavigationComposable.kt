/*
 * Holds a NavHostController and, as a composable no-argument function, renders Navigation with
 * that controller whenever it is invoked during composition.
 */
package ar.com.velnorex.modo.sdks.transporte.navgraph

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import ar.com.velnorex.modo.sdks.transporte.navigation.Navigation

internal class NavigationComposable(private val navController: NavHostController) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Navigation(navController = navController)
    }
}
