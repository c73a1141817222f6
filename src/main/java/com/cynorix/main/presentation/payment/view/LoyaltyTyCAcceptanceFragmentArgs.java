/*
 * Holds the two arguments of a navigation destination, a Payment and a LoyaltyAcceptanceModel, in
 * one HashMap under keys produced by StringDecoder.decode. Values come in through fromBundle,
 * through fromSavedStateHandle, or through Builder. Each of these rejects a missing or null value
 * before anything is stored, and build copies the Builder's map into a new instance. The getters
 * read the map back, and equals and hashCode compare the two values. toBundle and
 * toSavedStateHandle write each present value back out as Parcelable or Serializable, whichever
 * the class supports.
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

public class LoyaltyTyCAcceptanceFragmentArgs implements NavArgs {
    /**
     * No method of this class writes to this map after construction; the Builder copy constructor
     * only reads from it.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by the two factories, which fill the map themselves after creating the empty
     * instance.
     */
    private LoyaltyTyCAcceptanceFragmentArgs() {
    }

    /**
     * Copies the Builder's entries with putAll, so later setter calls on that Builder do not
     * change an instance it has already built.
     */
    private LoyaltyTyCAcceptanceFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * Both arguments are required: a missing key or a null value throws IllegalArgumentException,
     * so a successful return means both values were found and stored.
     */
    public static LoyaltyTyCAcceptanceFragmentArgs fromBundle(Bundle bundle) {
        LoyaltyTyCAcceptanceFragmentArgs loyaltyTyCAcceptanceFragmentArgs = new LoyaltyTyCAcceptanceFragmentArgs();
        // Setting the class loader lets the Bundle recreate the app's own Parcelable or
        // Serializable classes when get unmarshals the values below.
        bundle.setClassLoader(LoyaltyTyCAcceptanceFragmentArgs.class.getClassLoader());
        if (bundle.containsKey(StringDecoder.decode("Gs7MM"))) {
            // Guards the cast that follows: a type that is neither Parcelable nor Serializable
            // cannot be carried in a Bundle, so it is reported as unsupported by class name.
            if (!Parcelable.class.isAssignableFrom(Payment.class) && !Serializable.class.isAssignableFrom(Payment.class)) {
                throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs7MY"));
            }
            Payment payment = (Payment) bundle.get(StringDecoder.decode("Gs7MM"));
            if (payment == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7M0"));
            }
            loyaltyTyCAcceptanceFragmentArgs.arguments.put(StringDecoder.decode("Gs7MM"), payment);
        } else {
            throw new IllegalArgumentException(StringDecoder.decode("Gs7Ms"));
        }
        // The same check sequence runs for the second argument; Payment is checked first, so when
        // both are absent the Payment error is the one thrown.
        if (bundle.containsKey(StringDecoder.decode("Gs7Mz"))) {
            if (!Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) && !Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs7MY"));
            }
            LoyaltyAcceptanceModel loyaltyAcceptanceModel = (LoyaltyAcceptanceModel) bundle.get(StringDecoder.decode("Gs7Mz"));
            if (loyaltyAcceptanceModel == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7MC"));
            }
            loyaltyTyCAcceptanceFragmentArgs.arguments.put(StringDecoder.decode("Gs7Mz"), loyaltyAcceptanceModel);
        } else {
            throw new IllegalArgumentException(StringDecoder.decode("Gs7MR"));
        }
        return loyaltyTyCAcceptanceFragmentArgs;
    }

    /**
     * Unlike fromBundle, this sets no class loader and makes no Parcelable or Serializable check,
     * but a missing or null value still throws IllegalArgumentException, with Payment checked
     * first.
     */
    public static LoyaltyTyCAcceptanceFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        LoyaltyTyCAcceptanceFragmentArgs loyaltyTyCAcceptanceFragmentArgs = new LoyaltyTyCAcceptanceFragmentArgs();
        if (savedStateHandle.contains(StringDecoder.decode("Gs7Md"))) {
            Payment payment = (Payment) savedStateHandle.get(StringDecoder.decode("Gs7Md"));
            if (payment == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7MS"));
            }
            loyaltyTyCAcceptanceFragmentArgs.arguments.put(StringDecoder.decode("Gs7Md"), payment);
        } else {
            throw new IllegalArgumentException(StringDecoder.decode("Gs7Mo"));
        }
        if (savedStateHandle.contains(StringDecoder.decode("Gs7MI"))) {
            LoyaltyAcceptanceModel loyaltyAcceptanceModel = (LoyaltyAcceptanceModel) savedStateHandle.get(StringDecoder.decode("Gs7MI"));
            if (loyaltyAcceptanceModel == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7Mv"));
            }
            loyaltyTyCAcceptanceFragmentArgs.arguments.put(StringDecoder.decode("Gs7MI"), loyaltyAcceptanceModel);
        } else {
            throw new IllegalArgumentException(StringDecoder.decode("Gs7Mr"));
        }
        return loyaltyTyCAcceptanceFragmentArgs;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses class identity rather than instanceof, so an instance of a subclass never compares
        // equal to this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LoyaltyTyCAcceptanceFragmentArgs loyaltyTyCAcceptanceFragmentArgs = (LoyaltyTyCAcceptanceFragmentArgs) obj;
        // For each argument, key presence is compared before the value. An entry that is absent on
        // one side and present on the other is unequal, even if both getters would return null.
        if (this.arguments.containsKey(StringDecoder.decode("Gs7M5")) != loyaltyTyCAcceptanceFragmentArgs.arguments.containsKey(StringDecoder.decode("Gs7M5"))) {
            return false;
        }
        if (getPayment() == null ? loyaltyTyCAcceptanceFragmentArgs.getPayment() != null : !getPayment().equals(loyaltyTyCAcceptanceFragmentArgs.getPayment())) {
            return false;
        }
        if (this.arguments.containsKey(StringDecoder.decode("Gs7Mb")) != loyaltyTyCAcceptanceFragmentArgs.arguments.containsKey(StringDecoder.decode("Gs7Mb"))) {
            return false;
        }
        return getLoyalty() == null ? loyaltyTyCAcceptanceFragmentArgs.getLoyalty() == null : getLoyalty().equals(loyaltyTyCAcceptanceFragmentArgs.getLoyalty());
    }

    public LoyaltyAcceptanceModel getLoyalty() {
        return (LoyaltyAcceptanceModel) this.arguments.get(StringDecoder.decode("Gs7M8"));
    }

    public Payment getPayment() {
        return (Payment) this.arguments.get(StringDecoder.decode("Gs7MH"));
    }

    /**
     * Combines the hashes with a multiplier of 31 and counts null as 0. For a payment hash of 2
     * and a loyalty hash of 5, (2 + 31) * 31 + 5 = 1028; with both values null the result is 961.
     */
    public int hashCode() {
        return (((getPayment() != null ? getPayment().hashCode() : 0) + 31) * 31) + (getLoyalty() != null ? getLoyalty().hashCode() : 0);
    }

    /**
     * Writes only the keys present in the map; any absent key is left out of the Bundle entirely.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey(StringDecoder.decode("Gs7MQ"))) {
            Payment payment = (Payment) this.arguments.get(StringDecoder.decode("Gs7MQ"));
            // A Parcelable class or a null value goes through putParcelable, because
            // Parcelable.class.cast(null) returns null whatever the type. Otherwise Serializable
            // is tried, and any other type throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                bundle.putParcelable(StringDecoder.decode("Gs7MQ"), (Parcelable) Parcelable.class.cast(payment));
            } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                bundle.putSerializable(StringDecoder.decode("Gs7MQ"), (Serializable) Serializable.class.cast(payment));
            } else {
                throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs7Ma"));
            }
        }
        if (this.arguments.containsKey(StringDecoder.decode("Gs7My"))) {
            LoyaltyAcceptanceModel loyaltyAcceptanceModel = (LoyaltyAcceptanceModel) this.arguments.get(StringDecoder.decode("Gs7My"));
            if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyaltyAcceptanceModel == null) {
                bundle.putParcelable(StringDecoder.decode("Gs7My"), (Parcelable) Parcelable.class.cast(loyaltyAcceptanceModel));
            } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                bundle.putSerializable(StringDecoder.decode("Gs7My"), (Serializable) Serializable.class.cast(loyaltyAcceptanceModel));
            } else {
                throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs7Ma"));
            }
        }
        return bundle;
    }

    /**
     * Mirrors toBundle but stores into a fresh SavedStateHandle, so the same type rules choose
     * which cast is passed to set.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey(StringDecoder.decode("Gs7MF"))) {
            Payment payment = (Payment) this.arguments.get(StringDecoder.decode("Gs7MF"));
            if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                savedStateHandle.set(StringDecoder.decode("Gs7MF"), (Parcelable) Parcelable.class.cast(payment));
            } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                savedStateHandle.set(StringDecoder.decode("Gs7MF"), (Serializable) Serializable.class.cast(payment));
            } else {
                throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs7MX"));
            }
        }
        if (this.arguments.containsKey(StringDecoder.decode("Gs7M3"))) {
            LoyaltyAcceptanceModel loyaltyAcceptanceModel = (LoyaltyAcceptanceModel) this.arguments.get(StringDecoder.decode("Gs7M3"));
            if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyaltyAcceptanceModel == null) {
                savedStateHandle.set(StringDecoder.decode("Gs7M3"), (Parcelable) Parcelable.class.cast(loyaltyAcceptanceModel));
            } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                savedStateHandle.set(StringDecoder.decode("Gs7M3"), (Serializable) Serializable.class.cast(loyaltyAcceptanceModel));
            } else {
                throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs7MX"));
            }
        }
        return savedStateHandle;
    }

    /**
     * Prints the payment and loyalty between decoded labels and closes with a brace; a null value
     * prints as the word null.
     */
    public String toString() {
        return StringDecoder.decode("Gs7MO") + getPayment() + StringDecoder.decode("Gs7Mp") + getLoyalty() + "}";
    }

    /**
     * A mutable staging map for building instances, either from the two required values or by
     * copying an existing instance.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Payment is validated before loyalty, so passing two nulls reports the payment error. The
         * early return keeps the success path from reaching either throw.
         */
        public Builder(Payment payment, LoyaltyAcceptanceModel loyaltyAcceptanceModel) {
            this.arguments = new HashMap();
            if (payment != null) {
                this.arguments.put(StringDecoder.decode("Gs7Tm"), payment);
                if (loyaltyAcceptanceModel != null) {
                    this.arguments.put(StringDecoder.decode("Gs7Tj"), loyaltyAcceptanceModel);
                    return;
                }
                throw new IllegalArgumentException(StringDecoder.decode("Gs7TE"));
            }
            throw new IllegalArgumentException(StringDecoder.decode("Gs7TD"));
        }

        /**
         * Copies the source's entries rather than sharing its map, so edits made through the
         * Builder leave the source unchanged; the value objects themselves are shared.
         */
        public Builder(LoyaltyTyCAcceptanceFragmentArgs loyaltyTyCAcceptanceFragmentArgs) {
            this.arguments = new HashMap();
            this.arguments.putAll(loyaltyTyCAcceptanceFragmentArgs.arguments);
        }

        /**
         * Each call creates a separate instance from the current entries, so one Builder can
         * produce several independent results.
         */
        public LoyaltyTyCAcceptanceFragmentArgs build() {
            return new LoyaltyTyCAcceptanceFragmentArgs(this.arguments);
        }

        public LoyaltyAcceptanceModel getLoyalty() {
            return (LoyaltyAcceptanceModel) this.arguments.get(StringDecoder.decode("Gs7TM"));
        }

        public Payment getPayment() {
            return (Payment) this.arguments.get(StringDecoder.decode("Gs7TY"));
        }

        /**
         * Rejects null to keep the non-null rule set by the first constructor, and returns this so
         * setters can be chained before build.
         */
        public Builder setLoyalty(LoyaltyAcceptanceModel loyaltyAcceptanceModel) {
            if (loyaltyAcceptanceModel != null) {
                this.arguments.put(StringDecoder.decode("Gs7Tz"), loyaltyAcceptanceModel);
                return this;
            }
            throw new IllegalArgumentException(StringDecoder.decode("Gs7TC"));
        }

        /**
         * Same null rule and chaining as setLoyalty; the old payment is replaced in the map.
         */
        public Builder setPayment(Payment payment) {
            if (payment != null) {
                this.arguments.put(StringDecoder.decode("Gs7TR"), payment);
                return this;
            }
            throw new IllegalArgumentException(StringDecoder.decode("Gs7T0"));
        }
    }
}
