/*
 * Masks password text by showing a bullet for each character while keeping the length of the
 * source.
 */
package com.lorriria.sdk.nfc.restricted.presentation.components

import android.text.method.PasswordTransformationMethod
import android.view.View
import app.strings.StringDecoder

internal class SecureTransformationMethod: PasswordTransformationMethod() {
    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        return SecureCharSequence(source)
    }

    private class SecureCharSequence(
        private val source: CharSequence?
    ) : CharSequence {

        /**
         * A null source counts as length 0, so nothing is drawn.
         */
        override val length: Int
            get() = source?.length ?: 0

        /**
         * Every index returns a bullet, including indexes outside the source's range.
         */
        override fun get(index: Int): Char = '•'

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            return source?.subSequence(startIndex, endIndex)
                ?: StringDecoder.decode("GCatf")
        }
    }

}
