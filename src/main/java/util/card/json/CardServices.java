/*
 * Factory methods that build a new implementation of each gateway interface on every call; nothing
 * is cached, so two calls give two independent objects.
 */
package util.card.json;

import com.welrotec.mfs.mwsdk.mobilegateway.MGCardEnrollmentService;
import com.welrotec.mfs.mwsdk.mobilegateway.MGCardLifeCycleManager;
import com.welrotec.mfs.mwsdk.mobilegateway.MGCardManager;

public final class CardServices {

    public static MGCardLifeCycleManager lifeCycleManager() {
        return new CardLifecycleManager();
    }

    public static MGCardEnrollmentService enrollmentService() {
        return new ActivationManager();
    }

    public static MGCardManager cardManager() {
        return new CardManagerImpl();
    }
}
