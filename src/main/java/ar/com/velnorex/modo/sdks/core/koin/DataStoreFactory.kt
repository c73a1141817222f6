/*
 * Supplies the preferences DataStore to Koin: it resolves an Android Context from the calling
 * scope and returns the dataStore extension of that context.
 */
package ar.com.velnorex.modo.sdks.core.koin

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import ar.com.velnorex.modo.sdks.core.di.dataStore

import app.strings.StringDecoder

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DataStoreFactory : Function2<Scope, ParametersHolder, DataStore<Preferences>> {
  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): DataStore<Preferences> {
    val key = StringDecoder.decode("GtiC")
    // The KClass comes from KClassResolver, and the two nulls mean no qualifier and no injected
    // parameters.
    val context = scope.get<Context>(
        KClassResolver.toKClass(scope, StringDecoder.decode("GtiR"), parameters, key, Context::class.java),
        null,
        null,
    )
    return context.dataStore
  }
}
