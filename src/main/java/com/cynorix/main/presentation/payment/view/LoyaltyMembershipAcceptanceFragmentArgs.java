/*
 * Holds the two navigation arguments of the loyalty membership acceptance screen, a Payment and a
 * LoyaltyAcceptanceModel, in a raw HashMap keyed by strings obtained from StringDecoder.decode.
 * Instances come from fromBundle, fromSavedStateHandle or the nested Builder. Each of these entry
 * points rejects a missing or null value with IllegalArgumentException, so a built instance
 * carries both values. toBundle and toSavedStateHandle write the map back out, choosing Parcelable
 * or Serializable storage by the declared class of each value. equals, hashCode and toString rely
 * on the two getters, and equals also on which keys are present.
 */
package com.cynorix.main.presentation.payment.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.main.presentation.model.loyalty.LoyaltyAcceptanceModel;

import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;

public class LoyaltyMembershipAcceptanceFragmentArgs implements NavArgs {
    /**
     * Backing store for both arguments. It is raw so it can hold values of either type, and each
     * getter casts on the way out. It is filled only by the constructors, the two factory methods
     * and Builder.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Empty instance used by the two factory methods, which fill the map themselves after
     * validating each value.
     */
    private LoyaltyMembershipAcceptanceFragmentArgs() {
    }

    /**
     * Copies the given map's entries into this instance's own map, so a Builder that keeps
     * changing its map afterwards does not alter an object it already built.
     */
    private LoyaltyMembershipAcceptanceFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static LoyaltyMembershipAcceptanceFragmentArgs fromBundle(Bundle bundle) {
        LoyaltyMembershipAcceptanceFragmentArgs __result =
                new LoyaltyMembershipAcceptanceFragmentArgs();
        // Sets the class loader before any read so the bundle can rebuild the app's own Payment
        // and LoyaltyAcceptanceModel classes when it unparcels them. Without it those lookups
        // could fail to find the classes.
        bundle.setClassLoader(LoyaltyMembershipAcceptanceFragmentArgs.class.getClassLoader());
        if (bundle.containsKey(StringDecoder.decode("Gs7TP"))) {
            Payment payment;
            // The check is on the declared class, not on the value, so it gives the same answer on
            // every call. A class that is neither Parcelable nor Serializable cannot travel in a
            // Bundle and is rejected with UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(Payment.class)
                    || Serializable.class.isAssignableFrom(Payment.class)) {
                payment = (Payment) bundle.get(StringDecoder.decode("Gs7TP"));
            } else {
                throw new UnsupportedOperationException(Payment.class
                        .getName() + StringDecoder.decode("Gs7Tl"));
            }
            // A key that is present but mapped to null is rejected just like a missing key, so the
            // payment argument is both required and non-null.
            if (payment == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7T9"));
            }
            __result.arguments.put(StringDecoder.decode("Gs7TP"), payment);
        } else {
            // A missing key fails fast rather than producing an object without a payment.
            throw new IllegalArgumentException(StringDecoder.decode("Gs7Tw"));
        }
        // The loyalty value goes through the same three outcomes as the payment: stored, rejected
        // as null, or rejected as absent.
        if (bundle.containsKey(StringDecoder.decode("Gs7T2"))) {
            LoyaltyAcceptanceModel loyalty;
            if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)
                    || Serializable.class
                    .isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                loyalty = (LoyaltyAcceptanceModel) bundle.get(StringDecoder.decode("Gs7T2"));
            } else {
                throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class
                        .getName() + StringDecoder.decode("Gs7Tl"));
            }
            if (loyalty == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7T4"));
            }
            __result.arguments.put(StringDecoder.decode("Gs7T2"), loyalty);
        } else {
            throw new IllegalArgumentException(StringDecoder.decode("Gs7T1"));
        }
        // Reached only when both values were found and non-null.
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static LoyaltyMembershipAcceptanceFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        LoyaltyMembershipAcceptanceFragmentArgs __result =
                new LoyaltyMembershipAcceptanceFragmentArgs();
        // Unlike fromBundle there is no Parcelable or Serializable check here.
        // SavedStateHandle.get returns the stored object and the assignment casts it, so a value
        // of another type would fail with ClassCastException at that assignment.
        if (savedStateHandle.contains(StringDecoder.decode("Gs7TU"))) {
            Payment payment;
            payment = savedStateHandle.get(StringDecoder.decode("Gs7TU"));
            // As in fromBundle, both a missing value and a null value raise
            // IllegalArgumentException.
            if (payment == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7Tc"));
            }
            __result.arguments.put(StringDecoder.decode("Gs7TU"), payment);
        } else {
            throw new IllegalArgumentException(StringDecoder.decode("Gs7TJ"));
        }
        if (savedStateHandle.contains(StringDecoder.decode("Gs7T7"))) {
            LoyaltyAcceptanceModel loyalty;
            loyalty = savedStateHandle.get(StringDecoder.decode("Gs7T7"));
            if (loyalty == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7Tx"));
            }
            __result.arguments.put(StringDecoder.decode("Gs7T7"), loyalty);
        } else {
            throw new IllegalArgumentException(StringDecoder.decode("Gs7TV"));
        }
        return __result;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public Payment getPayment() {
        // Returns whatever is stored under the decoded key, or null when nothing is, since
        // HashMap.get returns null for an absent key. The cast throws ClassCastException if a
        // value of another type was stored.
        return (Payment) arguments.get(StringDecoder.decode("Gs7Tk"));
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public LoyaltyAcceptanceModel getLoyalty() {
        return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7Ti"));
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        // Each value is written only if its key is present, so unlike the factory methods this
        // never fails because a key is missing.
        Bundle __result = new Bundle();
        if (arguments.containsKey(StringDecoder.decode("Gs7T6"))) {
            Payment payment = (Payment) arguments.get(StringDecoder.decode("Gs7T6"));
            // A null payment takes the Parcelable branch, which stores null whatever the class.
            // Otherwise the class decides, with Parcelable tested before Serializable, so a class
            // implementing both is written with putParcelable.
            if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                __result.putParcelable(StringDecoder.decode("Gs7T6"), (Parcelable) Parcelable.class
                        .cast(payment));
            } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                __result.putSerializable(StringDecoder.decode("Gs7T6"), (Serializable) Serializable.class.cast(payment));
            } else {
                // Reached only for a non-null value whose class implements neither interface.
                throw new UnsupportedOperationException(Payment.class
                        .getName() + StringDecoder.decode("Gs7TL"));
            }
        }
        // The loyalty value uses the same branch order: null first, then Parcelable, then
        // Serializable.
        if (arguments.containsKey(StringDecoder.decode("Gs7Th"))) {
            LoyaltyAcceptanceModel loyalty =
                    (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7Th"));
            if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
                __result.putParcelable(StringDecoder.decode("Gs7Th"), (Parcelable) Parcelable.class.cast(loyalty));
            } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                __result.putSerializable(StringDecoder.decode("Gs7Th"), (Serializable) Serializable.class.cast(loyalty));
            } else {
                throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class
                        .getName() + StringDecoder.decode("Gs7TL"));
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        // Follows the same key-present, null, Parcelable-then-Serializable order as toBundle, but
        // writes into a fresh SavedStateHandle through set.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey(StringDecoder.decode("Gs7TW"))) {
            Payment payment = (Payment) arguments.get(StringDecoder.decode("Gs7TW"));
            if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                __result.set(StringDecoder.decode("Gs7TW"), (Parcelable) Parcelable.class.cast(payment));
            } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                __result.set(StringDecoder.decode("Gs7TW"), (Serializable) Serializable.class.cast(payment));
            } else {
                throw new UnsupportedOperationException(Payment.class
                        .getName() + StringDecoder.decode("Gs7Te"));
            }
        }
        if (arguments.containsKey(StringDecoder.decode("Gs7Tg"))) {
            LoyaltyAcceptanceModel loyalty =
                    (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7Tg"));
            if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
                __result.set(StringDecoder.decode("Gs7Tg"), (Parcelable) Parcelable.class.cast(loyalty));
            } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                __result.set(StringDecoder.decode("Gs7Tg"), (Serializable) Serializable.class.cast(loyalty));
            } else {
                throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class
                        .getName() + StringDecoder.decode("Gs7Te"));
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Requires an exact class match rather than instanceof, so an instance of a subclass never
        // equals an instance of this class.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        LoyaltyMembershipAcceptanceFragmentArgs that =
                (LoyaltyMembershipAcceptanceFragmentArgs) object;
        // Key presence is compared before values because a getter returns null both for an absent
        // key and for a stored null. Checking presence keeps those two states distinct.
        if (arguments.containsKey(StringDecoder.decode("Gs7TA")) != that.arguments
                .containsKey(StringDecoder.decode("Gs7TA"))) {
            return false;
        }
        // Null-safe value comparison: two nulls match, otherwise Payment.equals decides.
        if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
            return false;
        }
        if (arguments.containsKey(StringDecoder.decode("Gs7TB")) != that.arguments
                .containsKey(StringDecoder.decode("Gs7TB"))) {
            return false;
        }
        if (getLoyalty() != null ? !getLoyalty().equals(that.getLoyalty()) : that.getLoyalty() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two getter results with the 31 multiplier, counting null as 0. For example,
        // with both values null the result is 31 * (31 * 1 + 0) + 0 = 961. Key presence is left
        // out, but equal objects still hash alike because equals also requires equal getter
        // results.
        int __result = 1;
        __result = 31 * __result + (getPayment() != null ? getPayment().hashCode() : 0);
        __result = 31 * __result + (getLoyalty() != null ? getLoyalty().hashCode() : 0);
        return __result;
    }

    @Override
    public String toString() {
        // Builds the text from decoded fragments around the two getter results, closed by a
        // literal brace. A null value prints as "null" through string concatenation.
        return StringDecoder.decode("Gs7TK") + getPayment()
                + StringDecoder.decode("Gs7uf")
                + getLoyalty() + "}";
    }

    /**
     * Mutable companion used to create or modify arguments. It keeps its own raw map, which build
     * copies into each new instance.
     */
    @SuppressWarnings("unchecked")
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(LoyaltyMembershipAcceptanceFragmentArgs original) {
            // Copies the entries of an existing instance, so changes made through the setters
            // leave that instance untouched. The Payment and LoyaltyAcceptanceModel objects
            // themselves are shared, not copied.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(Payment payment, LoyaltyAcceptanceModel loyalty) {
            // The payment is validated and stored before the loyalty value is checked. A null
            // loyalty still throws, so the caller never receives a half-filled Builder.
            if (payment == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7GJ"));
            }
            this.arguments.put(StringDecoder.decode("Gs7Gx"), payment);
            if (loyalty == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7Gc"));
            }
            this.arguments.put(StringDecoder.decode("Gs7GV"), loyalty);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public LoyaltyMembershipAcceptanceFragmentArgs build() {
            // build can be called repeatedly. Each call copies the current map, so later setter
            // calls do not reach earlier results.
            LoyaltyMembershipAcceptanceFragmentArgs result =
                    new LoyaltyMembershipAcceptanceFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setPayment(@NonNull Payment payment) {
            // This runtime check backs up the @NonNull annotation, which is not enforced at
            // runtime. The setter returns this so calls can be chained.
            if (payment == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7GL"));
            }
            this.arguments.put(StringDecoder.decode("Gs7G6"), payment);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setLoyalty(@NonNull LoyaltyAcceptanceModel loyalty) {
            if (loyalty == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7Gk"));
            }
            this.arguments.put(StringDecoder.decode("Gs7Gi"), loyalty);
            return this;
        }

        @SuppressWarnings({"unchecked", "GetterOnBuilder"})
        @NonNull
        public Payment getPayment() {
            // Returns null if nothing is stored under the decoded key, as HashMap.get does.
            return (Payment) arguments.get(StringDecoder.decode("Gs7GB"));
        }

        @SuppressWarnings({"unchecked", "GetterOnBuilder"})
        @NonNull
        public LoyaltyAcceptanceModel getLoyalty() {
            return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7GA"));
        }
    }
}
