/*
 * A private suspend helper that delegates to the bank contacts use case to read locally held bank
 * contacts.
 */
package ar.com.velnorex.modo.sdks.modo_envios.contacts

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.home.GetBankContactsUseCaseImpl

private suspend fun bankContactsContinuation(getBankContactsUseCaseImpl: GetBankContactsUseCaseImpl) = getBankContactsUseCaseImpl.getLocalBankContacts()
