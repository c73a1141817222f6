/*
 * Also returns minus a quarter of the height, and integer division truncates, so 6 gives -1.
 */
package com.cynorix.main.presentation.components

object TipSlideOffsetReverse : (Int) -> Int{
    override fun invoke(height: Int): Int {
        return -height / 4
    }
}
