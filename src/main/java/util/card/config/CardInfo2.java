package util.card.config;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardState;

import util.annotation.MethodAnnotation;

/***
 * Read-only view over the card data and its key block
 */
public final class CardInfo2 {

    private final CardInfo cardData; // card data
    private final KeyBlock cardRef; // key block

    /**
     * Neither argument is checked; a null cardData makes every getter except getCardRef and
     * getCardData throw NullPointerException.
     */
    public CardInfo2(CardInfo cardData, KeyBlock cardRef) {
        this.cardData = cardData;
        this.cardRef = cardRef;
    }

    /**
     * Card Mode Attributes
     */
    public CardMode getCardMode() {

        return cardData.getCardProvider();

    }

    @MethodAnnotation
    public KeyBlock getCardRef() {

        return cardRef;

    }

    /**
     * Reads the card type value of the card data.
     */
    public int getAvailableCount() {
        return cardData.getCardType();
    }

    /**
     * State of the Card
     *
     */
    public DigitalizedCardState getCardState() {
        return cardData.getCardState();
    }

    /**
     * Reads the retry count of the card data.
     */
    public int getCardCount() {
        return cardData.getRetryCount();
    }

    public int getPaymentCount() {
        return cardData.getCount();
    }


    public CardInfo getCardData() {
        return cardData;
    }
}
