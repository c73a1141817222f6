/*
 * Defines the five Lottie key paths that SuccessLottie uses to pick the layers it recolours. Each
 * is an array of five segments produced by StringDecoder.decode when these top-level properties
 * are initialised. The arrays are spread into rememberLottieDynamicProperty, so segment order must
 * follow the layer hierarchy in the animation.
 */
package ar.com.velnorex.modo.sdks.design_system.components.successlottie

import app.strings.StringDecoder

/**
 * This path and the next two pass identical inputs to decode in positions one, three, four and
 * five, and differ only in the second.
 */
val OPACITY_CIRCLE_1_KEYPATH =
    arrayOf(
        StringDecoder.decode("GujG"),
        StringDecoder.decode("GujT"),
        StringDecoder.decode("Guju"),
        StringDecoder.decode("GujZ"),
        StringDecoder.decode("Gujm")
    )

val OPACITY_CIRCLE_2_KEYPATH =
    arrayOf(
        StringDecoder.decode("GujG"),
        StringDecoder.decode("Gujj"),
        StringDecoder.decode("Guju"),
        StringDecoder.decode("GujZ"),
        StringDecoder.decode("Gujm")
    )

val GROWING_BACKGROUND_KEYPATH =
    arrayOf(
        StringDecoder.decode("GujG"),
        StringDecoder.decode("GujE"),
        StringDecoder.decode("Guju"),
        StringDecoder.decode("GujZ"),
        StringDecoder.decode("Gujm")
    )

val SOLID_CIRCLE_KEYPATH =
    arrayOf(
        StringDecoder.decode("GujD"),
        StringDecoder.decode("GujM"),
        StringDecoder.decode("GujY"),
        StringDecoder.decode("Gujz"),
        StringDecoder.decode("Gujm")
    )

/**
 * SuccessLottie applies this path with STROKE_COLOR rather than COLOR.
 */
val CHECK_KEYPATH =
    arrayOf(
        StringDecoder.decode("GujD"),
        StringDecoder.decode("GujC"),
        StringDecoder.decode("GujR"),
        StringDecoder.decode("Guj0"),
        StringDecoder.decode("Gujm")
    )
