package com.cynorix.main.domain.usecase

/**
 * Determines whether card art should be fetched for a given card.
 *
 * The method first attempts to retrieve the stored card art metadata from the card art
 * repository using the provided [cardId].
 *
 * Art is considered reusable (and therefore NOT fetched again) if:
 * - A persisted entry exists for the card
 * - The entry contains a non-blank image path
 * - The Time-To-Live (TTL) value is still valid (not expired)
 *
 * In all other cases (missing data, blank image, or expired TTL), this method returns
 * `true`, indicating that fresh art should be fetched.
 */
internal suspend fun ShouldGetArtForCardUseCase.shouldGetArtForCard(): Boolean {
    val storedArt = cardArtRepository.getCardArt(cardId = cardId) ?: return true
    if (storedArt.image.isNullOrBlank()) return true

    val now = System.currentTimeMillis()
    val ttl = storedArt.ttl ?: return true
    // ttl is compared as an absolute epoch-millisecond deadline, not a duration; equality counts
    // as expired, e.g. ttl 1000 at now 1000 returns true.
    return ttl <= now
}
