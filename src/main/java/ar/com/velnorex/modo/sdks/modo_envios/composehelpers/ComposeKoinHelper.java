/*
 * Resolves an instance of cls from the given Koin scope, with an optional qualifier and
 * parameters, stores it as the composer's remembered value, and returns it.
 */
package ar.com.velnorex.modo.sdks.modo_envios.composehelpers;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public abstract class ComposeKoinHelper {
    public static Object rememberKoinInstance(Class cls, Scope scope, Qualifier qualifier, Function0 function0, Composer composer) {
        // Each call asks the scope again. It doesn't read back a value remembered earlier.
        Object obj = scope.get(Reflection.getOrCreateKotlinClass(cls), qualifier, function0);
        composer.updateRememberedValue(obj);
        return obj;
    }
}
