/*
 * Describes the navigation action from the auth-in-app screen to the QR scanner screen, carrying a
 * nullable Payment and a hasJustAuthorizedCard flag. Callers get an action from the static
 * factory, optionally call the setters, then the navigation library reads getActionId and
 * getArguments. getArguments fills in defaults for arguments that were never set, so the Bundle it
 * returns holds a payment entry and a flag entry: null and false unless set.
 */
package com.cynorix.main.presentation.authinapp;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.cynorix.main.R;
import com.cynorix.main.data.model.payments.Payment;

import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;

public class AuthInAppFragmentDirections {
    /**
     * Private constructor: the outer class serves only as a holder for the static factory.
     */
    private AuthInAppFragmentDirections() {
    }

    @NonNull
    public static ActionFragmentAuthInAppToFragmentScanQr actionFragmentAuthInAppToFragmentScanQr(
    ) {
        // The new action holds no arguments; defaults are applied later, in getArguments.
        return new ActionFragmentAuthInAppToFragmentScanQr();
    }

    public static class ActionFragmentAuthInAppToFragmentScanQr implements NavDirections {

        /**
         * Holds only the values passed to setters; a missing entry means the default is used.
         */
        @NonNull
        private final HashMap arguments;

        @SuppressWarnings("unchecked")
        private ActionFragmentAuthInAppToFragmentScanQr() {
            this.arguments = new HashMap();
        }

        @NonNull
        public ActionFragmentAuthInAppToFragmentScanQr setPayment(
                @Nullable Payment payment) {
            // Null is stored as an explicit entry, which equals distinguishes from an entry that
            // was never set.
            this.arguments.put(StringDecoder.decode("Gs0B"), payment);
            return this;
        }

        @NonNull
        public ActionFragmentAuthInAppToFragmentScanQr setHasJustAuthorizedCard(
                boolean hasJustAuthorizedCard) {
            this.arguments.put(StringDecoder.decode("Gs0A"), hasJustAuthorizedCard);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            String paymentKey = StringDecoder.decode("Gs07");
            if (this.arguments.containsKey(paymentKey)) {
                Payment payment = (Payment) this.arguments.get(
                        paymentKey);
                // Written as Parcelable when Payment implements Parcelable or the value is null,
                // since casting null succeeds for any type.
                if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                    __outBundle.putParcelable(paymentKey, Parcelable.class.cast(payment));
                } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                    __outBundle.putSerializable(paymentKey, Serializable.class.cast(payment));
                } else {
                    throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs0x"));
                }
            } else {
                // Default when no payment was set: a null value under the payment key.
                __outBundle.putSerializable(paymentKey, null);
            }
            String cardKey = StringDecoder.decode("Gs0V");
            if (this.arguments.containsKey(cardKey)) {
                boolean hasJustAuthorizedCard = (boolean) this.arguments.get(
                        cardKey);
                __outBundle.putBoolean(cardKey, hasJustAuthorizedCard);
            } else {
                // Default when the flag was not set: false.
                __outBundle.putBoolean(cardKey, false);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // Resource id of this action in the navigation graph.
            return R.id.action_fragment_auth_in_app_to_fragment_scan_qr;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public Payment getPayment() {
            return (Payment) this.arguments.get(
                    StringDecoder.decode("Gs0J")
            );
        }

        @SuppressWarnings("unchecked")
        public boolean getHasJustAuthorizedCard() {
            return (boolean) this.arguments.get(
                    StringDecoder.decode("Gs0c")
            );
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFragmentAuthInAppToFragmentScanQr that = (ActionFragmentAuthInAppToFragmentScanQr) object;
            String paymentKey = StringDecoder.decode("Gs0w");
            // Presence of the payment key is compared separately from its value, so two actions
            // whose getPayment both return null can still be unequal.
            if (this.arguments.containsKey(paymentKey) != that.arguments.containsKey(paymentKey)) {
                return false;
            }
            if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
                return false;
            }
            String cardKey = StringDecoder.decode("Gs0U");
            if (this.arguments.containsKey(cardKey) != that.arguments.containsKey(cardKey)) {
                return false;
            }
            if (getHasJustAuthorizedCard() != that.getHasJustAuthorizedCard()) {
                return false;
            }
            // getActionId returns a fixed id, so this check passes for any two instances of this
            // class.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds in payment hash, flag as 1 or 0 and the action id with multiplier 31; a null
            // payment and false give 31, then 961, then 29791 + action id.
            int __result = 1;
            __result = 31 * __result + ((getPayment() != null ? getPayment().hashCode() : 0));
            __result = 31 * __result + (getHasJustAuthorizedCard() ? 1 : 0);
            __result = 31 * __result + getActionId();
            return __result;
        }

        @Override
        public String toString() {
            // Decoded labels joined with the action id, payment and flag, then a closing brace.
            return StringDecoder.decode("Gs0i") + getActionId() + StringDecoder.decode("Gs0k")
                    + getPayment()
                    + StringDecoder.decode("Gs06") + getHasJustAuthorizedCard()
                    + "}";
        }
    }

}
