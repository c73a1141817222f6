/*
 * File-level nullable log tag plus 4:3 and 16:9 ratio values.
 */
package com.cynorix.main.presentation.qrscan.view

internal val TAG: String? = QrScannerFragment::class.simpleName
private const val RATIO_4_3_VALUE = 4.0 / 3.0
private const val RATIO_16_9_VALUE = 16.0 / 9.0
