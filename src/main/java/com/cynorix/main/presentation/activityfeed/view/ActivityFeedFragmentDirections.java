/*
 * Builds navigation actions that leave the activity feed screen. One action carries no arguments
 * and goes to a refund detail destination. The other goes to a generic error destination and
 * carries an optional error model plus optional QR value, payment, bank name, loyalty model and a
 * BNPL flag. The error action keeps its arguments in a private map that its constructor and
 * chainable setters fill. The navigation library reads that map through getActionId and
 * getArguments, where it is turned into a Bundle.
 */
package com.cynorix.main.presentation.activityfeed.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.strings.StringDecoder;

import com.cynorix.main.R;
import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.main.presentation.model.ResponseErrorModel;
import com.cynorix.main.presentation.model.loyalty.LoyaltyAcceptanceModel;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unchecked")
public class ActivityFeedFragmentDirections {

    /**
     * Private, so the class is reached only through its static factory methods.
     */
    private ActivityFeedFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionFragmentActivityFeedToRefundDetailFragment(
            ) {
        // ActionOnlyNavDirections pairs the action id with an empty argument Bundle.
        return new ActionOnlyNavDirections(R.id.action_fragment_activity_feed_to_refund_detail_fragment);
    }

    @NonNull
    public static ActionFragmentActivityFeedToFragmentGenericError actionFragmentActivityFeedToFragmentGenericError(
            @Nullable ResponseErrorModel errorModel) {
        // Returns the concrete action type rather than NavDirections, so callers can chain the
        // setters before navigating.
        return new ActionFragmentActivityFeedToFragmentGenericError(errorModel);
    }

    /**
     * NavDirections whose arguments live in a map keyed by decoded strings; equals, hashCode and
     * toString read them through the getters.
     */
    public static class ActionFragmentActivityFeedToFragmentGenericError implements NavDirections {

        /**
         * The error model is stored even when null, so its key always exists in a freshly built
         * action.
         */
        private ActionFragmentActivityFeedToFragmentGenericError(@Nullable ResponseErrorModel errorModel) {
            arguments = new HashMap();
            arguments.put(StringDecoder.decode("GsCa"), errorModel);
        }

        /**
         * The tag is ignored; it only selects this public overload over the private constructor.
         */
        public ActionFragmentActivityFeedToFragmentGenericError(@Nullable ResponseErrorModel errorModel, FeedNavTag tag) {
            this(errorModel);
        }

        @NonNull
        public ActionFragmentActivityFeedToFragmentGenericError setErrorModel(
                @Nullable ResponseErrorModel errorModel) {
            // Overwrites any earlier value, and a null argument is stored as a present key with a
            // null value.
            this.arguments.put(StringDecoder.decode("GsCc"), errorModel);
            return this;
        }

        @NonNull
        public ActionFragmentActivityFeedToFragmentGenericError setQrValue(
                @Nullable String qrValue) {
            this.arguments.put(StringDecoder.decode("GsCi"), qrValue);
            return this;
        }

        @NonNull
        public ActionFragmentActivityFeedToFragmentGenericError setPayment(
                @Nullable Payment payment) {
            this.arguments.put(StringDecoder.decode("GsCB"), payment);
            return this;
        }
        
        @NonNull
        public ActionFragmentActivityFeedToFragmentGenericError setBankName(
                @Nullable String bankName) {
            this.arguments.put(StringDecoder.decode("GsCV"), bankName);
            return this;
        }
        
        @NonNull
        public ActionFragmentActivityFeedToFragmentGenericError setLoyalty(
                @Nullable LoyaltyAcceptanceModel loyaltyAcceptanceModel) {
            this.arguments.put(StringDecoder.decode("GsCA"), loyaltyAcceptanceModel);
            return this;
        }
        
        @NonNull
        public ActionFragmentActivityFeedToFragmentGenericError setIsBnpl(
                boolean isBnpl) {
            // The primitive is autoboxed to Boolean in the map.
            this.arguments.put(StringDecoder.decode("GsCJ"), isBnpl);
            return this;
        }

        /**
         * For each field, key presence must match before the values are compared, so an absent key
         * and a stored null count as different even though both getters return null.
         */
        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFragmentActivityFeedToFragmentGenericError that = (ActionFragmentActivityFeedToFragmentGenericError) object;
            if (arguments.containsKey(StringDecoder.decode("GsCy")) != that.arguments.containsKey(StringDecoder.decode("GsCy"))) {
                return false;
            }
            if (getErrorModel() != null ? !getErrorModel().equals(that.getErrorModel()) : that.getErrorModel() != null) {
                return false;
            }
            if (arguments.containsKey(StringDecoder.decode("GsCF")) != that.arguments.containsKey(StringDecoder.decode("GsCF"))) {
                return false;
            }
            if (getQrValue() != null ? !getQrValue().equals(that.getQrValue()) : that.getQrValue() != null) {
                return false;
            }
            if (arguments.containsKey(StringDecoder.decode("GsCX")) != that.arguments.containsKey(StringDecoder.decode("GsCX"))) {
                return false;
            }
            if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
                return false;
            }
            if (arguments.containsKey(StringDecoder.decode("GsC3")) != that.arguments.containsKey(StringDecoder.decode("GsC3"))) {
                return false;
            }
            if (getBankName() != null ? !getBankName().equals(that.getBankName()) : that.getBankName() != null) {
                return false;
            }
            if (arguments.containsKey(StringDecoder.decode("GsCO")) != that.arguments.containsKey(StringDecoder.decode("GsCO"))) {
                return false;
            }
            if (getLoyalty() != null ? !getLoyalty().equals(that.getLoyalty()) : that.getLoyalty() != null) {
                return false;
            }
            if (arguments.containsKey(StringDecoder.decode("GsCp")) != that.arguments.containsKey(StringDecoder.decode("GsCp"))) {
                return false;
            }
            // Compares primitives after unboxing; if either side has no flag stored, getIsBnpl
            // throws NullPointerException here.
            if (getIsBnpl() != that.getIsBnpl()) {
                return false;
            }
            // The getClass check already makes both sides the same class, so this compares their
            // fixed action ids.
            return getActionId() == that.getActionId();
        }

        /**
         * Example: with every object field null and isBnpl false, the value before the action id
         * is 31^6 = 887503681. Multiplying by 31 wraps in int arithmetic to 1742810335, and the
         * action id is then added, wrapping again on overflow. This method also calls getIsBnpl,
         * so it throws when no flag is stored.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getErrorModel() != null ? getErrorModel().hashCode() : 0);
            result = 31 * result + (getQrValue() != null ? getQrValue().hashCode() : 0);
            result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
            result = 31 * result + (getBankName() != null ? getBankName().hashCode() : 0);
            result = 31 * result + (getLoyalty() != null ? getLoyalty().hashCode() : 0);
            result = 31 * result + (getIsBnpl() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.action_fragment_activity_feed_to_fragment_generic_error;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // This block has no else branch, so the error model key is left out of the Bundle when
            // the map lacks it.
            if (arguments.containsKey(StringDecoder.decode("GsCN"))) {
                ResponseErrorModel errorModel = (ResponseErrorModel) arguments.get(StringDecoder.decode("GsCN"));
                // The Parcelable test is made on the declared class, not the runtime object. A
                // null value always goes through putParcelable; otherwise the code falls back to
                // Serializable, and if the class is neither it throws
                // UnsupportedOperationException naming the class.
                if (Parcelable.class.isAssignableFrom(ResponseErrorModel.class) || errorModel == null) {
                    __outBundle.putParcelable(StringDecoder.decode("GsCN"), (Parcelable) Parcelable.class.cast(errorModel));
                } else if (Serializable.class.isAssignableFrom(ResponseErrorModel.class)) {
                    __outBundle.putSerializable(StringDecoder.decode("GsCN"), (Serializable) Serializable.class.cast(errorModel));
                } else {
                    throw new UnsupportedOperationException(ResponseErrorModel.class.getName()
                            + StringDecoder.decode("GsCn"));
                }
            }
            if (arguments.containsKey(StringDecoder.decode("GsCq"))) {
                String qrValue = (String) arguments.get(StringDecoder.decode("GsCq"));
                __outBundle.putString(StringDecoder.decode("GsCq"), qrValue);
            } else {
                // An absent QR value is still written as an explicit null, so the key always
                // exists in the Bundle.
                __outBundle.putString(StringDecoder.decode("GsCq"), null);
            }
            if (arguments.containsKey(StringDecoder.decode("GsCP"))) {
                Payment payment = (Payment) arguments.get(StringDecoder.decode("GsCP"));
                if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                    __outBundle.putParcelable(StringDecoder.decode("GsCP"), (Parcelable) Parcelable.class.cast(payment));
                } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                    __outBundle.putSerializable(StringDecoder.decode("GsCP"), (Serializable) Serializable.class.cast(payment));
                } else {
                    throw new UnsupportedOperationException(Payment.class.getName()
                            + StringDecoder.decode("GsCn"));
                }
            } else {
                // An absent payment is written as a null Serializable entry rather than being left
                // out.
                __outBundle.putSerializable(StringDecoder.decode("GsCP"), null);
            }
            if (arguments.containsKey(StringDecoder.decode("GsCl"))) {
                String bankName = (String) arguments.get(StringDecoder.decode("GsCl"));
                __outBundle.putString(StringDecoder.decode("GsCl"), bankName);
            } else {
                // An absent bank name is written as an explicit null string.
                __outBundle.putString(StringDecoder.decode("GsCl"), null);
            }
            if (arguments.containsKey(StringDecoder.decode("GsC2"))) {
                LoyaltyAcceptanceModel loyaltyAcceptanceModel = (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("GsC2"));
                if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyaltyAcceptanceModel == null) {
                    __outBundle.putParcelable(StringDecoder.decode("GsC2"), (Parcelable) Parcelable.class.cast(loyaltyAcceptanceModel));
                } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                    __outBundle.putSerializable(StringDecoder.decode("GsC2"), (Serializable) Serializable.class.cast(loyaltyAcceptanceModel));
                } else {
                    throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName()
                            + StringDecoder.decode("GsCn"));
                }
            } else {
                // An absent loyalty model is written as a null Serializable entry.
                __outBundle.putSerializable(StringDecoder.decode("GsC2"), null);
            }
            if (arguments.containsKey(StringDecoder.decode("GsC4"))) {
                boolean isBnpl = (Boolean) arguments.get(StringDecoder.decode("GsC4"));
                __outBundle.putBoolean(StringDecoder.decode("GsC4"), isBnpl);
            } else {
                // When no flag is stored, the Bundle defaults it to false.
                __outBundle.putBoolean(StringDecoder.decode("GsC4"), false);
            }
            return __outBundle;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public ResponseErrorModel getErrorModel() {
            // Returns null both when the key is absent and when a null was stored.
            return (ResponseErrorModel) arguments.get(StringDecoder.decode("GsC9"));
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getQrValue() {
            // Returns null when no QR value was stored or when a null was set.
            return (String) arguments.get(StringDecoder.decode("GsCx"));
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public Payment getPayment() {
            return (Payment) arguments.get(StringDecoder.decode("GsC7"));
        }
        
        @SuppressWarnings("unchecked")
        @Nullable
        public String getBankName() {
            return (String) arguments.get(StringDecoder.decode("GsC1"));
        }
        
        @SuppressWarnings("unchecked")
        @Nullable
        public LoyaltyAcceptanceModel getLoyalty() {
            return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("GsCU"));
        }
        
        @SuppressWarnings("unchecked")
        public boolean getIsBnpl() {
            // Unboxes the stored Boolean, so it throws NullPointerException when no value is held
            // under this key.
            return (Boolean) arguments.get(StringDecoder.decode("GsCw"));
        }

        @SuppressWarnings("unchecked")
        @Override
        public String toString() {
            // Joins the action id and each getter's value with decoded label strings and ends with
            // a brace. Because it calls getIsBnpl, it fails in the same way when no flag was
            // stored.
            return new StringBuilder(StringDecoder.decode("GsCk")).append(getActionId()).append(StringDecoder.decode("GsC6"))
                    .append(getErrorModel()).append(StringDecoder.decode("GsCL"))
                    .append(getQrValue()).append(StringDecoder.decode("GsCh"))
                    .append(getPayment()).append(StringDecoder.decode("GsCW"))
                    .append(getBankName()).append(StringDecoder.decode("GsCe"))
                    .append(getLoyalty()).append(StringDecoder.decode("GsCg"))
                    .append(getIsBnpl())
                    .append("}")
                    .toString();
        }

        /**
         * Owned only by this action; its values may be null, and the setters fill it after the
         * constructor adds the error model.
         */
        @SuppressWarnings("unchecked")
        private final HashMap arguments;
    }

}
