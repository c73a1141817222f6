/*
 * Declares the transport Koin module from DiModuleDefinition.instance, plus a helper that opens a
 * private SharedPreferences file.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import android.content.Context
import android.content.SharedPreferences
import ar.com.velnorex.modo.sdks.transporte.bindings.DiModuleDefinition
import app.strings.StringDecoder
import org.koin.core.module.Module
import org.koin.dsl.module

private val TRANSPORT_SHARED_PREF_NAME = StringDecoder.decode("Gjp6")

/**
 * MODE_PRIVATE limits the preferences file to the calling application.
 */
fun buildSharedPref(context: Context): SharedPreferences =
    context.getSharedPreferences(StringDecoder.decode("GjpL"), Context.MODE_PRIVATE)

val diModule: Module = module(moduleDeclaration = DiModuleDefinition.instance)
