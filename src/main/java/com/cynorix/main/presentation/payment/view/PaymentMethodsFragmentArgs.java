/*
 * Holds the navigation arguments for another screen: an optional bank name String, a required
 * Payment and an optional LoyaltyAcceptanceModel, all in one map whose keys come from
 * StringDecoder.decode. The Builder, fromBundle and fromSavedStateHandle create instances;
 * toBundle and toSavedStateHandle write them back out. Reading always stores the optional keys,
 * even as null, while the Builder stores them only when their setters are called. That difference
 * is visible to equals.
 */
package com.cynorix.main.presentation.payment.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.main.presentation.model.loyalty.LoyaltyAcceptanceModel;

import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentMethodsFragmentArgs implements NavArgs {
    /**
     * Raw map from decoded key to value. Whether a key is present matters apart from its value,
     * because equals compares containsKey for each of the three arguments.
     */
    private final HashMap arguments = new HashMap();

    private PaymentMethodsFragmentArgs() {
    }

    /**
     * Copies the Builder's entries into this object's own map, so later Builder changes do not
     * reach the built instance; the stored objects are shared.
     */
    private PaymentMethodsFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static PaymentMethodsFragmentArgs fromBundle(Bundle bundle) {
        PaymentMethodsFragmentArgs __result = new PaymentMethodsFragmentArgs();
        // Must run before any get so that Parcelable or Serializable app classes inside the Bundle
        // can be unmarshalled.
        bundle.setClassLoader(PaymentMethodsFragmentArgs.class.getClassLoader());
        String k0 = StringDecoder.decode("Gs7uz");
        if (bundle.containsKey(k0)) {
            String bankName;
            // getString returns null if the stored value is not a String; either way the key is
            // recorded, so a missing bank name is kept as an explicit null.
            bankName = bundle.getString(k0);
            __result.arguments.put(k0, bankName);
        } else {
            __result.arguments.put(k0, null);
        }

        String k1 = StringDecoder.decode("Gs7uC");
        if (bundle.containsKey(k1)) {
            Payment payment;
            // Tests the declared Payment class, not the stored instance; if the class implements
            // neither interface, the method throws before reading.
            if (Parcelable.class.isAssignableFrom(Payment.class) || Serializable.class.isAssignableFrom(Payment.class)) {
                payment = (Payment) bundle.get(k1);
            } else {
                throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs7uR"));
            }
            // Payment is required: a missing key or a null value throws IllegalArgumentException,
            // so any instance read from a Bundle holds a non-null payment.
            if (payment != null) {
                __result.arguments.put(k1, payment);
            } else {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7us"));
            }
        } else {
            throw new IllegalArgumentException(StringDecoder.decode("Gs7ud"));
        }

        String k2 = StringDecoder.decode("Gs7u0");
        if (bundle.containsKey(k2)) {
            LoyaltyAcceptanceModel loyalty;
            if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                loyalty = (LoyaltyAcceptanceModel) bundle.get(k2);
            } else {
                throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs7uR"));
            }
            // An optional loyalty value is recorded even when null, and the else branch records a
            // missing key the same way.
            __result.arguments.put(k2, loyalty);
        } else {
            __result.arguments.put(k2, null);
        }
        return __result;
    }

    /**
     * Follows the same rules as fromBundle, but without a class loader or interface checks; a
     * wrong stored type surfaces as ClassCastException from the casts.
     */
    public static PaymentMethodsFragmentArgs fromSavedStateHandle(SavedStateHandle __savedStateHandle) {
        PaymentMethodsFragmentArgs __result = new PaymentMethodsFragmentArgs();
        String k0 = StringDecoder.decode("Gs7uI");
        if (__savedStateHandle.contains(k0)) {
            String bankName;
            bankName = (String) __savedStateHandle.get(k0);
            __result.arguments.put(k0, bankName);
        } else {
            __result.arguments.put(k0, null);
        }

        String k1 = StringDecoder.decode("Gs7uv");
        if (__savedStateHandle.contains(k1)) {
            Payment payment;
            payment = (Payment) __savedStateHandle.get(k1);
            if (payment != null) {
                __result.arguments.put(k1, payment);
            } else {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7uS"));
            }
        } else {
            throw new IllegalArgumentException(StringDecoder.decode("Gs7uo"));
        }

        String k2 = StringDecoder.decode("Gs7ur");
        if (__savedStateHandle.contains(k2)) {
            LoyaltyAcceptanceModel loyalty;
            loyalty = (LoyaltyAcceptanceModel) __savedStateHandle.get(k2);
            __result.arguments.put(k2, loyalty);
        } else {
            __result.arguments.put(k2, null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getBankName() {
        return (String) arguments.get(StringDecoder.decode("Gs7uH"));
    }

    @SuppressWarnings("unchecked")
    public Payment getPayment() {
        return (Payment) arguments.get(StringDecoder.decode("Gs7ua"));
    }

    @SuppressWarnings("unchecked")
    public LoyaltyAcceptanceModel getLoyalty() {
        return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7uQ"));
    }

    /**
     * Bank name and loyalty are always written, null when absent. Payment is written only if
     * present, which is always the case for instances built from the Builder or read in.
     */
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        String k0 = StringDecoder.decode("Gs7uy");
        if (arguments.containsKey(k0)) {
            String bankName = (String) arguments.get(k0);
            __result.putString(k0, bankName);
        } else {
            __result.putString(k0, null);
        }

        String k1 = StringDecoder.decode("Gs7uF");
        if (arguments.containsKey(k1)) {
            Payment payment = (Payment) arguments.get(k1);
            // A null payment takes the Parcelable path; Parcelable.class.cast(null) returns null,
            // so a null entry can be stored whichever interface the class implements.
            if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                __result.putParcelable(k1, Parcelable.class.cast(payment));
            } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                __result.putSerializable(k1, Serializable.class.cast(payment));
            } else {
                throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs7uX"));
            }
        }

        String k2 = StringDecoder.decode("Gs7u3");
        if (arguments.containsKey(k2)) {
            LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) arguments.get(k2);
            if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
                __result.putParcelable(k2, Parcelable.class.cast(loyalty));
            } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                __result.putSerializable(k2, Serializable.class.cast(loyalty));
            } else {
                throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs7uX"));
            }
        } else {
            // Writes an explicit null so the output Bundle always has the loyalty key, matching
            // what fromBundle records.
            __result.putSerializable(k2, null);
        }
        return __result;
    }

    /**
     * Mirrors toBundle using set. The bank name is again written as null when absent, so the
     * handle always contains all three optional-or-required keys except a missing payment.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        String k0 = StringDecoder.decode("Gs7uO");
        if (arguments.containsKey(k0)) {
            String bankName = (String) arguments.get(k0);
            __result.set(k0, bankName);
        } else {
            __result.set(k0, null);
        }

        String k1 = StringDecoder.decode("Gs7up");
        if (arguments.containsKey(k1)) {
            Payment payment = (Payment) arguments.get(k1);
            if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                __result.set(k1, Parcelable.class.cast(payment));
            } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                __result.set(k1, Serializable.class.cast(payment));
            } else {
                throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs7uN"));
            }
        }

        String k2 = StringDecoder.decode("Gs7un");
        if (arguments.containsKey(k2)) {
            LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) arguments.get(k2);
            if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
                __result.set(k2, Parcelable.class.cast(loyalty));
            } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                __result.set(k2, Serializable.class.cast(loyalty));
            } else {
                throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs7uN"));
            }
        } else {
            __result.set(k2, null);
        }
        return __result;
    }

    /**
     * Each argument is checked for key presence and then for value. Example:
     * Builder(payment).build() has no bank name key, while fromBundle on a Bundle with that same
     * payment and nothing else stores the bank name as null; the first containsKey test already
     * returns false.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PaymentMethodsFragmentArgs that = (PaymentMethodsFragmentArgs) object;
        if (arguments.containsKey(StringDecoder.decode("Gs7u5")) != that.arguments.containsKey(StringDecoder.decode("Gs7u5"))) {
            return false;
        }
        if (getBankName() != null ? !getBankName().equals(that.getBankName()) : that.getBankName() != null) {
            return false;
        }
        if (arguments.containsKey(StringDecoder.decode("Gs7ub")) != that.arguments.containsKey(StringDecoder.decode("Gs7ub"))) {
            return false;
        }
        if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
            return false;
        }
        if (arguments.containsKey(StringDecoder.decode("Gs7u8")) != that.arguments.containsKey(StringDecoder.decode("Gs7u8"))) {
            return false;
        }
        if (getLoyalty() != null ? !getLoyalty().equals(that.getLoyalty()) : that.getLoyalty() != null) {
            return false;
        }
        return true;
    }

    /**
     * Combines the three values in order with multiplier 31, ignoring key presence. Example: with
     * all three values null, 31*1 is 31, then 31*31 is 961, then 961*31 is 29791.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getBankName() != null ? getBankName().hashCode() : 0);
        result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
        result = 31 * result + (getLoyalty() != null ? getLoyalty().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("Gs7uq") + getBankName() + StringDecoder.decode("Gs7uP") + getPayment() + StringDecoder.decode("Gs7ul") + getLoyalty()
                + "}";
    }

    /**
     * Mutable staging map for a new instance; build copies it, so the Builder can be reused after
     * build without affecting earlier results.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(PaymentMethodsFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Makes the payment mandatory from the start; the bank name and loyalty keys stay absent
         * until their setters run, even if the setters are given null.
         */
        public Builder(Payment payment) {
            if (payment == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7Yz"));
            }
            this.arguments.put(StringDecoder.decode("Gs7YY"), payment);
        }

        public PaymentMethodsFragmentArgs build() {
            PaymentMethodsFragmentArgs result = new PaymentMethodsFragmentArgs(arguments);
            return result;
        }

        /**
         * Accepts null and stores the key, so an explicit null here differs under equals from
         * never calling this setter.
         */
        public Builder setBankName(String bankName) {
            this.arguments.put(StringDecoder.decode("Gs7Ys"), bankName);
            return this;
        }

        /**
         * Keeps the same rule as the constructor: a payment can be replaced but never cleared to
         * null.
         */
        public Builder setPayment(Payment payment) {
            if (payment == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7Yv"));
            }
            this.arguments.put(StringDecoder.decode("Gs7YI"), payment);
            return this;
        }

        public Builder setLoyalty(LoyaltyAcceptanceModel loyalty) {
            this.arguments.put(StringDecoder.decode("Gs7Yd"), loyalty);
            return this;
        }

        @SuppressWarnings("unchecked")
        public String getBankName() {
            return (String) arguments.get(StringDecoder.decode("Gs7YC"));
        }

        @SuppressWarnings("unchecked")
        public Payment getPayment() {
            return (Payment) arguments.get(StringDecoder.decode("Gs7Y0"));
        }

        @SuppressWarnings("unchecked")
        public LoyaltyAcceptanceModel getLoyalty() {
            return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7YR"));
        }
    }
}
