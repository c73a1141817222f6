/*
 * Creates a SharedPreferencesManager from the Android Context held in the calling scope; the
 * passed parameters are ignored.
 */
package com.cynorix.main.di

import android.content.Context
import com.cynorix.main.data.SharedPreferencesManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SharedPreferencesManagerDefinition: Function2<Scope, ParametersHolder, Any> = { scope: Scope, parameters: ParametersHolder ->
  SharedPreferencesManager(context = scope.get<Context>())
}
