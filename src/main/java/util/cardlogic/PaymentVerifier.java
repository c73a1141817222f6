/*
 * Decides whether to switch the wallet Controller on or off for an enrolled card that uses
 * biometric or device-keyguard verification. The decision rests on the shared crypto context's key
 * state and on the verifier's mode. startVerification is the entry point and goes on only when
 * enrollment is COMPLETE or PENDING. runVerification reads global state (the DefaultAccess slot,
 * StateFlag, ContactlessFlag, ChannelManager, SdkSession) and ends by calling applyState.
 */
package util.cardlogic;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCard;
import com.welrotec.mfs.mwsdk.dcm.PaymentType;
import com.welrotec.mfs.mwsdk.payment.CHVerificationMethod;

import app.strings.StringDecoder;

import util.value.box.DefaultAccess;
import util.access.Slot;
import util.biometric.auth.KeyInfo;
import util.card.config.StoredCard;
import util.card.provision.CryptoContext;
import util.card.provision.ProvisionStatus;
import util.cardlogic.VerificationFlow.Mode;
import util.channel.ChannelManager;
import util.strings.StateFlag;
import util.contactless.ContactlessFlag;
import util.h.xy.contactless.SdkSession;
import util.wallet.Controller;
import util.wallet.Enrollment;

public class PaymentVerifier {
    private PaymentType paymentType = PaymentType.CONTACTLESS;
    private StoredCard card = null;
    private Mode mode = Mode.PAY;
    private LogSink logger = null;
    private static final String LABEL = StringDecoder.decode("GvKt");


    /**
     * The card is cast to StoredCard, so any other DigitalizedCard implementation throws
     * ClassCastException here.
     */
    public PaymentVerifier(PaymentType pType, DigitalizedCard ca, Mode m, LogSink s){
        this.paymentType = pType;
        this.card = (StoredCard)ca;
        this.mode = m;
        logger = s;
    }

    /**
     * Cases: key PRESENT in a mode other than PAY or TAP disables the channel, applies (true,
     * true), clears StateFlag and activates and refreshes the session. PRESENT in PAY or TAP with
     * the flag false applies (true, contactless enabled). PRESENT with the flag true falls through
     * to (false, false). When the key is not present, only REMOVED in PAY or TAP reaches (false,
     * false); every other state returns without change.
     */
    private void runVerification(){
        CryptoContext uModel = (CryptoContext)DefaultAccess.getDefault().get(Slot.CRYPTO_CONTEXT)
                .value();
        uModel.getKeyInfo();

        if (uModel.getKeyInfo() == KeyInfo.PRESENT) {
            if(mode != Mode.PAY && mode != Mode.TAP){
                ChannelManager.channelInstance.setEnabled(false);
                applyState(true, true);
                StateFlag.setFlag(false);
                SdkSession.INSTANCE.getSession().setActive(true);
                SdkSession.INSTANCE.getSession().refresh();
                return;
            }
            if(!StateFlag.getFlag()){
                applyState(true, ContactlessFlag.isEnabled());
                return;
            }
        } else {
            if(uModel.getKeyInfo() != KeyInfo.REMOVED){
                return;
            }
            if(mode != Mode.PAY && mode != Mode.TAP){
                return;
            }
        }
        applyState(false, false);
    }

    private void applyState(boolean enable, boolean provision){
        Controller.INSTANCE.apply(enable, provision);
    }

    public void startVerification(){
        ProvisionStatus status = Enrollment.INSTANCE.getStatus();
        if(status == ProvisionStatus.COMPLETE || status == ProvisionStatus.PENDING) {
            CHVerificationMethod v = Enrollment.INSTANCE.getVerificationMethod();
            // A null method makes this switch throw NullPointerException; WALLET_PIN and other
            // methods do nothing.
            switch (v) {
                case BIOMETRICS:
                case DEVICE_KEYGUARD:
                    runVerification();
                    break;
                default:
                    break;
            }
        }
    }
}
