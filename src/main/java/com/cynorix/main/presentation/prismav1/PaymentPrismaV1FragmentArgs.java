/*
 * Holds navigation arguments in a single map: a string entry that falls back to a decoded default,
 * and a Payment that must be present and non-null. fromBundle and fromSavedStateHandle read and
 * validate incoming arguments. toBundle and toSavedStateHandle write them back out, choosing
 * Parcelable or Serializable storage from Payment's type. Builder collects the same two entries
 * and hands its map to a constructor that copies it. Every key, default and error text comes from
 * StringDecoder.decode at the point of use.
 */
package com.cynorix.main.presentation.prismav1;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentPrismaV1FragmentArgs implements NavArgs {
    /**
     * Backing store for both arguments. A key stays absent until a factory, the Builder or a
     * constructor puts it, and the containsKey checks below rely on that absence.
     */
    private final HashMap arguments = new HashMap();

    private PaymentPrismaV1FragmentArgs() {
    }

    /**
     * Copies the entries instead of keeping the caller's map, so the Builder's map and this
     * instance stay independent. The values themselves are shared references.
     */
    private PaymentPrismaV1FragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    // Accessor constructor used by Builder; the marker argument is ignored.
    public PaymentPrismaV1FragmentArgs(HashMap hashMap, ArgsConstructorMarker marker) {
        this(hashMap);
    }

    /**
     * Fills a fresh instance from a Bundle. The string entry is optional and defaults when absent,
     * but a key present with a null value is rejected. The Payment entry is mandatory and must be
     * non-null. Each failure throws before the instance is returned.
     */
    public static PaymentPrismaV1FragmentArgs fromBundle(Bundle bundle) {
        PaymentPrismaV1FragmentArgs args = new PaymentPrismaV1FragmentArgs();
        // The class loader must be set before reading, so that the Bundle can unmarshal the app's
        // Payment class when it is stored as a Parcelable.
        bundle.setClassLoader(PaymentPrismaV1FragmentArgs.class.getClassLoader());
        String decode = StringDecoder.decode("GsVe");
        if (bundle.containsKey(decode)) {
            String string = bundle.getString(decode);
            if (string != null) {
                args.arguments.put(decode, string);
            } else {
                throw new IllegalArgumentException(StringDecoder.decode("GsVg"));
            }
        } else {
            args.arguments.put(decode, StringDecoder.decode("GsVK"));
        }
        String decode2 = StringDecoder.decode("GsVtf");
        // A missing Payment key throws IllegalArgumentException first. After that, the value is
        // read only if Payment implements Parcelable or Serializable; otherwise an
        // UnsupportedOperationException names the class.
        if (!bundle.containsKey(decode2)) {
            throw new IllegalArgumentException(StringDecoder.decode("GsVtT"));
        } else if (Parcelable.class.isAssignableFrom(com.cynorix.main.data.model.payments.Payment.class) || Serializable.class.isAssignableFrom(com.cynorix.main.data.model.payments.Payment.class)) {
            // bundle.get returns the raw stored object. The cast succeeds for a Payment or for
            // null, and null is rejected just below.
            com.cynorix.main.data.model.payments.Payment payment = (com.cynorix.main.data.model.payments.Payment) bundle.get(decode2);
            if (payment != null) {
                args.arguments.put(decode2, payment);
                return args;
            }
            throw new IllegalArgumentException(StringDecoder.decode("GsVtG"));
        } else {
            throw new UnsupportedOperationException(com.cynorix.main.data.model.payments.Payment.class.getName() + StringDecoder.decode("GsVtt"));
        }
    }

    /**
     * Mirrors fromBundle for a SavedStateHandle, with the same default and null rules. It does no
     * Parcelable or Serializable check and no class loader setup; it casts the stored object
     * straight to Payment.
     */
    public static PaymentPrismaV1FragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        PaymentPrismaV1FragmentArgs args = new PaymentPrismaV1FragmentArgs();
        String decode = StringDecoder.decode("GsVtu");
        if (savedStateHandle.contains(decode)) {
            String str = (String) savedStateHandle.get(decode);
            if (str != null) {
                args.arguments.put(decode, str);
            } else {
                throw new IllegalArgumentException(StringDecoder.decode("GsVtZ"));
            }
        } else {
            args.arguments.put(decode, StringDecoder.decode("GsVtm"));
        }
        String decode2 = StringDecoder.decode("GsVtj");
        if (savedStateHandle.contains(decode2)) {
            com.cynorix.main.data.model.payments.Payment payment = (com.cynorix.main.data.model.payments.Payment) savedStateHandle.get(decode2);
            if (payment != null) {
                args.arguments.put(decode2, payment);
                return args;
            }
            throw new IllegalArgumentException(StringDecoder.decode("GsVtE"));
        }
        throw new IllegalArgumentException(StringDecoder.decode("GsVtD"));
    }

    /**
     * Two instances are equal when both have the same key presence for each entry and the getter
     * values match, with two nulls counting as equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PaymentPrismaV1FragmentArgs other = (PaymentPrismaV1FragmentArgs) obj;
        if (this.arguments.containsKey(StringDecoder.decode("GsVtM")) != other.arguments.containsKey(StringDecoder.decode("GsVtM"))) {
            return false;
        }
        if (getQrValue() != null) {
            if (!getQrValue().equals(other.getQrValue())) {
                return false;
            }
        } else if (other.getQrValue() != null) {
            return false;
        }
        if (this.arguments.containsKey(StringDecoder.decode("GsVtY")) != other.arguments.containsKey(StringDecoder.decode("GsVtY"))) {
            return false;
        }
        // The last comparison is returned directly because no field follows it.
        if (getPaymentMethods() != null) {
            return getPaymentMethods().equals(other.getPaymentMethods());
        }
        return other.getPaymentMethods() == null;
    }

    public com.cynorix.main.data.model.payments.Payment getPaymentMethods() {
        return (com.cynorix.main.data.model.payments.Payment) this.arguments.get(StringDecoder.decode("GsVtz"));
    }

    public String getQrValue() {
        return (String) this.arguments.get(StringDecoder.decode("GsVtC"));
    }

    /**
     * Combines the two getter hashes as (q + 31) * 31 + p with int wraparound, using 0 for a null
     * value. For example, a null string and a null Payment give (0 + 31) * 31 + 0 = 961.
     */
    public int hashCode() {
        int i = 0;
        if (getQrValue() != null) {
            i = getQrValue().hashCode();
        }
        return (((i + 31) * 31) + (getPaymentMethods() != null ? getPaymentMethods().hashCode() : 0));
    }

    /**
     * Always writes the string entry, using its decoded default when absent. The Payment entry is
     * written only if the map holds it.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        String decode = StringDecoder.decode("GsVtR");
        if (this.arguments.containsKey(decode)) {
            bundle.putString(decode, (String) this.arguments.get(decode));
        } else {
            bundle.putString(decode, StringDecoder.decode("GsVt0"));
        }
        String decode2 = StringDecoder.decode("GsVts");
        if (this.arguments.containsKey(decode2)) {
            com.cynorix.main.data.model.payments.Payment payment = (com.cynorix.main.data.model.payments.Payment) this.arguments.get(decode2);
            // A null Payment takes the Parcelable branch because Parcelable.class.cast accepts
            // null, so a null value is stored without failing the type check.
            if (Parcelable.class.isAssignableFrom(com.cynorix.main.data.model.payments.Payment.class) || payment == null) {
                bundle.putParcelable(decode2, (Parcelable) Parcelable.class.cast(payment));
            } else if (Serializable.class.isAssignableFrom(com.cynorix.main.data.model.payments.Payment.class)) {
                bundle.putSerializable(decode2, (Serializable) Serializable.class.cast(payment));
            } else {
                throw new UnsupportedOperationException(com.cynorix.main.data.model.payments.Payment.class.getName() + StringDecoder.decode("GsVtd"));
            }
        }
        return bundle;
    }

    /**
     * Uses the same branching as toBundle, but stores into a new SavedStateHandle instead of a
     * Bundle.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        String decode = StringDecoder.decode("GsVtI");
        if (this.arguments.containsKey(decode)) {
            savedStateHandle.set(decode, (String) this.arguments.get(decode));
        } else {
            savedStateHandle.set(decode, StringDecoder.decode("GsVtv"));
        }
        String decode2 = StringDecoder.decode("GsVtr");
        if (this.arguments.containsKey(decode2)) {
            com.cynorix.main.data.model.payments.Payment payment = (com.cynorix.main.data.model.payments.Payment) this.arguments.get(decode2);
            if (Parcelable.class.isAssignableFrom(com.cynorix.main.data.model.payments.Payment.class) || payment == null) {
                savedStateHandle.set(decode2, (Parcelable) Parcelable.class.cast(payment));
            } else if (Serializable.class.isAssignableFrom(com.cynorix.main.data.model.payments.Payment.class)) {
                savedStateHandle.set(decode2, (Serializable) Serializable.class.cast(payment));
            } else {
                throw new UnsupportedOperationException(com.cynorix.main.data.model.payments.Payment.class.getName() + StringDecoder.decode("GsVtS"));
            }
        }
        return savedStateHandle;
    }

    public String toString() {
        // Null getter values appear as the text null through string concatenation.
        return StringDecoder.decode("GsVto") + getQrValue() + StringDecoder.decode("GsVt5") + getPaymentMethods() + "}";
    }

    /**
     * Assembles arguments for navigation. The Payment is required at construction; the string
     * entry is stored only when setQrValue is called.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(com.cynorix.main.data.model.payments.Payment payment) {
            if (payment != null) {
                this.arguments.put(StringDecoder.decode("GsVM"), payment);
            } else {
                throw new IllegalArgumentException(StringDecoder.decode("GsVY"));
            }
        }

        /**
         * Starts from an existing instance's entries, reading its private map directly, which the
         * nesting inside the same class allows.
         */
        public Builder(PaymentPrismaV1FragmentArgs args) {
            this.arguments.putAll(args.arguments);
        }

        public PaymentPrismaV1FragmentArgs build() {
            // The null marker is ignored by the accessor constructor, which copies this map, so
            // later builder edits do not change the built instance.
            return new PaymentPrismaV1FragmentArgs(this.arguments, null);
        }

        public com.cynorix.main.data.model.payments.Payment getPaymentMethods() {
            return (com.cynorix.main.data.model.payments.Payment) this.arguments.get(StringDecoder.decode("GsVz"));
        }

        public String getQrValue() {
            return (String) this.arguments.get(StringDecoder.decode("GsVC"));
        }

        public Builder setPaymentMethods(com.cynorix.main.data.model.payments.Payment payment) {
            if (payment != null) {
                this.arguments.put(StringDecoder.decode("GsVR"), payment);
                return this;
            }
            throw new IllegalArgumentException(StringDecoder.decode("GsV0"));
        }

        /**
         * Rejects null, so a string entry set through this method is never null.
         */
        public Builder setQrValue(String str) {
            if (str == null) {
                throw new IllegalArgumentException(StringDecoder.decode("GsVd"));
            }
            this.arguments.put(StringDecoder.decode("GsVs"), str);
            return this;
        }
    }
}
