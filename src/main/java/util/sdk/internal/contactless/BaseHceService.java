package util.sdk.internal.contactless;

import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;

import com.welrotec.mfs.mwsdk.payment.engine.ContactlessPaymentServiceListener;

import util.payment.PaymentService2;

/**
 * The wallet's HCE service: each command APDU from the reader goes to the payment engine, whose answer is sent
 * back. The app's service names the listener that follows taps made without a payment started in the app.
 */
public abstract class BaseHceService extends HostApduService {

    /** The listener of payments that a tap starts. */
    protected abstract ContactlessPaymentServiceListener getContactlessPaymentServiceListener();

    @Override
    public byte[] processCommandApdu(byte[] apdu, Bundle extras) {
        byte[] response = handleCommandApdu(apdu, extras);
        onApduResponse(apdu, extras, response);
        return response;
    }

    /** The engine's answer to one command APDU. */
    public byte[] handleCommandApdu(byte[] apdu, Bundle extras) {
        return PaymentService2.getInstance().processApdu(apdu, getContactlessPaymentServiceListener());
    }

    /** Called with each answer; true when the service sent it itself. */
    public boolean onApduResponse(byte[] apdu, Bundle extras, byte[] apduResponse) {
        return false;
    }

    @Override
    public void onDeactivated(int reason) {
        PaymentService2.getInstance().onReaderDeactivated();
    }
}
