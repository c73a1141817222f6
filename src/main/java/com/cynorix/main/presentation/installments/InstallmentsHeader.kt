/*
 * Plain holder for three header strings, with data-class equality and copying.
 */
package com.cynorix.main.presentation.installments

data class InstallmentsHeader(
    val prefix: String,
    val title: String,
    val message: String
)
