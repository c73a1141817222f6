/*
 * Title-cases a word's first character only when it is lower case, so "élan" becomes "Élan" and
 * "Élan" stays as it is; an empty string comes back unchanged.
 */
package com.cynorix.main.utils

import kotlin.text.titlecase

object WordCapitalizer : (String) -> String {
    override fun invoke(word: String): String {
        return if (word.isNotEmpty()) {
            buildString {
                append(word[0].run { if (isLowerCase()) titlecase() else toString() })
                append(word.substring(1))
            }
        } else {
            word
        }
    }
}
