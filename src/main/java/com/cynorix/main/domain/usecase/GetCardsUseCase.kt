/*
 * Refreshes the session's card list from the wallet repository and returns it, with each card's
 * type copied from its card type.
 */
package com.cynorix.main.domain.usecase

import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.domain.repository.WalletRepository
import com.cynorix.main.main.MODOPagosSource
import app.strings.StringDecoder
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class GetCardsUseCase(private val walletRepository: WalletRepository) : KoinComponent {
    private fun processCards(cardListResponse: List<CardsCard>): List<CardsCard> {
        cardListResponse.forEach { card ->
            run {
                card.apply {
                    this.type = this.cardType
                    MODOPagosSource.session.lsCards.add(this)
                }
            }
        }
        return MODOPagosSource.session.lsCards
    }

    suspend operator fun invoke(): List<CardsCard> {
        // Because the list is cleared first, a failed or empty fetch leaves no cards in the
        // session and returns a separate empty list.
        MODOPagosSource.session.lsCards.clear()

        // A remote config boolean, which defaults to false, is passed to getCards as
        // shouldFetchPartners.
        val remoteConfig: RemoteConfig = get()
        val shouldFetchPartners = remoteConfig.getBool(StringDecoder.decode("GzkH"), defaultValue = false)

        walletRepository.getCards(shouldFetchPartners).run {
            return if (this.isSuccessful && this.response != null && this.response.isNotEmpty()) {
                // The returned list is the session list itself, so later changes to the session
                // show through it.
                processCards(this.response!!)
            } else {
                return arrayListOf()
            }
        }
    }
}
