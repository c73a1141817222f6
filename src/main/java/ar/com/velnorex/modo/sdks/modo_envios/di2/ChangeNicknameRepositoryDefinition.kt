/*
 * Builds a ChangeNicknameRepositoryImpl for Koin, handing it the ChangeNicknameDataSource resolved
 * from the scope; a missing binding makes resolution fail when this lambda runs.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.ChangeNicknameDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.repository.ChangeNicknameRepositoryImpl

import org.koin.core.definition.Definition

val ChangeNicknameRepositoryDefinition: Definition<ChangeNicknameRepositoryImpl> = {
    ChangeNicknameRepositoryImpl(get<ChangeNicknameDataSource>())
}
