/*
 * Computes carousel item size: the width equals the screen width, and the height scales that width
 * by a fixed ratio. Callers convert both values to dp.
 */
package ar.com.velnorex.modo.sdks.design_system.components.carouselcomponents

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.commons.utils.getScreenWidth

private const val CAROUSEL_ITEM_ASPECT_RATIO = 0.33714285714285713

@Composable
fun promotionItemHeight(): Double = promotionItemWidth() * CAROUSEL_ITEM_ASPECT_RATIO

@Composable
fun promotionItemWidth() = getScreenWidth()
