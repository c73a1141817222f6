/*
 * Koin definition lambda building a ValidatePhoneNumberDataSourceImpl around the BFFService looked
 * up in the current scope when the lambda is invoked.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.ValidatePhoneNumberDataSourceImpl
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.remote.BFFService

import org.koin.core.definition.Definition

val ValidatePhoneNumberDatasourceDefinition: Definition<ValidatePhoneNumberDataSourceImpl> = {
    ValidatePhoneNumberDataSourceImpl(
        get<BFFService>()
    )
}
