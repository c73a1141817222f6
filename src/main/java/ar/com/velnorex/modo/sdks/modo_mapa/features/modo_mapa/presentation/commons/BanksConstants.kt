package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Bank
import app.strings.StringDecoder

/**
 * Fixed bank list, with the last flag set to true on every entry. Each Bank takes six decoded
 * strings in constructor parameter order. Keep that order when adding an entry: a swapped argument
 * still compiles, because all six are plain strings.
 */
val DEFAULT_BANKS: List<Bank> = listOf(
    Bank(StringDecoder.decodeForStrings("GDlc"), StringDecoder.decodeForStrings("GDlJ"), StringDecoder.decodeForStrings("GDlA"), StringDecoder.decodeForStrings("GDlB"), StringDecoder.decodeForStrings("GDli"), StringDecoder.decodeForStrings("GDlV"), true),
    Bank(StringDecoder.decodeForStrings("GDl6"), StringDecoder.decodeForStrings("GDlL"), StringDecoder.decodeForStrings("GDlh"), StringDecoder.decodeForStrings("GDlW"), StringDecoder.decodeForStrings("GDle"), StringDecoder.decodeForStrings("GDlk"), true),
    Bank(StringDecoder.decodeForStrings("GDlK"), StringDecoder.decodeForStrings("GDltf"), StringDecoder.decodeForStrings("GDltt"), StringDecoder.decodeForStrings("GDltG"), StringDecoder.decodeForStrings("GDltT"), StringDecoder.decodeForStrings("GDlg"), true),
    Bank(StringDecoder.decodeForStrings("GDltZ"), StringDecoder.decodeForStrings("GDltm"), StringDecoder.decodeForStrings("GDltj"), StringDecoder.decodeForStrings("GDltE"), StringDecoder.decodeForStrings("GDltD"), StringDecoder.decodeForStrings("GDltu"), true),
    Bank(StringDecoder.decodeForStrings("GDltY"), StringDecoder.decodeForStrings("GDltz"), StringDecoder.decodeForStrings("GDltC"), StringDecoder.decodeForStrings("GDltR"), StringDecoder.decodeForStrings("GDlt0"), StringDecoder.decodeForStrings("GDltM"), true),
    Bank(StringDecoder.decodeForStrings("GDltd"), StringDecoder.decodeForStrings("GDltI"), StringDecoder.decodeForStrings("GDltv"), StringDecoder.decodeForStrings("GDltr"), StringDecoder.decodeForStrings("GDltS"), StringDecoder.decodeForStrings("GDlts"), true),
    Bank(StringDecoder.decodeForStrings("GDlt5"), StringDecoder.decodeForStrings("GDltb"), StringDecoder.decodeForStrings("GDlt8"), StringDecoder.decodeForStrings("GDltH"), StringDecoder.decodeForStrings("GDltQ"), StringDecoder.decodeForStrings("GDlto"), true)
)
