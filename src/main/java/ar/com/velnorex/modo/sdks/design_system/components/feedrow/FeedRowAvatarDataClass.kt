/*
 * Avatar variant of FeedRowAvatarTypeDataClass; every field defaults to null, so any subset may be
 * given.
 */
package ar.com.velnorex.modo.sdks.design_system.components.feedrow

data class FeedRowAvatarDataClass(
    val backgroundColor: String? = null,
    val foregroundColor: String? = null,
    val iconName: String? = null,
    val imageUrl: String? = null,
    val initials: String? = null,
    val tintColor: String? = null
): FeedRowAvatarTypeDataClass
