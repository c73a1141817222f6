package util.card.config;

/**
 * Which of a card's keys an operation uses (DigitalizedCardService.fetchCardAlias).
 */
public enum CardKey {
}
