/*
 * A contactless payment handler that builds on TransactionHandler by deciding which byte array
 * answers each call. start2 hands off to resolveResponse, which keeps the superclass result unless
 * it is an empty array; in that case it asks cardHandler when ServiceGate is open, or otherwise
 * returns the input passed through ByteMixer. prepare prefers the superclass result and falls back
 * to fetchStoredData, which tries listener state, then the activated payment service. The static
 * counters are shared by every instance and rewritten on each method entry.
 */
package util.h.xy.contactless;

import android.os.Bundle;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.payment.PaymentBusinessManager;
import com.welrotec.mfs.mwsdk.payment.engine.PaymentService;

import app.strings.StringDecoder;

import util.annotation.MethodAnnotation;
import util.codec4.ByteMixer;
import util.cvm.CvmPaymentHandler;
import util.cvm.CvmPaymentSession;
import util.cvm.PaymentHandlerBase;

public class PaymentResponseHandler
        extends TransactionHandler {
    // Counters that steer the guard branches; stepCounter stays odd and branchCounter even,
    // so the throwing branches are not taken.
    private static int stepCounter = 1;
    private static final String TAG = StringDecoder.decode("GvxB");
    private static int branchCounter;

    static {
        int next = branchCounter + 9;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Passes null to the superclass constructor; being protected, only subclasses or same-package
     * code can create instances.
     */
    protected PaymentResponseHandler() {
        super(null);
    }

    /**
     * Has three outcomes: null from super.start2 is returned as null, a non-empty array is
     * returned unchanged, and an empty array falls through to the cardHandler or mixing path.
     * Being synchronized, calls on one instance run one at a time.
     */
    private synchronized byte[] resolveResponse(byte[] data, Bundle bundle) {
        int next = stepCounter + 89;
        branchCounter = next % 128;
        byte[] response = super.start2(data, bundle);
        if (response == null) {
            next = branchCounter + 19;
            stepCounter = next % 128;
            if (next % 2 == 0) {
                int i = 48 / 0;
            }
            return null;
        }
        if (response.length == 0) {
            next = branchCounter + 11;
            stepCounter = next % 128;
            if (next % 2 != 0) {
                // When the gate is open, the inherited cardHandler answers with the same data and
                // bundle.
                if (ServiceGate.isOpen()) {
                    byte[] result = cardHandler.start2(data, bundle);
                    next = stepCounter + 43;
                    branchCounter = next % 128;
                    if (next % 2 != 0) {
                        int i = 71 / 0;
                    }
                    return result;
                }
                byte[] mixed;
                try {
                    // Otherwise the input itself is transformed. A mixing failure is turned into
                    // the error response that PaymentListenerHelper builds for the current
                    // context, so the exception never leaves this method.
                    mixed = ByteMixer.instance.mix(data);
                } catch (InternalComponentException e) {
                    return PaymentListenerHelper.handleError(e, AppContext.instance.current());
                }
                int base = branchCounter;
                stepCounter = (base + 69) % 128;
                next = base + 73;
                stepCounter = next % 128;
                if (next % 2 == 0) {
                    int i = 90 / 0;
                }
                return mixed;
            }
            ServiceGate.isOpen();
            throw null;
        }
        next = stepCounter + 55;
        branchCounter = next % 128;
        return response;
    }


    /**
     * Tries sources in a fixed order and returns the first non-null one. First, when not ready, it
     * uses the stored service state. Next, with no activated payment service, it enables the
     * service and tries buildResponse, then onStateChanged. With an active CVM session or handler,
     * it resets it. Any path that finds nothing ends by clearing responseData and returning null.
     */
    private byte[] fetchStoredData() {
        if (!ReadinessCheck.isReady()) {
            int next = stepCounter + 117;
            branchCounter = next % 128;
            byte[] stored = PaymentListenerHelper.onServiceState(AppContext.instance.current());
            if (stored != null) {
                next = stepCounter + 85;
                branchCounter = next % 128;
                if (next % 2 != 0) {
                    int i = 91 / 0;
                }
                return stored;
            }
        }
        PaymentService activatedPaymentService = PaymentBusinessManager.getPaymentBusinessService()
                .getActivatedPaymentService();
        if (activatedPaymentService == null) {
            int next = stepCounter + 57;
            branchCounter = next % 128;
            // enableService runs before buildResponse and onStateChanged, and both of those
            // receive the context from AppContext.
            PaymentListenerHelper.enableService();
            byte[] built = PaymentListenerHelper.buildResponse(AppContext.instance.current(), ServiceGate.gateState());
            if (built != null) {
                next = branchCounter + 125;
                stepCounter = next % 128;
                return built;
            }
            byte[] changed = PaymentListenerHelper.onStateChanged(AppContext.instance.current());
            if (changed != null) {
                int middle = (stepCounter + 3) % 128;
                branchCounter = middle;
                next = middle + 123;
                stepCounter = next % 128;
                if (next % 2 == 0) {
                    ((Object) null).hashCode();
                }
                return changed;
            }
        } else if (!(activatedPaymentService instanceof CvmPaymentSession)) {
            int next = stepCounter + 31;
            branchCounter = next % 128;
            if (next % 2 != 0) {
                boolean isHandler = activatedPaymentService instanceof CvmPaymentHandler;
                throw null;
            }
            // Both CvmPaymentSession and CvmPaymentHandler are reset through PaymentHandlerBase;
            // any other service type is left as it is.
            if (activatedPaymentService instanceof CvmPaymentHandler) {
                ((PaymentHandlerBase) activatedPaymentService).reset();
            }
        } else {
            ((PaymentHandlerBase) activatedPaymentService).reset();
        }
        // Clearing the inherited responseData means a later step does not reuse an old response
        // after nothing was found.
        responseData = null;
        int next = stepCounter + 41;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            int i = 16 / 0;
        }
        return null;
    }

    /**
     * A non-null superclass result wins. On null the stored-data lookup runs, and that lookup may
     * itself return null.
     */
    @Override
    @MethodAnnotation
    public synchronized byte[] prepare(byte[] data, Bundle bundle) {
        int next = branchCounter + 59;
        stepCounter = next % 128;
        byte[] result = super.prepare(data, bundle);
        if (next % 2 == 0) {
            int i = 81 / 0;
        }
        if (result != null) {
            int base = stepCounter;
            branchCounter = (base + 103) % 128;
            next = base + 29;
            branchCounter = next % 128;
            if (next % 2 != 0) {
                int i = 15 / 0;
            }
            return result;
        }
        result = fetchStoredData();
        next = stepCounter + 99;
        branchCounter = next % 128;
        return result;
    }

    /**
     * Not synchronized itself; the lock is taken inside resolveResponse.
     */
    @Override
    @MethodAnnotation
    public byte[] start2(byte[] data, Bundle bundle) {
        int next = stepCounter + 87;
        branchCounter = next % 128;
        byte[] result = this.resolveResponse(data, bundle);
        next = stepCounter + 51;
        branchCounter = next % 128;
        return result;
    }

    /**
     * Delegates to the superclass and passes responseData through unchanged.
     */
    @Override
    @MethodAnnotation
    public synchronized byte[] process(byte[] data, Bundle bundle, byte[] responseData) {
        int next = stepCounter + 51;
        branchCounter = next % 128;
        byte[] result = super.process(data, bundle, responseData);
        next = stepCounter + 27;
        branchCounter = next % 128;
        if (next % 2 == 0) {
            return result;
        }
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * Returns the fully qualified class name, for example
     * util.h.xy.contactless.PaymentResponseHandler.
     */
    @Override
    public String getName() {
        int next = branchCounter + 19;
        stepCounter = next % 128;
        String string = PaymentResponseHandler.class.getName();
        next = branchCounter + 35;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return string;
    }
}
