/*
 * Renders the SDK's navigation graph by passing the hosting activity's arguments and start
 * destination straight into NavHost.
 */
package ar.com.velnorex.modo.sdks.modo_envios.activity

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.NavHost
import ar.com.velnorex.modo.sdks.modo_envios.main.MODOEnviosActivity

@Composable
public fun NavHostContent(activity: MODOEnviosActivity) {
  NavHost(
    arguments = activity.arguments,
    startDestination = activity.startDestination,
  )
}
