/*
 * Holds the three navigation arguments in one map and converts them to and from a Bundle or a
 * SavedStateHandle. The payment must be present and non-null, the related payment method must be
 * present but may be null, and loyalty is optional and becomes null when absent. Instances come
 * from fromBundle, fromSavedStateHandle or the nested Builder, whose build copies the Builder's
 * map. Getters, equals, hashCode and toString all read that map, so equality depends on both which
 * keys are present and their values.
 */
package com.cynorix.main.presentation.cvv.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import app.strings.StringDecoder;

import com.cynorix.main.data.model.carousel.PaymentMethod;
import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.main.presentation.model.loyalty.LoyaltyAcceptanceModel;

import java.io.Serializable;
import java.util.HashMap;

public class CVVFragmentArgs implements NavArgs {
    /**
     * Backing store for every argument, keyed by decoded strings; a key mapped to null still
     * counts as present for containsKey checks.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by the static factories, which fill the map themselves.
     */
    private CVVFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private CVVFragmentArgs(HashMap argumentsMap) {
        // Copies the entries rather than keeping the caller's map, so later changes to that map do
        // not reach this instance.
        this.arguments.putAll(argumentsMap);
    }

    // Entry point used by Builder; the marker only distinguishes the signature.
    public CVVFragmentArgs(HashMap argumentsMap, ConstructorMarker marker) {
        this(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static CVVFragmentArgs fromBundle(Bundle bundle) {
        CVVFragmentArgs __result = new CVVFragmentArgs();
        // Sets this class's loader so the bundle can rebuild the app's model classes when it
        // unparcels them.
        bundle.setClassLoader(CVVFragmentArgs.class.getClassLoader());
        if (bundle.containsKey(StringDecoder.decode("Gs8ti"))) {
            // The check runs on the declared class, not the stored value; a type that is neither
            // Parcelable nor Serializable makes this throw UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(Payment.class) || Serializable.class.isAssignableFrom(Payment.class)) {
                Payment payment = (Payment) bundle.get(StringDecoder.decode("Gs8ti"));
                // Payment is mandatory: a present key holding null is rejected just like a missing
                // key.
                if (payment == null) {
                    throw new IllegalArgumentException(StringDecoder.decode("Gs8tW"));
                }
                __result.arguments.put(StringDecoder.decode("Gs8ti"), payment);
            } else {
                throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs8tk"));
            }
        } else {
            throw new IllegalArgumentException(StringDecoder.decode("Gs8te"));
        }
        if (bundle.containsKey(StringDecoder.decode("Gs8t6"))) {
            if (Parcelable.class.isAssignableFrom(PaymentMethod.class) || Serializable.class.isAssignableFrom(PaymentMethod.class)) {
                // Unlike the payment, a null related payment method is stored as null rather than
                // rejected.
                PaymentMethod relatedPaymentMethod = (PaymentMethod) bundle.get(StringDecoder.decode("Gs8t6"));
                __result.arguments.put(StringDecoder.decode("Gs8t6"), relatedPaymentMethod);
            } else {
                throw new UnsupportedOperationException(PaymentMethod.class.getName() + StringDecoder.decode("Gs8tk"));
            }
        } else {
            // The related payment method's key must exist even though its value may be null.
            throw new IllegalArgumentException(StringDecoder.decode("Gs8th"));
        }
        if (bundle.containsKey(StringDecoder.decode("Gs8tL"))) {
            if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) bundle.get(StringDecoder.decode("Gs8tL"));
                __result.arguments.put(StringDecoder.decode("Gs8tL"), loyalty);
            } else {
                throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs8tk"));
            }
        } else {
            // Storing an explicit null for a missing loyalty entry keeps the key present, so
            // toBundle and equals treat both sources alike.
            __result.arguments.put(StringDecoder.decode("Gs8tL"), null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static CVVFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        CVVFragmentArgs __result = new CVVFragmentArgs();
        // Mirrors fromBundle with the same required, nullable and optional rules, but casts values
        // directly without the Parcelable or Serializable check.
        if (savedStateHandle.contains(StringDecoder.decode("Gs8tg"))) {
            Payment payment = (Payment) savedStateHandle.get(StringDecoder.decode("Gs8tg"));
            if (payment == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs8GG"));
            }
            __result.arguments.put(StringDecoder.decode("Gs8tg"), payment);
        } else {
            throw new IllegalArgumentException(StringDecoder.decode("Gs8GT"));
        }
        if (savedStateHandle.contains(StringDecoder.decode("Gs8tK"))) {
            PaymentMethod relatedPaymentMethod = (PaymentMethod) savedStateHandle.get(StringDecoder.decode("Gs8tK"));
            __result.arguments.put(StringDecoder.decode("Gs8tK"), relatedPaymentMethod);
        } else {
            throw new IllegalArgumentException(StringDecoder.decode("Gs8Gt"));
        }
        if (savedStateHandle.contains(StringDecoder.decode("Gs8Gf"))) {
            LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) savedStateHandle.get(StringDecoder.decode("Gs8Gf"));
            __result.arguments.put(StringDecoder.decode("Gs8Gf"), loyalty);
        } else {
            __result.arguments.put(StringDecoder.decode("Gs8Gf"), null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public Payment getPayment() {
        // Returns null when the key is absent; a stored value of another type fails here with
        // ClassCastException.
        return (Payment) arguments.get(StringDecoder.decode("Gs8GE"));
    }

    @SuppressWarnings("unchecked")
    public PaymentMethod getRelatedPaymentMethod() {
        return (PaymentMethod) arguments.get(StringDecoder.decode("Gs8GD"));
    }

    @SuppressWarnings("unchecked")
    public LoyaltyAcceptanceModel getLoyalty() {
        return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs8Gj"));
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Only keys present in the map are written, so an instance missing this key yields a
        // bundle without it.
        if (arguments.containsKey(StringDecoder.decode("Gs8GM"))) {
            Payment payment = (Payment) arguments.get(StringDecoder.decode("Gs8GM"));
            // A null value takes the Parcelable branch because casting null always succeeds, so
            // nulls are written with putParcelable whatever the declared type.
            if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                __result.putParcelable(StringDecoder.decode("Gs8GM"), Parcelable.class.cast(payment));
            } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                __result.putSerializable(StringDecoder.decode("Gs8GM"), Serializable.class.cast(payment));
            } else {
                throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs8GY"));
            }
        }
        if (arguments.containsKey(StringDecoder.decode("Gs8Gz"))) {
            PaymentMethod relatedPaymentMethod = (PaymentMethod) arguments.get(StringDecoder.decode("Gs8Gz"));
            if (Parcelable.class.isAssignableFrom(PaymentMethod.class) || relatedPaymentMethod == null) {
                __result.putParcelable(StringDecoder.decode("Gs8Gz"), Parcelable.class.cast(relatedPaymentMethod));
            } else if (Serializable.class.isAssignableFrom(PaymentMethod.class)) {
                __result.putSerializable(StringDecoder.decode("Gs8Gz"), Serializable.class.cast(relatedPaymentMethod));
            } else {
                throw new UnsupportedOperationException(PaymentMethod.class.getName() + StringDecoder.decode("Gs8GY"));
            }
        }
        if (arguments.containsKey(StringDecoder.decode("Gs8GC"))) {
            LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs8GC"));
            if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
                __result.putParcelable(StringDecoder.decode("Gs8GC"), Parcelable.class.cast(loyalty));
            } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                __result.putSerializable(StringDecoder.decode("Gs8GC"), Serializable.class.cast(loyalty));
            } else {
                throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs8GY"));
            }
        } else {
            // When loyalty is absent, an explicit null is still written, so the resulting bundle
            // always carries this key.
            __result.putSerializable(StringDecoder.decode("Gs8GC"), null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        // Follows the same branch order as toBundle: Parcelable or null first, then Serializable,
        // otherwise UnsupportedOperationException.
        if (arguments.containsKey(StringDecoder.decode("Gs8GR"))) {
            Payment payment = (Payment) arguments.get(StringDecoder.decode("Gs8GR"));
            if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                __result.set(StringDecoder.decode("Gs8GR"), Parcelable.class.cast(payment));
            } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                __result.set(StringDecoder.decode("Gs8GR"), Serializable.class.cast(payment));
            } else {
                throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs8G0"));
            }
        }
        if (arguments.containsKey(StringDecoder.decode("Gs8Gs"))) {
            PaymentMethod relatedPaymentMethod = (PaymentMethod) arguments.get(StringDecoder.decode("Gs8Gs"));
            if (Parcelable.class.isAssignableFrom(PaymentMethod.class) || relatedPaymentMethod == null) {
                __result.set(StringDecoder.decode("Gs8Gs"), Parcelable.class.cast(relatedPaymentMethod));
            } else if (Serializable.class.isAssignableFrom(PaymentMethod.class)) {
                __result.set(StringDecoder.decode("Gs8Gs"), Serializable.class.cast(relatedPaymentMethod));
            } else {
                throw new UnsupportedOperationException(PaymentMethod.class.getName() + StringDecoder.decode("Gs8G0"));
            }
        }
        if (arguments.containsKey(StringDecoder.decode("Gs8Gd"))) {
            LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs8Gd"));
            if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
                __result.set(StringDecoder.decode("Gs8Gd"), Parcelable.class.cast(loyalty));
            } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                __result.set(StringDecoder.decode("Gs8Gd"), Serializable.class.cast(loyalty));
            } else {
                throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs8G0"));
            }
        } else {
            // Writes null for a missing loyalty entry, matching the default used when reading.
            __result.set(StringDecoder.decode("Gs8Gd"), null);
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
        CVVFragmentArgs that = (CVVFragmentArgs) object;
        // Key presence is compared before values, so an absent key and a key mapped to null make
        // two instances unequal even though their getters both return null.
        if (arguments.containsKey(StringDecoder.decode("Gs8Gu")) != that.arguments.containsKey(StringDecoder.decode("Gs8Gu"))) {
            return false;
        }
        if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
            return false;
        }
        if (arguments.containsKey(StringDecoder.decode("Gs8GZ")) != that.arguments.containsKey(StringDecoder.decode("Gs8GZ"))) {
            return false;
        }
        if (getRelatedPaymentMethod() != null ? !getRelatedPaymentMethod().equals(that.getRelatedPaymentMethod()) : that.getRelatedPaymentMethod() != null) {
            return false;
        }
        if (arguments.containsKey(StringDecoder.decode("Gs8Gm")) != that.arguments.containsKey(StringDecoder.decode("Gs8Gm"))) {
            return false;
        }
        if (getLoyalty() != null ? !getLoyalty().equals(that.getLoyalty()) : that.getLoyalty() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Combines the three getter values with the usual 31 multiplier, with null counting as 0;
        // with all three null the result goes 1 → 31 → 961 → 29791. Key presence is ignored, which
        // stays consistent with equals.
        result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
        result = 31 * result + (getRelatedPaymentMethod() != null ? getRelatedPaymentMethod().hashCode() : 0);
        result = 31 * result + (getLoyalty() != null ? getLoyalty().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Joins decoded labels with each getter's value, which may print as null, and closes with
        // a brace.
        return StringDecoder.decode("Gs8GI") + getPayment()
                + StringDecoder.decode("Gs8Gv") + getRelatedPaymentMethod()
                + StringDecoder.decode("Gs8Gr") + getLoyalty()
                + "}";
    }

    /**
     * Collects arguments in its own map; build hands that map to a new instance, which copies it,
     * so the Builder can keep being changed afterward.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(Payment payment, PaymentMethod relatedPaymentMethod) {
            if (payment == null) {
                // Rejects a null payment at construction, enforcing the same rule fromBundle
                // applies.
                throw new IllegalArgumentException(StringDecoder.decode("Gs8u"));
            }
            this.arguments.put(StringDecoder.decode("Gs8G"), payment);
            this.arguments.put(StringDecoder.decode("Gs8T"), relatedPaymentMethod);
        }

        @SuppressWarnings("unchecked")
        public Builder(CVVFragmentArgs original) {
            // Copies the original's entries, including explicit nulls, so the copy keeps the same
            // key presence.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public CVVFragmentArgs build() {
            // Passes null for the marker, since that parameter only selects this constructor
            // signature.
            CVVFragmentArgs result = new CVVFragmentArgs(arguments, null);
            return result;
        }

        @SuppressWarnings("unchecked")
        public Builder setPayment(Payment payment) {
            // Keeps the non-null payment rule for replacements as well.
            if (payment == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs8M"));
            }
            this.arguments.put(StringDecoder.decode("Gs8D"), payment);
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder setRelatedPaymentMethod(PaymentMethod relatedPaymentMethod) {
            // Accepts null, which is stored as a present key with a null value.
            this.arguments.put(StringDecoder.decode("Gs8Y"), relatedPaymentMethod);
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder setLoyalty(LoyaltyAcceptanceModel loyalty) {
            // Setting null still makes the key present, which affects equals compared with an
            // instance whose loyalty was never set.
            this.arguments.put(StringDecoder.decode("Gs8E"), loyalty);
            return this;
        }

        @SuppressWarnings("unchecked")
        public Payment getPayment() {
            // Returns null if no value is stored under this key.
            return (Payment) arguments.get(StringDecoder.decode("Gs8m"));
        }

        @SuppressWarnings("unchecked")
        public PaymentMethod getRelatedPaymentMethod() {
            return (PaymentMethod) arguments.get(StringDecoder.decode("Gs8j"));
        }

        @SuppressWarnings("unchecked")
        public LoyaltyAcceptanceModel getLoyalty() {
            return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs8Z"));
        }
    }
}
