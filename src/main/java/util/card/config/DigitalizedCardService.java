/*
 * Declares the card storage and lifecycle operations this BusinessService exposes. They cover
 * loading and storing a key and seed, checking cards, keys and signatures, changing state, and
 * fetching references, tokens, keys, card data and payment data. They also cover provisioning,
 * activating and removing cards. Most operations return an AsyncResult, so their outcome arrives
 * later. listCardIds, deleteCard and clearCache run synchronously and signal failure by throwing
 * InternalComponentException; provisionCard, activateCard and fetchAdditionalPaymentData can also
 * throw it when called.
 */
package util.card.config;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardAdditionalPaymentData;
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardState;
import com.welrotec.mfs.mwsdk.dcm.PaymentType;
import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.sdkconfig.BusinessService;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

import java.util.List;

public interface DigitalizedCardService extends BusinessService {

    /**
     * The key and seed travel as raw byte arrays, and each load method pairs with a store method
     * of the same kind.
     */
    byte[] loadKey();

    byte[] loadSeed();

    void storeKey(byte[] key);

    void storeSeed(byte[] seed);

    AsyncResult<Boolean> checkCardKey(String cardId, byte[] key);

    AsyncResult<Boolean> checkCardEligible(String cardId);

    AsyncResult<Void> changeCardState(String cardId, DigitalizedCardState state);

    AsyncResult<String> requestCardToken(String cardId);

    AsyncResult<String> fetchCardReference(String cardId);

    AsyncResult<Boolean> verifySignature(String cardId, byte[] key, byte[] data);

    AsyncResult<String[]> listAllCardIds();

    AsyncResult<byte[][]> fetchCardKeys(String cardId);

    List<String> listCardIds(String rid) throws InternalComponentException;

    AsyncResult<CardInfo> fetchCardData(String cardRef);

    /**
     * Takes the new CardInfo together with a CardSlotHolder for the same card reference.
     */
    AsyncResult<Void> updateCardData(String cardRef, CardInfo cardData, CardSlotHolder block);

    AsyncResult<Void> updateCard(String cardId, String field, String value);

    /**
     * The result wraps the card's CardInfo and KeyBlock in a read-only CardInfo2.
     */
    AsyncResult<CardInfo2> fetchCardInfo(String cardId, PaymentType deviceType, boolean isFresh);

    AsyncResult<String> fetchTokenForType(PaymentType deviceType);

    AsyncResult<Void> syncCardMetadata(String cardId, CardStatusInfo cardStatusInfo, boolean force);

    AsyncResult<String> fetchCardAlias(String pan, CardKey cardKey);

    AsyncResult<Void> removeCard(String cardId, PaymentType deviceType);

    AsyncResult<Void> deleteTokensForType(PaymentType deviceType);

    void deleteCard(String cardRef) throws InternalComponentException;

    AsyncResult<Void> provisionCard(String cardId, PaymentType paymentType, String cardType, byte[] cardData) throws InternalComponentException;

    AsyncResult<Void> activateCard(String cardId, PaymentType cardType) throws InternalComponentException;

    AsyncResult<DigitalizedCardAdditionalPaymentData> fetchAdditionalPaymentData(String proof, PaymentType deviceType) throws InternalComponentException;

    void clearCache() throws InternalComponentException;

    AsyncResult<Void> setCardState(String cardId, DigitalizedCardState state);
}
