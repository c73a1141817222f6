package com.lorriria.sdk.nfc.restricted.presentation

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import ar.com.velnorex.modo.sdks.core.router.interfaces.Routable

import com.lorriria.sdk.nfc.restricted.data.model.theme.ThemeConfig

/**
 * CynoRixNfcActivity delegates its work to this, and onCreate receives that same activity as its
 * context.
 */
interface IActivityHelper {
    fun onCreate(context: AppCompatActivity)
    fun finishWithNavHomeRequired(routable: Routable)

    val theme: ThemeConfig

    val bankName: String

    fun selectStartDestination(fragmentNavigationId: Int, args: Bundle? = null)
}
