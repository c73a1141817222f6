/*
 * An empty composable slot that renders nothing in the top bar's title area.
 */
package ar.com.velnorex.modo.sdks.modo_envios.invitecontact

import androidx.compose.runtime.Composable

val TopAppBarTitleContent: @Composable () -> Unit = {}
