/*
 * Carries the arguments for a payment-confirm screen as a NavArgs object: a required Payment, an
 * optional LoyaltyAcceptanceModel and a boolean flag, all held in one untyped HashMap under string
 * keys produced by StringDecoder.decode. Instances come from reading a Bundle or SavedStateHandle
 * through the static factories, or from the nested Builder, and are written back out with toBundle
 * or toSavedStateHandle. The getters cast map entries back to their declared types, so each entry
 * a getter reads must have been stored with a value of that type. Equality and hashing use the
 * getter values, and equality also compares which keys are present.
 */
package com.cynorix.main.presentation.payment.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.main.presentation.model.loyalty.LoyaltyAcceptanceModel;

import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentConfirmFragmentArgs implements NavArgs {
    /**
     * Raw map with no type checking: values are expected to be Payment, LoyaltyAcceptanceModel or
     * Boolean, and a value of the wrong type only fails later, at the cast in a getter.
     */
    private final HashMap arguments;

    /**
     * Starts with an empty map; the static factories fill it entry by entry.
     */
    private PaymentConfirmFragmentArgs() {
        this.arguments = new HashMap();
    }

    @SuppressWarnings("unchecked")
    private PaymentConfirmFragmentArgs(HashMap argumentsMap) {
        // Copies the entries into a fresh map, so later puts on the Builder do not change an
        // instance already built; the stored objects themselves are shared, not copied.
        this.arguments = new HashMap();
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static PaymentConfirmFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PaymentConfirmFragmentArgs result = new PaymentConfirmFragmentArgs();
        // Bundle needs the app's class loader to rebuild custom Parcelable or Serializable values
        // such as Payment when they are read back.
        bundle.setClassLoader(PaymentConfirmFragmentArgs.class.getClassLoader());
        // The payment entry is required. A missing key and a present-but-null value both raise
        // IllegalArgumentException.
        if (bundle.containsKey(StringDecoder.decode("Gs7mp"))) {
            // Both checks use class constants, so their outcome is fixed for a given build; the
            // UnsupportedOperationException branch is taken only if Payment is neither Parcelable
            // nor Serializable.
            if (Parcelable.class.isAssignableFrom(Payment.class) || Serializable.class.isAssignableFrom(Payment.class)) {
                Payment payment = (Payment) bundle.get(StringDecoder.decode("Gs7mp"));
                if (payment != null) {
                    result.arguments.put(StringDecoder.decode("Gs7mp"), payment);
                } else {
                    throw new IllegalArgumentException(StringDecoder.decode("Gs7mP"));
                }
            } else {
                throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs7mN"));
            }
        } else {
            throw new IllegalArgumentException(StringDecoder.decode("Gs7ml"));
        }
        // Loyalty is optional. When the key is absent an explicit null is stored, so after this
        // method the map holds the key either way, and a present null value is kept as is.
        if (bundle.containsKey(StringDecoder.decode("Gs7mn"))) {
            if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                result.arguments.put(StringDecoder.decode("Gs7mn"), (LoyaltyAcceptanceModel) bundle.get(StringDecoder.decode("Gs7mn")));
            } else {
                throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs7mN"));
            }
        } else {
            result.arguments.put(StringDecoder.decode("Gs7mn"), null);
        }
        // Bundle.getBoolean yields false when the key is missing or holds a non-boolean, and the
        // else branch stores false too, so the flag defaults to false.
        if (bundle.containsKey(StringDecoder.decode("Gs7mq"))) {
            boolean isPrismaV2;
            isPrismaV2 = bundle.getBoolean(StringDecoder.decode("Gs7mq"));
            result.arguments.put(StringDecoder.decode("Gs7mq"), isPrismaV2);
        } else {
            result.arguments.put(StringDecoder.decode("Gs7mq"), false);
        }
        return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static PaymentConfirmFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        PaymentConfirmFragmentArgs result = new PaymentConfirmFragmentArgs();
        // Same required, optional and default rules as fromBundle, but with no Parcelable or
        // Serializable check; a value of the wrong type fails here with ClassCastException.
        if (savedStateHandle.contains(StringDecoder.decode("Gs7m2"))) {
            Payment payment = savedStateHandle.get(StringDecoder.decode("Gs7m2"));
            if (payment != null) {
                result.arguments.put(StringDecoder.decode("Gs7m2"), payment);
            } else {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7m9"));
            }
        } else {
            throw new IllegalArgumentException(StringDecoder.decode("Gs7mw"));
        }
        if (savedStateHandle.contains(StringDecoder.decode("Gs7m4"))) {
            result.arguments.put(StringDecoder.decode("Gs7m4"), (LoyaltyAcceptanceModel) savedStateHandle.get(StringDecoder.decode("Gs7m4")));
        } else {
            result.arguments.put(StringDecoder.decode("Gs7m4"), null);
        }
        if (savedStateHandle.contains(StringDecoder.decode("Gs7m1"))) {
            // Assigning to a primitive unboxes the value, so a key that is present but holds null
            // throws NullPointerException.
            boolean isPrismaV2 = savedStateHandle.get(StringDecoder.decode("Gs7m1"));
            result.arguments.put(StringDecoder.decode("Gs7m1"), isPrismaV2);
        } else {
            result.arguments.put(StringDecoder.decode("Gs7m1"), false);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Payment getPayment() {
        // Returns whatever is stored under the decoded key, cast to Payment; if that key is absent
        // the result is null.
        return (Payment) arguments.get(StringDecoder.decode("Gs7mJ"));
    }

    @Nullable
    public LoyaltyAcceptanceModel getLoyalty() {
        return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7mc"));
    }

    @SuppressWarnings("unchecked")
    public boolean getIsPrismaV2() {
        // Unboxes the stored Boolean, so an absent key or a null value throws
        // NullPointerException.
        return (boolean) arguments.get(StringDecoder.decode("Gs7mV"));
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The payment is written only if its key is present. Parcelable is preferred over
        // Serializable, and a null payment also takes the putParcelable branch because casting
        // null succeeds and yields null.
        if (arguments.containsKey(StringDecoder.decode("Gs7mA"))) {
            Payment payment = (Payment) arguments.get(StringDecoder.decode("Gs7mA"));
            if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                __result.putParcelable(StringDecoder.decode("Gs7mA"), Parcelable.class.cast(payment));
            } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                __result.putSerializable(StringDecoder.decode("Gs7mA"), Serializable.class.cast(payment));
            } else {
                throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs7mB"));
            }
        }
        // Same branching for loyalty; a null loyalty is written through putParcelable.
        if (arguments.containsKey(StringDecoder.decode("Gs7mi"))) {
            LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7mi"));
            if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
                __result.putParcelable(StringDecoder.decode("Gs7mi"), Parcelable.class.cast(loyalty));
            } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                __result.putSerializable(StringDecoder.decode("Gs7mi"), Serializable.class.cast(loyalty));
            } else {
                throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs7mB"));
            }
        } else {
            // Even with no loyalty entry, a null value is still written, so the key is present in
            // the resulting Bundle.
            __result.putSerializable(StringDecoder.decode("Gs7mi"), null);
        }
        if (arguments.containsKey(StringDecoder.decode("Gs7mk"))) {
            boolean isPrismaV2 = (boolean) arguments.get(StringDecoder.decode("Gs7mk"));
            __result.putBoolean(StringDecoder.decode("Gs7mk"), isPrismaV2);
        } else {
            // A missing flag is written as false, which matches the default that fromBundle
            // applies when reading.
            __result.putBoolean(StringDecoder.decode("Gs7mk"), false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Follows the same branches as toBundle, but stores values with set on a new
        // SavedStateHandle.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey(StringDecoder.decode("Gs7m6"))) {
            Payment payment = (Payment) arguments.get(StringDecoder.decode("Gs7m6"));
            if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                __result.set(StringDecoder.decode("Gs7m6"), Parcelable.class.cast(payment));
            } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                __result.set(StringDecoder.decode("Gs7m6"), Serializable.class.cast(payment));
            } else {
                throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs7mL"));
            }
        }
        if (arguments.containsKey(StringDecoder.decode("Gs7mh"))) {
            LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7mh"));
            if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
                __result.set(StringDecoder.decode("Gs7mh"), Parcelable.class.cast(loyalty));
            } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                __result.set(StringDecoder.decode("Gs7mh"), Serializable.class.cast(loyalty));
            } else {
                throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs7mL"));
            }
        } else {
            __result.set(StringDecoder.decode("Gs7mh"), null);
        }
        if (arguments.containsKey(StringDecoder.decode("Gs7mW"))) {
            boolean isPrismaV2 = (boolean) arguments.get(StringDecoder.decode("Gs7mW"));
            __result.set(StringDecoder.decode("Gs7mW"), isPrismaV2);
        } else {
            __result.set(StringDecoder.decode("Gs7mW"), false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PaymentConfirmFragmentArgs that = (PaymentConfirmFragmentArgs) object;
        // For each entry, key presence is compared before the value. An instance holding an
        // explicit null loyalty therefore differs from one with no loyalty key, even though both
        // getLoyalty calls return null.
        if (arguments.containsKey(StringDecoder.decode("Gs7mU")) != that.arguments.containsKey(StringDecoder.decode("Gs7mU"))) {
            return false;
        }
        if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
            return false;
        }
        if (arguments.containsKey(StringDecoder.decode("Gs7m7")) != that.arguments.containsKey(StringDecoder.decode("Gs7m7"))) {
            return false;
        }
        if (getLoyalty() != null ? !getLoyalty().equals(that.getLoyalty()) : that.getLoyalty() != null) {
            return false;
        }
        if (arguments.containsKey(StringDecoder.decode("Gs7mx")) != that.arguments.containsKey(StringDecoder.decode("Gs7mx"))) {
            return false;
        }
        // getIsPrismaV2 unboxes, so this comparison throws NullPointerException if either map
        // lacks the flag entry.
        if (getIsPrismaV2() != that.getIsPrismaV2()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier fold. For example, with a payment hash of 5, a null loyalty
        // and the flag true: 1*31+5=36, 36*31+0=1116, 1116*31+1=34597.
        int result = 1;
        result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
        result = 31 * result + (getLoyalty() != null ? getLoyalty().hashCode() : 0);
        result = 31 * result + (getIsPrismaV2() ? 1 : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        // The text pieces come from StringDecoder; only the closing brace is literal.
        return StringDecoder.decode("Gs7me") + getPayment()
                + StringDecoder.decode("Gs7mg") + getLoyalty()
                + StringDecoder.decode("Gs7mK") + getIsPrismaV2() + "}";
    }

    /**
     * Holds its own mutable map and builds instances from it; start from an existing instance to
     * change some of its entries, or from a Payment to make a new one.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(PaymentConfirmFragmentArgs original) {
            // Copies every entry, so the difference between an absent key and a present null one
            // carries over.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull Payment payment) {
            // The @NonNull annotation is not enforced at runtime, so null is rejected explicitly
            // here.
            if (payment == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7RA"));
            }
            // Only the payment entry is set. Loyalty and the flag stay absent until their setters
            // are called, and toBundle then writes them as null and false.
            this.arguments.put(StringDecoder.decode("Gs7RJ"), payment);
        }

        @NonNull
        public PaymentConfirmFragmentArgs build() {
            // The private constructor copies the map, so the Builder can keep being changed and
            // reused after build.
            PaymentConfirmFragmentArgs result = new PaymentConfirmFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setPayment(@NonNull Payment payment) {
            if (payment == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7RW"));
            }
            // Replaces any earlier payment entry; null is rejected just as in the constructor.
            this.arguments.put(StringDecoder.decode("Gs7Rh"), payment);
            return this;
        }

        @NonNull
        public Builder setLoyalty(@Nullable LoyaltyAcceptanceModel loyalty) {
            // Null is accepted and stored as a present key, which equals treats differently from
            // an absent one.
            this.arguments.put(StringDecoder.decode("Gs7RL"), loyalty);
            return this;
        }

        @NonNull
        public Builder setIsPrismaV2(boolean isPrismaV2) {
            this.arguments.put(StringDecoder.decode("Gs7R6"), isPrismaV2);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Payment getPayment() {
            return (Payment) arguments.get(StringDecoder.decode("Gs7Rk"));
        }

        @Nullable
        public LoyaltyAcceptanceModel getLoyalty() {
            return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7Ri"));
        }

        @SuppressWarnings("unchecked")
        public boolean getIsPrismaV2() {
            // Throws NullPointerException unless setIsPrismaV2 was called or the entry was copied
            // from an existing instance.
            return (boolean) arguments.get(StringDecoder.decode("Gs7RB"));
        }
    }
}
