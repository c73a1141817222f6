/*
 * Shared empty lambda that does nothing and returns Unit when invoked.
 */
package ar.com.velnorex.modo.sdks.transporte.navgraph

val DefaultAction = {}
