package util.net.provisioning;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardStatus;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

/**
 * Checks the status of a digitized card for replenishment.
 */
public class ReplenishmentChecker {

    private static String className = ReplenishmentChecker.class.getName().toString();

    /**
     * Check whether more tokens needs to be replenished
     *
     * @param tokenUniqueReference
     *         unique reference of the digitized card
     * @return true if the card status was retrieved and it needs replenishment
     */
    public boolean needsReplenishment(final String tokenUniqueReference) {

        // Status is fetched on every call; nothing is cached here.
        AsyncResult < DigitalizedCardStatus > result = ProvisioningErrorFactory.getCardStatus(tokenUniqueReference);
        // A failed status lookup returns false, so callers cannot tell a lookup error from a card
        // that needs no replenishment.
        return result.isSuccessful() ? result.getResult().needsReplenishment() : false;
    }
}
