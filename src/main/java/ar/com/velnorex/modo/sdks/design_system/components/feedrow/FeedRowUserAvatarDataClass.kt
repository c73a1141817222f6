/*
 * User avatar variant whose image, initials and floating icon all default to null.
 */
package ar.com.velnorex.modo.sdks.design_system.components.feedrow

data class FeedRowUserAvatarDataClass(
    val imageUrl: String? = null,
    val initials: String? = null,
    val floatingIconName: String? = null,
) : FeedRowAvatarTypeDataClass
