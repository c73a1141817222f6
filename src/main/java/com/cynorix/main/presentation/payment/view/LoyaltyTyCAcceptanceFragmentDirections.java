/*
 * Creates the navigation action that leads from this destination to the payment-methods
 * destination. The static factory requires a Payment, and the returned action then takes an
 * optional bank name and LoyaltyAcceptanceModel through chained setters, all held in one HashMap.
 * Through the NavDirections interface, the navigation library reads getActionId for the route and
 * getArguments for the Bundle. equals and hashCode compare the three values together with the
 * action ID.
 */
package com.cynorix.main.presentation.payment.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.cynorix.main.R;
import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.main.presentation.model.loyalty.LoyaltyAcceptanceModel;

import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;

public class LoyaltyTyCAcceptanceFragmentDirections {
    /**
     * The private constructor means the class only holds the static factory.
     */
    private LoyaltyTyCAcceptanceFragmentDirections() {
    }

    /**
     * Payment is the one required value, so it is taken here; a null is passed on to the
     * constructor, which throws IllegalArgumentException.
     */
    public static ActionFragmentLoyaltyTycAcceptanceToFragmentPaymentMethods actionFragmentLoyaltyTycAcceptanceToFragmentPaymentMethods(Payment payment) {
        return new ActionFragmentLoyaltyTycAcceptanceToFragmentPaymentMethods(payment);
    }

    public static class ActionFragmentLoyaltyTycAcceptanceToFragmentPaymentMethods implements NavDirections {
        /**
         * A key is present only once it has been set; getArguments decides, key by key, what to
         * write when one is absent.
         */
        private final HashMap arguments = new HashMap();

        /**
         * The return on the success path skips the throw; no other argument is stored at
         * construction.
         */
        private ActionFragmentLoyaltyTycAcceptanceToFragmentPaymentMethods(Payment payment) {
            if (payment != null) {
                this.arguments.put(StringDecoder.decode("Gs7Ts"), payment);
                return;
            }
            throw new IllegalArgumentException(StringDecoder.decode("Gs7Td"));
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionFragmentLoyaltyTycAcceptanceToFragmentPaymentMethods actionFragmentLoyaltyTycAcceptanceToFragmentPaymentMethods = (ActionFragmentLoyaltyTycAcceptanceToFragmentPaymentMethods) obj;
            // Each argument compares key presence first and then the value, so a setter called
            // with null differs from a setter never called.
            if (this.arguments.containsKey(StringDecoder.decode("Gs7TI")) != actionFragmentLoyaltyTycAcceptanceToFragmentPaymentMethods.arguments.containsKey(StringDecoder.decode("Gs7TI"))) {
                return false;
            }
            if (getBankName() == null ? actionFragmentLoyaltyTycAcceptanceToFragmentPaymentMethods.getBankName() != null : !getBankName().equals(actionFragmentLoyaltyTycAcceptanceToFragmentPaymentMethods.getBankName())) {
                return false;
            }
            if (this.arguments.containsKey(StringDecoder.decode("Gs7Tv")) != actionFragmentLoyaltyTycAcceptanceToFragmentPaymentMethods.arguments.containsKey(StringDecoder.decode("Gs7Tv"))) {
                return false;
            }
            if (getPayment() == null ? actionFragmentLoyaltyTycAcceptanceToFragmentPaymentMethods.getPayment() != null : !getPayment().equals(actionFragmentLoyaltyTycAcceptanceToFragmentPaymentMethods.getPayment())) {
                return false;
            }
            if (this.arguments.containsKey(StringDecoder.decode("Gs7Tr")) != actionFragmentLoyaltyTycAcceptanceToFragmentPaymentMethods.arguments.containsKey(StringDecoder.decode("Gs7Tr"))) {
                return false;
            }
            if (getLoyalty() == null ? actionFragmentLoyaltyTycAcceptanceToFragmentPaymentMethods.getLoyalty() != null : !getLoyalty().equals(actionFragmentLoyaltyTycAcceptanceToFragmentPaymentMethods.getLoyalty())) {
                return false;
            }
            // The action ID is compared last, so two actions with equal arguments but different
            // IDs are unequal.
            if (getActionId() == actionFragmentLoyaltyTycAcceptanceToFragmentPaymentMethods.getActionId()) {
                return true;
            }
            return false;
        }

        public int getActionId() {
            return R.id.action_fragment_loyalty_tyc_acceptance_to_fragment_payment_methods;
        }

        /**
         * An unset bank name is still written as a null string, and an unset loyalty as a null
         * Serializable, so the Bundle holds those two keys even when nothing was set. An unset
         * payment is not written at all.
         */
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey(StringDecoder.decode("Gs7TS"))) {
                bundle.putString(StringDecoder.decode("Gs7TS"), (String) this.arguments.get(StringDecoder.decode("Gs7TS")));
            } else {
                bundle.putString(StringDecoder.decode("Gs7TS"), null);
            }
            if (this.arguments.containsKey(StringDecoder.decode("Gs7To"))) {
                Payment payment = (Payment) this.arguments.get(StringDecoder.decode("Gs7To"));
                // A null value goes through putParcelable, because casting null always succeeds. A
                // class that is neither Parcelable nor Serializable throws
                // UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                    bundle.putParcelable(StringDecoder.decode("Gs7To"), (Parcelable) Parcelable.class.cast(payment));
                } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                    bundle.putSerializable(StringDecoder.decode("Gs7To"), (Serializable) Serializable.class.cast(payment));
                } else {
                    throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs7T5"));
                }
            }
            if (this.arguments.containsKey(StringDecoder.decode("Gs7Tb"))) {
                LoyaltyAcceptanceModel loyaltyAcceptanceModel = (LoyaltyAcceptanceModel) this.arguments.get(StringDecoder.decode("Gs7Tb"));
                if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyaltyAcceptanceModel == null) {
                    bundle.putParcelable(StringDecoder.decode("Gs7Tb"), (Parcelable) Parcelable.class.cast(loyaltyAcceptanceModel));
                } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                    bundle.putSerializable(StringDecoder.decode("Gs7Tb"), (Serializable) Serializable.class.cast(loyaltyAcceptanceModel));
                } else {
                    throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs7T5"));
                }
            } else {
                // Writes an explicit null entry so the key exists for the receiver; this branch
                // applies only when setLoyalty was never called.
                bundle.putSerializable(StringDecoder.decode("Gs7Tb"), null);
            }
            return bundle;
        }

        public String getBankName() {
            return (String) this.arguments.get(StringDecoder.decode("Gs7T8"));
        }

        public LoyaltyAcceptanceModel getLoyalty() {
            return (LoyaltyAcceptanceModel) this.arguments.get(StringDecoder.decode("Gs7TH"));
        }

        public Payment getPayment() {
            return (Payment) this.arguments.get(StringDecoder.decode("Gs7TQ"));
        }

        /**
         * Null values count as 0, so with all three values null the result is ((31 * 31) * 31) *
         * 31 + actionId = 923521 + actionId.
         */
        public int hashCode() {
            return (((((((getBankName() != null ? getBankName().hashCode() : 0) + 31) * 31) + (getPayment() != null ? getPayment().hashCode() : 0)) * 31) + (getLoyalty() != null ? getLoyalty().hashCode() : 0)) * 31) + getActionId();
        }

        /**
         * Accepts null: the key then exists with a null value, which equals treats as different
         * from a bank name that was never set.
         */
        public ActionFragmentLoyaltyTycAcceptanceToFragmentPaymentMethods setBankName(String str) {
            this.arguments.put(StringDecoder.decode("Gs7Ta"), str);
            return this;
        }

        /**
         * Accepts null like setBankName. getArguments then writes the null through putParcelable
         * rather than the explicit putSerializable used when the key is absent.
         */
        public ActionFragmentLoyaltyTycAcceptanceToFragmentPaymentMethods setLoyalty(LoyaltyAcceptanceModel loyaltyAcceptanceModel) {
            this.arguments.put(StringDecoder.decode("Gs7Ty"), loyaltyAcceptanceModel);
            return this;
        }

        /**
         * Keeps the constructor's rule that payment is never null; returns this for chaining.
         */
        public ActionFragmentLoyaltyTycAcceptanceToFragmentPaymentMethods setPayment(Payment payment) {
            if (payment != null) {
                this.arguments.put(StringDecoder.decode("Gs7TF"), payment);
                return this;
            }
            throw new IllegalArgumentException(StringDecoder.decode("Gs7TX"));
        }

        /**
         * Prints the action ID and the three values between decoded labels and closes with a
         * brace.
         */
        public String toString() {
            return StringDecoder.decode("Gs7T3") + getActionId() + StringDecoder.decode("Gs7TO") + getBankName() + StringDecoder.decode("Gs7Tp") + getPayment() + StringDecoder.decode("Gs7TN") + getLoyalty() + "}";
        }
    }
}
