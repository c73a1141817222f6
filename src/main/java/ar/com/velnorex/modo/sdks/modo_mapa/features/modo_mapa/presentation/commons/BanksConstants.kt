/*
 * Holds the fixed list of seven default Bank entries. Each entry is built from six decoded strings
 * and a final flag, which is true for every entry in the list.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Bank
import app.strings.StringDecoder

/**
 * Entries are built in list order and their decoded values are fixed at initialization. Each Bank
 * takes six decoded string arguments followed by true.
 */
val DEFAULT_BANKS: List<Bank> = listOf(
    Bank(StringDecoder.decode("GDlc"), StringDecoder.decode("GDlJ"), StringDecoder.decode("GDlA"), StringDecoder.decode("GDlB"), StringDecoder.decode("GDli"), StringDecoder.decode("GDlV"), true),
    Bank(StringDecoder.decode("GDl6"), StringDecoder.decode("GDlL"), StringDecoder.decode("GDlh"), StringDecoder.decode("GDlW"), StringDecoder.decode("GDle"), StringDecoder.decode("GDlk"), true),
    Bank(StringDecoder.decode("GDlK"), StringDecoder.decode("GDltf"), StringDecoder.decode("GDltt"), StringDecoder.decode("GDltG"), StringDecoder.decode("GDltT"), StringDecoder.decode("GDlg"), true),
    Bank(StringDecoder.decode("GDltZ"), StringDecoder.decode("GDltm"), StringDecoder.decode("GDltj"), StringDecoder.decode("GDltE"), StringDecoder.decode("GDltD"), StringDecoder.decode("GDltu"), true),
    Bank(StringDecoder.decode("GDltY"), StringDecoder.decode("GDltz"), StringDecoder.decode("GDltC"), StringDecoder.decode("GDltR"), StringDecoder.decode("GDlt0"), StringDecoder.decode("GDltM"), true),
    Bank(StringDecoder.decode("GDltd"), StringDecoder.decode("GDltI"), StringDecoder.decode("GDltv"), StringDecoder.decode("GDltr"), StringDecoder.decode("GDltS"), StringDecoder.decode("GDlts"), true),
    Bank(StringDecoder.decode("GDlt5"), StringDecoder.decode("GDltb"), StringDecoder.decode("GDlt8"), StringDecoder.decode("GDltH"), StringDecoder.decode("GDltQ"), StringDecoder.decode("GDlto"), true)
)
