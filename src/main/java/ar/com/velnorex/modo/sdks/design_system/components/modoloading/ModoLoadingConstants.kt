/*
 * Builds the seven keypath arrays that ModoLoading binds colors to, one per recolored layer. Every
 * segment is a string returned by StringDecoder.decode when the file's top-level properties are
 * initialized. Segment order in each array must follow the layer nesting inside the animation, or
 * the property will match nothing. Five private segments are reused: all seven arrays end with
 * KEYPATH_SUFFIX, and all but the background start with KEYPATH_PREFIX.
 */
package ar.com.velnorex.modo.sdks.design_system.components.modoloading

import app.strings.StringDecoder

/*
    * Keypaths that target the layers of the loading animation whose colors are set at runtime.
    * The private values below are segments shared by several of these keypaths.
*/

private val KEYPATH_PREFIX =
    StringDecoder.decode("GGWZ")
/**
 * TRACK_MIDDLE_SEGMENT and TRACK_TAIL_SEGMENT appear in all four track keypaths, which differ only
 * in their second segment.
 */
private val TRACK_MIDDLE_SEGMENT =
    StringDecoder.decode("GGWj")
private val TRACK_TAIL_SEGMENT =
    StringDecoder.decode("GGWE")
/**
 * This is the fourth segment of the background keypath and of both dot keypaths.
 */
private val BACKGROUND_AND_DOT_SEGMENT =
    StringDecoder.decode("GGWT")
private val KEYPATH_SUFFIX =
    StringDecoder.decode("GGWu")

/**
 * Unlike the others, the background keypath has four segments and does not start with
 * KEYPATH_PREFIX.
 */
val BACKGROUND_KEYPATH =
    arrayOf(
        StringDecoder.decode("GGWt"),
        StringDecoder.decode("GGWG"),
        BACKGROUND_AND_DOT_SEGMENT,
        KEYPATH_SUFFIX,
    )

val TOP_SOLID_TRACK_KEYPATH =
    arrayOf(
        KEYPATH_PREFIX,
        StringDecoder.decode("GGWm"),
        TRACK_MIDDLE_SEGMENT,
        TRACK_TAIL_SEGMENT,
        KEYPATH_SUFFIX,
    )

val TOP_OPACITY_TRACK_KEYPATH =
    arrayOf(
        KEYPATH_PREFIX,
        StringDecoder.decode("GGWD"),
        TRACK_MIDDLE_SEGMENT,
        TRACK_TAIL_SEGMENT,
        KEYPATH_SUFFIX,
    )

val BOTTOM_SOLID_TRACK_KEYPATH =
    arrayOf(
        KEYPATH_PREFIX,
        StringDecoder.decode("GGWM"),
        TRACK_MIDDLE_SEGMENT,
        TRACK_TAIL_SEGMENT,
        KEYPATH_SUFFIX,
    )

val BOTTOM_OPACITY_TRACK_KEYPATH =
    arrayOf(
        KEYPATH_PREFIX,
        StringDecoder.decode("GGWY"),
        TRACK_MIDDLE_SEGMENT,
        TRACK_TAIL_SEGMENT,
        KEYPATH_SUFFIX,
    )

/**
 * The two dot keypaths differ from each other in their second and third segments.
 */
val LEFT_DOT_KEYPATH =
    arrayOf(
        KEYPATH_PREFIX,
        StringDecoder.decode("GGWz"),
        StringDecoder.decode("GGWC"),
        BACKGROUND_AND_DOT_SEGMENT,
        KEYPATH_SUFFIX,
    )

val RIGHT_DOT_KEYPATH =
    arrayOf(
        KEYPATH_PREFIX,
        StringDecoder.decode("GGWR"),
        StringDecoder.decode("GGW0"),
        BACKGROUND_AND_DOT_SEGMENT,
        KEYPATH_SUFFIX,
    )
