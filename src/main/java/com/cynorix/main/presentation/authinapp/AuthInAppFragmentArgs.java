/*
 * Holds the single required AuthInAppData argument for the auth-in-app screen in a HashMap and
 * converts it to and from a Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle are
 * the ways in from navigation state, and each throws IllegalArgumentException if its key is absent
 * or the stored value is null, so instances they return hold non-null data. toBundle and
 * toSavedStateHandle write the value back as Parcelable when AuthInAppData implements Parcelable,
 * otherwise as Serializable. Builder lets callers create or copy arguments by hand, and equals and
 * hashCode depend only on the payment data.
 */
package com.cynorix.main.presentation.authinapp;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.cynorix.main.data.model.payments.AuthInAppData;

import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;

public class AuthInAppFragmentArgs implements NavArgs {
    /**
     * Values are AuthInAppData; the raw HashMap means every read needs an unchecked cast.
     */
    @NonNull
    private final HashMap arguments;

    /**
     * Starts empty; the static factories fill it only after validating the input.
     */
    private AuthInAppFragmentArgs()
    {
        arguments = new HashMap();
    }

    /**
     * Copies the given map, so later changes made through a Builder do not reach an instance it
     * has already built.
     */
    private AuthInAppFragmentArgs(@NonNull HashMap argumentsMap)
    {
        arguments = new HashMap(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static AuthInAppFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AuthInAppFragmentArgs __result = new AuthInAppFragmentArgs();
        // Makes the Bundle use this class's loader when it unparcels the AuthInAppData value.
        bundle.setClassLoader(AuthInAppFragmentArgs.class.getClassLoader());
        String key = StringDecoder.decode("Gs0tu");
        if (bundle.containsKey(key)) {
            // Fails fast if AuthInAppData is neither Parcelable nor Serializable, the only two
            // forms in which a Bundle can hold a custom object.
            if (!Parcelable.class.isAssignableFrom(AuthInAppData.class) && !Serializable.class.isAssignableFrom(AuthInAppData.class)) {
                throw new UnsupportedOperationException(AuthInAppData.class.getName() + StringDecoder.decode("Gs0tZ"));
            }
            AuthInAppData paymentData = (AuthInAppData) bundle.get(key);
            // The key can be present with a null value; that is rejected because this argument has
            // no nullable form.
            if (paymentData == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs0tm"));
            }
            __result.arguments.put(key, paymentData);
        } else {
            // A missing key is an error rather than a default, since the argument has no fallback
            // value.
            throw new IllegalArgumentException(StringDecoder.decode("Gs0tj"));
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static AuthInAppFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        // Skips the class loader step and the Parcelable/Serializable guard; only presence and
        // non-null are enforced.
        AuthInAppFragmentArgs __result = new AuthInAppFragmentArgs();
        String key = StringDecoder.decode("Gs0tE");
        if (savedStateHandle.contains(key)) {
            AuthInAppData paymentData = (AuthInAppData) savedStateHandle.get(key);
            if (paymentData == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs0tD"));
            }
            __result.arguments.put(key, paymentData);
        } else {
            throw new IllegalArgumentException(StringDecoder.decode("Gs0tM"));
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AuthInAppData getPaymentData() {
        // Returns null when the map has no entry under the decoded key.
        return (AuthInAppData) AuthInAppFragmentArgs.this.arguments.get(
                StringDecoder.decode("Gs0tz")
        );
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __outBundle = new Bundle();
        String key = StringDecoder.decode("Gs0tC");
        // Writes nothing when the key is absent, so an empty arguments map yields an empty Bundle.
        if (AuthInAppFragmentArgs.this.arguments.containsKey(key)) {
            AuthInAppData paymentData = (AuthInAppData) AuthInAppFragmentArgs.this.arguments.get(
                    key
            );
            // Parcelable is tried first; a null value also takes this branch because
            // Parcelable.class.cast(null) returns null instead of throwing.
            if (Parcelable.class.isAssignableFrom(AuthInAppData.class) || paymentData == null) {
                __outBundle.putParcelable(key, Parcelable.class.cast(paymentData));
            } else if (Serializable.class.isAssignableFrom(AuthInAppData.class)) {
                __outBundle.putSerializable(key, Serializable.class.cast(paymentData));
            } else {
                throw new UnsupportedOperationException(AuthInAppData.class.getName() + StringDecoder.decode("Gs0tR"));
            }
        }
        return __outBundle;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Same branching as toBundle, but every write goes through SavedStateHandle.set.
        SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
        String key = StringDecoder.decode("Gs0t0");
        if (AuthInAppFragmentArgs.this.arguments.containsKey(key)) {
            AuthInAppData paymentData = (AuthInAppData) AuthInAppFragmentArgs.this.arguments.get(
                    key
            );
            if (Parcelable.class.isAssignableFrom(AuthInAppData.class) || paymentData == null) {
                __outSavedStateHandle.set(key, Parcelable.class.cast(paymentData));
            } else if (Serializable.class.isAssignableFrom(AuthInAppData.class)) {
                __outSavedStateHandle.set(key, Serializable.class.cast(paymentData));
            } else {
                throw new UnsupportedOperationException(AuthInAppData.class.getName() + StringDecoder.decode("Gs0ts"));
            }
        }
        return __outSavedStateHandle;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AuthInAppFragmentArgs that = (AuthInAppFragmentArgs) object;
        String key = StringDecoder.decode("Gs0tY");
        // Instances differ if one holds the key and the other does not, before any value is
        // compared.
        if (AuthInAppFragmentArgs.this.arguments.containsKey(key) != that.arguments.containsKey(key)) {
            return false;
        }
        // Null-safe comparison that delegates to AuthInAppData.equals.
        if (getPaymentData() != null ? !getPaymentData().equals(that.getPaymentData()) : that.getPaymentData() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // Mixes in only the payment data, matching equals; a null value adds 0, giving 31 * 1 + 0
        // = 31.
        __result = 31 * __result + ((getPaymentData() != null ? getPaymentData().hashCode() : 0));
        return __result;
    }

    @Override
    public String toString() {
        // Decoded prefix, then the payment data's toString and a closing brace.
        return StringDecoder.decode("Gs0td")
                + getPaymentData() + "}";
    }

    /**
     * Mutable builder over its own map; build passes that map to the private constructor, which
     * copies it.
     */
    public static final class Builder {
        @NonNull
        private final HashMap arguments;

        public Builder(@NonNull AuthInAppFragmentArgs original) {
            // Copies the original's map, so edits through this builder never change the original.
            this.arguments = new HashMap(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull AuthInAppData paymentData) {
            // Enforces the @NonNull contract at runtime with IllegalArgumentException.
            if (paymentData == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs0E"));
            }
            this.arguments = new HashMap();
            arguments.put(StringDecoder.decode("Gs0j"), paymentData);
        }

        @NonNull
        public AuthInAppFragmentArgs build() {
            AuthInAppFragmentArgs __result = new AuthInAppFragmentArgs(arguments);
            return __result;
        }

        @NonNull
        public Builder setPaymentData(
                @NonNull AuthInAppData paymentData) {
            // Rejects null the same way as the constructor, then replaces the stored value and
            // returns this for chaining.
            if (paymentData == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs0Y"));
            }
            arguments.put(StringDecoder.decode("Gs0M"), paymentData);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public AuthInAppData getPaymentData() {
            return (AuthInAppData) arguments.get(StringDecoder.decode("Gs0D"));
        }
    }
}
