/*
 * Carries one optional LoyaltyAcceptanceModel navigation argument for the e-commerce start screen,
 * held in a private HashMap. Instances come from fromBundle or fromSavedStateHandle, which read
 * the value if its key is present and otherwise store null. They can also come from the nested
 * Builder, whose map is copied into the new instance by build. toBundle and toSavedStateHandle
 * write the value back out in Parcelable or Serializable form, and equals, hashCode and toString
 * all read it through getLoyalty.
 */
package com.cynorix.main.presentation.ecommerce.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.cynorix.main.presentation.model.loyalty.LoyaltyAcceptanceModel;

import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;

public class EcommerceStartFragmentArgs implements NavArgs {
    /**
     * Maps argument key strings to values. A key mapped to null counts as present, and equals
     * checks that separately from the value.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by the two static factories, which fill the map themselves.
     */
    private EcommerceStartFragmentArgs() {
    }

    /**
     * putAll copies the entries, so later puts on the source map, such as further setLoyalty calls
     * on a Builder, do not reach this instance. The model objects themselves are shared, not
     * copied.
     */
    private EcommerceStartFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    // Accessor constructor used by the builder.
    public EcommerceStartFragmentArgs(HashMap hashMap, NavArgsMarker marker) {
        // The marker argument is ignored; Builder.build passes null for it.
        this(hashMap);
    }

    @NonNull
    public static EcommerceStartFragmentArgs fromBundle(@NonNull Bundle bundle) {
        EcommerceStartFragmentArgs ecommerceStartFragmentArgs = new EcommerceStartFragmentArgs();
        // Sets this class's loader on the bundle before any value is read, so a Parcelable or
        // Serializable LoyaltyAcceptanceModel can be rebuilt from its stored form.
        bundle.setClassLoader(EcommerceStartFragmentArgs.class.getClassLoader());
        String key = StringDecoder.decode("GsQb");
        // Both branches put the key into the map, so the result of fromBundle holds the key
        // whether or not the bundle had it. A missing entry is stored as null.
        if (bundle.containsKey(key)) {
            // The model class must be Parcelable or Serializable to come out of a Bundle. If it is
            // neither, UnsupportedOperationException is thrown with a message starting with the
            // class name.
            if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                // The cast throws ClassCastException if the bundle maps the key to a value of
                // another type.
                LoyaltyAcceptanceModel loyaltyAcceptanceModel = (LoyaltyAcceptanceModel) bundle.get(key);
                ecommerceStartFragmentArgs.arguments.put(key, loyaltyAcceptanceModel);
            } else {
                throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("GsQ8"));
            }
        } else {
            ecommerceStartFragmentArgs.arguments.put(key, null);
        }
        return ecommerceStartFragmentArgs;
    }

    @NonNull
    public static EcommerceStartFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        EcommerceStartFragmentArgs ecommerceStartFragmentArgs = new EcommerceStartFragmentArgs();
        String key = StringDecoder.decode("GsQH");
        // Unlike fromBundle, no Parcelable or Serializable check is made and no class loader is
        // set; the stored value is cast as it stands.
        if (savedStateHandle.contains(key)) {
            LoyaltyAcceptanceModel loyaltyAcceptanceModel = (LoyaltyAcceptanceModel) savedStateHandle.get(key);
            ecommerceStartFragmentArgs.arguments.put(key, loyaltyAcceptanceModel);
        } else {
            ecommerceStartFragmentArgs.arguments.put(key, null);
        }
        return ecommerceStartFragmentArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EcommerceStartFragmentArgs ecommerceStartFragmentArgs = (EcommerceStartFragmentArgs) obj;
        String key = StringDecoder.decode("GsQQ");
        // Presence is compared first, so an instance with the key mapped to null is not equal to
        // one with no entry at all, though both return null from getLoyalty.
        if (this.arguments.containsKey(key) != ecommerceStartFragmentArgs.arguments.containsKey(key)) {
            return false;
        }
        // Null-safe comparison: two null values match, and otherwise LoyaltyAcceptanceModel.equals
        // decides.
        if (getLoyalty() == null ? ecommerceStartFragmentArgs.getLoyalty() != null : !getLoyalty().equals(ecommerceStartFragmentArgs.getLoyalty())) {
            return false;
        }
        return true;
    }

    @Nullable
    public LoyaltyAcceptanceModel getLoyalty() {
        return (LoyaltyAcceptanceModel) this.arguments.get(StringDecoder.decode("GsQa"));
    }

    /**
     * Adds 31 to the model's hash, or to 0 when it is null, so an instance without a model hashes
     * to 31. Instances with equal models always get equal hashes.
     */
    public int hashCode() {
        int i;
        if (getLoyalty() != null) {
            i = getLoyalty().hashCode();
        } else {
            i = 0;
        }
        return i + 31;
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        String key = StringDecoder.decode("GsQy");
        if (this.arguments.containsKey(key)) {
            LoyaltyAcceptanceModel loyaltyAcceptanceModel = (LoyaltyAcceptanceModel) this.arguments.get(key);
            // A non-null value takes the Serializable path only when the class is not Parcelable.
            // A Parcelable class, or a null value of any class, goes to putParcelable instead.
            if (!Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) && loyaltyAcceptanceModel != null) {
                if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                    bundle.putSerializable(key, (Serializable) Serializable.class.cast(loyaltyAcceptanceModel));
                } else {
                    // Reached only for a non-null value whose class is neither Parcelable nor
                    // Serializable.
                    throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("GsQF"));
                }
            } else {
                bundle.putParcelable(key, (Parcelable) Parcelable.class.cast(loyaltyAcceptanceModel));
            }
        } else {
            // An absent entry is still written as a null value, so on every path that does not
            // throw, the bundle contains the key.
            bundle.putSerializable(key, null);
        }
        return bundle;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Follows toBundle branch for branch, but writes into a new SavedStateHandle through set.
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        String key = StringDecoder.decode("GsQX");
        if (this.arguments.containsKey(key)) {
            LoyaltyAcceptanceModel loyaltyAcceptanceModel = (LoyaltyAcceptanceModel) this.arguments.get(key);
            if (!Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) && loyaltyAcceptanceModel != null) {
                if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                    savedStateHandle.set(key, (Serializable) Serializable.class.cast(loyaltyAcceptanceModel));
                } else {
                    throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("GsQ3"));
                }
            } else {
                savedStateHandle.set(key, (Parcelable) Parcelable.class.cast(loyaltyAcceptanceModel));
            }
        } else {
            savedStateHandle.set(key, null);
        }
        return savedStateHandle;
    }

    public String toString() {
        // Decoded prefix, then the model's own toString or "null", then a closing brace.
        return StringDecoder.decode("GsQO") + getLoyalty() + "}";
    }

    /**
     * Mutable counterpart used to assemble or change the argument set before build creates an
     * instance.
     */
    public static final class Builder {
        /**
         * Starts empty with the no-arg constructor, so build without a setLoyalty call gives an
         * instance whose map is empty.
         */
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        public Builder(@NonNull EcommerceStartFragmentArgs ecommerceStartFragmentArgs) {
            // Copies the entries of an existing instance, so the builder can change its copy
            // without touching the original.
            this.arguments.putAll(ecommerceStartFragmentArgs.arguments);
        }

        @NonNull
        public EcommerceStartFragmentArgs build() {
            // build can be called repeatedly; each instance takes its own copy of the map as it is
            // at that moment.
            return new EcommerceStartFragmentArgs(this.arguments, null);
        }

        @Nullable
        public LoyaltyAcceptanceModel getLoyalty() {
            return (LoyaltyAcceptanceModel) this.arguments.get(StringDecoder.decode("GsQG"));
        }

        @NonNull
        public Builder setLoyalty(@Nullable LoyaltyAcceptanceModel loyaltyAcceptanceModel) {
            // Accepts null and stores it as a present entry, then returns this so calls can be
            // chained before build.
            this.arguments.put(StringDecoder.decode("GsQT"), loyaltyAcceptanceModel);
            return this;
        }
    }
}
