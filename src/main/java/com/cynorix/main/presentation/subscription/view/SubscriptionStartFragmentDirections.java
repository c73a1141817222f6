/*
 * Builds the navigation actions that lead from the subscription start screen to a generic error
 * screen or to a methods screen. The static factories create an action, its setters chain further
 * values into a private raw map, and the navigation library then calls getArguments and
 * getActionId to get a Bundle and a destination. Each action keeps its own map, so actions built
 * separately share no state. Map keys are strings that StringDecoder produces from encoded
 * literals. Equality and hashing are based on the stored values and on the action id.
 */
package com.cynorix.main.presentation.subscription.view;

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

public class SubscriptionStartFragmentDirections {
    /**
     * The private constructor means the class is never instantiated, so callers reach the actions
     * only through the static factory methods below.
     */
    private SubscriptionStartFragmentDirections() {
    }

    /**
     * Passes a null ConstructorMarker so the public two-argument constructor is chosen. It only
     * delegates to the private one, and the marker itself is never read.
     */
    @NonNull
    public static ActionFragmentSubscriptionStartToFragmentGenericError actionFragmentSubscriptionStartToFragmentGenericError(@NonNull ResponseErrorModel errorModel) {
        return new ActionFragmentSubscriptionStartToFragmentGenericError(errorModel, null);
    }

    /**
     * The payment is required: a null value makes the constructor throw IllegalArgumentException
     * before any action exists.
     */
    @NonNull
    public static ActionFragmentSubscriptionStartToFragmentMethods actionFragmentSubscriptionStartToFragmentMethods(@NonNull Payment payment) {
        return new ActionFragmentSubscriptionStartToFragmentMethods(payment, null);
    }

    public static class ActionFragmentSubscriptionStartToFragmentGenericError implements NavDirections {
        /**
         * A raw HashMap holding the optional arguments that were set. An absent key and a key
         * mapped to null are different states, and both getArguments and equals check for them.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Unlike the methods action, this constructor has no null check, so a null errorModel is
         * stored as a present key with a null value.
         */
        private ActionFragmentSubscriptionStartToFragmentGenericError(@NonNull ResponseErrorModel errorModel) {
            this.arguments.put(StringDecoder.decode("GshO"), errorModel);
        }

        /**
         * Calls from outside the class go through this constructor. It delegates straight to the
         * private one, so the marker may be null.
         */
        public ActionFragmentSubscriptionStartToFragmentGenericError(ResponseErrorModel errorModel, ConstructorMarker marker) {
            this(errorModel);
        }

        @SuppressWarnings("unchecked")
        public ActionFragmentSubscriptionStartToFragmentGenericError setErrorModel(@NonNull ResponseErrorModel errorModel) {
            this.arguments.put(StringDecoder.decode("Gshk"), errorModel);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ActionFragmentSubscriptionStartToFragmentGenericError setQrValue(@Nullable String qrValue) {
            this.arguments.put(StringDecoder.decode("GshW"), qrValue);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ActionFragmentSubscriptionStartToFragmentGenericError setPayment(@Nullable Payment payment) {
            this.arguments.put(StringDecoder.decode("Gshh"), payment);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ActionFragmentSubscriptionStartToFragmentGenericError setBankName(@Nullable String bankName) {
            this.arguments.put(StringDecoder.decode("Gshi"), bankName);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ActionFragmentSubscriptionStartToFragmentGenericError setLoyalty(@Nullable LoyaltyAcceptanceModel loyalty) {
            this.arguments.put(StringDecoder.decode("GshL"), loyalty);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ActionFragmentSubscriptionStartToFragmentGenericError setIsBnpl(boolean isBnpl) {
            this.arguments.put(StringDecoder.decode("Gsh6"), isBnpl);
            return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey(StringDecoder.decode("Gsh2"))) {
                ResponseErrorModel errorModel = (ResponseErrorModel) arguments.get(StringDecoder.decode("Gsh2"));
                // The type is checked on the class, not on the instance. A null value always takes
                // the putParcelable branch, and Parcelable.class.cast(null) passes null through
                // without a ClassCastException.
                if (Parcelable.class.isAssignableFrom(ResponseErrorModel.class) || errorModel == null) {
                    __result.putParcelable(StringDecoder.decode("Gsh2"), Parcelable.class.cast(errorModel));
                } else if (Serializable.class.isAssignableFrom(ResponseErrorModel.class)) {
                    __result.putSerializable(StringDecoder.decode("Gsh2"), Serializable.class.cast(errorModel));
                } else {
                    // This is reached only if the model class is neither Parcelable nor
                    // Serializable. The message joins the class name with a decoded suffix.
                    throw new UnsupportedOperationException(ResponseErrorModel.class.getName() + StringDecoder.decode("Gsh4"));
                }
            }
            if (arguments.containsKey(StringDecoder.decode("Gsh1"))) {
                String qrValue = (String) arguments.get(StringDecoder.decode("Gsh1"));
                __result.putString(StringDecoder.decode("Gsh1"), qrValue);
            } else {
                __result.putString(StringDecoder.decode("Gsh1"), null);
            }
            if (arguments.containsKey(StringDecoder.decode("Gsh9"))) {
                Payment payment = (Payment) arguments.get(StringDecoder.decode("Gsh9"));
                if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                    __result.putParcelable(StringDecoder.decode("Gsh9"), Parcelable.class.cast(payment));
                } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                    __result.putSerializable(StringDecoder.decode("Gsh9"), Serializable.class.cast(payment));
                } else {
                    throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gsh4"));
                }
            } else {
                // A missing payment is written as an explicit null entry, so the receiving side
                // finds the key present with a null value.
                __result.putSerializable(StringDecoder.decode("Gsh9"), null);
            }
            if (arguments.containsKey(StringDecoder.decode("Gshw"))) {
                String bankName = (String) arguments.get(StringDecoder.decode("Gshw"));
                __result.putString(StringDecoder.decode("Gshw"), bankName);
            } else {
                __result.putString(StringDecoder.decode("Gshw"), null);
            }
            if (arguments.containsKey(StringDecoder.decode("GshU"))) {
                LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("GshU"));
                if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
                    __result.putParcelable(StringDecoder.decode("GshU"), Parcelable.class.cast(loyalty));
                } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                    __result.putSerializable(StringDecoder.decode("GshU"), Serializable.class.cast(loyalty));
                } else {
                    throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gsh4"));
                }
            } else {
                __result.putSerializable(StringDecoder.decode("GshU"), null);
            }
            if (arguments.containsKey(StringDecoder.decode("Gsh7"))) {
                // The cast unboxes the stored Boolean. A key present with a null value would throw
                // NullPointerException here.
                boolean isBnpl = (boolean) arguments.get(StringDecoder.decode("Gsh7"));
                __result.putBoolean(StringDecoder.decode("Gsh7"), isBnpl);
            } else {
                // With no flag set, the Bundle always carries false, so the receiver never sees
                // the key missing.
                __result.putBoolean(StringDecoder.decode("Gsh7"), false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The navigation resource id that links this action to its destination in the
            // navigation graph.
            return R.id.action_fragment_subscription_start_to_fragment_generic_error;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ResponseErrorModel getErrorModel() {
            // Returns whatever the map holds under the decoded key. If nothing is stored there, it
            // returns null despite the NonNull annotation.
            return (ResponseErrorModel) arguments.get(StringDecoder.decode("GshV"));
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getQrValue() {
            return (String) arguments.get(StringDecoder.decode("GshB"));
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public Payment getPayment() {
            return (Payment) arguments.get(StringDecoder.decode("GshA"));
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getBankName() {
            return (String) arguments.get(StringDecoder.decode("Gshx"));
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public LoyaltyAcceptanceModel getLoyalty() {
            return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("GshJ"));
        }

        @SuppressWarnings("unchecked")
        public boolean getIsBnpl() {
            // Unboxes the map value directly. If nothing is stored under this key, the null
            // unboxing throws NullPointerException instead of returning false.
            return (boolean) arguments.get(StringDecoder.decode("Gshc"));
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // The exact class is compared rather than using instanceof, so a subclass instance
            // never equals a base instance.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            @SuppressWarnings("unchecked")
            com.cynorix.main.presentation.subscription.view.SubscriptionStartFragmentDirections.ActionFragmentSubscriptionStartToFragmentGenericError that = (com.cynorix.main.presentation.subscription.view.SubscriptionStartFragmentDirections.ActionFragmentSubscriptionStartToFragmentGenericError) object;
            if (arguments.containsKey(StringDecoder.decode("Gshp")) != that.arguments.containsKey(StringDecoder.decode("Gshp"))) {
                return false;
            }
            if (getErrorModel() != null ? !getErrorModel().equals(that.getErrorModel()) : that.getErrorModel() != null) {
                return false;
            }
            if (arguments.containsKey(StringDecoder.decode("GshN")) != that.arguments.containsKey(StringDecoder.decode("GshN"))) {
                return false;
            }
            if (getQrValue() != null ? !getQrValue().equals(that.getQrValue()) : that.getQrValue() != null) {
                return false;
            }
            if (arguments.containsKey(StringDecoder.decode("Gshn")) != that.arguments.containsKey(StringDecoder.decode("Gshn"))) {
                return false;
            }
            if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
                return false;
            }
            if (arguments.containsKey(StringDecoder.decode("Gshq")) != that.arguments.containsKey(StringDecoder.decode("Gshq"))) {
                return false;
            }
            if (getBankName() != null ? !getBankName().equals(that.getBankName()) : that.getBankName() != null) {
                return false;
            }
            if (arguments.containsKey(StringDecoder.decode("GshP")) != that.arguments.containsKey(StringDecoder.decode("GshP"))) {
                return false;
            }
            if (getLoyalty() != null ? !getLoyalty().equals(that.getLoyalty()) : that.getLoyalty() != null) {
                return false;
            }
            if (arguments.containsKey(StringDecoder.decode("Gshl")) != that.arguments.containsKey(StringDecoder.decode("Gshl"))) {
                return false;
            }
            // This call unboxes like getIsBnpl, so the comparison throws if either action has no
            // flag stored.
            if (getIsBnpl() != that.getIsBnpl()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the getter values with the usual multiply-by-31 scheme, using 0 for null
            // and 1 or 0 for the flag. For example, with every value null, the flag false and
            // action id A, the result is 31 to the seventh power wrapped to int, which is
            // 1742810335, plus A.
            int result = 1;
            result = 31 * result + (getErrorModel() != null ? getErrorModel().hashCode() : 0);
            result = 31 * result + (getQrValue() != null ? getQrValue().hashCode() : 0);
            result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
            result = 31 * result + (getBankName() != null ? getBankName().hashCode() : 0);
            result = 31 * result + (getLoyalty() != null ? getLoyalty().hashCode() : 0);
            // Like equals, this relies on getIsBnpl, so hashing throws when no flag has been
            // stored.
            result = 31 * result + (getIsBnpl() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Joins decoded label pieces with the action id and each getter value, and ends with a
            // closing brace. A missing flag makes this throw through getIsBnpl.
            return StringDecoder.decode("Gshe") + getActionId() + StringDecoder.decode("Gshg")
                    + getErrorModel() + StringDecoder.decode("GshK") + getQrValue() + StringDecoder.decode("Gshtf")
                    + getPayment() + StringDecoder.decode("Gshtt") + getBankName() + StringDecoder.decode("GshtG")
                    + getLoyalty() + StringDecoder.decode("GshtT") + getIsBnpl()
                    + "}";
        }
    }

    /**
     * Carries a payment that is required and validated on entry, plus an optional bank name and
     * loyalty model, toward the methods destination.
     */
    public static class ActionFragmentSubscriptionStartToFragmentMethods implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionFragmentSubscriptionStartToFragmentMethods(@NonNull Payment payment) {
            // Rejects null at construction time, so the payment key is present from the start on
            // the normal path.
            if (payment == null) {
                throw new IllegalArgumentException(StringDecoder.decode("GshG"));
            }
            this.arguments.put(StringDecoder.decode("Gsht"), payment);
        }

        /**
         * The public entry point used by the factory method. The marker argument is ignored.
         */
        public ActionFragmentSubscriptionStartToFragmentMethods(Payment payment, ConstructorMarker marker) {
            this(payment);
        }

        @SuppressWarnings("unchecked")
        public ActionFragmentSubscriptionStartToFragmentMethods setPayment(@NonNull Payment payment) {
            // Applies the same null check as the constructor, so a replacement payment can never
            // be null.
            if (payment == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gshs"));
            }
            this.arguments.put(StringDecoder.decode("Gsh0"), payment);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ActionFragmentSubscriptionStartToFragmentMethods setBankName(@Nullable String bankName) {
            this.arguments.put(StringDecoder.decode("GshC"), bankName);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ActionFragmentSubscriptionStartToFragmentMethods setLoyalty(@Nullable LoyaltyAcceptanceModel loyalty) {
            this.arguments.put(StringDecoder.decode("GshR"), loyalty);
            return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey(StringDecoder.decode("Gshm"))) {
                String bankName = (String) arguments.get(StringDecoder.decode("Gshm"));
                __result.putString(StringDecoder.decode("Gshm"), bankName);
            } else {
                __result.putString(StringDecoder.decode("Gshm"), null);
            }
            // No default branch follows this check, so a missing payment key leaves the Bundle
            // without that entry. Null is also handled, because a null value takes the
            // putParcelable branch.
            if (arguments.containsKey(StringDecoder.decode("Gshj"))) {
                Payment payment = (Payment) arguments.get(StringDecoder.decode("Gshj"));
                if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                    __result.putParcelable(StringDecoder.decode("Gshj"), Parcelable.class.cast(payment));
                } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                    __result.putSerializable(StringDecoder.decode("Gshj"), Serializable.class.cast(payment));
                } else {
                    // This failure path uses a different decoded suffix from the error action.
                    throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("GshE"));
                }
            }
            if (arguments.containsKey(StringDecoder.decode("GshD"))) {
                LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("GshD"));
                if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
                    __result.putParcelable(StringDecoder.decode("GshD"), Parcelable.class.cast(loyalty));
                } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                    __result.putSerializable(StringDecoder.decode("GshD"), Serializable.class.cast(loyalty));
                } else {
                    throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("GshE"));
                }
            } else {
                // A missing loyalty model is written as an explicit null, so the key is always
                // present in the result.
                __result.putSerializable(StringDecoder.decode("GshD"), null);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_fragment_subscription_start_to_fragment_methods;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Payment getPayment() {
            // Reads the map under its decoded key. It returns null if no entry is stored there.
            return (Payment) arguments.get(StringDecoder.decode("Gshz"));
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getBankName() {
            return (String) arguments.get(StringDecoder.decode("GshM"));
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public LoyaltyAcceptanceModel getLoyalty() {
            return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("GshY"));
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            @SuppressWarnings("unchecked")
            com.cynorix.main.presentation.subscription.view.SubscriptionStartFragmentDirections.ActionFragmentSubscriptionStartToFragmentMethods that = (com.cynorix.main.presentation.subscription.view.SubscriptionStartFragmentDirections.ActionFragmentSubscriptionStartToFragmentMethods) object;
            // Compares key presence and then value for bank name, payment and loyalty in that
            // order, and finally the action id.
            if (arguments.containsKey(StringDecoder.decode("GshT")) != that.arguments.containsKey(StringDecoder.decode("GshT"))) {
                return false;
            }
            if (getBankName() != null ? !getBankName().equals(that.getBankName()) : that.getBankName() != null) {
                return false;
            }
            if (arguments.containsKey(StringDecoder.decode("Gshu")) != that.arguments.containsKey(StringDecoder.decode("Gshu"))) {
                return false;
            }
            if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
                return false;
            }
            if (arguments.containsKey(StringDecoder.decode("GshZ")) != that.arguments.containsKey(StringDecoder.decode("GshZ"))) {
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

        @Override
        public int hashCode() {
            // Seeds the hash with 1 and folds in bank name, payment and loyalty. With a null bank
            // name and loyalty, a payment hash p and action id A, the result is 923521 + 961p + A,
            // wrapped to int.
            int result = 1;
            result = 31 * result + (getBankName() != null ? getBankName().hashCode() : 0);
            result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
            result = 31 * result + (getLoyalty() != null ? getLoyalty().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Builds the text from decoded label pieces around the action id, bank name, payment
            // and loyalty, and adds a closing brace.
            return StringDecoder.decode("Gshd") + getActionId() + StringDecoder.decode("GshI")
                    + getBankName() + StringDecoder.decode("Gshv") + getPayment()
                    + StringDecoder.decode("Gshr") + getLoyalty() + "}";
        }
    }
}
