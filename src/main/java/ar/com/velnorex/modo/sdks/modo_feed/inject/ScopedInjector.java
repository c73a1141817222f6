/*
 * Looks up an instance from a Koin scope by converting the Java class to a Kotlin class, records
 * it as the composer's remembered value, and returns it.
 */
package ar.com.velnorex.modo.sdks.modo_feed.inject;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public abstract class ScopedInjector {
    public static Object resolveAndRemember(Class clazz, Scope scope, Qualifier qualifier, Function0 params, Composer composer) {
        Object t = scope.get(Reflection.getOrCreateKotlinClass(clazz), qualifier, params);
        composer.updateRememberedValue(t);
        return t;
    }
}
