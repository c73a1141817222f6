/*
 * Holds the navigation arguments for one screen: a required Payment and an optional
 * LoyaltyAcceptanceModel, kept in one map whose keys come from StringDecoder.decode. Instances
 * come from the Builder, or are rebuilt from a Bundle or a SavedStateHandle. toBundle and
 * toSavedStateHandle write the map back out in the matching form. equals compares which keys are
 * present as well as the values, so how an instance was made can affect equality.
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

public class PaymentInstallmentSelectorFragmentArgs implements NavArgs {
    /**
     * Raw map from decoded key to value. A key stored with a null value is not the same as an
     * absent key: equals checks containsKey. fromBundle and fromSavedStateHandle always store the
     * loyalty key, even as null.
     */
    private final HashMap arguments = new HashMap();

    private PaymentInstallmentSelectorFragmentArgs() {
    }

    /**
     * putAll copies the entries into this object's own map, so later Builder calls do not change
     * an instance that was already built; the Payment and loyalty objects themselves are shared,
     * not copied.
     */
    private PaymentInstallmentSelectorFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static PaymentInstallmentSelectorFragmentArgs fromBundle(Bundle bundle) {
        PaymentInstallmentSelectorFragmentArgs __result = new PaymentInstallmentSelectorFragmentArgs();
        // The class loader must be set before any get call, or the Bundle may fail to unmarshal
        // the app's own Parcelable or Serializable classes.
        bundle.setClassLoader(PaymentInstallmentSelectorFragmentArgs.class.getClassLoader());
        String k0 = StringDecoder.decode("Gs7dC");
        if (bundle.containsKey(k0)) {
            Payment payment;
            // The check is on the declared class, not on the stored instance; if Payment
            // implements neither interface, the call throws before reading the value.
            if (Parcelable.class.isAssignableFrom(Payment.class) || Serializable.class.isAssignableFrom(Payment.class)) {
                payment = (Payment) bundle.get(k0);
            } else {
                throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs7dR"));
            }
            // Payment is required: a missing key and a null value both end in
            // IllegalArgumentException, so no instance from this method ever holds a null payment.
            if (payment != null) {
                __result.arguments.put(k0, payment);
            } else {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7ds"));
            }
        } else {
            throw new IllegalArgumentException(StringDecoder.decode("Gs7dd"));
        }

        String k1 = StringDecoder.decode("Gs7d0");
        if (bundle.containsKey(k1)) {
            LoyaltyAcceptanceModel loyalty;
            if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                loyalty = (LoyaltyAcceptanceModel) bundle.get(k1);
            } else {
                throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs7dR"));
            }
            // Loyalty is optional: a missing key is stored as null, so getLoyalty returns null
            // either way and the key is always present in the result.
            __result.arguments.put(k1, loyalty);
        } else {
            __result.arguments.put(k1, null);
        }
        return __result;
    }

    /**
     * No class loader or interface check here; the stored object is cast directly, so a value of
     * the wrong type fails with ClassCastException, not IllegalArgumentException.
     */
    public static PaymentInstallmentSelectorFragmentArgs fromSavedStateHandle(SavedStateHandle __savedStateHandle) {
        PaymentInstallmentSelectorFragmentArgs __result = new PaymentInstallmentSelectorFragmentArgs();
        String k2 = StringDecoder.decode("Gs7dI");
        if (__savedStateHandle.contains(k2)) {
            Payment payment;
            payment = (Payment) __savedStateHandle.get(k2);
            if (payment != null) {
                __result.arguments.put(k2, payment);
            } else {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7dr"));
            }
        } else {
            throw new IllegalArgumentException(StringDecoder.decode("Gs7dS"));
        }

        String k3 = StringDecoder.decode("Gs7dv");
        if (__savedStateHandle.contains(k3)) {
            LoyaltyAcceptanceModel loyalty;
            loyalty = (LoyaltyAcceptanceModel) __savedStateHandle.get(k3);
            __result.arguments.put(k3, loyalty);
        } else {
            __result.arguments.put(k3, null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public Payment getPayment() {
        return (Payment) arguments.get(StringDecoder.decode("Gs7d8"));
    }

    @SuppressWarnings("unchecked")
    public LoyaltyAcceptanceModel getLoyalty() {
        return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7db"));
    }

    /**
     * Payment is written only if its key is present. Loyalty is written even when absent, as null,
     * so a Builder-made instance without loyalty gains that key after a round trip through a
     * Bundle.
     */
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        String k0 = StringDecoder.decode("Gs7dH");
        if (arguments.containsKey(k0)) {
            Payment payment = (Payment) arguments.get(k0);
            // A null value takes the Parcelable branch so it can be stored without knowing which
            // interface the class implements; casting null always succeeds.
            if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                __result.putParcelable(k0, Parcelable.class.cast(payment));
            } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                __result.putSerializable(k0, Serializable.class.cast(payment));
            } else {
                throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs7dQ"));
            }
        }

        String k1 = StringDecoder.decode("Gs7da");
        if (arguments.containsKey(k1)) {
            LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) arguments.get(k1);
            if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
                __result.putParcelable(k1, Parcelable.class.cast(loyalty));
            } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                __result.putSerializable(k1, Serializable.class.cast(loyalty));
            } else {
                throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs7dQ"));
            }
        } else {
            __result.putSerializable(k1, null);
        }
        return __result;
    }

    /**
     * Uses the same branch order as toBundle, but writes with set, so one value type works for
     * both targets.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        String k0 = StringDecoder.decode("Gs7dy");
        if (arguments.containsKey(k0)) {
            Payment payment = (Payment) arguments.get(k0);
            if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                __result.set(k0, Parcelable.class.cast(payment));
            } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                __result.set(k0, Serializable.class.cast(payment));
            } else {
                throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs7dF"));
            }
        }

        String k1 = StringDecoder.decode("Gs7dX");
        if (arguments.containsKey(k1)) {
            LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) arguments.get(k1);
            if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
                __result.set(k1, Parcelable.class.cast(loyalty));
            } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                __result.set(k1, Serializable.class.cast(loyalty));
            } else {
                throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs7dF"));
            }
        } else {
            __result.set(k1, null);
        }
        return __result;
    }

    /**
     * Key presence is compared before values. Example: an instance from Builder(payment) has no
     * loyalty key, while one from fromBundle holding the same payment has the loyalty key mapped
     * to null; the containsKey test then returns false.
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
        PaymentInstallmentSelectorFragmentArgs that = (PaymentInstallmentSelectorFragmentArgs) object;
        if (arguments.containsKey(StringDecoder.decode("Gs7do")) != that.arguments.containsKey(StringDecoder.decode("Gs7do"))) {
            return false;
        }
        if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
            return false;
        }
        if (arguments.containsKey(StringDecoder.decode("Gs7d5")) != that.arguments.containsKey(StringDecoder.decode("Gs7d5"))) {
            return false;
        }
        if (getLoyalty() != null ? !getLoyalty().equals(that.getLoyalty()) : that.getLoyalty() != null) {
            return false;
        }
        return true;
    }

    /**
     * Only values are hashed, not key presence, which stays consistent with equals because equal
     * instances also have equal values. Example: if both values hash to 0, then 31*1+0 is 31, and
     * 31*31+0 is 961.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
        result = 31 * result + (getLoyalty() != null ? getLoyalty().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("Gs7d3") + getPayment() + StringDecoder.decode("Gs7dO") + getLoyalty() + "}";
    }

    /**
     * Mutable staging map. build copies it into a new instance, so one Builder can produce several
     * independent instances.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(PaymentInstallmentSelectorFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * This is the only constructor that starts from scratch, and it makes the payment
         * mandatory; the loyalty key stays absent until setLoyalty is called.
         */
        public Builder(Payment payment) {
            if (payment == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7RK"));
            }
            this.arguments.put(StringDecoder.decode("Gs7Rg"), payment);
        }

        public PaymentInstallmentSelectorFragmentArgs build() {
            PaymentInstallmentSelectorFragmentArgs result = new PaymentInstallmentSelectorFragmentArgs(arguments);
            return result;
        }

        public Builder setPayment(Payment payment) {
            if (payment == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs70u"));
            }
            this.arguments.put(StringDecoder.decode("Gs70T"), payment);
            return this;
        }

        /**
         * Accepts null and stores the key anyway, which makes the result compare equal to
         * instances read from a Bundle that had no loyalty.
         */
        public Builder setLoyalty(LoyaltyAcceptanceModel loyalty) {
            this.arguments.put(StringDecoder.decode("Gs70G"), loyalty);
            return this;
        }

        @SuppressWarnings("unchecked")
        public Payment getPayment() {
            return (Payment) arguments.get(StringDecoder.decode("Gs70t"));
        }

        @SuppressWarnings("unchecked")
        public LoyaltyAcceptanceModel getLoyalty() {
            return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs70f"));
        }
    }
}
