/*
 * Builds the navigation actions that lead from the pending-payment screen to three destinations:
 * in-app authentication, success, and a generic error screen. The outer class only offers static
 * factories. Each factory returns a NavDirections object that keeps its arguments in a private
 * HashMap, filled by the constructor for the leading values and by chained setters for the rest.
 * When NavController navigates with one of these objects, it reads getActionId for the action in
 * the navigation graph and getArguments for the Bundle, which is built from the map by choosing
 * putParcelable, putSerializable, putString or putBoolean per declared type. Map keys and message
 * text come from StringDecoder.decode at each use, except the literal visaPaymentData key.
 */
package com.cynorix.main.presentation.payment.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.cynorix.main.R;
import com.cynorix.main.data.model.payments.AuthInAppData;
import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.main.data.model.payments.VisaPaymentData;
import com.cynorix.main.presentation.model.ResponseErrorModel;
import com.cynorix.main.presentation.model.loyalty.LoyaltyAcceptanceModel;
import com.cynorix.main.presentation.model.scratchandwin.ScratchAndWinNavArg;

import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentPendingFragmentDirections {

    /**
     * The private constructor blocks instances, so callers reach the action classes only through
     * the static factory methods below.
     */
    private PaymentPendingFragmentDirections() {}

    /**
     * The paymentData argument is required: the action constructor throws IllegalArgumentException
     * on null, so a bad value fails here, when the action is created, not later during navigation.
     */
    @NonNull
    public static ActionFragmentPendingToFragmentAuthInApp actionFragmentPendingToFragmentAuthInApp(@NonNull AuthInAppData paymentData) {
        return new ActionFragmentPendingToFragmentAuthInApp(paymentData);
    }

    /**
     * The payment argument is required and rejected when null. visaPaymentData may be null and is
     * still stored, so its entry exists from the start.
     */
    @NonNull
    public static ActionFragmentPendingToFragmentSuccess actionFragmentPendingToFragmentSuccess(
            @NonNull Payment payment, @Nullable VisaPaymentData visaPaymentData) {
        return new ActionFragmentPendingToFragmentSuccess(payment, visaPaymentData);
    }

    /**
     * errorModel may be null and is stored as given. The qr value, payment, bank name, loyalty and
     * BNPL flag start unset and are added through the chained setters.
     */
    @NonNull
    public static ActionFragmentPendingToFragmentGenericError actionFragmentPendingToFragmentGenericError(
            @Nullable ResponseErrorModel errorModel) {
        return new ActionFragmentPendingToFragmentGenericError(errorModel);
    }

    /**
     * Navigation action to the in-app authentication screen, carrying one required AuthInAppData
     * argument.
     */
    public static class ActionFragmentPendingToFragmentAuthInApp implements NavDirections {

        /**
         * Raw map from argument key to value. Whether a key is present matters apart from its
         * value, because equals compares containsKey results and getArguments writes only the keys
         * it finds.
         */
        private final HashMap arguments = new HashMap();

        private ActionFragmentPendingToFragmentAuthInApp(@NonNull AuthInAppData paymentData) {

            // @NonNull is not enforced at runtime for Java callers, so the explicit check is what
            // keeps a null out of the map.
            if (paymentData == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7EQ"));
            }
            this.arguments.put(StringDecoder.decode("Gs7EH"), paymentData);
        }

        @NonNull
        public ActionFragmentPendingToFragmentAuthInApp setPaymentData(@NonNull AuthInAppData paymentData) {
            if (paymentData == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7EO"));
            }
            this.arguments.put(StringDecoder.decode("Gs7E3"), paymentData);
            return this;
        }

        @Override
        public int getActionId() {
            // Fixed generated resource id that NavController uses to find this action in the
            // navigation graph.
            return R.id.action_fragment_pending_to_fragment_auth_in_app;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on every call, so changes a caller makes to the returned
            // Bundle never reach the argument map.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey(StringDecoder.decode("Gs7Ey"))) {
                AuthInAppData paymentData = (AuthInAppData) this.arguments.get(StringDecoder.decode("Gs7Ey"));
                // The test uses the class literal, so the branch depends on the declared type and
                // not on the runtime object. A null value takes the parcel branch because
                // Parcelable.class.cast(null) returns null, which writes a null entry.
                if (Parcelable.class.isAssignableFrom(AuthInAppData.class) || paymentData == null) {
                    __result.putParcelable(StringDecoder.decode("Gs7Ey"), Parcelable.class.cast(paymentData));
                } else if (Serializable.class.isAssignableFrom(AuthInAppData.class)) {
                    __result.putSerializable(StringDecoder.decode("Gs7Ey"), Serializable.class.cast(paymentData));
                } else {
                    // Reached only when the declared type is neither Parcelable nor Serializable.
                    // The message is the class name followed by decoded text.
                    throw new UnsupportedOperationException(AuthInAppData.class.getName() + StringDecoder.decode("Gs7EF"));
                }
            }
            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionFragmentPendingToFragmentAuthInApp that = (ActionFragmentPendingToFragmentAuthInApp) object;
            // Presence is checked before value, so two actions where only one holds the entry are
            // unequal even if both getters return null.
            if (this.arguments.containsKey(StringDecoder.decode("Gs7Ea")) != that.arguments.containsKey(StringDecoder.decode("Gs7Ea"))) {
                return false;
            }
            // Null-safe comparison: two nulls are equal, and otherwise AuthInAppData.equals
            // decides.
            if (getPaymentData() != null ? !getPaymentData().equals(that.getPaymentData()) : that.getPaymentData() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Standard 31-multiplier combination. With null payment data the result becomes 31
            // after this line and 961 plus the action id after the next one. Larger values wrap on
            // int overflow, which hashCode allows.
            result = 31 * result + (getPaymentData() != null ? getPaymentData().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public AuthInAppData getPaymentData() {
            // HashMap.get returns null when no entry exists under the decoded key, which is why
            // the getter is marked @Nullable.
            return (AuthInAppData) arguments.get(StringDecoder.decode("Gs7EX"));
        }

        @Override
        public String toString() {
            // Concatenates decoded label text, the action id and the payment data, whose toString
            // is used, or "null" when absent, then a closing brace.
            return StringDecoder.decode("Gs7Ep") + getActionId()
                    + StringDecoder.decode("Gs7EN") + getPaymentData() + "}";
        }
    }

    /**
     * Navigation action to the success screen, with a required Payment plus optional Visa data,
     * scratch-and-win argument and loyalty model.
     */
    public static class ActionFragmentPendingToFragmentSuccess implements NavDirections {

        private final HashMap arguments = new HashMap();

        private ActionFragmentPendingToFragmentSuccess(@NonNull Payment payment, @Nullable VisaPaymentData visaPaymentData) {
            // Same runtime null guard as the authentication action: the @NonNull annotation alone
            // would not stop a null payment.
            if (payment == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7Cq"));
            }
            this.arguments.put(StringDecoder.decode("Gs7Cn"), payment);
            // Stored even when null, and no code removes it, so the literal visaPaymentData key is
            // present for the life of the object and getArguments always writes it.
            this.arguments.put("visaPaymentData", visaPaymentData);
        }

        @NonNull
        public ActionFragmentPendingToFragmentSuccess setPayment(@NonNull Payment payment) {
            if (payment == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gs7CJ"));
            }
            this.arguments.put(StringDecoder.decode("Gs7Cc"), payment);
            return this;
        }

        @NonNull
        public ActionFragmentPendingToFragmentSuccess setVisaPaymentData(@Nullable VisaPaymentData visaPaymentData) {
            this.arguments.put("visaPaymentData", visaPaymentData);
            return this;
        }

        @NonNull
        public ActionFragmentPendingToFragmentSuccess setScratchAndWinArg(@Nullable ScratchAndWinNavArg scratchAndWinArg) {
            this.arguments.put(StringDecoder.decode("Gs7CA"), scratchAndWinArg);
            return this;
        }

        @NonNull
        public ActionFragmentPendingToFragmentSuccess setLoyalty(@Nullable LoyaltyAcceptanceModel loyalty) {
            this.arguments.put(StringDecoder.decode("Gs7CV"), loyalty);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_fragment_pending_to_fragment_success;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // This block has no else branch, so the payment is written only when its entry is
            // found, unlike the scratch and loyalty blocks below.
            if (this.arguments.containsKey(StringDecoder.decode("Gs7C4"))) {
                Payment payment = (Payment) this.arguments.get(StringDecoder.decode("Gs7C4"));
                // Each argument block follows one pattern: a parcel branch for Parcelable types or
                // null values, a serializable branch for Serializable types, and otherwise an
                // UnsupportedOperationException naming the class.
                if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                    __result.putParcelable(StringDecoder.decode("Gs7C4"), Parcelable.class.cast(payment));
                } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                    __result.putSerializable(StringDecoder.decode("Gs7C4"), Serializable.class.cast(payment));
                } else {
                    throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs7C1"));
                }
            }
            // Uses the literal key for both the lookup and the Bundle entry, so the destination
            // reads it under visaPaymentData.
            if (this.arguments.containsKey("visaPaymentData")) {
                VisaPaymentData visaPaymentData = (VisaPaymentData) this.arguments.get("visaPaymentData");
                if (Parcelable.class.isAssignableFrom(VisaPaymentData.class) || visaPaymentData == null) {
                    __result.putParcelable("visaPaymentData", Parcelable.class.cast(visaPaymentData));
                } else if (Serializable.class.isAssignableFrom(VisaPaymentData.class)) {
                    __result.putSerializable("visaPaymentData", Serializable.class.cast(visaPaymentData));
                } else {
                    throw new UnsupportedOperationException(VisaPaymentData.class.getName() + StringDecoder.decode("Gs7C1"));
                }
            }
            if (this.arguments.containsKey(StringDecoder.decode("Gs7C9"))) {
                ScratchAndWinNavArg scratchAndWinArg = (ScratchAndWinNavArg) this.arguments.get(StringDecoder.decode("Gs7C9"));
                if (Parcelable.class.isAssignableFrom(ScratchAndWinNavArg.class) || scratchAndWinArg == null) {
                    __result.putParcelable(StringDecoder.decode("Gs7C9"), Parcelable.class.cast(scratchAndWinArg));
                } else if (Serializable.class.isAssignableFrom(ScratchAndWinNavArg.class)) {
                    __result.putSerializable(StringDecoder.decode("Gs7C9"), Serializable.class.cast(scratchAndWinArg));
                } else {
                    throw new UnsupportedOperationException(ScratchAndWinNavArg.class.getName() + StringDecoder.decode("Gs7C1"));
                }
            } else {
                // When the scratch argument was never set, an explicit null is written, so the
                // Bundle still contains the key and a reader gets null instead of finding no
                // entry.
                __result.putSerializable(StringDecoder.decode("Gs7C9"), null);
            }
            if (this.arguments.containsKey(StringDecoder.decode("Gs7Cw"))) {
                LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) this.arguments.get(StringDecoder.decode("Gs7Cw"));
                if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
                    __result.putParcelable(StringDecoder.decode("Gs7Cw"), Parcelable.class.cast(loyalty));
                } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                    __result.putSerializable(StringDecoder.decode("Gs7Cw"), Serializable.class.cast(loyalty));
                } else {
                    throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs7C1"));
                }
            } else {
                // Same fallback for loyalty: an unset loyalty model becomes a present null entry
                // in the Bundle.
                __result.putSerializable(StringDecoder.decode("Gs7Cw"), null);
            }
            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionFragmentPendingToFragmentSuccess that = (ActionFragmentPendingToFragmentSuccess) object;
            // Each of the four arguments is compared in two steps, presence first and then a
            // null-safe value comparison. The action id is compared last.
            if (this.arguments.containsKey(StringDecoder.decode("Gs7CP")) != that.arguments.containsKey(StringDecoder.decode("Gs7CP"))) {
                return false;
            }
            if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
                return false;
            }
            if (this.arguments.containsKey("visaPaymentData") != that.arguments.containsKey("visaPaymentData")) {
                return false;
            }
            if (getVisaPaymentData() != null ? !getVisaPaymentData().equals(that.getVisaPaymentData()) : that.getVisaPaymentData() != null) {
                return false;
            }
            if (this.arguments.containsKey(StringDecoder.decode("Gs7Cl")) != that.arguments.containsKey(StringDecoder.decode("Gs7Cl"))) {
                return false;
            }
            if (getScratchAndWinArg() != null ? !getScratchAndWinArg().equals(that.getScratchAndWinArg()) : that.getScratchAndWinArg() != null) {
                return false;
            }
            if (this.arguments.containsKey(StringDecoder.decode("Gs7C2")) != that.arguments.containsKey(StringDecoder.decode("Gs7C2"))) {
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
            int result = 1;
            // Presence is not hashed, only values, which still fits equals because equal objects
            // have equal values. With only a payment hash p and action id a set, the result is
            // 28629151 + 923521·p + a, reduced by int overflow.
            result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
            result = 31 * result + (getVisaPaymentData() != null ? getVisaPaymentData().hashCode() : 0);
            result = 31 * result + (getScratchAndWinArg() != null ? getScratchAndWinArg().hashCode() : 0);
            result = 31 * result + (getLoyalty() != null ? getLoyalty().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Payment getPayment() {
            // Marked @NonNull because the constructor and setPayment reject null before storing.
            // The value is a plain map lookup under the decoded key.
            return (Payment) arguments.get(StringDecoder.decode("Gs7C7"));
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public VisaPaymentData getVisaPaymentData() {
            // Lookup under the same literal key used by the constructor, setter and getArguments.
            return (VisaPaymentData) arguments.get("visaPaymentData");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public ScratchAndWinNavArg getScratchAndWinArg() {
            return (ScratchAndWinNavArg) arguments.get(StringDecoder.decode("Gs7Cx"));
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public LoyaltyAcceptanceModel getLoyalty() {
            return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7CU"));
        }

        @Override
        public String toString() {
            // Builds the text from decoded labels, the action id and each argument's toString,
            // ending with a closing brace. Unset arguments print as "null".
            return StringDecoder.decode("Gs7CB") + getActionId()
                    + StringDecoder.decode("Gs7Ci") + getPayment()
                    + StringDecoder.decode("Gs7Ck") + getVisaPaymentData()
                    + StringDecoder.decode("Gs7C6") + getScratchAndWinArg()
                    + StringDecoder.decode("Gs7CL") + getLoyalty() + "}";
        }
    }

    /**
     * Navigation action to the generic error screen, with an optional error model and further
     * optional details added through setters.
     */
    public static class ActionFragmentPendingToFragmentGenericError implements NavDirections {

        private final HashMap arguments = new HashMap();

        private ActionFragmentPendingToFragmentGenericError(@Nullable ResponseErrorModel errorModel) {

            // Stored even when null, so the error model entry is present from construction onward.
            this.arguments.put(StringDecoder.decode("Gs7Zf"), errorModel);
        }

        @NonNull
        public ActionFragmentPendingToFragmentGenericError setErrorModel(@Nullable ResponseErrorModel errorModel) {

            this.arguments.put(StringDecoder.decode("Gs7ZS"), errorModel);
            return this;
        }

        @NonNull
        public ActionFragmentPendingToFragmentGenericError setQrValue(@Nullable String qrValue) {

            this.arguments.put(StringDecoder.decode("Gs7Z8"), qrValue);
            return this;
        }

        @NonNull
        public ActionFragmentPendingToFragmentGenericError setPayment(@Nullable Payment payment) {

            this.arguments.put(StringDecoder.decode("Gs7Zb"), payment);
            return this;
        }

        @NonNull
        public ActionFragmentPendingToFragmentGenericError setBankName(@Nullable String bankName) {

            this.arguments.put(StringDecoder.decode("Gs7Zr"), bankName);
            return this;
        }

        @NonNull
        public ActionFragmentPendingToFragmentGenericError setLoyalty(@Nullable LoyaltyAcceptanceModel loyalty) {

            this.arguments.put(StringDecoder.decode("Gs7Z5"), loyalty);
            return this;
        }

        @NonNull
        public ActionFragmentPendingToFragmentGenericError setIsBnpl(boolean isBnpl) {

            // The primitive is autoboxed to a Boolean in the raw map. getArguments and getIsBnpl
            // unbox it again.
            this.arguments.put(StringDecoder.decode("Gs7Zo"), isBnpl);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_fragment_pending_to_fragment_generic_error;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // As in the success action, the leading argument block has no else branch and writes
            // the error model only when its entry is found.
            if (this.arguments.containsKey(StringDecoder.decode("Gs7Zj"))) {
                ResponseErrorModel errorModel = (ResponseErrorModel) this.arguments.get(StringDecoder.decode("Gs7Zj"));
                if (Parcelable.class.isAssignableFrom(ResponseErrorModel.class) || errorModel == null) {
                    __result.putParcelable(StringDecoder.decode("Gs7Zj"), Parcelable.class.cast(errorModel));
                } else if (Serializable.class.isAssignableFrom(ResponseErrorModel.class)) {
                    __result.putSerializable(StringDecoder.decode("Gs7Zj"), Serializable.class.cast(errorModel));
                } else {
                    throw new UnsupportedOperationException(ResponseErrorModel.class.getName() + StringDecoder.decode("Gs7ZE"));
                }
            }
            // Strings need no Parcelable or Serializable test and go straight into putString. The
            // else branch writes an explicit null so the key exists in the Bundle.
            if (this.arguments.containsKey(StringDecoder.decode("Gs7ZD"))) {
                String qrValue = (String) this.arguments.get(StringDecoder.decode("Gs7ZD"));
                __result.putString(StringDecoder.decode("Gs7ZD"), qrValue);
            } else {
                __result.putString(StringDecoder.decode("Gs7ZD"), null);
            }
            if (this.arguments.containsKey(StringDecoder.decode("Gs7ZM"))) {
                Payment payment = (Payment) this.arguments.get(StringDecoder.decode("Gs7ZM"));
                if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                    __result.putParcelable(StringDecoder.decode("Gs7ZM"), Parcelable.class.cast(payment));
                } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                    __result.putSerializable(StringDecoder.decode("Gs7ZM"), Serializable.class.cast(payment));
                } else {
                    throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs7ZE"));
                }
            } else {
                // An unset payment is written as a null serializable entry. Here payment is
                // optional, unlike in the success action where it is required.
                __result.putSerializable(StringDecoder.decode("Gs7ZM"), null);
            }
            if (this.arguments.containsKey(StringDecoder.decode("Gs7ZY"))) {
                String bankName = (String) this.arguments.get(StringDecoder.decode("Gs7ZY"));
                __result.putString(StringDecoder.decode("Gs7ZY"), bankName);
            } else {
                // Unset bank name is written as a present null string entry.
                __result.putString(StringDecoder.decode("Gs7ZY"), null);
            }
            if (this.arguments.containsKey(StringDecoder.decode("Gs7Zz"))) {
                LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) this.arguments.get(StringDecoder.decode("Gs7Zz"));
                if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
                    __result.putParcelable(StringDecoder.decode("Gs7Zz"), Parcelable.class.cast(loyalty));
                } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                    __result.putSerializable(StringDecoder.decode("Gs7Zz"), Serializable.class.cast(loyalty));
                } else {
                    throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs7ZE"));
                }
            } else {
                // Unset loyalty model is written as a present null entry, matching the success
                // action's handling.
                __result.putSerializable(StringDecoder.decode("Gs7Zz"), null);
            }
            if (this.arguments.containsKey(StringDecoder.decode("Gs7ZC"))) {
                // The cast unboxes the Boolean stored by setIsBnpl into a primitive for
                // putBoolean.
                boolean isBnpl = (boolean) this.arguments.get(StringDecoder.decode("Gs7ZC"));
                __result.putBoolean(StringDecoder.decode("Gs7ZC"), isBnpl);
            } else {
                // An unset flag is written as false, so the destination always finds a boolean
                // under this key.
                __result.putBoolean(StringDecoder.decode("Gs7ZC"), false);
            }
            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionFragmentPendingToFragmentGenericError that = (ActionFragmentPendingToFragmentGenericError) object;
            if (this.arguments.containsKey(StringDecoder.decode("Gs7Zt")) != that.arguments.containsKey(StringDecoder.decode("Gs7Zt"))) {
                return false;
            }
            if (getErrorModel() != null ? !getErrorModel().equals(that.getErrorModel()) : that.getErrorModel() != null) {
                return false;
            }
            if (this.arguments.containsKey(StringDecoder.decode("Gs7ZG")) != that.arguments.containsKey(StringDecoder.decode("Gs7ZG"))) {
                return false;
            }
            if (getQrValue() != null ? !getQrValue().equals(that.getQrValue()) : that.getQrValue() != null) {
                return false;
            }
            if (this.arguments.containsKey(StringDecoder.decode("Gs7ZT")) != that.arguments.containsKey(StringDecoder.decode("Gs7ZT"))) {
                return false;
            }
            if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
                return false;
            }
            if (this.arguments.containsKey(StringDecoder.decode("Gs7Zu")) != that.arguments.containsKey(StringDecoder.decode("Gs7Zu"))) {
                return false;
            }
            if (getBankName() != null ? !getBankName().equals(that.getBankName()) : that.getBankName() != null) {
                return false;
            }
            if (this.arguments.containsKey(StringDecoder.decode("Gs7ZZ")) != that.arguments.containsKey(StringDecoder.decode("Gs7ZZ"))) {
                return false;
            }
            if (getLoyalty() != null ? !getLoyalty().equals(that.getLoyalty()) : that.getLoyalty() != null) {
                return false;
            }
            // getIsBnpl reports an unset flag as false, so only this presence check tells "never
            // set" apart from an explicit setIsBnpl(false).
            if (this.arguments.containsKey(StringDecoder.decode("Gs7Zm")) != that.arguments.containsKey(StringDecoder.decode("Gs7Zm"))) {
                return false;
            }
            // Primitive comparison, so no null handling is needed once both values come through
            // getIsBnpl.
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
            int result = 1;
            result = 31 * result + (getErrorModel() != null ? getErrorModel().hashCode() : 0);
            result = 31 * result + (getQrValue() != null ? getQrValue().hashCode() : 0);
            result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
            result = 31 * result + (getBankName() != null ? getBankName().hashCode() : 0);
            result = 31 * result + (getLoyalty() != null ? getLoyalty().hashCode() : 0);
            // The boolean adds 1 for true and 0 for false. For example, with every other value
            // null, true gives 31·(0+1)… before the action id is folded in by the next line.
            result = 31 * result + (getIsBnpl() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public ResponseErrorModel getErrorModel() {
            return (ResponseErrorModel) arguments.get(StringDecoder.decode("Gs7Z0"));
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getQrValue() {
            return (String) arguments.get(StringDecoder.decode("Gs7Zv"));
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public Payment getPayment() {
            return (Payment) arguments.get(StringDecoder.decode("Gs7ZI"));
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getBankName() {
            return (String) arguments.get(StringDecoder.decode("Gs7ZR"));
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public LoyaltyAcceptanceModel getLoyalty() {
            return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7Zd"));
        }

        public boolean getIsBnpl() {
            // Unset flag falls back to the same default that getArguments() uses
            Object isBnpl = arguments.get(StringDecoder.decode("Gs7Zs"));
            // A stored null also yields false, because of the null test before the unboxing cast.
            return isBnpl != null && (boolean) isBnpl;
        }

        @Override
        public String toString() {
            // Concatenates decoded labels with the action id and all six argument values in
            // declaration order, closing with a brace. The flag prints as true or false, never
            // null.
            return StringDecoder.decode("Gs7ZH") + getActionId()
                    + StringDecoder.decode("Gs7ZQ") + getErrorModel()
                    + StringDecoder.decode("Gs7Za") + getQrValue()
                    + StringDecoder.decode("Gs7Zy") + getPayment()
                    + StringDecoder.decode("Gs7ZF") + getBankName()
                    + StringDecoder.decode("Gs7ZX") + getLoyalty()
                    + StringDecoder.decode("Gs7Z3") + getIsBnpl() + "}";
        }
    }
}
