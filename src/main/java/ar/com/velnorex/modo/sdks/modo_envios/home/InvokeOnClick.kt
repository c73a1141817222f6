/*
 * Wraps onClick in a new lambda that calls it when invoked.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

private fun InvokeOnClick(onClick: () -> Unit): () -> Unit = { onClick() }
