/*
 * Carries three navigation arguments for the card enrollment fragment: a CardEntity payment
 * method, a correlation ID string and an encrypted CVV string. All three sit in one raw HashMap
 * keyed by names decoded with StringDecoder. Instances come from fromBundle, fromSavedStateHandle
 * or the Builder. Each of these rejects a null value with IllegalArgumentException, and the two
 * readers also reject a missing key. toBundle and toSavedStateHandle write the map back out, while
 * equals and hashCode compare the stored values.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.lorriria.sdk.nfc.restricted.domain.entity.CardEntity;

import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;

public class CardEnrollmentFragmentArgs implements NavArgs {

    /**
     * Raw map, so the getters cast on read and return null for an absent key.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by the two static readers, which fill the map themselves.
     */
    private CardEnrollmentFragmentArgs() {
    }

    /**
     * Copies the entries, so changes made to a Builder after build() do not reach the built
     * instance; the values themselves are shared, not copied.
     */
    private CardEnrollmentFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Reads the three arguments in order; the first missing key or null value throws
     * IllegalArgumentException, and no partly filled instance is returned.
     */
    @SuppressWarnings("unchecked")
    public static CardEnrollmentFragmentArgs fromBundle(Bundle bundle) {
        CardEnrollmentFragmentArgs __result = new CardEnrollmentFragmentArgs();
        // Sets the bundle's class loader to this class's loader before any get, so a Parcelable or
        // Serializable CardEntity can be rebuilt from the bundle.
        bundle.setClassLoader(CardEnrollmentFragmentArgs.class.getClassLoader());
        if (bundle.containsKey(StringDecoder.decode("GCnEq"))) {
            // Accepts the entity only if CardEntity is Parcelable or Serializable; otherwise it
            // throws UnsupportedOperationException naming the class, even when the key is present.
            if (Parcelable.class.isAssignableFrom(CardEntity.class) || Serializable.class.isAssignableFrom(CardEntity.class)) {
                CardEntity paymentMethod = (CardEntity) bundle.get(StringDecoder.decode("GCnEq"));
                // A key that is present with a null value is rejected just like a missing key,
                // though with a different decoded message.
                if (paymentMethod == null) {
                    throw new IllegalArgumentException(StringDecoder.decode("GCnEU"));
                }
                __result.arguments.put(StringDecoder.decode("GCnEq"), paymentMethod);
            } else {
                throw new UnsupportedOperationException(CardEntity.class.getName() + StringDecoder.decode("GCnEP"));
            }
        } else {
            throw new IllegalArgumentException(StringDecoder.decode("GCnE7"));
        }
        // The correlation ID and encrypted CVV are read with getString and face the same two
        // checks: missing key first, then null value.
        if (bundle.containsKey(StringDecoder.decode("GCnEl"))) {
            String correlationId = bundle.getString(StringDecoder.decode("GCnEl"));
            if (correlationId == null) {
                throw new IllegalArgumentException(StringDecoder.decode("GCnE9"));
            }
            __result.arguments.put(StringDecoder.decode("GCnEl"), correlationId);
        } else {
            throw new IllegalArgumentException(StringDecoder.decode("GCnEw"));
        }
        if (bundle.containsKey(StringDecoder.decode("GCnE2"))) {
            String encryptedCvv = bundle.getString(StringDecoder.decode("GCnE2"));
            if (encryptedCvv == null) {
                throw new IllegalArgumentException(StringDecoder.decode("GCnE4"));
            }
            __result.arguments.put(StringDecoder.decode("GCnE2"), encryptedCvv);
        } else {
            throw new IllegalArgumentException(StringDecoder.decode("GCnE1"));
        }
        return __result;
    }

    /**
     * Runs the same three checks as fromBundle against a SavedStateHandle, but with no Parcelable
     * or Serializable test and no class loader step; a value of the wrong type fails with
     * ClassCastException at the cast.
     */
    @SuppressWarnings("unchecked")
    public static CardEnrollmentFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        CardEnrollmentFragmentArgs __result = new CardEnrollmentFragmentArgs();
        if (savedStateHandle.contains(StringDecoder.decode("GCnEx"))) {
            CardEntity paymentMethod = (CardEntity) savedStateHandle.get(StringDecoder.decode("GCnEx"));
            if (paymentMethod == null) {
                throw new IllegalArgumentException(StringDecoder.decode("GCnEk"));
            }
            __result.arguments.put(StringDecoder.decode("GCnEx"), paymentMethod);
        } else {
            throw new IllegalArgumentException(StringDecoder.decode("GCnE6"));
        }
        if (savedStateHandle.contains(StringDecoder.decode("GCnEV"))) {
            String correlationId = (String) savedStateHandle.get(StringDecoder.decode("GCnEV"));
            if (correlationId == null) {
                throw new IllegalArgumentException(StringDecoder.decode("GCnEB"));
            }
            __result.arguments.put(StringDecoder.decode("GCnEV"), correlationId);
        } else {
            throw new IllegalArgumentException(StringDecoder.decode("GCnEi"));
        }
        if (savedStateHandle.contains(StringDecoder.decode("GCnEc"))) {
            String encryptedCvv = (String) savedStateHandle.get(StringDecoder.decode("GCnEc"));
            if (encryptedCvv == null) {
                throw new IllegalArgumentException(StringDecoder.decode("GCnEJ"));
            }
            __result.arguments.put(StringDecoder.decode("GCnEc"), encryptedCvv);
        } else {
            throw new IllegalArgumentException(StringDecoder.decode("GCnEA"));
        }
        return __result;
    }

    /**
     * Returns the value stored under the decoded key, or null when that key is absent; the cast
     * throws ClassCastException for a value of another type.
     */
    @SuppressWarnings("unchecked")
    public CardEntity getPaymentMethod() {
        return (CardEntity) arguments.get(StringDecoder.decode("GCnEK"));
    }

    @SuppressWarnings("unchecked")
    public String getCorrelationId() {
        return (String) arguments.get(StringDecoder.decode("GCnEe"));
    }

    @SuppressWarnings("unchecked")
    public String getEncryptedCvv() {
        return (String) arguments.get(StringDecoder.decode("GCnEg"));
    }

    /**
     * Builds a new Bundle holding only the arguments present in the map; a missing entry is
     * skipped rather than rejected.
     */
    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey(StringDecoder.decode("GCnDf"))) {
            CardEntity paymentMethod = (CardEntity) arguments.get(StringDecoder.decode("GCnDf"));
            // The null test sends a null entity down the Parcelable branch, where Class.cast
            // passes null through, so putParcelable stores null instead of reaching the
            // Serializable branch; a non-null value whose class is neither type throws
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(CardEntity.class) || paymentMethod == null) {
                __result.putParcelable(StringDecoder.decode("GCnDf"), (Parcelable) Parcelable.class.cast(paymentMethod));
            } else if (Serializable.class.isAssignableFrom(CardEntity.class)) {
                __result.putSerializable(StringDecoder.decode("GCnDf"), (Serializable) Serializable.class.cast(paymentMethod));
            } else {
                throw new UnsupportedOperationException(CardEntity.class.getName() + StringDecoder.decode("GCnDt"));
            }
        }
        if (arguments.containsKey(StringDecoder.decode("GCnDG"))) {
            __result.putString(StringDecoder.decode("GCnDG"), (String) arguments.get(StringDecoder.decode("GCnDG")));
        }
        if (arguments.containsKey(StringDecoder.decode("GCnDT"))) {
            __result.putString(StringDecoder.decode("GCnDT"), (String) arguments.get(StringDecoder.decode("GCnDT")));
        }
        return __result;
    }

    /**
     * Mirrors toBundle but writes into a new SavedStateHandle with set, using the same order for
     * the entity: Parcelable first, then Serializable.
     */
    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey(StringDecoder.decode("GCnDu"))) {
            CardEntity paymentMethod = (CardEntity) arguments.get(StringDecoder.decode("GCnDu"));
            if (Parcelable.class.isAssignableFrom(CardEntity.class) || paymentMethod == null) {
                __result.set(StringDecoder.decode("GCnDu"), (Parcelable) Parcelable.class.cast(paymentMethod));
            } else if (Serializable.class.isAssignableFrom(CardEntity.class)) {
                __result.set(StringDecoder.decode("GCnDu"), (Serializable) Serializable.class.cast(paymentMethod));
            } else {
                throw new UnsupportedOperationException(CardEntity.class.getName() + StringDecoder.decode("GCnDZ"));
            }
        }
        if (arguments.containsKey(StringDecoder.decode("GCnDm"))) {
            __result.set(StringDecoder.decode("GCnDm"), (String) arguments.get(StringDecoder.decode("GCnDm")));
        }
        if (arguments.containsKey(StringDecoder.decode("GCnDj"))) {
            __result.set(StringDecoder.decode("GCnDj"), (String) arguments.get(StringDecoder.decode("GCnDj")));
        }
        return __result;
    }

    /**
     * Two instances are equal when they are the same class and, for each of the three arguments,
     * both maps agree on key presence and the getter values are equal or both null.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CardEnrollmentFragmentArgs that = (CardEnrollmentFragmentArgs) object;
        // Presence is checked separately from the value because an absent key and a stored null
        // both make the getter return null.
        if (arguments.containsKey(StringDecoder.decode("GCnEL"))
                != that.arguments.containsKey(StringDecoder.decode("GCnEL"))) {
            return false;
        }
        if (getPaymentMethod() != null ? !getPaymentMethod().equals(that.getPaymentMethod())
                : that.getPaymentMethod() != null) {
            return false;
        }
        if (arguments.containsKey(StringDecoder.decode("GCnEh"))
                != that.arguments.containsKey(StringDecoder.decode("GCnEh"))) {
            return false;
        }
        if (getCorrelationId() != null ? !getCorrelationId().equals(that.getCorrelationId())
                : that.getCorrelationId() != null) {
            return false;
        }
        if (arguments.containsKey(StringDecoder.decode("GCnEW"))
                != that.arguments.containsKey(StringDecoder.decode("GCnEW"))) {
            return false;
        }
        if (getEncryptedCvv() != null ? !getEncryptedCvv().equals(that.getEncryptedCvv())
                : that.getEncryptedCvv() != null) {
            return false;
        }
        return true;
    }

    /**
     * Folds the three getter values with factor 31, counting null as 0, which gives 29791 + 961*h1
     * + 31*h2 + h3 with int wraparound; for example, all three null gives 29791. Key presence is
     * not hashed, which still fits equals, since equal objects have equal values.
     */
    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        int __result = 1;
        __result = 31 * __result + (getPaymentMethod() != null ? getPaymentMethod().hashCode() : 0);
        __result = 31 * __result + (getCorrelationId() != null ? getCorrelationId().hashCode() : 0);
        __result = 31 * __result + (getEncryptedCvv() != null ? getEncryptedCvv().hashCode() : 0);
        return __result;
    }

    /**
     * Joins decoded labels with the three getter values; a null value prints as "null", and the
     * encrypted CVV is included as stored.
     */
    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
        return StringDecoder.decode("GCnDE") + getPaymentMethod()
                + StringDecoder.decode("GCnDD") + getCorrelationId()
                + StringDecoder.decode("GCnDM") + getEncryptedCvv()
                + "}";
    }

    /**
     * Mutable holder for building arguments; build copies its map, so a builder can be reused or
     * changed afterwards without affecting instances already built.
     */
    public static final class Builder {

        private final HashMap arguments = new HashMap();

        /**
         * Checks each argument in turn and throws IllegalArgumentException at the first null; the
         * builder is then never returned, so any entry put before the throw is never seen.
         */
        @SuppressWarnings("unchecked")
        public Builder(CardEntity paymentMethod, String correlationId, String encryptedCvv) {
            if (paymentMethod == null) {
                throw new IllegalArgumentException(StringDecoder.decode("GCnDr"));
            }
            this.arguments.put(StringDecoder.decode("GCnD0"), paymentMethod);
            if (correlationId == null) {
                throw new IllegalArgumentException(StringDecoder.decode("GCnDv"));
            }
            this.arguments.put(StringDecoder.decode("GCnDs"), correlationId);
            if (encryptedCvv == null) {
                throw new IllegalArgumentException(StringDecoder.decode("GCnDI"));
            }
            this.arguments.put(StringDecoder.decode("GCnDd"), encryptedCvv);
        }

        /**
         * Copies the entries of an existing instance so that single values can be replaced with
         * the setters; the values are shared, not cloned.
         */
        public Builder(CardEnrollmentFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Checks nothing itself; nulls are already refused by the constructor and setters.
         */
        @SuppressWarnings("unchecked")
        public CardEnrollmentFragmentArgs build() {
            CardEnrollmentFragmentArgs __result = new CardEnrollmentFragmentArgs(arguments);
            return __result;
        }

        /**
         * Each setter refuses null with IllegalArgumentException, overwrites any earlier value and
         * returns this for chaining.
         */
        @SuppressWarnings("unchecked")
        public Builder setPaymentMethod(CardEntity paymentMethod) {
            if (paymentMethod == null) {
                throw new IllegalArgumentException(StringDecoder.decode("GCnDy"));
            }
            this.arguments.put(StringDecoder.decode("GCnDa"), paymentMethod);
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder setCorrelationId(String correlationId) {
            if (correlationId == null) {
                throw new IllegalArgumentException(StringDecoder.decode("GCnD8"));
            }
            this.arguments.put(StringDecoder.decode("GCnDb"), correlationId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder setEncryptedCvv(String encryptedCvv) {
            if (encryptedCvv == null) {
                throw new IllegalArgumentException(StringDecoder.decode("GCnDQ"));
            }
            this.arguments.put(StringDecoder.decode("GCnDH"), encryptedCvv);
            return this;
        }

        /**
         * Reads the builder's current values without building, returning null if a key is absent.
         */
        @SuppressWarnings("unchecked")
        public CardEntity getPaymentMethod() {
            return (CardEntity) arguments.get(StringDecoder.decode("GCnD5"));
        }

        @SuppressWarnings("unchecked")
        public String getCorrelationId() {
            return (String) arguments.get(StringDecoder.decode("GCnDS"));
        }

        @SuppressWarnings("unchecked")
        public String getEncryptedCvv() {
            return (String) arguments.get(StringDecoder.decode("GCnDo"));
        }
    }
}
