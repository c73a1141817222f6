/*
 * Sealed marker for avatar variants; implementations must live in this package and module.
 */
package ar.com.velnorex.modo.sdks.design_system.components.feedrow

sealed interface FeedRowAvatarTypeDataClass
