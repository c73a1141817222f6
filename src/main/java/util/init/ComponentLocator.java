/*
 * Returns a DigitalizedCardService by fetching the PaymentCardManager singleton for the context
 * held in AppContextHolder and handing it back as that interface type.
 */
package util.init;

import util.card.config.DigitalizedCardService;
import util.card.PaymentCardManager;
import util.sdk.core.context.AppContextHolder;

public final class ComponentLocator {
    public static DigitalizedCardService getComponent() {
        PaymentCardManager manager =
                PaymentCardManager.getInstance(AppContextHolder.getInstance().getContext());
        return manager;
    }
}
