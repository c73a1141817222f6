package util.card.config;

/**
 * The mode (provider) of a card record (CardInfo's sixth slot).
 */
public enum CardMode {
}
