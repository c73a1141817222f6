/*
 * A private suspend helper that delegates to the validated contacts use case to fetch validated
 * contacts from the remote source.
 */
package ar.com.velnorex.modo.sdks.modo_envios.contacts

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.home.GetValidatedDeviceContactsUseCaseImpl

private suspend fun remoteContactsContinuation(getValidatedDeviceContactsUseCaseImpl: GetValidatedDeviceContactsUseCaseImpl) = getValidatedDeviceContactsUseCaseImpl.fetchRemoteValidatedContacts()
