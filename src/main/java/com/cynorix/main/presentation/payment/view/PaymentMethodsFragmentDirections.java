/*
 * Builds navigation requests that leave the payment-methods screen for six destinations, each a
 * NavDirections object pairing a fixed action id with an argument map. A caller picks a static
 * factory on the outer class, which passes the required values to a private constructor. Optional
 * values are then added through chained setters that return the same object. When the navigation
 * library asks for getArguments, the map is copied into a fresh Bundle, choosing putParcelable or
 * putSerializable by value type and writing defaults for some absent keys. Getters read the map
 * directly, and equals, hashCode and toString are built from the same getters plus the action id.
 */
package com.cynorix.main.presentation.payment.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.cynorix.main.R;
import com.cynorix.main.data.model.carousel.PaymentMethod;
import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.main.presentation.model.ResponseErrorModel;
import com.cynorix.main.presentation.model.loyalty.LoyaltyAcceptanceModel;

import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories and nested action classes.
 */
public class PaymentMethodsFragmentDirections {
    /**
     * The private constructor stops instances of the outer class, so every direction starts from
     * one of the factory methods below.
     */
    private PaymentMethodsFragmentDirections() {
    }

    /**
     * Passes url straight to the constructor, so a null url fails there with
     * IllegalArgumentException rather than at navigation time.
     */
    public static ActionFragmentMethodsToFragmentWebview actionFragmentMethodsToFragmentWebview(String url) {
        return new ActionFragmentMethodsToFragmentWebview(url);
    }

    /**
     * The constructor stores whatever errorModel it gets, null included, with no check.
     */
    public static ActionFragmentMethodsToFragmentGenericError actionFragmentMethodsToFragmentGenericError(ResponseErrorModel errorModel) {
        return new ActionFragmentMethodsToFragmentGenericError(errorModel);
    }

    /**
     * Payment must be non-null; loyalty can be added afterwards with setLoyalty on the returned
     * object.
     */
    public static ActionFragmentMethodsToFragmentPaymentPrismaV2 actionFragmentMethodsToFragmentPaymentPrismaV2(Payment payment) {
        return new ActionFragmentMethodsToFragmentPaymentPrismaV2(payment);
    }

    /**
     * Same contract as the factory above: a non-null payment is required, and loyalty is optional
     * through the setter.
     */
    public static ActionFragmentMethodsToFragmentPaymentInstallmentSelector actionFragmentMethodsToFragmentPaymentInstallmentSelector(Payment payment) {
        return new ActionFragmentMethodsToFragmentPaymentInstallmentSelector(payment);
    }

    /**
     * Only payment is checked for null; relatedPaymentMethod is stored as given, and a null value
     * takes the putParcelable branch in getArguments.
     */
    public static ActionFragmentPaymentMethodsToFragmentCvv actionFragmentPaymentMethodsToFragmentCvv(Payment payment, PaymentMethod relatedPaymentMethod) {
        return new ActionFragmentPaymentMethodsToFragmentCvv(payment, relatedPaymentMethod);
    }

    /**
     * Requires a non-null payment; loyalty and the isPrismaV2 flag are optional and set through
     * chained setters.
     */
    public static ActionFragmentMethodsToFragmentConfirm actionFragmentMethodsToFragmentConfirm(Payment payment) {
        return new ActionFragmentMethodsToFragmentConfirm(payment);
    }

    /**
     * Direction to the web-view destination carrying one string argument under the literal key
     * "url", the only class here whose keys are plain literals.
     */
    public static class ActionFragmentMethodsToFragmentWebview implements NavDirections {
        /**
         * Raw map from argument key to value. Entries go in through the constructor and setters
         * and are read back by getters, getArguments, equals and hashCode, so each read casts the
         * stored Object to its declared type.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Rejects null before storing; because setUrl applies the same check, the "url" entry
         * stays present and non-null for the object's whole life.
         */
        private ActionFragmentMethodsToFragmentWebview(String url) {
            if (url == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7Yw"));
            }
            this.arguments.put("url", url);
        }

        /**
         * Overwrites the existing entry and returns this so calls can be chained; a rejected null
         * leaves the previous url in place.
         */
        public ActionFragmentMethodsToFragmentWebview setUrl(String url) {
            if (url == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7YU"));
            }
            this.arguments.put("url", url);
            return this;
        }

        @Override
        public int getActionId() {
            // Fixed resource id of the navigation action; the navigation library uses it to find
            // the destination in the graph.
            return R.id.action_fragment_methods_to_fragment_webview;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, so changes a caller makes to the returned bundle
            // do not reach the map.
            Bundle __result = new Bundle();
            // The constructor always stores "url", so this branch always runs and the bundle
            // always holds the url string.
            if (arguments.containsKey("url")) {
                String url = (String) arguments.get("url");
                __result.putString("url", url);
            }
            return __result;
        }

        /**
         * Returns the stored reference without copying; the annotation has no effect on this plain
         * cast.
         */
        @SuppressWarnings("unchecked")
        public String getUrl() {
            return (String) arguments.get("url");
        }

        /**
         * Two directions are equal when they are the same class, agree on whether each key is
         * present, hold equal values and share the action id.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFragmentMethodsToFragmentWebview that = (ActionFragmentMethodsToFragmentWebview) object;
            // Presence is compared before values so that an absent key and a key mapped to null
            // are told apart; through the getter, both would read as null.
            if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
                return false;
            }
            // Null-safe value comparison: two nulls match, one null against a value does not, and
            // otherwise String.equals decides.
            if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Combines the values equals uses, so equal objects get equal hashes; presence flags are
         * not hashed, which only makes some unequal objects collide.
         */
        @Override
        public int hashCode() {
            int result = 1;
            // Worked case for url "a": result becomes 31 * 1 + 97 = 128, and the next line gives
            // 31 * 128 + actionId = 3968 + actionId, with int arithmetic wrapping on overflow.
            result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Concatenates decoded label text with the action id and url value and closes with a
            // brace; a null url prints as "null" through string concatenation.
            return StringDecoder.decode("Gs7Y7") + getActionId()
                    + StringDecoder.decode("Gs7Yx") + getUrl()
                    + "}";
        }
    }

    /**
     * Direction to the generic error destination. No argument is checked for null, and
     * getArguments writes a default for most keys missing from the map.
     */
    public static class ActionFragmentMethodsToFragmentGenericError implements NavDirections {
        /**
         * Same raw key-to-value map as in the other directions, read back through casts.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Stores errorModel even when it is null, so its entry exists as soon as the object is
         * built.
         */
        private ActionFragmentMethodsToFragmentGenericError(ResponseErrorModel errorModel) {
            this.arguments.put(StringDecoder.decode("Gs7GR"), errorModel);
        }

        /**
         * Replaces the stored error model, null allowed, and returns this for chaining.
         */
        public ActionFragmentMethodsToFragmentGenericError setErrorModel(ResponseErrorModel errorModel) {
            this.arguments.put(StringDecoder.decode("Gs7GN"), errorModel);
            return this;
        }

        /**
         * qrValue is stored as given, null allowed, and returns this.
         */
        public ActionFragmentMethodsToFragmentGenericError setQrValue(String qrValue) {
            this.arguments.put(StringDecoder.decode("Gs7Gl"), qrValue);
            return this;
        }

        /**
         * Replaces the payment with no null check, unlike the payment setters of the other
         * direction classes.
         */
        public ActionFragmentMethodsToFragmentGenericError setPayment(Payment payment) {
            this.arguments.put(StringDecoder.decode("Gs7GP"), payment);
            return this;
        }

        /**
         * Stores the bank name as given; null is accepted.
         */
        public ActionFragmentMethodsToFragmentGenericError setBankName(String bankName) {
            this.arguments.put(StringDecoder.decode("Gs7Gp"), bankName);
            return this;
        }

        /**
         * Stores the loyalty model as given; null is accepted.
         */
        public ActionFragmentMethodsToFragmentGenericError setLoyalty(LoyaltyAcceptanceModel loyalty) {
            this.arguments.put(StringDecoder.decode("Gs7Gq"), loyalty);
            return this;
        }

        /**
         * Autoboxes the flag into a Boolean, since the map holds only objects; getIsBnpl unboxes
         * it back.
         */
        public ActionFragmentMethodsToFragmentGenericError setIsBnpl(boolean isBnpl) {
            this.arguments.put(StringDecoder.decode("Gs7Gn"), isBnpl);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_fragment_methods_to_fragment_generic_error;
        }

        /**
         * Copies each value into the bundle in a fixed order. The branch for each value depends on
         * its declared class, and the else branches supply null or false for keys missing from the
         * map.
         */
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey(StringDecoder.decode("Gs7GS"))) {
                ResponseErrorModel errorModel = (ResponseErrorModel) arguments.get(StringDecoder.decode("Gs7GS"));
                // The type test runs on the declared class at run time. A Parcelable type goes
                // through putParcelable, and a null value also takes this branch because
                // Parcelable.class.cast(null) returns null.
                if (Parcelable.class.isAssignableFrom(ResponseErrorModel.class) || errorModel == null) {
                    __result.putParcelable(StringDecoder.decode("Gs7GS"), Parcelable.class.cast(errorModel));
                } else if (Serializable.class.isAssignableFrom(ResponseErrorModel.class)) {
                    __result.putSerializable(StringDecoder.decode("Gs7GS"), Serializable.class.cast(errorModel));
                } else {
                    // Reached only for a non-null value whose type is neither Parcelable nor
                    // Serializable; the exception message starts with the class name.
                    throw new UnsupportedOperationException(ResponseErrorModel.class.getName() + StringDecoder.decode("Gs7Go"));
                }
            }
            // Present or not, a string is written under this key, so the receiving side always
            // finds the key.
            if (arguments.containsKey(StringDecoder.decode("Gs7G5"))) {
                String qrValue = (String) arguments.get(StringDecoder.decode("Gs7G5"));
                __result.putString(StringDecoder.decode("Gs7G5"), qrValue);
            } else {
                // A missing qrValue is written as an explicit null string.
                __result.putString(StringDecoder.decode("Gs7G5"), null);
            }
            // The same Parcelable-or-Serializable dispatch as for the error model applies to the
            // payment.
            if (arguments.containsKey(StringDecoder.decode("Gs7Gb"))) {
                Payment payment = (Payment) arguments.get(StringDecoder.decode("Gs7Gb"));
                if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                    __result.putParcelable(StringDecoder.decode("Gs7Gb"), Parcelable.class.cast(payment));
                } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                    __result.putSerializable(StringDecoder.decode("Gs7Gb"), Serializable.class.cast(payment));
                } else {
                    throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs7Go"));
                }
            } else {
                // An absent payment becomes a null serializable entry, while a present one goes
                // through the type check above.
                __result.putSerializable(StringDecoder.decode("Gs7Gb"), null);
            }
            // Bank name follows the qrValue pattern: the stored string when present, otherwise
            // null.
            if (arguments.containsKey(StringDecoder.decode("Gs7G8"))) {
                String bankName = (String) arguments.get(StringDecoder.decode("Gs7G8"));
                __result.putString(StringDecoder.decode("Gs7G8"), bankName);
            } else {
                __result.putString(StringDecoder.decode("Gs7G8"), null);
            }
            // Loyalty uses the same type dispatch; if its key is absent, a null serializable entry
            // is written below.
            if (arguments.containsKey(StringDecoder.decode("Gs7GH"))) {
                LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7GH"));
                if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
                    __result.putParcelable(StringDecoder.decode("Gs7GH"), Parcelable.class.cast(loyalty));
                } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                    __result.putSerializable(StringDecoder.decode("Gs7GH"), Serializable.class.cast(loyalty));
                } else {
                    throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs7Go"));
                }
            } else {
                __result.putSerializable(StringDecoder.decode("Gs7GH"), null);
            }
            // A missing flag is written as false, which gives the receiver a defined boolean.
            if (arguments.containsKey(StringDecoder.decode("Gs7GQ"))) {
                // Casting the Object to boolean unboxes a Boolean; unboxing a null entry would
                // throw NullPointerException.
                boolean isBnpl = (boolean) arguments.get(StringDecoder.decode("Gs7GQ"));
                __result.putBoolean(StringDecoder.decode("Gs7GQ"), isBnpl);
            } else {
                __result.putBoolean(StringDecoder.decode("Gs7GQ"), false);
            }
            return __result;
        }

        /**
         * Each object getter returns null for a key that was never written; no copy is made.
         */
        @SuppressWarnings("unchecked")
        public ResponseErrorModel getErrorModel() {
            return (ResponseErrorModel) arguments.get(StringDecoder.decode("Gs7Gy"));
        }

        @SuppressWarnings("unchecked")
        public String getQrValue() {
            return (String) arguments.get(StringDecoder.decode("Gs7GO"));
        }

        @SuppressWarnings("unchecked")
        public Payment getPayment() {
            return (Payment) arguments.get(StringDecoder.decode("Gs7G3"));
        }

        @SuppressWarnings("unchecked")
        public String getBankName() {
            return (String) arguments.get(StringDecoder.decode("Gs7Ga"));
        }

        @SuppressWarnings("unchecked")
        public LoyaltyAcceptanceModel getLoyalty() {
            return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7GX"));
        }

        @SuppressWarnings("unchecked")
        public boolean getIsBnpl() {
            // With no Boolean under the key it reads, get returns null and the unboxing cast
            // throws NullPointerException, so this getter needs a stored value first.
            return (boolean) arguments.get(StringDecoder.decode("Gs7GF"));
        }

        /**
         * Compares all six arguments in turn by the same presence-then-value pattern, then the
         * action id; the first mismatch returns false.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFragmentMethodsToFragmentGenericError that = (ActionFragmentMethodsToFragmentGenericError) object;
            if (arguments.containsKey(StringDecoder.decode("Gs7G0")) != that.arguments.containsKey(StringDecoder.decode("Gs7G0"))) {
                return false;
            }
            if (getErrorModel() != null ? !getErrorModel().equals(that.getErrorModel()) : that.getErrorModel() != null) {
                return false;
            }
            if (arguments.containsKey(StringDecoder.decode("Gs7Gs")) != that.arguments.containsKey(StringDecoder.decode("Gs7Gs"))) {
                return false;
            }
            if (getQrValue() != null ? !getQrValue().equals(that.getQrValue()) : that.getQrValue() != null) {
                return false;
            }
            if (arguments.containsKey(StringDecoder.decode("Gs7Gd")) != that.arguments.containsKey(StringDecoder.decode("Gs7Gd"))) {
                return false;
            }
            if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
                return false;
            }
            if (arguments.containsKey(StringDecoder.decode("Gs7GI")) != that.arguments.containsKey(StringDecoder.decode("Gs7GI"))) {
                return false;
            }
            if (getBankName() != null ? !getBankName().equals(that.getBankName()) : that.getBankName() != null) {
                return false;
            }
            if (arguments.containsKey(StringDecoder.decode("Gs7Gv")) != that.arguments.containsKey(StringDecoder.decode("Gs7Gv"))) {
                return false;
            }
            if (getLoyalty() != null ? !getLoyalty().equals(that.getLoyalty()) : that.getLoyalty() != null) {
                return false;
            }
            if (arguments.containsKey(StringDecoder.decode("Gs7Gr")) != that.arguments.containsKey(StringDecoder.decode("Gs7Gr"))) {
                return false;
            }
            // Both flags are unboxed and compared as primitives, so both objects need a stored
            // value once this line is reached.
            if (getIsBnpl() != that.getIsBnpl()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Folds the six argument values and the action id in the order equals uses; each null
         * contributes 0 and the boolean contributes 1 or 0.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getErrorModel() != null ? getErrorModel().hashCode() : 0);
            result = 31 * result + (getQrValue() != null ? getQrValue().hashCode() : 0);
            result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
            result = 31 * result + (getBankName() != null ? getBankName().hashCode() : 0);
            result = 31 * result + (getLoyalty() != null ? getLoyalty().hashCode() : 0);
            // For example, with every object argument null and isBnpl true, the running value
            // after five nulls is 31^5 = 28629151, and this step makes it 31 * 28629151 + 1 =
            // 887503682 before the action id is mixed in.
            result = 31 * result + (getIsBnpl() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Builds a readable dump of the action id and every argument, each preceded by a
            // decoded label; null arguments print as "null".
            return StringDecoder.decode("Gs7G2") + getActionId()
                    + StringDecoder.decode("Gs7G4") + getErrorModel()
                    + StringDecoder.decode("Gs7G1") + getQrValue()
                    + StringDecoder.decode("Gs7G9") + getPayment()
                    + StringDecoder.decode("Gs7Gw") + getBankName()
                    + StringDecoder.decode("Gs7GU") + getLoyalty()
                    + StringDecoder.decode("Gs7G7") + getIsBnpl()
                    + "}";
        }
    }

    /**
     * Direction to the PrismaV2 payment destination, with a required payment and an optional
     * loyalty model.
     */
    public static class ActionFragmentMethodsToFragmentPaymentPrismaV2 implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Rejects a null payment with IllegalArgumentException before anything is stored.
         */
        private ActionFragmentMethodsToFragmentPaymentPrismaV2(Payment payment) {
            if (payment == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7CW"));
            }
            this.arguments.put(StringDecoder.decode("Gs7Ch"), payment);
        }

        /**
         * Applies the same null rejection as the constructor and returns this for chaining.
         */
        public ActionFragmentMethodsToFragmentPaymentPrismaV2 setPayment(Payment payment) {
            if (payment == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7Rm"));
            }
            this.arguments.put(StringDecoder.decode("Gs7RZ"), payment);
            return this;
        }

        /**
         * Loyalty is not checked, so a null value is accepted and stored.
         */
        public ActionFragmentMethodsToFragmentPaymentPrismaV2 setLoyalty(LoyaltyAcceptanceModel loyalty) {
            this.arguments.put(StringDecoder.decode("Gs7Ru"), loyalty);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_fragment_methods_to_fragment_payment_prisma_v2;
        }

        /**
         * Writes the payment only when its key is present, while a missing loyalty becomes a null
         * serializable entry.
         */
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey(StringDecoder.decode("Gs7CK"))) {
                Payment payment = (Payment) arguments.get(StringDecoder.decode("Gs7CK"));
                // A Parcelable Payment type or a null value goes in with putParcelable; otherwise
                // a Serializable type uses putSerializable, and any other type throws
                // UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                    __result.putParcelable(StringDecoder.decode("Gs7CK"), Parcelable.class.cast(payment));
                } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                    __result.putSerializable(StringDecoder.decode("Gs7CK"), Serializable.class.cast(payment));
                } else {
                    throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs7Rf"));
                }
            }
            if (arguments.containsKey(StringDecoder.decode("Gs7Rt"))) {
                LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7Rt"));
                if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
                    __result.putParcelable(StringDecoder.decode("Gs7Rt"), Parcelable.class.cast(loyalty));
                } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                    __result.putSerializable(StringDecoder.decode("Gs7Rt"), Serializable.class.cast(loyalty));
                } else {
                    throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs7Rf"));
                }
            } else {
                // Puts an explicit null so the destination finds the loyalty key present even when
                // no loyalty was set.
                __result.putSerializable(StringDecoder.decode("Gs7Rt"), null);
            }
            return __result;
        }

        /**
         * Returns the stored reference, or null when its key was never written.
         */
        @SuppressWarnings("unchecked")
        public Payment getPayment() {
            return (Payment) arguments.get(StringDecoder.decode("Gs7RT"));
        }

        @SuppressWarnings("unchecked")
        public LoyaltyAcceptanceModel getLoyalty() {
            return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7RG"));
        }

        /**
         * Checks the class, then presence and value for payment and loyalty, then the action id.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFragmentMethodsToFragmentPaymentPrismaV2 that = (ActionFragmentMethodsToFragmentPaymentPrismaV2) object;
            if (arguments.containsKey(StringDecoder.decode("Gs7Ce")) != that.arguments.containsKey(StringDecoder.decode("Gs7Ce"))) {
                return false;
            }
            if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
                return false;
            }
            if (arguments.containsKey(StringDecoder.decode("Gs7Cg")) != that.arguments.containsKey(StringDecoder.decode("Gs7Cg"))) {
                return false;
            }
            if (getLoyalty() != null ? !getLoyalty().equals(that.getLoyalty()) : that.getLoyalty() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Example with payment hash p and null loyalty: 31 + p, then 961 + 31p, then 29791 + 961p
         * + actionId, all in wrapping int arithmetic.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
            result = 31 * result + (getLoyalty() != null ? getLoyalty().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints the action id, payment and loyalty with decoded labels, with null values shown as
         * "null".
         */
        @Override
        public String toString() {
            return StringDecoder.decode("Gs7Rj") + getActionId()
                    + StringDecoder.decode("Gs7RE") + getPayment()
                    + StringDecoder.decode("Gs7RD") + getLoyalty()
                    + "}";
        }
    }

    /**
     * Direction to the installment selector; its arguments and rules match the PrismaV2 direction:
     * a required payment and an optional loyalty.
     */
    public static class ActionFragmentMethodsToFragmentPaymentInstallmentSelector implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * A null payment is rejected here and in setPayment with IllegalArgumentException.
         */
        private ActionFragmentMethodsToFragmentPaymentInstallmentSelector(Payment payment) {
            if (payment == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7vt"));
            }
            this.arguments.put(StringDecoder.decode("Gs7vf"), payment);
        }

        public ActionFragmentMethodsToFragmentPaymentInstallmentSelector setPayment(Payment payment) {
            if (payment == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7vY"));
            }
            this.arguments.put(StringDecoder.decode("Gs7vM"), payment);
            return this;
        }

        /**
         * No null check, so a null loyalty is stored as a null entry.
         */
        public ActionFragmentMethodsToFragmentPaymentInstallmentSelector setLoyalty(LoyaltyAcceptanceModel loyalty) {
            this.arguments.put(StringDecoder.decode("Gs7vD"), loyalty);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_fragment_methods_to_fragment_payment_installment_selector;
        }

        /**
         * The payment is copied only when present; an absent loyalty is written as a null
         * serializable, so the loyalty key always exists in the result.
         */
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey(StringDecoder.decode("Gs7vu"))) {
                Payment payment = (Payment) arguments.get(StringDecoder.decode("Gs7vu"));
                if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                    __result.putParcelable(StringDecoder.decode("Gs7vu"), Parcelable.class.cast(payment));
                } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                    __result.putSerializable(StringDecoder.decode("Gs7vu"), Serializable.class.cast(payment));
                } else {
                    throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs7vZ"));
                }
            }
            // A null loyalty skips the type checks and goes in as a null parcelable because of the
            // == null clause.
            if (arguments.containsKey(StringDecoder.decode("Gs7vm"))) {
                LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7vm"));
                if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
                    __result.putParcelable(StringDecoder.decode("Gs7vm"), Parcelable.class.cast(loyalty));
                } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                    __result.putSerializable(StringDecoder.decode("Gs7vm"), Serializable.class.cast(loyalty));
                } else {
                    throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs7vZ"));
                }
            } else {
                __result.putSerializable(StringDecoder.decode("Gs7vm"), null);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        public Payment getPayment() {
            return (Payment) arguments.get(StringDecoder.decode("Gs7vE"));
        }

        @SuppressWarnings("unchecked")
        public LoyaltyAcceptanceModel getLoyalty() {
            return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7vj"));
        }

        /**
         * Equality needs the same class, matching presence and values for payment and loyalty, and
         * the same action id.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFragmentMethodsToFragmentPaymentInstallmentSelector that = (ActionFragmentMethodsToFragmentPaymentInstallmentSelector) object;
            if (arguments.containsKey(StringDecoder.decode("Gs7vG")) != that.arguments.containsKey(StringDecoder.decode("Gs7vG"))) {
                return false;
            }
            if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
                return false;
            }
            if (arguments.containsKey(StringDecoder.decode("Gs7vT")) != that.arguments.containsKey(StringDecoder.decode("Gs7vT"))) {
                return false;
            }
            if (getLoyalty() != null ? !getLoyalty().equals(that.getLoyalty()) : that.getLoyalty() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Hashes payment, loyalty, then action id, each null counting as 0.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
            result = 31 * result + (getLoyalty() != null ? getLoyalty().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Labels come from StringDecoder, and values are appended through string conversion, so
         * each value's own toString decides its text.
         */
        @Override
        public String toString() {
            return StringDecoder.decode("Gs7vz") + getActionId()
                    + StringDecoder.decode("Gs7vC") + getPayment()
                    + StringDecoder.decode("Gs7vR") + getLoyalty()
                    + "}";
        }
    }

    /**
     * Direction to the Cvv destination, carrying a required payment, the related payment method
     * and an optional loyalty model.
     */
    public static class ActionFragmentPaymentMethodsToFragmentCvv implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Only payment is checked; relatedPaymentMethod is stored as given, null included.
         */
        private ActionFragmentPaymentMethodsToFragmentCvv(Payment payment, PaymentMethod relatedPaymentMethod) {
            if (payment == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7D1"));
            }
            this.arguments.put(StringDecoder.decode("Gs7D2"), payment);
            this.arguments.put(StringDecoder.decode("Gs7D4"), relatedPaymentMethod);
        }

        public ActionFragmentPaymentMethodsToFragmentCvv setPayment(Payment payment) {
            if (payment == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7D6"));
            }
            this.arguments.put(StringDecoder.decode("Gs7Dk"), payment);
            return this;
        }

        /**
         * Replaces the related method with no null check and returns this.
         */
        public ActionFragmentPaymentMethodsToFragmentCvv setRelatedPaymentMethod(PaymentMethod relatedPaymentMethod) {
            this.arguments.put(StringDecoder.decode("Gs7DL"), relatedPaymentMethod);
            return this;
        }

        /**
         * Optional loyalty; null is accepted.
         */
        public ActionFragmentPaymentMethodsToFragmentCvv setLoyalty(LoyaltyAcceptanceModel loyalty) {
            this.arguments.put(StringDecoder.decode("Gs7Di"), loyalty);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_fragment_payment_methods_to_fragment_cvv;
        }

        /**
         * Three values pass the same type dispatch; unlike loyalty, a missing payment or related
         * method adds nothing to the bundle.
         */
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey(StringDecoder.decode("Gs7D7"))) {
                Payment payment = (Payment) arguments.get(StringDecoder.decode("Gs7D7"));
                if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                    __result.putParcelable(StringDecoder.decode("Gs7D7"), Parcelable.class.cast(payment));
                } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                    __result.putSerializable(StringDecoder.decode("Gs7D7"), Serializable.class.cast(payment));
                } else {
                    throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs7Dx"));
                }
            }
            if (arguments.containsKey(StringDecoder.decode("Gs7DV"))) {
                PaymentMethod relatedPaymentMethod = (PaymentMethod) arguments.get(StringDecoder.decode("Gs7DV"));
                // A null relatedPaymentMethod takes this branch and is put as a null parcelable,
                // whatever PaymentMethod's type.
                if (Parcelable.class.isAssignableFrom(PaymentMethod.class) || relatedPaymentMethod == null) {
                    __result.putParcelable(StringDecoder.decode("Gs7DV"), Parcelable.class.cast(relatedPaymentMethod));
                } else if (Serializable.class.isAssignableFrom(PaymentMethod.class)) {
                    __result.putSerializable(StringDecoder.decode("Gs7DV"), Serializable.class.cast(relatedPaymentMethod));
                } else {
                    throw new UnsupportedOperationException(PaymentMethod.class.getName() + StringDecoder.decode("Gs7Dx"));
                }
            }
            if (arguments.containsKey(StringDecoder.decode("Gs7Dc"))) {
                LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7Dc"));
                if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
                    __result.putParcelable(StringDecoder.decode("Gs7Dc"), Parcelable.class.cast(loyalty));
                } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                    __result.putSerializable(StringDecoder.decode("Gs7Dc"), Serializable.class.cast(loyalty));
                } else {
                    throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs7Dx"));
                }
            } else {
                // A missing loyalty becomes an explicit null entry.
                __result.putSerializable(StringDecoder.decode("Gs7Dc"), null);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        public Payment getPayment() {
            return (Payment) arguments.get(StringDecoder.decode("Gs7DA"));
        }

        /**
         * Returns whatever was stored, possibly null, since neither the constructor nor the setter
         * checks this value.
         */
        @SuppressWarnings("unchecked")
        public PaymentMethod getRelatedPaymentMethod() {
            return (PaymentMethod) arguments.get(StringDecoder.decode("Gs7DB"));
        }

        @SuppressWarnings("unchecked")
        public LoyaltyAcceptanceModel getLoyalty() {
            return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7DJ"));
        }

        /**
         * Checks payment, related method and loyalty in that order, each by presence then value,
         * then the action id.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFragmentPaymentMethodsToFragmentCvv that = (ActionFragmentPaymentMethodsToFragmentCvv) object;
            if (arguments.containsKey(StringDecoder.decode("Gs7D9")) != that.arguments.containsKey(StringDecoder.decode("Gs7D9"))) {
                return false;
            }
            if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
                return false;
            }
            if (arguments.containsKey(StringDecoder.decode("Gs7Dw")) != that.arguments.containsKey(StringDecoder.decode("Gs7Dw"))) {
                return false;
            }
            if (getRelatedPaymentMethod() != null ? !getRelatedPaymentMethod().equals(that.getRelatedPaymentMethod()) : that.getRelatedPaymentMethod() != null) {
                return false;
            }
            if (arguments.containsKey(StringDecoder.decode("Gs7DU")) != that.arguments.containsKey(StringDecoder.decode("Gs7DU"))) {
                return false;
            }
            if (getLoyalty() != null ? !getLoyalty().equals(that.getLoyalty()) : that.getLoyalty() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Hashes in the same order equals compares: payment, related method, loyalty, action id.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
            result = 31 * result + (getRelatedPaymentMethod() != null ? getRelatedPaymentMethod().hashCode() : 0);
            result = 31 * result + (getLoyalty() != null ? getLoyalty().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Joins four labelled parts into one string and closes it with a brace.
         */
        @Override
        public String toString() {
            return StringDecoder.decode("Gs7Dh") + getActionId()
                    + StringDecoder.decode("Gs7DW") + getPayment()
                    + StringDecoder.decode("Gs7De") + getRelatedPaymentMethod()
                    + StringDecoder.decode("Gs7Dg") + getLoyalty()
                    + "}";
        }
    }

    /**
     * Direction to the confirm destination, with a required payment, an optional loyalty and an
     * optional isPrismaV2 flag.
     */
    public static class ActionFragmentMethodsToFragmentConfirm implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * The null check here, repeated in setPayment, means neither path can store a null
         * payment.
         */
        private ActionFragmentMethodsToFragmentConfirm(Payment payment) {
            if (payment == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7jG"));
            }
            this.arguments.put(StringDecoder.decode("Gs7jt"), payment);
        }

        public ActionFragmentMethodsToFragmentConfirm setPayment(Payment payment) {
            if (payment == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7js"));
            }
            this.arguments.put(StringDecoder.decode("Gs7j0"), payment);
            return this;
        }

        public ActionFragmentMethodsToFragmentConfirm setLoyalty(LoyaltyAcceptanceModel loyalty) {
            this.arguments.put(StringDecoder.decode("Gs7jR"), loyalty);
            return this;
        }

        /**
         * Boxes the flag into the map; getIsPrismaV2 unboxes it when read.
         */
        public ActionFragmentMethodsToFragmentConfirm setIsPrismaV2(boolean isPrismaV2) {
            this.arguments.put(StringDecoder.decode("Gs7jC"), isPrismaV2);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_fragment_methods_to_fragment_confirm;
        }

        /**
         * Copies the payment when present, defaults a missing loyalty to a null serializable, and
         * defaults a missing flag to false.
         */
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey(StringDecoder.decode("Gs7jm"))) {
                Payment payment = (Payment) arguments.get(StringDecoder.decode("Gs7jm"));
                if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                    __result.putParcelable(StringDecoder.decode("Gs7jm"), Parcelable.class.cast(payment));
                } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                    __result.putSerializable(StringDecoder.decode("Gs7jm"), Serializable.class.cast(payment));
                } else {
                    throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs7jj"));
                }
            }
            if (arguments.containsKey(StringDecoder.decode("Gs7jE"))) {
                LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7jE"));
                if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
                    __result.putParcelable(StringDecoder.decode("Gs7jE"), Parcelable.class.cast(loyalty));
                } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                    __result.putSerializable(StringDecoder.decode("Gs7jE"), Serializable.class.cast(loyalty));
                } else {
                    throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs7jj"));
                }
            } else {
                __result.putSerializable(StringDecoder.decode("Gs7jE"), null);
            }
            // Unboxes the flag from the map and writes it with putBoolean.
            if (arguments.containsKey(StringDecoder.decode("Gs7jD"))) {
                boolean isPrismaV2 = (boolean) arguments.get(StringDecoder.decode("Gs7jD"));
                __result.putBoolean(StringDecoder.decode("Gs7jD"), isPrismaV2);
            } else {
                // An absent flag becomes false, so the receiver always reads a defined value.
                __result.putBoolean(StringDecoder.decode("Gs7jD"), false);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        public Payment getPayment() {
            return (Payment) arguments.get(StringDecoder.decode("Gs7jz"));
        }

        @SuppressWarnings("unchecked")
        public LoyaltyAcceptanceModel getLoyalty() {
            return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7jY"));
        }

        /**
         * Unboxes the stored Boolean. With nothing stored under its key, this throws
         * NullPointerException instead of returning false, whereas getArguments supplies false.
         */
        @SuppressWarnings("unchecked")
        public boolean getIsPrismaV2() {
            return (boolean) arguments.get(StringDecoder.decode("Gs7jM"));
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFragmentMethodsToFragmentConfirm that = (ActionFragmentMethodsToFragmentConfirm) object;
            if (arguments.containsKey(StringDecoder.decode("Gs7jT")) != that.arguments.containsKey(StringDecoder.decode("Gs7jT"))) {
                return false;
            }
            if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
                return false;
            }
            if (arguments.containsKey(StringDecoder.decode("Gs7ju")) != that.arguments.containsKey(StringDecoder.decode("Gs7ju"))) {
                return false;
            }
            if (getLoyalty() != null ? !getLoyalty().equals(that.getLoyalty()) : that.getLoyalty() != null) {
                return false;
            }
            if (arguments.containsKey(StringDecoder.decode("Gs7jZ")) != that.arguments.containsKey(StringDecoder.decode("Gs7jZ"))) {
                return false;
            }
            // Reaching this comparison unboxes both flags, so each object needs a Boolean under
            // the key the getter reads.
            if (getIsPrismaV2() != that.getIsPrismaV2()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Folds payment, loyalty, the flag (1 for true, 0 for false) and the action id. With null
         * payment and loyalty and the flag true, the value before the action id is 31 * 961 + 1 =
         * 29792.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
            result = 31 * result + (getLoyalty() != null ? getLoyalty().hashCode() : 0);
            result = 31 * result + (getIsPrismaV2() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Labels each of the three arguments after the action id; the flag prints as true or
         * false.
         */
        @Override
        public String toString() {
            return StringDecoder.decode("Gs7jd") + getActionId()
                    + StringDecoder.decode("Gs7jI") + getPayment()
                    + StringDecoder.decode("Gs7jv") + getLoyalty()
                    + StringDecoder.decode("Gs7jr") + getIsPrismaV2()
                    + "}";
        }
    }
}
