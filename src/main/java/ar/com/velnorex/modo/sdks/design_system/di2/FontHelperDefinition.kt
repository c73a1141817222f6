/*
 * Supplies the Koin definition for FontHelper. The module registers it with factory, so every
 * injection runs invoke again and gets a new FontHelperImpl built with no constructor arguments.
 */
package ar.com.velnorex.modo.sdks.design_system.di2

import ar.com.velnorex.modo.sdks.design_system.commons.utils.FontHelper
import ar.com.velnorex.modo.sdks.design_system.commons.utils.FontHelperImpl

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FontHelperDefinition : Lambda<FontHelper>(2),
    Function2<Scope, ParametersHolder, FontHelper> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FontHelper {
        return FontHelperImpl()
    }
}
