/*
 * Packages navigation arguments for three NavDirections actions, each pairing a fixed R.id action
 * id with a Bundle. A static factory builds each action from its one required argument, chained
 * setters store further values in a per-instance HashMap, and getArguments later copies that map
 * into a Bundle, picking putParcelable, putSerializable, putString or putBoolean by type and
 * filling defaults for some absent entries. Every map key and message text is produced at run time
 * by StringDecoder.decode. equals, hashCode and toString work over the stored values plus the
 * action id.
 */
package com.cynorix.main.presentation.prismav2.view;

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

/**
 * Silences lint's unknown-nullness warning for the whole holder, whose map-backed getters return
 * raw casts.
 */
@SuppressWarnings("UnknownNullness")
public class PaymentPrismaV2FragmentDirections {
    /**
     * Private and empty so the holder cannot be instantiated; it only exposes static factories and
     * the nested action types.
     */
    private PaymentPrismaV2FragmentDirections() {
    }

    @NonNull
    public static ActionFragmentPaymentPrismaV2ToPaymentMethodsFragment actionFragmentPaymentPrismaV2ToPaymentMethodsFragment(@NonNull Payment payment) {
        return new ActionFragmentPaymentPrismaV2ToPaymentMethodsFragment(payment);
    }

    @NonNull
    public static ActionFragmentPaymentPrismaV2ToFragmentConfirm actionFragmentPaymentPrismaV2ToFragmentConfirm(@NonNull Payment payment) {
        return new ActionFragmentPaymentPrismaV2ToFragmentConfirm(payment);
    }

    @NonNull
    public static ActionFragmentPaymentPrismaV2ToGenericErrorFragment actionFragmentPaymentPrismaV2ToGenericErrorFragment(
            @NonNull ResponseErrorModel errorModel) {
        return new ActionFragmentPaymentPrismaV2ToGenericErrorFragment(
                errorModel);
    }

    /**
     * Navigation action to the payment-methods screen. Its arguments stay in the map until
     * getArguments turns them into a Bundle, and its action id never changes.
     */
    public static class ActionFragmentPaymentPrismaV2ToPaymentMethodsFragment implements NavDirections {
        /**
         * Raw map from decoded key strings to argument values. Each instance owns its own map and
         * the setters mutate it in place, so an instance reflects every earlier set call.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Throws IllegalArgumentException with a decoded message on a null payment, so an action
         * that is built successfully always starts with one map entry.
         */
        private ActionFragmentPaymentPrismaV2ToPaymentMethodsFragment(@NonNull Payment payment) {
            if (payment == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gsctr"));
            } else {
                this.arguments.put(StringDecoder.decode("Gsctv"), payment);
            }
        }

        /**
         * Public overload that delegates to the private constructor, so the same null check
         * applies. The marker argument is never read; it only gives this overload a different
         * signature.
         */
        public ActionFragmentPaymentPrismaV2ToPaymentMethodsFragment(Payment payment, SyntheticCtorMarker marker) {
            this(payment);
        }

        @NonNull
        public ActionFragmentPaymentPrismaV2ToPaymentMethodsFragment setPayment(@NonNull Payment payment) {
            if (payment == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gsctp"));
            } else {
                this.arguments.put(StringDecoder.decode("GsctO"), payment);
                return this;
            }
        }

        @NonNull
        public ActionFragmentPaymentPrismaV2ToPaymentMethodsFragment setBankName(@Nullable String bankName) {
            this.arguments.put(StringDecoder.decode("GsctX"), bankName);
            return this;
        }

        @NonNull
        public ActionFragmentPaymentPrismaV2ToPaymentMethodsFragment setLoyalty(@Nullable LoyaltyAcceptanceModel loyalty) {
            this.arguments.put(StringDecoder.decode("Gsct3"), loyalty);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            String key;
            // putString accepts null, so an absent bank name still produces the key, mapped to
            // null.
            if (this.arguments.containsKey(StringDecoder.decode("Gsctb"))) {
                key = StringDecoder.decode("Gsctb");
                String bankName = (String) this.arguments.get(StringDecoder.decode("Gsctb"));
                __result.putString(key, bankName);
            } else {
                key = StringDecoder.decode("Gsctb");
                __result.putString(key, (String) (null));
            }

            if (this.arguments.containsKey(StringDecoder.decode("Gsct8"))) {
                Payment payment = (Payment) this.arguments.get(StringDecoder.decode("Gsct8"));
                // The test is on the declared Payment class, not on the runtime object. If Payment
                // implements Parcelable, every value goes through putParcelable. A null value also
                // takes this branch and is stored as a null Parcelable.
                if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                    key = StringDecoder.decode("Gsct8");
                    __result.putParcelable(key, (Parcelable) Parcelable.class.cast(payment));
                } else {
                    // Only reached for a non-null value whose class is not Parcelable. If the
                    // class is not Serializable either, a Bundle cannot hold it, so an
                    // UnsupportedOperationException is thrown with the class name and a decoded
                    // suffix.
                    if (!Serializable.class.isAssignableFrom(Payment.class)) {
                        String className = Payment.class.getName();
                        String suffix = StringDecoder.decode("GsctH");
                        throw new UnsupportedOperationException(className + suffix);
                    }

                    key = StringDecoder.decode("Gsct8");
                    __result.putSerializable(key, (Serializable) Serializable.class.cast(payment));
                }
            }

            if (this.arguments.containsKey(StringDecoder.decode("GsctQ"))) {
                LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) this.arguments.get(StringDecoder.decode("GsctQ"));
                // Same declared-class test as for the payment, applied to LoyaltyAcceptanceModel;
                // a null loyalty is written with putParcelable.
                if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
                    key = StringDecoder.decode("GsctQ");
                    __result.putParcelable(key, (Parcelable) Parcelable.class.cast(loyalty));
                } else {
                    if (!Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                        String className = LoyaltyAcceptanceModel.class.getName();
                        String suffix = StringDecoder.decode("GsctH");
                        throw new UnsupportedOperationException(className + suffix);
                    }

                    key = StringDecoder.decode("GsctQ");
                    __result.putSerializable(key, (Serializable) Serializable.class.cast(loyalty));
                }
            } else {
                // With no loyalty stored, the key is still written with a null value through
                // putSerializable, so the Bundle always contains it.
                key = StringDecoder.decode("GsctQ");
                __result.putSerializable(key, (Serializable) null);
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_fragment_payment_prisma_v2_to_payment_methods_fragment;
        }

        @Nullable
        public String getBankName() {
            return (String) this.arguments.get(StringDecoder.decode("Gscta"));
        }

        @NonNull
        public Payment getPayment() {
            // Plain map lookup and cast, so it yields null whenever no entry exists under the
            // decoded key it reads.
            return (Payment) this.arguments.get(StringDecoder.decode("GsctF"));
        }

        @Nullable
        public LoyaltyAcceptanceModel getLoyalty() {
            return (LoyaltyAcceptanceModel) this.arguments.get(StringDecoder.decode("Gscty"));
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                PaymentPrismaV2FragmentDirections.ActionFragmentPaymentPrismaV2ToPaymentMethodsFragment that = (PaymentPrismaV2FragmentDirections.ActionFragmentPaymentPrismaV2ToPaymentMethodsFragment) object;
                if (this.arguments.containsKey(StringDecoder.decode("GsctS")) != that.arguments.containsKey(StringDecoder.decode("GsctS"))) {
                    return false;
                } else if (this.getBankName() != null ? !this.getBankName().equals(that.getBankName()) : that.getBankName() != null) {
                    return false;
                } else if (this.arguments.containsKey(StringDecoder.decode("Gscto")) != that.arguments.containsKey(StringDecoder.decode("Gscto"))) {
                    return false;
                } else if (this.getPayment() != null ? !this.getPayment().equals(that.getPayment()) : that.getPayment() != null) {
                    return false;
                } else if (this.arguments.containsKey(StringDecoder.decode("Gsct5")) != that.arguments.containsKey(StringDecoder.decode("Gsct5"))) {
                    return false;
                } else if (this.getLoyalty() != null ? !this.getLoyalty().equals(that.getLoyalty()) : that.getLoyalty() != null) {
                    return false;
                } else {
                    // Every argument check has passed. The action id is constant for this class,
                    // so this comparison succeeds for any two instances that reach it.
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            int prime = 31;
            result = prime * result + (this.getBankName() != null ? this.getBankName().hashCode() : 0);
            result = prime * result + (this.getPayment() != null ? this.getPayment().hashCode() : 0);
            result = prime * result + (this.getLoyalty() != null ? this.getLoyalty().hashCode() : 0);
            return prime * result + this.getActionId();
        }

        @Override
        public String toString() {
            String prefix = StringDecoder.decode("GsctN");
            return prefix + this.getActionId() + StringDecoder.decode("Gsctn") + this.getBankName() + StringDecoder.decode("Gsctq") + this.getPayment() + StringDecoder.decode("GsctP") + this.getLoyalty() + "}";
        }
    }

    /**
     * Navigation action to the generic error screen. It carries an error model, plus an optional
     * QR value, payment, bank name, loyalty model and the isBnpl flag.
     */
    public static class ActionFragmentPaymentPrismaV2ToGenericErrorFragment implements NavDirections {
        /**
         * Raw per-instance argument map. The constructor and setters write it, and getArguments,
         * the getters, equals and hashCode read it.
         */
        private final HashMap arguments = new HashMap();

        private ActionFragmentPaymentPrismaV2ToGenericErrorFragment(
                @NonNull ResponseErrorModel errorModel) {
            // Stores the model as given; a null becomes a map entry with a null value.
            this.arguments.put(StringDecoder.decode("Gsct"), errorModel);
        }

        /**
         * Public overload that only delegates; the marker is never read.
         */
        public ActionFragmentPaymentPrismaV2ToGenericErrorFragment(ResponseErrorModel errorModel, SyntheticCtorMarker marker) {
            this(errorModel);
        }

        @NonNull
        public ActionFragmentPaymentPrismaV2ToGenericErrorFragment setErrorModel(
                @NonNull ResponseErrorModel errorModel) {
            this.arguments.put(StringDecoder.decode("Gsco"), errorModel);
            return this;
        }

        @NonNull
        public ActionFragmentPaymentPrismaV2ToGenericErrorFragment setQrValue(@Nullable String qrValue) {
            this.arguments.put(StringDecoder.decode("GscH"), qrValue);
            return this;
        }

        @NonNull
        public ActionFragmentPaymentPrismaV2ToGenericErrorFragment setPayment(@Nullable Payment payment) {
            this.arguments.put(StringDecoder.decode("Gsc8"), payment);
            return this;
        }

        @NonNull
        public ActionFragmentPaymentPrismaV2ToGenericErrorFragment setBankName(@Nullable String bankName) {
            this.arguments.put(StringDecoder.decode("GscS"), bankName);
            return this;
        }

        @NonNull
        public ActionFragmentPaymentPrismaV2ToGenericErrorFragment setLoyalty(@Nullable LoyaltyAcceptanceModel loyalty) {
            this.arguments.put(StringDecoder.decode("Gscb"), loyalty);
            return this;
        }

        @NonNull
        public ActionFragmentPaymentPrismaV2ToGenericErrorFragment setIsBnpl(boolean isBnpl) {
            this.arguments.put(StringDecoder.decode("Gsc5"), isBnpl);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            String key;
            if (this.arguments.containsKey(StringDecoder.decode("GscE"))) {
                ResponseErrorModel errorModel = (ResponseErrorModel) this.arguments.get(StringDecoder.decode("GscE"));
                // Whether the model is parcelled depends on the declared ResponseErrorModel class;
                // a null model is also written through putParcelable.
                if (Parcelable.class.isAssignableFrom(ResponseErrorModel.class) || errorModel == null) {
                    key = StringDecoder.decode("GscE");
                    __result.putParcelable(key, (Parcelable) Parcelable.class.cast(errorModel));
                } else {
                    // A non-null model whose class is neither Parcelable nor Serializable cannot
                    // be put in a Bundle, so the call fails with UnsupportedOperationException
                    // naming that class.
                    if (!Serializable.class.isAssignableFrom(ResponseErrorModel.class)) {
                        String className = ResponseErrorModel.class.getName();
                        String suffix = StringDecoder.decode("GscD");
                        throw new UnsupportedOperationException(className + suffix);
                    }

                    key = StringDecoder.decode("GscE");
                    __result.putSerializable(key, (Serializable) Serializable.class.cast(errorModel));
                }
            }

            if (this.arguments.containsKey(StringDecoder.decode("GscM"))) {
                key = StringDecoder.decode("GscM");
                String qrValue = (String) this.arguments.get(StringDecoder.decode("GscM"));
                __result.putString(key, qrValue);
            } else {
                key = StringDecoder.decode("GscM");
                __result.putString(key, (String) (null));
            }

            if (this.arguments.containsKey(StringDecoder.decode("GscY"))) {
                Payment payment = (Payment) this.arguments.get(StringDecoder.decode("GscY"));
                if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                    key = StringDecoder.decode("GscY");
                    __result.putParcelable(key, (Parcelable) Parcelable.class.cast(payment));
                } else {
                    if (!Serializable.class.isAssignableFrom(Payment.class)) {
                        String className = Payment.class.getName();
                        String suffix = StringDecoder.decode("GscD");
                        throw new UnsupportedOperationException(className + suffix);
                    }

                    key = StringDecoder.decode("GscY");
                    __result.putSerializable(key, (Serializable) Serializable.class.cast(payment));
                }
            } else {
                // An absent payment is written as a null Serializable, so the key is still present
                // in the Bundle.
                key = StringDecoder.decode("GscY");
                __result.putSerializable(key, (Serializable) null);
            }

            if (this.arguments.containsKey(StringDecoder.decode("Gscz"))) {
                key = StringDecoder.decode("Gscz");
                String bankName = (String) this.arguments.get(StringDecoder.decode("Gscz"));
                __result.putString(key, bankName);
            } else {
                key = StringDecoder.decode("Gscz");
                __result.putString(key, (String) (null));
            }

            // Loyalty follows the same Parcelable, Serializable or exception order as the payment
            // above.
            if (this.arguments.containsKey(StringDecoder.decode("GscC"))) {
                LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) this.arguments.get(StringDecoder.decode("GscC"));
                if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
                    key = StringDecoder.decode("GscC");
                    __result.putParcelable(key, (Parcelable) Parcelable.class.cast(loyalty));
                } else {
                    if (!Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                        String className = LoyaltyAcceptanceModel.class.getName();
                        String suffix = StringDecoder.decode("GscD");
                        throw new UnsupportedOperationException(className + suffix);
                    }

                    key = StringDecoder.decode("GscC");
                    __result.putSerializable(key, (Serializable) Serializable.class.cast(loyalty));
                }
            } else {
                key = StringDecoder.decode("GscC");
                __result.putSerializable(key, (Serializable) null);
            }

            if (this.arguments.containsKey(StringDecoder.decode("GscR"))) {
                key = StringDecoder.decode("GscR");
                // Unboxing needs a non-null Boolean under this key; a null stored value would
                // throw NullPointerException.
                boolean isBnpl = (Boolean) this.arguments.get(StringDecoder.decode("GscR"));
                __result.putBoolean(key, isBnpl);
            } else {
                key = StringDecoder.decode("GscR");
                // An absent flag defaults to false.
                __result.putBoolean(key, false);
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_fragment_payment_prisma_v2_to_generic_error_fragment;
        }

        @NonNull
        public ResponseErrorModel getErrorModel() {
            return (ResponseErrorModel) this.arguments.get(StringDecoder.decode("Gscs"));
        }

        @Nullable
        public String getQrValue() {
            return (String) this.arguments.get(StringDecoder.decode("Gscr"));
        }

        @Nullable
        public Payment getPayment() {
            return (Payment) this.arguments.get(StringDecoder.decode("Gscv"));
        }

        @Nullable
        public String getBankName() {
            return (String) this.arguments.get(StringDecoder.decode("Gsc0"));
        }

        @Nullable
        public LoyaltyAcceptanceModel getLoyalty() {
            return (LoyaltyAcceptanceModel) this.arguments.get(StringDecoder.decode("GscI"));
        }

        /**
         * Unboxes the map value, so it throws NullPointerException when no Boolean is stored under
         * the decoded key it reads. equals, hashCode and toString call it and share that
         * precondition.
         */
        public boolean getIsBnpl() {
            return (Boolean) this.arguments.get(StringDecoder.decode("Gscd"));
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                PaymentPrismaV2FragmentDirections.ActionFragmentPaymentPrismaV2ToGenericErrorFragment that = (PaymentPrismaV2FragmentDirections.ActionFragmentPaymentPrismaV2ToGenericErrorFragment) object;
                if (this.arguments.containsKey(StringDecoder.decode("GscG")) != that.arguments.containsKey(StringDecoder.decode("GscG"))) {
                    return false;
                } else if (this.getErrorModel() != null ? !this.getErrorModel().equals(that.getErrorModel()) : that.getErrorModel() != null) {
                    return false;
                } else if (this.arguments.containsKey(StringDecoder.decode("GscT")) != that.arguments.containsKey(StringDecoder.decode("GscT"))) {
                    return false;
                } else if (this.getQrValue() != null ? !this.getQrValue().equals(that.getQrValue()) : that.getQrValue() != null) {
                    return false;
                } else if (this.arguments.containsKey(StringDecoder.decode("Gscu")) != that.arguments.containsKey(StringDecoder.decode("Gscu"))) {
                    return false;
                } else if (this.getPayment() != null ? !this.getPayment().equals(that.getPayment()) : that.getPayment() != null) {
                    return false;
                } else if (this.arguments.containsKey(StringDecoder.decode("GscZ")) != that.arguments.containsKey(StringDecoder.decode("GscZ"))) {
                    return false;
                } else if (this.getBankName() != null ? !this.getBankName().equals(that.getBankName()) : that.getBankName() != null) {
                    return false;
                } else if (this.arguments.containsKey(StringDecoder.decode("Gscm")) != that.arguments.containsKey(StringDecoder.decode("Gscm"))) {
                    return false;
                } else if (this.getLoyalty() != null ? !this.getLoyalty().equals(that.getLoyalty()) : that.getLoyalty() != null) {
                    return false;
                } else if (this.arguments.containsKey(StringDecoder.decode("Gscj")) != that.arguments.containsKey(StringDecoder.decode("Gscj"))) {
                    return false;
                } else if (this.getIsBnpl() != that.getIsBnpl()) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            int prime = 31;
            result = prime * result + (this.getErrorModel() != null ? this.getErrorModel().hashCode() : 0);
            result = prime * result + (this.getQrValue() != null ? this.getQrValue().hashCode() : 0);
            result = prime * result + (this.getPayment() != null ? this.getPayment().hashCode() : 0);
            result = prime * result + (this.getBankName() != null ? this.getBankName().hashCode() : 0);
            result = prime * result + (this.getLoyalty() != null ? this.getLoyalty().hashCode() : 0);
            // The flag adds 1 for true and 0 for false.
            result = prime * result + (this.getIsBnpl() ? 1 : 0);
            return prime * result + this.getActionId();
        }

        @Override
        public String toString() {
            String prefix = StringDecoder.decode("GscQ");
            return prefix + this.getActionId() + StringDecoder.decode("Gsca") + this.getErrorModel() + StringDecoder.decode("Gscy") + this.getQrValue() + StringDecoder.decode("GscF") + this.getPayment() + StringDecoder.decode("GscX") + this.getBankName() + StringDecoder.decode("Gsc3") + this.getLoyalty() + StringDecoder.decode("GscO") + this.getIsBnpl() + "}";
        }
    }

    /**
     * Navigation action to the confirm screen. It carries a required payment, an optional loyalty
     * model and the isPrismaV2 flag.
     */
    public static class ActionFragmentPaymentPrismaV2ToFragmentConfirm implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Refuses a null payment with an IllegalArgumentException and a decoded message before
         * storing anything.
         */
        private ActionFragmentPaymentPrismaV2ToFragmentConfirm(@NonNull Payment payment) {
            if (payment == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gscl"));
            } else {
                this.arguments.put(StringDecoder.decode("GscP"), payment);
            }
        }

        /**
         * Public overload that delegates, so the null check still applies; the marker is never
         * read.
         */
        public ActionFragmentPaymentPrismaV2ToFragmentConfirm(Payment payment, SyntheticCtorMarker marker) {
            this(payment);
        }

        @NonNull
        public ActionFragmentPaymentPrismaV2ToFragmentConfirm setPayment(@NonNull Payment payment) {
            if (payment == null) {
                throw new IllegalArgumentException(StringDecoder.decode("Gsci"));
            } else {
                this.arguments.put(StringDecoder.decode("GscB"), payment);
                return this;
            }
        }

        @NonNull
        public ActionFragmentPaymentPrismaV2ToFragmentConfirm setLoyalty(@Nullable LoyaltyAcceptanceModel loyalty) {
            this.arguments.put(StringDecoder.decode("GscA"), loyalty);
            return this;
        }

        @NonNull
        public ActionFragmentPaymentPrismaV2ToFragmentConfirm setIsPrismaV2(boolean isPrismaV2) {
            this.arguments.put(StringDecoder.decode("GscJ"), isPrismaV2);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            String key;
            if (this.arguments.containsKey(StringDecoder.decode("Gsc9"))) {
                Payment payment = (Payment) this.arguments.get(StringDecoder.decode("Gsc9"));
                // As in the other actions, the branch depends on whether the Payment class itself
                // is Parcelable; a null is written with putParcelable.
                if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                    key = StringDecoder.decode("Gsc9");
                    __result.putParcelable(key, (Parcelable) Parcelable.class.cast(payment));
                } else {
                    // A non-null payment of a class that is neither Parcelable nor Serializable
                    // ends the call with UnsupportedOperationException.
                    if (!Serializable.class.isAssignableFrom(Payment.class)) {
                        String className = Payment.class.getName();
                        String suffix = StringDecoder.decode("Gscw");
                        throw new UnsupportedOperationException(className + suffix);
                    }

                    key = StringDecoder.decode("Gsc9");
                    __result.putSerializable(key, (Serializable) Serializable.class.cast(payment));
                }
            }

            if (this.arguments.containsKey(StringDecoder.decode("GscU"))) {
                LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) this.arguments.get(StringDecoder.decode("GscU"));
                if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
                    key = StringDecoder.decode("GscU");
                    __result.putParcelable(key, (Parcelable) Parcelable.class.cast(loyalty));
                } else {
                    if (!Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                        String className = LoyaltyAcceptanceModel.class.getName();
                        String suffix = StringDecoder.decode("Gscw");
                        throw new UnsupportedOperationException(className + suffix);
                    }

                    key = StringDecoder.decode("GscU");
                    __result.putSerializable(key, (Serializable) Serializable.class.cast(loyalty));
                }
            } else {
                key = StringDecoder.decode("GscU");
                // An absent loyalty still puts the key, with a null Serializable value.
                __result.putSerializable(key, (Serializable) null);
            }

            if (this.arguments.containsKey(StringDecoder.decode("Gsc7"))) {
                key = StringDecoder.decode("Gsc7");
                // Unboxing needs a non-null Boolean here; a null would throw NullPointerException.
                boolean isPrismaV2 = (Boolean) this.arguments.get(StringDecoder.decode("Gsc7"));
                __result.putBoolean(key, isPrismaV2);
            } else {
                key = StringDecoder.decode("Gsc7");
                __result.putBoolean(key, false);
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_fragment_payment_prisma_v2_to_fragment_confirm;
        }

        @NonNull
        public Payment getPayment() {
            return (Payment) this.arguments.get(StringDecoder.decode("Gscc"));
        }

        @Nullable
        public LoyaltyAcceptanceModel getLoyalty() {
            return (LoyaltyAcceptanceModel) this.arguments.get(StringDecoder.decode("GscV"));
        }

        /**
         * Unboxes the stored Boolean, so it throws NullPointerException if nothing is stored under
         * the decoded key it reads. equals, hashCode and toString call it as well.
         */
        public boolean getIsPrismaV2() {
            return (Boolean) this.arguments.get(StringDecoder.decode("Gscx"));
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                PaymentPrismaV2FragmentDirections.ActionFragmentPaymentPrismaV2ToFragmentConfirm that = (PaymentPrismaV2FragmentDirections.ActionFragmentPaymentPrismaV2ToFragmentConfirm) object;
                if (this.arguments.containsKey(StringDecoder.decode("Gsc2")) != that.arguments.containsKey(StringDecoder.decode("Gsc2"))) {
                    return false;
                } else if (this.getPayment() != null ? !this.getPayment().equals(that.getPayment()) : that.getPayment() != null) {
                    return false;
                } else if (this.arguments.containsKey(StringDecoder.decode("Gsc4")) != that.arguments.containsKey(StringDecoder.decode("Gsc4"))) {
                    return false;
                } else if (this.getLoyalty() != null ? !this.getLoyalty().equals(that.getLoyalty()) : that.getLoyalty() != null) {
                    return false;
                } else if (this.arguments.containsKey(StringDecoder.decode("Gsc1")) != that.arguments.containsKey(StringDecoder.decode("Gsc1"))) {
                    return false;
                } else if (this.getIsPrismaV2() != that.getIsPrismaV2()) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            int prime = 31;
            result = prime * result + (this.getPayment() != null ? this.getPayment().hashCode() : 0);
            result = prime * result + (this.getLoyalty() != null ? this.getLoyalty().hashCode() : 0);
            result = prime * result + (this.getIsPrismaV2() ? 1 : 0);
            return prime * result + this.getActionId();
        }

        @Override
        public String toString() {
            String prefix = StringDecoder.decode("Gsck");
            return prefix + this.getActionId() + StringDecoder.decode("Gsc6") + this.getPayment() + StringDecoder.decode("GscL") + this.getLoyalty() + StringDecoder.decode("Gsch") + this.getIsPrismaV2() + "}";
        }
    }
}
