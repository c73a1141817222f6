/*
 * Callback contract for card enrollment, which receives an IDVMethodSelector to choose a
 * verification method, a PendingCardActivation to activate, or an error paired with its enrollment
 * state.
 */
package com.lorriria.sdk.nfc.restricted.tsh.enrollment;

import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.IDVMethodSelector;
import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.PendingCardActivation;

public interface EnrollmentListener {

    void onSelectIDVMethod(IDVMethodSelector IDVMethodSelector);
    void onActivationRequired(PendingCardActivation pendingCardActivation);
    void onError(EnrollmentState state, String message);
}
