package com.lorriria.sdk.nfc.restricted.presentation

import com.lorriria.sdk.nfc.restricted.data.model.theme.ThemeConfig

/**
 * CynoRixNfcActivity implements this and forwards every member to its IActivityHelper.
 */
interface IBaseActivity {
    val NFCTheme: ThemeConfig
    val bankName: String
    fun finishWithNavHomeRequired()
}
