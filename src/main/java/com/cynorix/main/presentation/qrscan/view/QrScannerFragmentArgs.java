/*
 * Holds two navigation arguments, a Payment and a boolean flag, in one map keyed by strings from
 * StringDecoder.decode. fromBundle and fromSavedStateHandle fill that map, putting null for a
 * missing payment and false for a missing flag, and toBundle and toSavedStateHandle write it back
 * out. The getters, equals, hashCode and toString all read through the same map. Builder copies a
 * map, edits it and passes it to the copying constructor, so each built object owns its own map.
 */
package com.cynorix.main.presentation.qrscan.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.cynorix.main.data.model.payments.Payment;

import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;

public class QrScannerFragmentArgs implements NavArgs {

    /**
     * Backing store for every argument; its values are a Payment or a Boolean, looked up by the
     * strings StringDecoder.decode returns.
     */
    private final HashMap arguments;

    private QrScannerFragmentArgs(HashMap hashMap) {
        // Copies the given map instead of keeping it, so a Builder edited after build() cannot
        // change this object.
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * The ConstructorMarker parameter is ignored; it only gives this public constructor a
     * signature distinct from the private one, and Builder.build passes null for it.
     */
    public QrScannerFragmentArgs(HashMap hashMap, ConstructorMarker constructorMarker) {
        this(hashMap);
    }

    public static QrScannerFragmentArgs fromBundle(Bundle bundle) {
        QrScannerFragmentArgs qrScannerFragmentArgs = new QrScannerFragmentArgs();
        // Sets the app's class loader so the Bundle can unmarshal the Payment class when it reads
        // the stored value.
        bundle.setClassLoader(QrScannerFragmentArgs.class.getClassLoader());
        String decode = StringDecoder.decode("GsBu");
        if (bundle.containsKey(decode)) {
            // Fails fast if Payment is neither Parcelable nor Serializable, because a Bundle can
            // hold it only in one of those forms.
            if (!Parcelable.class.isAssignableFrom(Payment.class) && !Serializable.class.isAssignableFrom(Payment.class)) {
                throw new UnsupportedOperationException(Payment.class.getName().concat(StringDecoder.decode("GsBZ")));
            }
            Payment payment = (Payment) bundle.get(decode);
            qrScannerFragmentArgs.arguments.put(decode, payment);
        } else {
            // A missing key still gets an explicit null entry, so the key counts as present when
            // equals checks containsKey.
            qrScannerFragmentArgs.arguments.put(decode, null);
        }
        String decode2 = StringDecoder.decode("GsBm");
        if (bundle.containsKey(decode2)) {
            qrScannerFragmentArgs.arguments.put(decode2, Boolean.valueOf(bundle.getBoolean(decode2)));
        } else {
            qrScannerFragmentArgs.arguments.put(decode2, Boolean.FALSE);
        }
        return qrScannerFragmentArgs;
    }

    /**
     * Mirrors fromBundle with the same null and false defaults, but reads from a SavedStateHandle
     * and skips the class loader and Payment type check.
     */
    public static QrScannerFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        QrScannerFragmentArgs qrScannerFragmentArgs = new QrScannerFragmentArgs();
        String decode = StringDecoder.decode("GsBj");
        if (savedStateHandle.contains(decode)) {
            qrScannerFragmentArgs.arguments.put(decode, (Payment) savedStateHandle.get(decode));
        } else {
            qrScannerFragmentArgs.arguments.put(decode, null);
        }
        String decode2 = StringDecoder.decode("GsBE");
        if (savedStateHandle.contains(decode2)) {
            // The stored value is unboxed here, so a null Boolean saved under this key would throw
            // NullPointerException.
            boolean hasJustAuthorizedCard = (Boolean) savedStateHandle.get(decode2);
            qrScannerFragmentArgs.arguments.put(decode2, hasJustAuthorizedCard);
        } else {
            qrScannerFragmentArgs.arguments.put(decode2, Boolean.FALSE);
        }
        return qrScannerFragmentArgs;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        QrScannerFragmentArgs qrScannerFragmentArgs = (QrScannerFragmentArgs) obj;
        // Two args differ if one map has the payment key and the other does not, even when both
        // payments read as null; the flag is then compared the same way.
        if (this.arguments.containsKey(StringDecoder.decode("GsBD")) != qrScannerFragmentArgs.arguments.containsKey(StringDecoder.decode("GsBD"))) {
            return false;
        }
        if (getPayment() == null ? qrScannerFragmentArgs.getPayment() != null : !getPayment().equals(qrScannerFragmentArgs.getPayment())) {
            return false;
        }
        return this.arguments.containsKey(StringDecoder.decode("GsBM")) == qrScannerFragmentArgs.arguments.containsKey(StringDecoder.decode("GsBM")) && getHasJustAuthorizedCard() == qrScannerFragmentArgs.getHasJustAuthorizedCard();
    }

    public boolean getHasJustAuthorizedCard() {
        return ((Boolean) this.arguments.get(StringDecoder.decode("GsBY"))).booleanValue();
    }

    public Payment getPayment() {
        return (Payment) this.arguments.get(StringDecoder.decode("GsBz"));
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Example: a null payment with the flag true gives ((0 + 31) * 31) + 1 = 962; with the
        // flag false, 961.
        return (((getPayment() != null ? getPayment().hashCode() : 0) + 31) * 31) + (getHasJustAuthorizedCard() ? 1 : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        String decode = StringDecoder.decode("GsBC");
        if (this.arguments.containsKey(decode)) {
            Payment payment = (Payment) this.arguments.get(decode);
            // A Parcelable Payment class, or a null payment, goes through putParcelable; otherwise
            // a Serializable Payment goes through putSerializable, and any other class throws.
            if (!Parcelable.class.isAssignableFrom(Payment.class) && payment != null) {
                if (Serializable.class.isAssignableFrom(Payment.class)) {
                    bundle.putSerializable(decode, (Serializable) Serializable.class.cast(payment));
                } else {
                    throw new UnsupportedOperationException(Payment.class.getName().concat(StringDecoder.decode("GsBR")));
                }
            } else {
                bundle.putParcelable(decode, (Parcelable) Parcelable.class.cast(payment));
            }
        } else {
            // An absent payment key is still written, as a null entry, so the key is present in
            // the Bundle.
            bundle.putSerializable(decode, null);
        }
        String decode2 = StringDecoder.decode("GsB0");
        if (this.arguments.containsKey(decode2)) {
            bundle.putBoolean(decode2, ((Boolean) this.arguments.get(decode2)).booleanValue());
        } else {
            bundle.putBoolean(decode2, false);
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        String decode = StringDecoder.decode("GsBs");
        if (this.arguments.containsKey(decode)) {
            Payment payment = (Payment) this.arguments.get(decode);
            // Uses the same Parcelable-first choice as toBundle, storing the payment in the
            // SavedStateHandle under the decoded key.
            if (!Parcelable.class.isAssignableFrom(Payment.class) && payment != null) {
                if (Serializable.class.isAssignableFrom(Payment.class)) {
                    savedStateHandle.set(decode, (Serializable) Serializable.class.cast(payment));
                } else {
                    throw new UnsupportedOperationException(Payment.class.getName().concat(StringDecoder.decode("GsBd")));
                }
            } else {
                savedStateHandle.set(decode, (Parcelable) Parcelable.class.cast(payment));
            }
        } else {
            savedStateHandle.set(decode, null);
        }
        String decode2 = StringDecoder.decode("GsBI");
        if (this.arguments.containsKey(decode2)) {
            boolean hasJustAuthorizedCard = (Boolean) this.arguments.get(decode2);
            savedStateHandle.set(decode2, hasJustAuthorizedCard);
        } else {
            savedStateHandle.set(decode2, Boolean.FALSE);
        }
        return savedStateHandle;
    }

    public String toString() {
        // Concatenates two decoded prefixes with the payment's toString and the flag, closing with
        // a brace.
        return StringDecoder.decode("GsBv") + getPayment() + StringDecoder.decode("GsBr") + getHasJustAuthorizedCard() + "}";
    }

    private QrScannerFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static final class Builder {

        /**
         * Mutable map of argument values; build() hands it to the copying constructor, so the
         * Builder can still be edited and reused afterwards.
         */
        private final HashMap arguments;

        /**
         * Starts from a copy of an existing args map, so changes made here never touch that
         * object.
         */
        public Builder(QrScannerFragmentArgs qrScannerFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(qrScannerFragmentArgs.arguments);
        }

        public QrScannerFragmentArgs build() {
            return new QrScannerFragmentArgs(this.arguments, null);
        }

        public boolean getHasJustAuthorizedCard() {
            // Unboxes the stored Boolean, so calling this on an empty Builder throws
            // NullPointerException.
            return ((Boolean) this.arguments.get(StringDecoder.decode("GsBGp"))).booleanValue();
        }

        public Payment getPayment() {
            return (Payment) this.arguments.get(StringDecoder.decode("GsBGN"));
        }

        public Builder setHasJustAuthorizedCard(boolean z) {
            this.arguments.put(StringDecoder.decode("GsBGn"), Boolean.valueOf(z));
            return this;
        }

        public Builder setPayment(Payment payment) {
            this.arguments.put(StringDecoder.decode("GsBGq"), payment);
            return this;
        }

        /**
         * Starts with an empty map, on which getPayment returns null.
         */
        public Builder() {
            this.arguments = new HashMap();
        }
    }
}
