/*
 * Builds CardInfo records from fixed starting values in three ways: a blank record for a given
 * state, a copy of an existing record, and a new record from counts the caller supplies.
 */
package util.card.provision;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardState;

import util.card.config.CardInfo;
import util.card.config.CardMode;

public final class CardRecordFactory {

	/**
	 * Provider is null, minCount is -1 and hasLuk is false. Every field except the state is a
	 * constant.
	 */
	public static CardInfo emptyCardRecord(DigitalizedCardState digitalizedCardState) {
        return new CardInfo(
                1,
                0,
                0,
                digitalizedCardState,
                false,
                null,
                -1,
                1,
                0,
                1,
                0,
                0
        );
    }

	/**
	 * Copies each field through the getters, except the fifth argument, which is forced to true
	 * whatever the source held.
	 */
	public static CardInfo copyCardRecord(CardInfo oldCardRecord) {
        return new CardInfo(
        		oldCardRecord.getCardType(),
                oldCardRecord.getCount(),
                oldCardRecord.getCode(),
                oldCardRecord.getCardState(),
                true,
                oldCardRecord.getCardProvider(),
                oldCardRecord.getMinCount(),
                oldCardRecord.getTimeout(),
                oldCardRecord.getMaxCount(),
                oldCardRecord.computeHash(),
                oldCardRecord.getRetryCount(),
                oldCardRecord.getCheckValue()
        );
    }

	public static CardInfo newCardRecord(
        int count,
        int code,
        CardMode cardProvider,
        int minCount,
        int retryCount,
        int checkValue
    ) {
        // Always starts SUSPENDED with hasLuk true and a first argument of 0, where
        // emptyCardRecord starts at 1.
        return new CardInfo(
            0,
            count,
            code,
            DigitalizedCardState.SUSPENDED,
            true,
            cardProvider,
            minCount,
            1,
            0,
            1,
            retryCount,
            checkValue
        );
    }
}
