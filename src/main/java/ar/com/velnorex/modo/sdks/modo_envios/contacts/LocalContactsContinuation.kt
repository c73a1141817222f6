/*
 * A private suspend helper that delegates to the validated contacts use case to read locally held
 * validated contacts.
 */
package ar.com.velnorex.modo.sdks.modo_envios.contacts

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.home.GetValidatedDeviceContactsUseCaseImpl

private suspend fun localContactsContinuation(getValidatedDeviceContactsUseCaseImpl: GetValidatedDeviceContactsUseCaseImpl) = getValidatedDeviceContactsUseCaseImpl.getLocalValidatedContacts()
