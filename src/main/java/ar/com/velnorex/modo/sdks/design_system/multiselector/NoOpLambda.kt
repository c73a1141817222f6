/*
 * Shared empty callback for wherever a () -> Unit is required but nothing should happen.
 */
package ar.com.velnorex.modo.sdks.design_system.multiselector

val noOp: () -> Unit = {}
