/*
 * Carries the arguments of a navigation destination for an error screen as entries of one HashMap
 * under decoded string keys: an error model, a QR value, a payment, a bank name, a loyalty model
 * and the isBnpl flag. Instances come from a Bundle or SavedStateHandle through the static
 * factories, or from the nested Builder, and convert back with toBundle and toSavedStateHandle.
 * Both factories demand the error model and throw IllegalArgumentException when it is absent,
 * while the other values fall back to null or false. Equality and hashing read values through the
 * typed getters, and equals also compares which keys are present.
 */
package com.cynorix.main.presentation.error.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.main.presentation.model.ResponseErrorModel;
import com.cynorix.main.presentation.model.loyalty.LoyaltyAcceptanceModel;

import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Implements NavArgs so the navigation library can treat it as destination arguments; all state
 * lives in the arguments map and no field is exposed.
 */
public class GenericErrorFragmentArgs implements NavArgs {
    /**
     * Holds every argument value as a boxed object. Entries may map to null, so key presence and
     * value are separate facts, and equals checks them one after the other.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Empty instance for the two factories, which fill the map entry by entry after construction.
     */
    private GenericErrorFragmentArgs() {
    }

    /**
     * Used by Builder.build; putAll copies the entries into this instance's own map, so setters
     * called on the builder afterwards do not reach an already built instance.
     */
    private GenericErrorFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * Reads the required error model first and throws IllegalArgumentException if the bundle lacks
     * it. Each optional value is then copied when its key is present or stored as null, and the
     * flag defaults to false. A type that is neither Parcelable nor Serializable makes it throw
     * UnsupportedOperationException.
     */
    public static GenericErrorFragmentArgs fromBundle(Bundle bundle) {
        GenericErrorFragmentArgs genericErrorFragmentArgs = new GenericErrorFragmentArgs();
        // The bundle must unparcel app classes such as Payment; pointing it at this class's loader
        // lets bundle.get resolve them with the app's loader rather than the default one.
        bundle.setClassLoader(GenericErrorFragmentArgs.class.getClassLoader());
        if (bundle.containsKey(StringDecoder.decode("GsyR"))) {
            // These checks look at the declared class, not the value, so for a given build they
            // pass or fail the same way every time; the value read below may still be null.
            if (Parcelable.class.isAssignableFrom(ResponseErrorModel.class) || Serializable.class.isAssignableFrom(ResponseErrorModel.class)) {
                ResponseErrorModel responseErrorModel = (ResponseErrorModel) bundle.get(StringDecoder.decode("GsyR"));
                genericErrorFragmentArgs.arguments.put(StringDecoder.decode("GsyR"), responseErrorModel);
                if (bundle.containsKey(StringDecoder.decode("Gsys"))) {
                    String string = bundle.getString(StringDecoder.decode("Gsys"));
                    genericErrorFragmentArgs.arguments.put(StringDecoder.decode("Gsys"), string);
                } else {
                    genericErrorFragmentArgs.arguments.put(StringDecoder.decode("Gsys"), null);
                }
                if (bundle.containsKey(StringDecoder.decode("Gsyd"))) {
                    // Same class-level guard as for the error model, applied only when the bundle
                    // actually contains a payment.
                    if (!Parcelable.class.isAssignableFrom(Payment.class) && !Serializable.class.isAssignableFrom(Payment.class)) {
                        throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gsy0"));
                    }
                    Payment payment = (Payment) bundle.get(StringDecoder.decode("Gsyd"));
                    genericErrorFragmentArgs.arguments.put(StringDecoder.decode("Gsyd"), payment);
                } else {
                    genericErrorFragmentArgs.arguments.put(StringDecoder.decode("Gsyd"), null);
                }
                if (bundle.containsKey(StringDecoder.decode("GsyI"))) {
                    String string2 = bundle.getString(StringDecoder.decode("GsyI"));
                    genericErrorFragmentArgs.arguments.put(StringDecoder.decode("GsyI"), string2);
                } else {
                    genericErrorFragmentArgs.arguments.put(StringDecoder.decode("GsyI"), null);
                }
                if (bundle.containsKey(StringDecoder.decode("Gsyv"))) {
                    if (!Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) && !Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                        throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gsy0"));
                    }
                    LoyaltyAcceptanceModel loyaltyAcceptanceModel = (LoyaltyAcceptanceModel) bundle.get(StringDecoder.decode("Gsyv"));
                    genericErrorFragmentArgs.arguments.put(StringDecoder.decode("Gsyv"), loyaltyAcceptanceModel);
                } else {
                    genericErrorFragmentArgs.arguments.put(StringDecoder.decode("Gsyv"), null);
                }
                if (bundle.containsKey(StringDecoder.decode("Gsyr"))) {
                    // The primitive from getBoolean is boxed for the map; a missing key yields an
                    // entry of FALSE rather than no entry.
                    genericErrorFragmentArgs.arguments.put(StringDecoder.decode("Gsyr"), Boolean.valueOf(bundle.getBoolean(StringDecoder.decode("Gsyr"))));
                } else {
                    genericErrorFragmentArgs.arguments.put(StringDecoder.decode("Gsyr"), Boolean.FALSE);
                }
                return genericErrorFragmentArgs;
            }
            // Reached only when the bundle holds an error model whose declared class is neither
            // Parcelable nor Serializable.
            throw new UnsupportedOperationException(ResponseErrorModel.class.getName() + StringDecoder.decode("Gsy0"));
        }
        // A bundle without the error model cannot produce arguments at all, so nothing partly
        // filled is returned.
        throw new IllegalArgumentException(StringDecoder.decode("GsyS"));
    }

    /**
     * Mirrors fromBundle for a SavedStateHandle: the error model is required, optional values
     * become null entries when missing, and the flag falls back to false. There is no class loader
     * or Parcelable check here; values from the handle are simply cast, so a value of the wrong
     * type fails with ClassCastException.
     */
    public static GenericErrorFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        GenericErrorFragmentArgs genericErrorFragmentArgs = new GenericErrorFragmentArgs();
        if (savedStateHandle.contains(StringDecoder.decode("Gsyo"))) {
            ResponseErrorModel responseErrorModel = (ResponseErrorModel) savedStateHandle.get(StringDecoder.decode("Gsyo"));
            genericErrorFragmentArgs.arguments.put(StringDecoder.decode("Gsyo"), responseErrorModel);
            if (savedStateHandle.contains(StringDecoder.decode("Gsy5"))) {
                String str = (String) savedStateHandle.get(StringDecoder.decode("Gsy5"));
                genericErrorFragmentArgs.arguments.put(StringDecoder.decode("Gsy5"), str);
            } else {
                genericErrorFragmentArgs.arguments.put(StringDecoder.decode("Gsy5"), null);
            }
            if (savedStateHandle.contains(StringDecoder.decode("Gsyb"))) {
                Payment payment = (Payment) savedStateHandle.get(StringDecoder.decode("Gsyb"));
                genericErrorFragmentArgs.arguments.put(StringDecoder.decode("Gsyb"), payment);
            } else {
                genericErrorFragmentArgs.arguments.put(StringDecoder.decode("Gsyb"), null);
            }
            if (savedStateHandle.contains(StringDecoder.decode("Gsy8"))) {
                String str2 = (String) savedStateHandle.get(StringDecoder.decode("Gsy8"));
                genericErrorFragmentArgs.arguments.put(StringDecoder.decode("Gsy8"), str2);
            } else {
                genericErrorFragmentArgs.arguments.put(StringDecoder.decode("Gsy8"), null);
            }
            if (savedStateHandle.contains(StringDecoder.decode("GsyH"))) {
                LoyaltyAcceptanceModel loyaltyAcceptanceModel = (LoyaltyAcceptanceModel) savedStateHandle.get(StringDecoder.decode("GsyH"));
                genericErrorFragmentArgs.arguments.put(StringDecoder.decode("GsyH"), loyaltyAcceptanceModel);
            } else {
                genericErrorFragmentArgs.arguments.put(StringDecoder.decode("GsyH"), null);
            }
            if (savedStateHandle.contains(StringDecoder.decode("GsyQ"))) {
                // The stored value is unboxed and then boxed again, so a key that is present must
                // hold a non-null Boolean.
                genericErrorFragmentArgs.arguments.put(StringDecoder.decode("GsyQ"), Boolean.valueOf(((Boolean) savedStateHandle.get(StringDecoder.decode("GsyQ"))).booleanValue()));
            } else {
                genericErrorFragmentArgs.arguments.put(StringDecoder.decode("GsyQ"), Boolean.FALSE);
            }
            return genericErrorFragmentArgs;
        }
        // Thrown when the handle lacks the required error model, matching the bundle factory's
        // failure.
        throw new IllegalArgumentException(StringDecoder.decode("Gsya"));
    }

    /**
     * Compares field by field and returns false at the first difference. For each value it first
     * compares whether both maps contain its key, then compares the values with null-safe equals,
     * and it ends with the flag as a primitive.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GenericErrorFragmentArgs genericErrorFragmentArgs = (GenericErrorFragmentArgs) obj;
        // Key presence is compared separately because the getters return null both for a missing
        // key and for an explicit null entry, and those two states would otherwise count as equal.
        if (this.arguments.containsKey(StringDecoder.decode("Gsyy")) != genericErrorFragmentArgs.arguments.containsKey(StringDecoder.decode("Gsyy"))) {
            return false;
        }
        // Null-safe comparison: two nulls match, a null and a non-null differ, and otherwise the
        // model's own equals decides.
        if (getErrorModel() != null) {
            if (!getErrorModel().equals(genericErrorFragmentArgs.getErrorModel())) {
                return false;
            }
        } else if (genericErrorFragmentArgs.getErrorModel() != null) {
            return false;
        }
        if (this.arguments.containsKey(StringDecoder.decode("GsyF")) != genericErrorFragmentArgs.arguments.containsKey(StringDecoder.decode("GsyF"))) {
            return false;
        }
        if (getQrValue() != null) {
            if (!getQrValue().equals(genericErrorFragmentArgs.getQrValue())) {
                return false;
            }
        } else if (genericErrorFragmentArgs.getQrValue() != null) {
            return false;
        }
        if (this.arguments.containsKey(StringDecoder.decode("GsyX")) != genericErrorFragmentArgs.arguments.containsKey(StringDecoder.decode("GsyX"))) {
            return false;
        }
        if (getPayment() != null) {
            if (!getPayment().equals(genericErrorFragmentArgs.getPayment())) {
                return false;
            }
        } else if (genericErrorFragmentArgs.getPayment() != null) {
            return false;
        }
        if (this.arguments.containsKey(StringDecoder.decode("Gsy3")) != genericErrorFragmentArgs.arguments.containsKey(StringDecoder.decode("Gsy3"))) {
            return false;
        }
        if (getBankName() != null) {
            if (!getBankName().equals(genericErrorFragmentArgs.getBankName())) {
                return false;
            }
        } else if (genericErrorFragmentArgs.getBankName() != null) {
            return false;
        }
        if (this.arguments.containsKey(StringDecoder.decode("GsyO")) != genericErrorFragmentArgs.arguments.containsKey(StringDecoder.decode("GsyO"))) {
            return false;
        }
        if (getLoyalty() != null) {
            if (!getLoyalty().equals(genericErrorFragmentArgs.getLoyalty())) {
                return false;
            }
        } else if (genericErrorFragmentArgs.getLoyalty() != null) {
            return false;
        }
        if (this.arguments.containsKey(StringDecoder.decode("Gsyp")) != genericErrorFragmentArgs.arguments.containsKey(StringDecoder.decode("Gsyp"))) {
            return false;
        }
        // getIsBnpl unboxes on both sides, so each instance needs a Boolean stored for the flag
        // before equals reaches this point.
        if (getIsBnpl() != genericErrorFragmentArgs.getIsBnpl()) {
            return false;
        }
        return true;
    }

    /**
     * Each object getter casts the raw map entry, returning null for a missing key as well as for
     * a stored null.
     */
    public String getBankName() {
        return (String) this.arguments.get(StringDecoder.decode("GsyN"));
    }

    public ResponseErrorModel getErrorModel() {
        return (ResponseErrorModel) this.arguments.get(StringDecoder.decode("Gsyn"));
    }

    /**
     * Unlike the object getters this one unboxes, so it throws NullPointerException when no
     * Boolean is stored under its key.
     */
    public boolean getIsBnpl() {
        return ((Boolean) this.arguments.get(StringDecoder.decode("Gsyq"))).booleanValue();
    }

    public LoyaltyAcceptanceModel getLoyalty() {
        return (LoyaltyAcceptanceModel) this.arguments.get(StringDecoder.decode("GsyP"));
    }

    public Payment getPayment() {
        return (Payment) this.arguments.get(StringDecoder.decode("Gsyl"));
    }

    public String getQrValue() {
        return (String) this.arguments.get(StringDecoder.decode("Gsy2"));
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds the six values with the multiplier 31, using 0 for each null and 1 or 0 for the
        // flag; int overflow simply wraps. With every object null and the flag false the result is
        // 31 to the sixth power, 887503681, and setting the flag gives 887503682. Key presence is
        // left out, which keeps equal instances hashing alike.
        return (((((((((((getErrorModel() != null ? getErrorModel().hashCode() : 0) + 31) * 31) + (getQrValue() != null ? getQrValue().hashCode() : 0)) * 31) + (getPayment() != null ? getPayment().hashCode() : 0)) * 31) + (getBankName() != null ? getBankName().hashCode() : 0)) * 31) + (getLoyalty() != null ? getLoyalty().hashCode() : 0)) * 31) + (getIsBnpl() ? 1 : 0);
    }

    /**
     * Writes each value into a new Bundle, choosing putParcelable when the declared class is
     * Parcelable or the value is null, else putSerializable, else throwing
     * UnsupportedOperationException. The error model is written only when its entry exists, while
     * missing optional values are still written as null and a missing flag as false.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey(StringDecoder.decode("Gsy4"))) {
            ResponseErrorModel responseErrorModel = (ResponseErrorModel) this.arguments.get(StringDecoder.decode("Gsy4"));
            // Parcelable.class.cast(null) returns null, so a null value passes through
            // putParcelable without any type check.
            if (Parcelable.class.isAssignableFrom(ResponseErrorModel.class) || responseErrorModel == null) {
                bundle.putParcelable(StringDecoder.decode("Gsy4"), (Parcelable) Parcelable.class.cast(responseErrorModel));
            } else if (Serializable.class.isAssignableFrom(ResponseErrorModel.class)) {
                bundle.putSerializable(StringDecoder.decode("Gsy4"), (Serializable) Serializable.class.cast(responseErrorModel));
            } else {
                throw new UnsupportedOperationException(ResponseErrorModel.class.getName() + StringDecoder.decode("Gsy1"));
            }
        }
        if (this.arguments.containsKey(StringDecoder.decode("Gsy9"))) {
            bundle.putString(StringDecoder.decode("Gsy9"), (String) this.arguments.get(StringDecoder.decode("Gsy9")));
        } else {
            bundle.putString(StringDecoder.decode("Gsy9"), null);
        }
        if (this.arguments.containsKey(StringDecoder.decode("Gsyw"))) {
            Payment payment = (Payment) this.arguments.get(StringDecoder.decode("Gsyw"));
            if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                bundle.putParcelable(StringDecoder.decode("Gsyw"), (Parcelable) Parcelable.class.cast(payment));
            } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                bundle.putSerializable(StringDecoder.decode("Gsyw"), (Serializable) Serializable.class.cast(payment));
            } else {
                throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gsy1"));
            }
        } else {
            // A missing payment is still written, as a null serializable, so the bundle carries
            // the key either way.
            bundle.putSerializable(StringDecoder.decode("Gsyw"), null);
        }
        if (this.arguments.containsKey(StringDecoder.decode("GsyU"))) {
            bundle.putString(StringDecoder.decode("GsyU"), (String) this.arguments.get(StringDecoder.decode("GsyU")));
        } else {
            bundle.putString(StringDecoder.decode("GsyU"), null);
        }
        if (this.arguments.containsKey(StringDecoder.decode("Gsy7"))) {
            LoyaltyAcceptanceModel loyaltyAcceptanceModel = (LoyaltyAcceptanceModel) this.arguments.get(StringDecoder.decode("Gsy7"));
            if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyaltyAcceptanceModel == null) {
                bundle.putParcelable(StringDecoder.decode("Gsy7"), (Parcelable) Parcelable.class.cast(loyaltyAcceptanceModel));
            } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                bundle.putSerializable(StringDecoder.decode("Gsy7"), (Serializable) Serializable.class.cast(loyaltyAcceptanceModel));
            } else {
                throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gsy1"));
            }
        } else {
            bundle.putSerializable(StringDecoder.decode("Gsy7"), null);
        }
        if (this.arguments.containsKey(StringDecoder.decode("Gsyx"))) {
            bundle.putBoolean(StringDecoder.decode("Gsyx"), ((Boolean) this.arguments.get(StringDecoder.decode("Gsyx"))).booleanValue());
        } else {
            bundle.putBoolean(StringDecoder.decode("Gsyx"), false);
        }
        return bundle;
    }

    /**
     * Builds a new SavedStateHandle with the same per-value rules as toBundle: Parcelable or null
     * values go in as Parcelable, others as Serializable, and an unsupported class throws. Missing
     * optional values are set to null and a missing flag to FALSE.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey(StringDecoder.decode("GsyV"))) {
            ResponseErrorModel responseErrorModel = (ResponseErrorModel) this.arguments.get(StringDecoder.decode("GsyV"));
            if (Parcelable.class.isAssignableFrom(ResponseErrorModel.class) || responseErrorModel == null) {
                savedStateHandle.set(StringDecoder.decode("GsyV"), (Parcelable) Parcelable.class.cast(responseErrorModel));
            } else if (Serializable.class.isAssignableFrom(ResponseErrorModel.class)) {
                savedStateHandle.set(StringDecoder.decode("GsyV"), (Serializable) Serializable.class.cast(responseErrorModel));
            } else {
                throw new UnsupportedOperationException(ResponseErrorModel.class.getName() + StringDecoder.decode("Gsyc"));
            }
        }
        if (this.arguments.containsKey(StringDecoder.decode("GsyJ"))) {
            savedStateHandle.set(StringDecoder.decode("GsyJ"), (String) this.arguments.get(StringDecoder.decode("GsyJ")));
        } else {
            savedStateHandle.set(StringDecoder.decode("GsyJ"), null);
        }
        if (this.arguments.containsKey(StringDecoder.decode("GsyA"))) {
            Payment payment = (Payment) this.arguments.get(StringDecoder.decode("GsyA"));
            if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                savedStateHandle.set(StringDecoder.decode("GsyA"), (Parcelable) Parcelable.class.cast(payment));
            } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                savedStateHandle.set(StringDecoder.decode("GsyA"), (Serializable) Serializable.class.cast(payment));
            } else {
                throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gsyc"));
            }
        } else {
            savedStateHandle.set(StringDecoder.decode("GsyA"), null);
        }
        if (this.arguments.containsKey(StringDecoder.decode("GsyB"))) {
            savedStateHandle.set(StringDecoder.decode("GsyB"), (String) this.arguments.get(StringDecoder.decode("GsyB")));
        } else {
            savedStateHandle.set(StringDecoder.decode("GsyB"), null);
        }
        if (this.arguments.containsKey(StringDecoder.decode("Gsyi"))) {
            LoyaltyAcceptanceModel loyaltyAcceptanceModel = (LoyaltyAcceptanceModel) this.arguments.get(StringDecoder.decode("Gsyi"));
            if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyaltyAcceptanceModel == null) {
                savedStateHandle.set(StringDecoder.decode("Gsyi"), (Parcelable) Parcelable.class.cast(loyaltyAcceptanceModel));
            } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                savedStateHandle.set(StringDecoder.decode("Gsyi"), (Serializable) Serializable.class.cast(loyaltyAcceptanceModel));
            } else {
                throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gsyc"));
            }
        } else {
            savedStateHandle.set(StringDecoder.decode("Gsyi"), null);
        }
        if (this.arguments.containsKey(StringDecoder.decode("Gsyk"))) {
            // Unboxed and reboxed, so the stored flag entry must be a non-null Boolean for this
            // call to succeed.
            savedStateHandle.set(StringDecoder.decode("Gsyk"), Boolean.valueOf(((Boolean) this.arguments.get(StringDecoder.decode("Gsyk"))).booleanValue()));
        } else {
            savedStateHandle.set(StringDecoder.decode("Gsyk"), Boolean.FALSE);
        }
        return savedStateHandle;
    }

    @Override // java.lang.Object
    public String toString() {
        // Concatenates decoded labels with each getter's value; StringBuilder.append prints a null
        // value as null, and getIsBnpl still needs a stored Boolean.
        return new StringBuilder(StringDecoder.decode("Gsy6")).append(getErrorModel()).append(StringDecoder.decode("GsyL")).append(getQrValue()).append(StringDecoder.decode("Gsyh")).append(getPayment()).append(StringDecoder.decode("GsyW")).append(getBankName()).append(StringDecoder.decode("Gsye")).append(getLoyalty()).append(StringDecoder.decode("Gsyg")).append(getIsBnpl()).append("}").toString();
    }

    /**
     * Assembles arguments in a mutable map of its own, and its setters return the builder for
     * chaining. build copies that map into a new GenericErrorFragmentArgs, so one builder can
     * yield several instances with separate maps.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Only the required error model is stored at construction; no other entry exists until a
         * setter adds one.
         */
        public Builder(ResponseErrorModel responseErrorModel) {
            this.arguments = new HashMap();
            this.arguments.put(StringDecoder.decode("Gsyta"), responseErrorModel);
        }

        /**
         * Copies the entries of an existing instance so its values can be changed without touching
         * that instance; the value objects themselves are shared, not cloned.
         */
        public Builder(GenericErrorFragmentArgs genericErrorFragmentArgs) {
            this.arguments = new HashMap();
            this.arguments.putAll(genericErrorFragmentArgs.arguments);
        }

        public GenericErrorFragmentArgs build() {
            return new GenericErrorFragmentArgs(this.arguments);
        }

        public String getBankName() {
            return (String) this.arguments.get(StringDecoder.decode("Gsyty"));
        }

        public ResponseErrorModel getErrorModel() {
            return (ResponseErrorModel) this.arguments.get(StringDecoder.decode("GsytF"));
        }

        /**
         * Unboxes its entry like the outer getter, so calling it needs a Boolean stored under its
         * key.
         */
        public boolean getIsBnpl() {
            return ((Boolean) this.arguments.get(StringDecoder.decode("GsytX"))).booleanValue();
        }

        public LoyaltyAcceptanceModel getLoyalty() {
            return (LoyaltyAcceptanceModel) this.arguments.get(StringDecoder.decode("Gsyt3"));
        }

        public Payment getPayment() {
            return (Payment) this.arguments.get(StringDecoder.decode("GsytO"));
        }

        public String getQrValue() {
            return (String) this.arguments.get(StringDecoder.decode("Gsytp"));
        }

        /**
         * Every setter overwrites the entry for its key, accepts null for object values and
         * returns this for chaining.
         */
        public Builder setBankName(String str) {
            this.arguments.put(StringDecoder.decode("GsytN"), str);
            return this;
        }

        public Builder setErrorModel(ResponseErrorModel responseErrorModel) {
            this.arguments.put(StringDecoder.decode("Gsytn"), responseErrorModel);
            return this;
        }

        /**
         * Boxes the primitive so the map holds a Boolean.
         */
        public Builder setIsBnpl(boolean z) {
            this.arguments.put(StringDecoder.decode("Gsytq"), Boolean.valueOf(z));
            return this;
        }

        public Builder setLoyalty(LoyaltyAcceptanceModel loyaltyAcceptanceModel) {
            this.arguments.put(StringDecoder.decode("GsytP"), loyaltyAcceptanceModel);
            return this;
        }

        public Builder setPayment(Payment payment) {
            this.arguments.put(StringDecoder.decode("Gsytl"), payment);
            return this;
        }

        public Builder setQrValue(String str) {
            this.arguments.put(StringDecoder.decode("Gsyt2"), str);
            return this;
        }
    }
}
