/*
 * Builds the two navigation actions that leave the e-commerce start screen: one toward a generic
 * error screen, created with a ResponseErrorModel, and one toward a payment methods screen,
 * created with a non-null Payment. Each action keeps its arguments in a private HashMap filled by
 * its constructor and chained setters. getArguments turns that map into a Bundle, choosing
 * putParcelable or putSerializable for object values. getActionId returns a fixed R.id action, and
 * equals and hashCode use both the argument values and the action ID.
 */
package com.cynorix.main.presentation.ecommerce.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.cynorix.main.R;
import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.main.presentation.model.ResponseErrorModel;
import com.cynorix.main.presentation.model.loyalty.LoyaltyAcceptanceModel;

import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;

public class EcommerceStartFragmentDirections {
    /**
     * No instances are made; callers use the two static factory methods.
     */
    private EcommerceStartFragmentDirections() {
    }

    @NonNull
    public static ActionFragmentEcommerceStartToFragmentGenericError actionFragmentEcommerceStartToFragmentGenericError(@NonNull ResponseErrorModel responseErrorModel) {
        // The marker argument is passed as null. Only the error model is set, and every other
        // argument stays absent until its setter is called.
        return new ActionFragmentEcommerceStartToFragmentGenericError(responseErrorModel, null);
    }

    @NonNull
    public static ActionFragmentEcommerceStartToFragmentMethods actionFragmentEcommerceStartToFragmentMethods(@NonNull Payment payment) {
        // The private constructor it reaches throws IllegalArgumentException for a null payment.
        return new ActionFragmentEcommerceStartToFragmentMethods(payment, null);
    }

    /**
     * Navigation action to the generic error screen with six arguments: error model, QR value,
     * payment, bank name, loyalty model and the isBnpl flag.
     */
    public static class ActionFragmentEcommerceStartToFragmentGenericError implements NavDirections {
        /**
         * Holds only the arguments set so far. A missing key and a key mapped to null are kept
         * apart by equals and by getArguments.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Stores the error model as the single initial entry.
         */
        private ActionFragmentEcommerceStartToFragmentGenericError(@NonNull ResponseErrorModel responseErrorModel) {
            this.arguments.put(StringDecoder.decode("GsQp"), responseErrorModel);
        }

        // Accessor constructor used by the enclosing factory method.
        public ActionFragmentEcommerceStartToFragmentGenericError(ResponseErrorModel responseErrorModel, NavDirectionsMarker marker) {
            // The marker is ignored.
            this(responseErrorModel);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            // Fields are compared in a fixed order, key presence first and then the value, and the
            // method returns false at the first mismatch.
            ActionFragmentEcommerceStartToFragmentGenericError actionFragmentEcommerceStartToFragmentGenericError = (ActionFragmentEcommerceStartToFragmentGenericError) obj;
            String errorModelKey = StringDecoder.decode("GsQN");
            // A key mapped to null and a missing key both read back as null, so this presence
            // check is what keeps those two states unequal.
            if (this.arguments.containsKey(errorModelKey) != actionFragmentEcommerceStartToFragmentGenericError.arguments.containsKey(errorModelKey)) {
                return false;
            }
            if (getErrorModel() == null ? actionFragmentEcommerceStartToFragmentGenericError.getErrorModel() != null : !getErrorModel().equals(actionFragmentEcommerceStartToFragmentGenericError.getErrorModel())) {
                return false;
            }
            String qrValueKey = StringDecoder.decode("GsQn");
            if (this.arguments.containsKey(qrValueKey) != actionFragmentEcommerceStartToFragmentGenericError.arguments.containsKey(qrValueKey)) {
                return false;
            }
            if (getQrValue() == null ? actionFragmentEcommerceStartToFragmentGenericError.getQrValue() != null : !getQrValue().equals(actionFragmentEcommerceStartToFragmentGenericError.getQrValue())) {
                return false;
            }
            String paymentKey = StringDecoder.decode("GsQq");
            if (this.arguments.containsKey(paymentKey) != actionFragmentEcommerceStartToFragmentGenericError.arguments.containsKey(paymentKey)) {
                return false;
            }
            if (getPayment() == null ? actionFragmentEcommerceStartToFragmentGenericError.getPayment() != null : !getPayment().equals(actionFragmentEcommerceStartToFragmentGenericError.getPayment())) {
                return false;
            }
            String bankNameKey = StringDecoder.decode("GsQP");
            if (this.arguments.containsKey(bankNameKey) != actionFragmentEcommerceStartToFragmentGenericError.arguments.containsKey(bankNameKey)) {
                return false;
            }
            if (getBankName() == null ? actionFragmentEcommerceStartToFragmentGenericError.getBankName() != null : !getBankName().equals(actionFragmentEcommerceStartToFragmentGenericError.getBankName())) {
                return false;
            }
            String loyaltyKey = StringDecoder.decode("GsQl");
            if (this.arguments.containsKey(loyaltyKey) != actionFragmentEcommerceStartToFragmentGenericError.arguments.containsKey(loyaltyKey)) {
                return false;
            }
            if (getLoyalty() == null ? actionFragmentEcommerceStartToFragmentGenericError.getLoyalty() != null : !getLoyalty().equals(actionFragmentEcommerceStartToFragmentGenericError.getLoyalty())) {
                return false;
            }
            String isBnplKey = StringDecoder.decode("GsQ2");
            // The last step compares presence of the flag's key, the flag values through
            // getIsBnpl, and the action IDs. Since getClass already matched, both objects return
            // the same action ID.
            if (this.arguments.containsKey(isBnplKey) != actionFragmentEcommerceStartToFragmentGenericError.arguments.containsKey(isBnplKey) || getIsBnpl() != actionFragmentEcommerceStartToFragmentGenericError.getIsBnpl() || getActionId() != actionFragmentEcommerceStartToFragmentGenericError.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int getActionId() {
            // Fixed ID from the R class, the same for every instance. It takes part in both equals
            // and hashCode.
            return R.id.action_fragment_ecommerce_start_to_fragment_generic_error;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // Every argument except the error model is written even when unset, as null or, for
            // the flag, false; the error model is written only when its key is in the map. For
            // example, an action from the factory with no setter calls gives a bundle with the
            // error model, null entries for QR value, payment, bank name and loyalty, and false
            // for the flag.
            boolean isBnpl;
            String str;
            Bundle bundle = new Bundle();
            String errorModelKey = StringDecoder.decode("GsQ4");
            if (this.arguments.containsKey(errorModelKey)) {
                ResponseErrorModel responseErrorModel = (ResponseErrorModel) this.arguments.get(errorModelKey);
                // A non-null model whose class is not Parcelable is stored as Serializable.
                // Parcelable classes and null values go through putParcelable.
                if (!Parcelable.class.isAssignableFrom(ResponseErrorModel.class) && responseErrorModel != null) {
                    if (Serializable.class.isAssignableFrom(ResponseErrorModel.class)) {
                        bundle.putSerializable(errorModelKey, (Serializable) Serializable.class.cast(responseErrorModel));
                    } else {
                        // Thrown only for a non-null model whose class is neither Parcelable nor
                        // Serializable. The message is the class name plus a decoded suffix.
                        throw new UnsupportedOperationException(ResponseErrorModel.class.getName() + StringDecoder.decode("GsQ1"));
                    }
                } else {
                    bundle.putParcelable(errorModelKey, (Parcelable) Parcelable.class.cast(responseErrorModel));
                }
            }
            String qrValueKey = StringDecoder.decode("GsQ9");
            if (this.arguments.containsKey(qrValueKey)) {
                // The stored value is cast to String, so a value of another type under this key
                // throws ClassCastException.
                bundle.putString(qrValueKey, (String) this.arguments.get(qrValueKey));
            } else {
                bundle.putString(qrValueKey, null);
            }
            String paymentKey = StringDecoder.decode("GsQw");
            if (this.arguments.containsKey(paymentKey)) {
                Payment payment = (Payment) this.arguments.get(paymentKey);
                // Tests the class first and the null value second, the reverse of the error model
                // and loyalty checks, with the same outcome. A Parcelable class or a null payment
                // goes to putParcelable, and a Serializable class to putSerializable.
                if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                    bundle.putParcelable(paymentKey, (Parcelable) Parcelable.class.cast(payment));
                } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                    bundle.putSerializable(paymentKey, (Serializable) Serializable.class.cast(payment));
                } else {
                    throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("GsQ1"));
                }
            } else {
                // An unset payment is written as a null entry so the key is present in the bundle.
                bundle.putSerializable(paymentKey, null);
            }
            String bankNameKey = StringDecoder.decode("GsQU");
            if (this.arguments.containsKey(bankNameKey)) {
                bundle.putString(bankNameKey, (String) this.arguments.get(bankNameKey));
            } else {
                bundle.putString(bankNameKey, null);
            }
            String loyaltyKey = StringDecoder.decode("GsQ7");
            if (this.arguments.containsKey(loyaltyKey)) {
                LoyaltyAcceptanceModel loyaltyAcceptanceModel = (LoyaltyAcceptanceModel) this.arguments.get(loyaltyKey);
                if (!Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) && loyaltyAcceptanceModel != null) {
                    if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                        bundle.putSerializable(loyaltyKey, (Serializable) Serializable.class.cast(loyaltyAcceptanceModel));
                    } else {
                        throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("GsQ1"));
                    }
                } else {
                    bundle.putParcelable(loyaltyKey, (Parcelable) Parcelable.class.cast(loyaltyAcceptanceModel));
                }
            } else {
                // An unset loyalty model gets the same null entry.
                bundle.putSerializable(loyaltyKey, null);
            }
            str = StringDecoder.decode("GsQx");
            // When the flag was never set, false is written rather than leaving the key out.
            if (this.arguments.containsKey(str)) {
                isBnpl = ((Boolean) this.arguments.get(str)).booleanValue();
            } else {
                isBnpl = false;
            }
            bundle.putBoolean(str, isBnpl);
            return bundle;
        }

        @Nullable
        public String getBankName() {
            return (String) this.arguments.get(StringDecoder.decode("GsQV"));
        }

        @NonNull
        public ResponseErrorModel getErrorModel() {
            return (ResponseErrorModel) this.arguments.get(StringDecoder.decode("GsQc"));
        }

        public boolean getIsBnpl() {
            return ((Boolean) this.arguments.get(StringDecoder.decode("GsQJ"))).booleanValue();
        }

        @Nullable
        public LoyaltyAcceptanceModel getLoyalty() {
            return (LoyaltyAcceptanceModel) this.arguments.get(StringDecoder.decode("GsQA"));
        }

        @Nullable
        public Payment getPayment() {
            return (Payment) this.arguments.get(StringDecoder.decode("GsQB"));
        }

        @Nullable
        public String getQrValue() {
            return (String) this.arguments.get(StringDecoder.decode("GsQi"));
        }

        /**
         * Folds each field into a running value by adding its hash and multiplying by 31, using 0
         * for a null field and 1 or 0 for the flag. The action ID is added last with no final
         * multiply. For example, with all object fields null and the flag false, the value before
         * the action ID is 31 to the seventh power, 27512614111, which wraps in int arithmetic.
         * Wrapping changes the number but keeps equal objects hashing alike.
         */
        public int hashCode() {
            int i;
            int i2;
            int i3;
            int i4;
            int i5;
            int i6;
            if (getErrorModel() != null) {
                i = getErrorModel().hashCode();
            } else {
                i = 0;
            }
            int i7 = (i + 31) * 31;
            if (getQrValue() != null) {
                i2 = getQrValue().hashCode();
            } else {
                i2 = 0;
            }
            int i8 = (i7 + i2) * 31;
            if (getPayment() != null) {
                i3 = getPayment().hashCode();
            } else {
                i3 = 0;
            }
            int i9 = (i8 + i3) * 31;
            if (getBankName() != null) {
                i4 = getBankName().hashCode();
            } else {
                i4 = 0;
            }
            int i10 = (i9 + i4) * 31;
            if (getLoyalty() != null) {
                i5 = getLoyalty().hashCode();
            } else {
                i5 = 0;
            }
            // Multiplies by 31 twice here, folding in the loyalty hash and then the flag as
            // separate steps.
            int i11 = (((i10 + i5) * 31) + (getIsBnpl() ? 1 : 0)) * 31;
            i6 = getActionId();
            return i11 + i6;
        }

        @NonNull
        public ActionFragmentEcommerceStartToFragmentGenericError setBankName(@Nullable String str) {
            // Each setter stores its value under its decoded key, accepts null where marked
            // @Nullable, and returns this so several can be chained before the action is used for
            // navigation.
            this.arguments.put(StringDecoder.decode("GsQk"), str);
            return this;
        }

        @NonNull
        public ActionFragmentEcommerceStartToFragmentGenericError setErrorModel(@NonNull ResponseErrorModel responseErrorModel) {
            // Replaces the error model given to the factory.
            this.arguments.put(StringDecoder.decode("GsQ6"), responseErrorModel);
            return this;
        }

        @NonNull
        public ActionFragmentEcommerceStartToFragmentGenericError setIsBnpl(boolean z) {
            // Boxes the flag. Once set, the key is present and getArguments writes this value
            // instead of the false default.
            this.arguments.put(StringDecoder.decode("GsQL"), Boolean.valueOf(z));
            return this;
        }

        @NonNull
        public ActionFragmentEcommerceStartToFragmentGenericError setLoyalty(@Nullable LoyaltyAcceptanceModel loyaltyAcceptanceModel) {
            this.arguments.put(StringDecoder.decode("GsQh"), loyaltyAcceptanceModel);
            return this;
        }

        @NonNull
        public ActionFragmentEcommerceStartToFragmentGenericError setPayment(@Nullable Payment payment) {
            this.arguments.put(StringDecoder.decode("GsQW"), payment);
            return this;
        }

        @NonNull
        public ActionFragmentEcommerceStartToFragmentGenericError setQrValue(@Nullable String str) {
            this.arguments.put(StringDecoder.decode("GsQe"), str);
            return this;
        }

        public String toString() {
            // Decoded labels alternate with the action ID and each argument's value, ending with a
            // brace. Null values print as "null".
            return StringDecoder.decode("GsQg") + getActionId() + StringDecoder.decode("GsQK") + getErrorModel() + StringDecoder.decode("GsQtf") + getQrValue() + StringDecoder.decode("GsQtt") + getPayment() + StringDecoder.decode("GsQtG") + getBankName() + StringDecoder.decode("GsQtT") + getLoyalty() + StringDecoder.decode("GsQtu") + getIsBnpl() + "}";
        }
    }

    /**
     * Navigation action to the payment methods screen, with a required payment and an optional
     * bank name and loyalty model.
     */
    public static class ActionFragmentEcommerceStartToFragmentMethods implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Rejects a null payment with IllegalArgumentException, as setPayment does, so neither
         * path stores a null payment.
         */
        private ActionFragmentEcommerceStartToFragmentMethods(@NonNull Payment payment) {
            if (payment != null) {
                this.arguments.put(StringDecoder.decode("GsQu"), payment);
                return;
            }
            throw new IllegalArgumentException(StringDecoder.decode("GsQZ"));
        }

        // Accessor constructor used by the enclosing factory method.
        public ActionFragmentEcommerceStartToFragmentMethods(Payment payment, NavDirectionsMarker marker) {
            this(payment);
        }

        /**
         * Compares bank name, payment and loyalty, each by key presence and then null-safe value
         * equality, and then the action ID. This action has no flag.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionFragmentEcommerceStartToFragmentMethods actionFragmentEcommerceStartToFragmentMethods = (ActionFragmentEcommerceStartToFragmentMethods) obj;
            String bankNameKey = StringDecoder.decode("GsQm");
            if (this.arguments.containsKey(bankNameKey) != actionFragmentEcommerceStartToFragmentMethods.arguments.containsKey(bankNameKey)) {
                return false;
            }
            if (getBankName() == null ? actionFragmentEcommerceStartToFragmentMethods.getBankName() != null : !getBankName().equals(actionFragmentEcommerceStartToFragmentMethods.getBankName())) {
                return false;
            }
            String paymentKey = StringDecoder.decode("GsQj");
            if (this.arguments.containsKey(paymentKey) != actionFragmentEcommerceStartToFragmentMethods.arguments.containsKey(paymentKey)) {
                return false;
            }
            if (getPayment() == null ? actionFragmentEcommerceStartToFragmentMethods.getPayment() != null : !getPayment().equals(actionFragmentEcommerceStartToFragmentMethods.getPayment())) {
                return false;
            }
            String loyaltyKey = StringDecoder.decode("GsQE");
            if (this.arguments.containsKey(loyaltyKey) != actionFragmentEcommerceStartToFragmentMethods.arguments.containsKey(loyaltyKey)) {
                return false;
            }
            if (getLoyalty() == null ? actionFragmentEcommerceStartToFragmentMethods.getLoyalty() != null : !getLoyalty().equals(actionFragmentEcommerceStartToFragmentMethods.getLoyalty())) {
                return false;
            }
            if (getActionId() != actionFragmentEcommerceStartToFragmentMethods.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int getActionId() {
            return R.id.action_fragment_ecommerce_start_to_fragment_methods;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // The bank name and loyalty keys are written even when unset, as null. The payment key
            // is written only when present in the map.
            Bundle bundle = new Bundle();
            String bankNameKey = StringDecoder.decode("GsQD");
            if (this.arguments.containsKey(bankNameKey)) {
                bundle.putString(bankNameKey, (String) this.arguments.get(bankNameKey));
            } else {
                bundle.putString(bankNameKey, null);
            }
            String paymentKey = StringDecoder.decode("GsQM");
            if (this.arguments.containsKey(paymentKey)) {
                Payment payment = (Payment) this.arguments.get(paymentKey);
                // As in the error action, a null payment or a Parcelable Payment class goes to
                // putParcelable and a Serializable class to putSerializable. Any other class
                // throws UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                    bundle.putParcelable(paymentKey, (Parcelable) Parcelable.class.cast(payment));
                } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                    bundle.putSerializable(paymentKey, (Serializable) Serializable.class.cast(payment));
                } else {
                    throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("GsQY"));
                }
            }
            String loyaltyKey = StringDecoder.decode("GsQz");
            if (this.arguments.containsKey(loyaltyKey)) {
                LoyaltyAcceptanceModel loyaltyAcceptanceModel = (LoyaltyAcceptanceModel) this.arguments.get(loyaltyKey);
                if (!Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) && loyaltyAcceptanceModel != null) {
                    if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                        bundle.putSerializable(loyaltyKey, (Serializable) Serializable.class.cast(loyaltyAcceptanceModel));
                    } else {
                        throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("GsQY"));
                    }
                } else {
                    bundle.putParcelable(loyaltyKey, (Parcelable) Parcelable.class.cast(loyaltyAcceptanceModel));
                }
            } else {
                bundle.putSerializable(loyaltyKey, null);
            }
            return bundle;
        }

        @Nullable
        public String getBankName() {
            return (String) this.arguments.get(StringDecoder.decode("GsQC"));
        }

        @Nullable
        public LoyaltyAcceptanceModel getLoyalty() {
            return (LoyaltyAcceptanceModel) this.arguments.get(StringDecoder.decode("GsQR"));
        }

        @NonNull
        public Payment getPayment() {
            return (Payment) this.arguments.get(StringDecoder.decode("GsQ0"));
        }

        /**
         * Uses the same 31-multiplier fold as the error action, over bank name, payment, loyalty
         * and action ID. For example, with no bank name or loyalty model and a payment hash of p,
         * the result is (961 + p) * 961 + action ID, in wrapping int arithmetic.
         */
        public int hashCode() {
            int i;
            int i2;
            int i3;
            int i4;
            if (getBankName() != null) {
                i = getBankName().hashCode();
            } else {
                i = 0;
            }
            int i6 = (i + 31) * 31;
            if (getPayment() != null) {
                i2 = getPayment().hashCode();
            } else {
                i2 = 0;
            }
            int i7 = (i6 + i2) * 31;
            if (getLoyalty() != null) {
                i3 = getLoyalty().hashCode();
            } else {
                i3 = 0;
            }
            int i8 = (i7 + i3) * 31;
            if (getActionId() != 0) {
                i4 = getActionId();
            } else {
                i4 = 0;
            }
            return i8 + i4;
        }

        @NonNull
        public ActionFragmentEcommerceStartToFragmentMethods setBankName(@Nullable String str) {
            // Accepts null, stored as a present entry that getArguments writes as a null string.
            this.arguments.put(StringDecoder.decode("GsQs"), str);
            return this;
        }

        @NonNull
        public ActionFragmentEcommerceStartToFragmentMethods setLoyalty(@Nullable LoyaltyAcceptanceModel loyaltyAcceptanceModel) {
            // Accepts null; getArguments then writes the null model through putParcelable.
            this.arguments.put(StringDecoder.decode("GsQd"), loyaltyAcceptanceModel);
            return this;
        }

        @NonNull
        public ActionFragmentEcommerceStartToFragmentMethods setPayment(@NonNull Payment payment) {
            // Follows the constructor's null rule. A null payment throws IllegalArgumentException
            // and leaves the map unchanged.
            if (payment != null) {
                this.arguments.put(StringDecoder.decode("GsQI"), payment);
                return this;
            }
            throw new IllegalArgumentException(StringDecoder.decode("GsQv"));
        }

        public String toString() {
            // Decoded labels with the action ID, bank name, payment and loyalty model in that
            // order, ending with a brace.
            return StringDecoder.decode("GsQr") + getActionId() + StringDecoder.decode("GsQS") + getBankName() + StringDecoder.decode("GsQo") + getPayment() + StringDecoder.decode("GsQ5") + getLoyalty() + "}";
        }
    }
}
