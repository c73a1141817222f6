/*
 * Creates the navigation action that leads from the loyalty membership screen to the payment
 * methods screen. The action carries a required Payment plus an optional loyalty model and bank
 * name. The static factory takes the payment, and the returned action can then be adjusted with
 * chained setters. As a NavDirections it exposes the destination through getActionId and the
 * values through getArguments as a Bundle. All values live in one raw HashMap keyed by strings
 * from StringDecoder.decode.
 */
package com.cynorix.main.presentation.payment.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.cynorix.main.R;
import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.main.presentation.model.loyalty.LoyaltyAcceptanceModel;

import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;

public class LoyaltyMembershipAcceptanceFragmentDirections {
    /**
     * Private constructor, so the class is reachable only through its static factory.
     */
    private LoyaltyMembershipAcceptanceFragmentDirections() {
    }

    @NonNull
    public static ActionFragmentLoyaltyMembershipToFragmentPaymentMethods actionFragmentLoyaltyMembershipToFragmentPaymentMethods(
            @NonNull Payment payment) {
        // Null is not checked here; the action's constructor rejects it with
        // IllegalArgumentException.
        return new ActionFragmentLoyaltyMembershipToFragmentPaymentMethods(payment);
    }

    public static class ActionFragmentLoyaltyMembershipToFragmentPaymentMethods
            implements NavDirections {
        /**
         * Holds the payment and, once set, the loyalty and bank name. Setters overwrite earlier
         * values, and nothing ever removes an entry.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionFragmentLoyaltyMembershipToFragmentPaymentMethods(@NonNull Payment payment) {
            // Only the payment is stored at construction; loyalty and bank name are added only
            // through their setters.
            if (payment == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7mj"));
            }
            arguments.put(StringDecoder.decode("Gs7mm"), payment);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionFragmentLoyaltyMembershipToFragmentPaymentMethods setPayment(@NonNull Payment payment) {
            if (payment == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7mS"));
            }
            this.arguments.put(StringDecoder.decode("Gs7mr"), payment);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionFragmentLoyaltyMembershipToFragmentPaymentMethods setLoyalty(
                @Nullable LoyaltyAcceptanceModel loyalty) {
            // Null is accepted here, unlike in setPayment, so a caller can store an explicit null
            // loyalty.
            this.arguments.put(StringDecoder.decode("Gs7mv"), loyalty);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The bank name key is always written, as null when nothing was stored, so the key is
            // present in every Bundle this method returns.
            if (arguments.containsKey(StringDecoder.decode("Gs7mY"))) {
                String bankName = (String) arguments.get(StringDecoder.decode("Gs7mY"));
                __result.putString(StringDecoder.decode("Gs7mY"), bankName);
            } else {
                __result.putString(StringDecoder.decode("Gs7mY"), null);
            }
            if (arguments.containsKey(StringDecoder.decode("Gs7mz"))) {
                Payment payment = (Payment) arguments.get(StringDecoder.decode("Gs7mz"));
                // Payment is written only if present, using the same null-first,
                // Parcelable-before-Serializable order as the other conversions. A class
                // implementing neither interface throws UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                    __result.putParcelable(StringDecoder.decode("Gs7mz"), (Parcelable) Parcelable.class
                            .cast(payment));
                } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                    __result.putSerializable(StringDecoder.decode("Gs7mz"), (Serializable) Serializable.class.cast(payment));
                } else {
                    throw new UnsupportedOperationException(Payment.class
                            .getName() + StringDecoder.decode("Gs7mC"));
                }
            }
            if (arguments.containsKey(StringDecoder.decode("Gs7mR"))) {
                LoyaltyAcceptanceModel loyalty =
                        (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7mR"));
                if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)
                        || loyalty == null) {
                    __result.putParcelable(StringDecoder.decode("Gs7mR"), (Parcelable) Parcelable.class
                            .cast(loyalty));
                } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                    __result.putSerializable(StringDecoder.decode("Gs7mR"), (Serializable) Serializable.class
                            .cast(loyalty));
                } else {
                    throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class
                            .getName() + StringDecoder.decode("Gs7mC"));
                }
            } else {
                // An absent loyalty is still written, as a null Serializable, so this key is also
                // always present in the returned Bundle.
                __result.putSerializable(StringDecoder.decode("Gs7mR"), null);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource id of this navigation action. It is the same for every instance, and equals
            // and hashCode include it.
            return R.id.action_fragment_loyalty_membership_to_fragment_payment_methods;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public String getBankName() {
            // Returns null when no bank name was stored, since HashMap.get returns null for an
            // absent key.
            return (String) arguments.get(StringDecoder.decode("Gs7m0"));
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Payment getPayment() {
            return (Payment) arguments.get(StringDecoder.decode("Gs7md"));
        }

        @Nullable
        @SuppressWarnings("unchecked")
        public LoyaltyAcceptanceModel getLoyalty() {
            return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7ms"));
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionFragmentLoyaltyMembershipToFragmentPaymentMethods setBankName(@Nullable String bankName) {
            // Null is allowed and is stored as an explicit entry, which equals then counts as a
            // present key.
            this.arguments.put(StringDecoder.decode("Gs7mI"), bankName);
            return this;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Requires an exact class match, so a subclass instance never equals an instance of
            // this class.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFragmentLoyaltyMembershipToFragmentPaymentMethods that =
                    (ActionFragmentLoyaltyMembershipToFragmentPaymentMethods) object;
            // Key presence is checked before each value so that an explicit null and an absent
            // entry compare as different, even though the getters return null for both.
            if (arguments.containsKey(StringDecoder.decode("Gs7mE")) != that.arguments
                    .containsKey(StringDecoder.decode("Gs7mE"))) {
                return false;
            }
            if (getBankName() != null ? !getBankName().equals(that.getBankName()) : that.getBankName() != null) {
                return false;
            }
            if (arguments.containsKey(StringDecoder.decode("Gs7mD")) != that.arguments
                    .containsKey(StringDecoder.decode("Gs7mD"))) {
                return false;
            }
            if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
                return false;
            }
            if (arguments.containsKey(StringDecoder.decode("Gs7mM")) != that.arguments
                    .containsKey(StringDecoder.decode("Gs7mM"))) {
                return false;
            }
            if (getLoyalty() != null ? !getLoyalty().equals(that.getLoyalty()) : that.getLoyalty() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds bank name, payment and loyalty with the 31 multiplier, counting null as 0,
            // then adds the action id. With all three values null the result is 29791 plus the id.
            // Key presence is left out, but equal objects still hash alike because equals requires
            // equal values.
            int __result = 1;
            __result = 31 * __result + (getBankName() != null ? getBankName().hashCode() : 0);
            __result = 31 * __result + (getPayment() != null ? getPayment().hashCode() : 0);
            __result = 31 * __result + (getLoyalty() != null ? getLoyalty().hashCode() : 0);
            __result = 31 * __result + getActionId();
            return __result;
        }

        @Override
        public String toString() {
            // Prints the action id and the three values between decoded text fragments, closed by
            // a literal brace.
            return StringDecoder.decode("Gs7mo") + getActionId()
                    + StringDecoder.decode("Gs7m5") + getBankName()
                    + StringDecoder.decode("Gs7mb") + getPayment()
                    + StringDecoder.decode("Gs7m8") + getLoyalty() + "}";
        }
    }
}
