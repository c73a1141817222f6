/*
 * Wraps the one required argument for a scratch reward fragment, a ScratchAndWinNavArg, kept in a
 * private HashMap. fromBundle and fromSavedStateHandle read it in and throw
 * IllegalArgumentException when it is absent or null. toBundle and toSavedStateHandle write it
 * back out, choosing Parcelable or Serializable storage. Builder creates or copies instances, and
 * equals and hashCode depend only on the stored value.
 */
package com.cynorix.main.presentation.payment.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.cynorix.main.presentation.model.scratchandwin.ScratchAndWinNavArg;

import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentScratchRewardFragmentArgs implements NavArgs {
    /**
     * Raw map from StringDecoder keys to the ScratchAndWinNavArg value; it is only written inside
     * this class, by the factories and the Builder-backed constructor.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used by the static factories, which fill the map after construction.
     */
    private PaymentScratchRewardFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private PaymentScratchRewardFragmentArgs(HashMap argumentsMap) {
        // putAll copies the entries, so later Builder edits do not reach an instance that was
        // already built.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static PaymentScratchRewardFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PaymentScratchRewardFragmentArgs __result = new PaymentScratchRewardFragmentArgs();
        // Lets the Bundle unmarshal app-defined Parcelable or Serializable classes with the app's
        // own class loader.
        bundle.setClassLoader(PaymentScratchRewardFragmentArgs.class.getClassLoader());
        if (bundle.containsKey(StringDecoder.decode("Gs7ux"))) {
            ScratchAndWinNavArg scratchAndWinPlayResponse;
            // The check is on the static type, so its outcome is the same on every call; when the
            // type is neither, an UnsupportedOperationException names the class.
            if (Parcelable.class.isAssignableFrom(ScratchAndWinNavArg.class) || Serializable.class.isAssignableFrom(ScratchAndWinNavArg.class)) {
                scratchAndWinPlayResponse = (ScratchAndWinNavArg) bundle.get(StringDecoder.decode("Gs7ux"));
            } else {
                throw new UnsupportedOperationException(ScratchAndWinNavArg.class.getName() + StringDecoder.decode("Gs7uV"));
            }
            // A key that is present but holds null is rejected with the same exception type as a
            // missing key.
            if (scratchAndWinPlayResponse == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7uc"));
            }
            __result.arguments.put(StringDecoder.decode("Gs7ux"), scratchAndWinPlayResponse);
        } else {
            throw new IllegalArgumentException(StringDecoder.decode("Gs7uJ"));
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static PaymentScratchRewardFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        PaymentScratchRewardFragmentArgs __result = new PaymentScratchRewardFragmentArgs();
        // SavedStateHandle needs no class loader and no Parcelable check, and its generic get
        // needs no cast.
        if (savedStateHandle.contains(StringDecoder.decode("Gs7uA"))) {
            ScratchAndWinNavArg scratchAndWinPlayResponse = savedStateHandle.get(StringDecoder.decode("Gs7uA"));
            if (scratchAndWinPlayResponse == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7uB"));
            }
            __result.arguments.put(StringDecoder.decode("Gs7uA"), scratchAndWinPlayResponse);
        } else {
            throw new IllegalArgumentException(StringDecoder.decode("Gs7ui"));
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public ScratchAndWinNavArg getScratchAndWinPlayResponse() {
        // Returns null when the map has no entry under this key.
        return (ScratchAndWinNavArg) arguments.get(StringDecoder.decode("Gs7u6"));
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // With no entry, an empty Bundle is returned.
        if (arguments.containsKey(StringDecoder.decode("Gs7uL"))) {
            ScratchAndWinNavArg scratchAndWinPlayResponse = (ScratchAndWinNavArg) arguments.get(StringDecoder.decode("Gs7uL"));
            // A null value takes the putParcelable branch because Class.cast(null) returns null,
            // so a null is stored even if the type were only Serializable.
            if (Parcelable.class.isAssignableFrom(ScratchAndWinNavArg.class) || scratchAndWinPlayResponse == null) {
                __result.putParcelable(StringDecoder.decode("Gs7uL"), (Parcelable) Parcelable.class.cast(scratchAndWinPlayResponse));
            } else if (Serializable.class.isAssignableFrom(ScratchAndWinNavArg.class)) {
                __result.putSerializable(StringDecoder.decode("Gs7uL"), (Serializable) Serializable.class.cast(scratchAndWinPlayResponse));
            } else {
                throw new UnsupportedOperationException(ScratchAndWinNavArg.class.getName() + StringDecoder.decode("Gs7uh"));
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Same branching as toBundle, but writes into a new SavedStateHandle.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey(StringDecoder.decode("Gs7uW"))) {
            ScratchAndWinNavArg scratchAndWinPlayResponse = (ScratchAndWinNavArg) arguments.get(StringDecoder.decode("Gs7uW"));
            if (Parcelable.class.isAssignableFrom(ScratchAndWinNavArg.class) || scratchAndWinPlayResponse == null) {
                __result.set(StringDecoder.decode("Gs7uW"), (Parcelable) Parcelable.class.cast(scratchAndWinPlayResponse));
            } else if (Serializable.class.isAssignableFrom(ScratchAndWinNavArg.class)) {
                __result.set(StringDecoder.decode("Gs7uW"), (Serializable) Serializable.class.cast(scratchAndWinPlayResponse));
            } else {
                throw new UnsupportedOperationException(ScratchAndWinNavArg.class.getName() + StringDecoder.decode("Gs7ue"));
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
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PaymentScratchRewardFragmentArgs that = (PaymentScratchRewardFragmentArgs) object;
        // Key presence is compared first, so a stored null and a missing entry count as different
        // even though the getter returns null for both.
        if (arguments.containsKey(StringDecoder.decode("Gs7uk")) != that.arguments.containsKey(StringDecoder.decode("Gs7uk"))) {
            return false;
        }
        // Values are compared with equals, and two nulls match.
        if (getScratchAndWinPlayResponse() != null ? !getScratchAndWinPlayResponse().equals(that.getScratchAndWinPlayResponse()) : that.getScratchAndWinPlayResponse() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The hash uses only the value, as equals does: a null value gives 31*1+0 = 31.
        result = 31 * result + (getScratchAndWinPlayResponse() != null ? getScratchAndWinPlayResponse().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Built from a decoded prefix, the value's toString and a closing brace.
        return StringDecoder.decode("Gs7ug") + getScratchAndWinPlayResponse() + "}";
    }

    @SuppressWarnings("unchecked")
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(PaymentScratchRewardFragmentArgs original) {
            // Copies the original's entries, so changes made on the builder leave the original
            // unchanged.
            this.arguments.putAll(original.arguments);
        }

        public Builder(ScratchAndWinNavArg scratchAndWinPlayResponse) {
            // Explicit runtime check, because this constructor parameter carries no @NonNull
            // annotation to flag a null.
            if (scratchAndWinPlayResponse == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7rz"));
            }
            this.arguments.put(StringDecoder.decode("Gs7rY"), scratchAndWinPlayResponse);
        }

        @NonNull
        public PaymentScratchRewardFragmentArgs build() {
            // The private constructor copies the map, so the builder can be reused and later
            // setter calls do not alter results already built.
            PaymentScratchRewardFragmentArgs result = new PaymentScratchRewardFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setScratchAndWinPlayResponse(@NonNull ScratchAndWinNavArg scratchAndWinPlayResponse) {
            if (scratchAndWinPlayResponse == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7r0"));
            }
            this.arguments.put(StringDecoder.decode("Gs7rR"), scratchAndWinPlayResponse);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ScratchAndWinNavArg getScratchAndWinPlayResponse() {
            // Returns null if the builder's map has no entry under this key.
            return (ScratchAndWinNavArg) arguments.get(StringDecoder.decode("Gs7rC"));
        }
    }
}
