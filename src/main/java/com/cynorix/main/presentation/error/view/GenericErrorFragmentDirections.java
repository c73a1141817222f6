/*
 * Builds the navigation actions that lead away from the generic error screen, one NavDirections
 * class per target: payment methods, the PrismaV1 payment screen and QR scan. Each static factory
 * passes a null SyntheticConstructorMarker to a public constructor, which delegates to a private
 * one that checks and stores the required arguments. Optional arguments are added through chained
 * setters into a per-action HashMap. getArguments copies that map into a new Bundle on each call
 * and fills defaults for some absent entries. Each action reports its destination through
 * getActionId, and equals, hashCode and toString are derived from the stored values and that id.
 */
package com.cynorix.main.presentation.error.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.cynorix.main.R;
import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.main.presentation.model.loyalty.LoyaltyAcceptanceModel;

import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;

public class GenericErrorFragmentDirections {
  /**
   * Private so the class is reached only through its static factory methods.
   */
  private GenericErrorFragmentDirections() {
  }

  /**
   * Requires a non-null payment; a null one makes the private constructor throw
   * IllegalArgumentException before any action is returned.
   */
  public static ActionFragmentGenericErrorToFragmentPaymentMethods actionFragmentGenericErrorToFragmentPaymentMethods(
      Payment payment) {
    return new ActionFragmentGenericErrorToFragmentPaymentMethods(payment, null);
  }

  /**
   * Same rule as above: the payment must be non-null, and the QR value stays unset until
   * setQrValue is called.
   */
  public static ActionFragmentGenericErrorToPaymentPrismaV1Fragment actionFragmentGenericErrorToPaymentPrismaV1Fragment(
      Payment paymentMethods) {
    return new ActionFragmentGenericErrorToPaymentPrismaV1Fragment(paymentMethods, null);
  }

  /**
   * Takes no arguments because this action has no required ones; payment and the authorized-card
   * flag are added with the setters.
   */
  public static ActionFragmentGenericErrorToFragmentQrScan actionFragmentGenericErrorToFragmentQrScan(
      ) {
    return new ActionFragmentGenericErrorToFragmentQrScan(null);
  }

  /**
   * Carries a payment, bank name and loyalty model; the payment is the only one of the three
   * checked for null.
   */
  public static class ActionFragmentGenericErrorToFragmentPaymentMethods implements NavDirections {
    /**
     * Backs every getter, setter, getArguments, equals and toString call; keys are decoded strings
     * and values are stored untyped, so getters cast on read.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Fails fast on a null payment, so the action cannot be built without one.
     */
    private ActionFragmentGenericErrorToFragmentPaymentMethods(Payment payment) {
      if (payment == null) {
        throw new IllegalArgumentException(StringDecoder.decode("Gsyt1"));
      }
      this.arguments.put(StringDecoder.decode("Gsyt4"), payment);
    }

    /**
     * The marker argument is not read; it only gives the factory a distinct public signature that
     * forwards to the private constructor.
     */
    public ActionFragmentGenericErrorToFragmentPaymentMethods(Payment payment,
        SyntheticConstructorMarker marker) {
      this(payment);
    }

    /**
     * Accepts null and stores it as a present entry, unlike setPayment; returns this so calls can
     * be chained.
     */
    public ActionFragmentGenericErrorToFragmentPaymentMethods setBankName(
        String bankName) {
      this.arguments.put(StringDecoder.decode("Gsyti"), bankName);
      return this;
    }

    /**
     * Replaces the payment entry; null is rejected with IllegalArgumentException, so the required
     * argument cannot be cleared.
     */
    public ActionFragmentGenericErrorToFragmentPaymentMethods setPayment(Payment payment) {
      if (payment == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GsytL"));
      }
      this.arguments.put(StringDecoder.decode("Gsyt6"), payment);
      return this;
    }

    /**
     * Accepts null without a check and returns this for chaining.
     */
    public ActionFragmentGenericErrorToFragmentPaymentMethods setLoyalty(
        LoyaltyAcceptanceModel loyalty) {
      this.arguments.put(StringDecoder.decode("Gsytk"), loyalty);
      return this;
    }

    /**
     * Builds a fresh Bundle on every call, so changes to it never reach the stored map. A missing
     * string entry is written as null and a missing loyalty entry as a null Serializable, so those
     * keys are always present; the payment entry is written only when the map holds it.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey(StringDecoder.decode("Gsyt7"))) {
        __result.putString(StringDecoder.decode("Gsyt7"), (String) arguments.get(StringDecoder.decode("Gsyt7")));
      } else {
        __result.putString(StringDecoder.decode("Gsyt7"), null);
      }
      if (arguments.containsKey(StringDecoder.decode("Gsytx"))) {
        Payment payment = (Payment) arguments.get(StringDecoder.decode("Gsytx"));
        // Chooses the Bundle method by the declared type Payment: Parcelable wins, and a null
        // value also takes this branch since casting null succeeds for any class. Serializable is
        // the fallback, and a type that is neither makes the method throw
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
          __result.putParcelable(StringDecoder.decode("Gsytx"), Parcelable.class.cast(payment));
        } else if (Serializable.class.isAssignableFrom(Payment.class)) {
          __result.putSerializable(StringDecoder.decode("Gsytx"), Serializable.class.cast(payment));
        } else {
          throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("GsytV"));
        }
      }
      if (arguments.containsKey(StringDecoder.decode("Gsytc"))) {
        LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gsytc"));
        // Same Parcelable-then-Serializable choice as for the payment, applied to the loyalty
        // model.
        if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
          __result.putParcelable(StringDecoder.decode("Gsytc"), Parcelable.class.cast(loyalty));
        } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
          __result.putSerializable(StringDecoder.decode("Gsytc"), Serializable.class.cast(loyalty));
        } else {
          throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("GsytV"));
        }
      } else {
        // Writes an explicit null so the key exists even when no loyalty was set.
        __result.putSerializable(StringDecoder.decode("Gsytc"), null);
      }
      return __result;
    }

    /**
     * Fixed action id for this destination; it is also compared in equals and folded into
     * hashCode.
     */
    @Override
    public int getActionId() {
      return R.id.action_fragment_generic_error_to_fragment_payment_methods;
    }

    /**
     * Returns null when the map holds no entry under the decoded key.
     */
    @SuppressWarnings("unchecked")
    public String getBankName() {
      return (String) arguments.get(StringDecoder.decode("GsytJ"));
    }

    @SuppressWarnings("unchecked")
    public Payment getPayment() {
      return (Payment) arguments.get(StringDecoder.decode("GsytB"));
    }

    @SuppressWarnings("unchecked")
    public LoyaltyAcceptanceModel getLoyalty() {
      return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("GsytA"));
    }

    /**
     * Two actions match only when, for each argument, both hold or both lack the entry and the
     * values are equal or both null, and their action ids match. Presence is checked separately
     * because a stored null and an absent entry give the same getter result.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionFragmentGenericErrorToFragmentPaymentMethods that = (ActionFragmentGenericErrorToFragmentPaymentMethods) object;
      if (arguments.containsKey(StringDecoder.decode("Gsyt9")) != that.arguments.containsKey(StringDecoder.decode("Gsyt9"))) {
        return false;
      }
      if (getBankName() != null ? !getBankName().equals(that.getBankName()) : that.getBankName() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("Gsytw")) != that.arguments.containsKey(StringDecoder.decode("Gsytw"))) {
        return false;
      }
      if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("GsytU")) != that.arguments.containsKey(StringDecoder.decode("GsytU"))) {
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
     * Combines the three argument values and the action id with multiplier 31, counting null as 0.
     * With all values null and action id A, the steps give 1, 31, 961, 29791, then 923521 + A;
     * large values wrap around in int arithmetic.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getBankName() != null ? getBankName().hashCode() : 0);
      result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
      result = 31 * result + (getLoyalty() != null ? getLoyalty().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Joins decoded labels with the action id and each argument value; null values print as null.
     */
    @Override
    public String toString() {
      return StringDecoder.decode("Gsyth") + getActionId() + StringDecoder.decode("GsytW") + getBankName() + StringDecoder.decode("Gsyte") + getPayment() + StringDecoder.decode("Gsytg") + getLoyalty() + "}";
    }
  }

  /**
   * Carries a payment and a QR value; both are rejected when null, whether passed to the
   * constructor or to a setter.
   */
  public static class ActionFragmentGenericErrorToPaymentPrismaV1Fragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The payment is required; construction throws IllegalArgumentException when it is null.
     */
    private ActionFragmentGenericErrorToPaymentPrismaV1Fragment(Payment paymentMethods) {
      if (paymentMethods == null) {
        throw new IllegalArgumentException(StringDecoder.decode("Gsytf"));
      }
      this.arguments.put(StringDecoder.decode("GsyK"), paymentMethods);
    }

    public ActionFragmentGenericErrorToPaymentPrismaV1Fragment(Payment paymentMethods,
        SyntheticConstructorMarker marker) {
      this(paymentMethods);
    }

    /**
     * Unlike setBankName in the payment-methods action, null is refused here, so this entry is
     * either absent or a non-null string.
     */
    public ActionFragmentGenericErrorToPaymentPrismaV1Fragment setQrValue(String qrValue) {
      if (qrValue == null) {
        throw new IllegalArgumentException(StringDecoder.decode("Gsytz"));
      }
      this.arguments.put(StringDecoder.decode("GsytY"), qrValue);
      return this;
    }

    /**
     * Replaces the required payment; null throws IllegalArgumentException.
     */
    public ActionFragmentGenericErrorToPaymentPrismaV1Fragment setPaymentMethods(
        Payment paymentMethods) {
      if (paymentMethods == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GsytM"));
      }
      this.arguments.put(StringDecoder.decode("GsytD"), paymentMethods);
      return this;
    }

    /**
     * Each call builds a new Bundle. When the string entry is absent, a decoded default string is
     * written instead of null. The payment entry is copied only when present, with the same
     * Parcelable-then-Serializable choice as the payment-methods action.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey(StringDecoder.decode("GsytT"))) {
        __result.putString(StringDecoder.decode("GsytT"), (String) arguments.get(StringDecoder.decode("GsytT")));
      } else {
        __result.putString(StringDecoder.decode("GsytT"), StringDecoder.decode("Gsytu"));
      }
      if (arguments.containsKey(StringDecoder.decode("GsytZ"))) {
        Payment paymentMethods = (Payment) arguments.get(StringDecoder.decode("GsytZ"));
        if (Parcelable.class.isAssignableFrom(Payment.class) || paymentMethods == null) {
          __result.putParcelable(StringDecoder.decode("GsytZ"), Parcelable.class.cast(paymentMethods));
        } else if (Serializable.class.isAssignableFrom(Payment.class)) {
          __result.putSerializable(StringDecoder.decode("GsytZ"), Serializable.class.cast(paymentMethods));
        } else {
          throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gsytm"));
        }
      }
      return __result;
    }

    /**
     * Action id for the PrismaV1 destination, also compared in equals and folded into hashCode.
     */
    @Override
    public int getActionId() {
      return R.id.action_fragment_generic_error_to_paymentPrismaV1Fragment;
    }

    @SuppressWarnings("unchecked")
    public String getQrValue() {
      return (String) arguments.get(StringDecoder.decode("GsytE"));
    }

    @SuppressWarnings("unchecked")
    public Payment getPaymentMethods() {
      return (Payment) arguments.get(StringDecoder.decode("Gsytj"));
    }

    /**
     * Same comparison scheme as the payment-methods action, applied to the QR value, the payment
     * and the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionFragmentGenericErrorToPaymentPrismaV1Fragment that = (ActionFragmentGenericErrorToPaymentPrismaV1Fragment) object;
      if (arguments.containsKey(StringDecoder.decode("Gsytt")) != that.arguments.containsKey(StringDecoder.decode("Gsytt"))) {
        return false;
      }
      if (getQrValue() != null ? !getQrValue().equals(that.getQrValue()) : that.getQrValue() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("GsytG")) != that.arguments.containsKey(StringDecoder.decode("GsytG"))) {
        return false;
      }
      if (getPaymentMethods() != null ? !getPaymentMethods().equals(that.getPaymentMethods()) : that.getPaymentMethods() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * With both values null and action id A, the result goes 1, 31, 961, then 29791 + A.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getQrValue() != null ? getQrValue().hashCode() : 0);
      result = 31 * result + (getPaymentMethods() != null ? getPaymentMethods().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Decoded labels joined with the action id, QR value and payment, closed with a brace.
     */
    @Override
    public String toString() {
      return StringDecoder.decode("GsytC") + getActionId() + StringDecoder.decode("GsytR") + getQrValue() + StringDecoder.decode("Gsyt0") + getPaymentMethods() + "}";
    }
  }

  /**
   * Has no required arguments, so every entry is optional and the constructor stores nothing.
   */
  public static class ActionFragmentGenericErrorToFragmentQrScan implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionFragmentGenericErrorToFragmentQrScan() {
    }

    public ActionFragmentGenericErrorToFragmentQrScan(SyntheticConstructorMarker marker) {
      this();
    }

    /**
     * No null check, so a null payment is stored as a present entry.
     */
    public ActionFragmentGenericErrorToFragmentQrScan setPayment(Payment payment) {
      this.arguments.put(StringDecoder.decode("Gsytb"), payment);
      return this;
    }

    /**
     * The primitive is autoboxed to Boolean before it is stored in the untyped map.
     */
    public ActionFragmentGenericErrorToFragmentQrScan setHasJustAuthorizedCard(
        boolean hasJustAuthorizedCard) {
      this.arguments.put(StringDecoder.decode("Gsyt5"), hasJustAuthorizedCard);
      return this;
    }

    /**
     * A missing payment is written as a null Serializable and a missing flag as false, so the
     * Bundle always holds both keys.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey(StringDecoder.decode("GsytI"))) {
        Payment payment = (Payment) arguments.get(StringDecoder.decode("GsytI"));
        if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
          __result.putParcelable(StringDecoder.decode("GsytI"), Parcelable.class.cast(payment));
        } else if (Serializable.class.isAssignableFrom(Payment.class)) {
          __result.putSerializable(StringDecoder.decode("GsytI"), Serializable.class.cast(payment));
        } else {
          throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gsytv"));
        }
      } else {
        __result.putSerializable(StringDecoder.decode("GsytI"), null);
      }
      if (arguments.containsKey(StringDecoder.decode("Gsytr"))) {
        __result.putBoolean(StringDecoder.decode("Gsytr"), (boolean) arguments.get(StringDecoder.decode("Gsytr")));
      } else {
        __result.putBoolean(StringDecoder.decode("Gsytr"), false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_fragment_generic_error_to_fragment_qr_scan;
    }

    @SuppressWarnings("unchecked")
    public Payment getPayment() {
      return (Payment) arguments.get(StringDecoder.decode("Gsyto"));
    }

    /**
     * Unboxes the stored Boolean, so it throws NullPointerException when no entry is stored under
     * its key; equals and hashCode call it too.
     */
    @SuppressWarnings("unchecked")
    public boolean getHasJustAuthorizedCard() {
      return (boolean) arguments.get(StringDecoder.decode("GsytS"));
    }

    /**
     * Compares presence and value of the payment and of the flag, then the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionFragmentGenericErrorToFragmentQrScan that = (ActionFragmentGenericErrorToFragmentQrScan) object;
      if (arguments.containsKey(StringDecoder.decode("Gsyts")) != that.arguments.containsKey(StringDecoder.decode("Gsyts"))) {
        return false;
      }
      if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("Gsytd")) != that.arguments.containsKey(StringDecoder.decode("Gsytd"))) {
        return false;
      }
      if (getHasJustAuthorizedCard() != that.getHasJustAuthorizedCard()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds in the payment hash, 1 or 0 for the flag, and the action id. For a null payment and
     * action id A, false gives 1, 31, 961, 29791 + A; true gives 1, 31, 962, 29822 + A.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
      result = 31 * result + (getHasJustAuthorizedCard() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Decoded labels joined with the action id, payment and flag, closed with a brace.
     */
    @Override
    public String toString() {
      return StringDecoder.decode("Gsyt8") + getActionId() + StringDecoder.decode("GsytH") + getPayment() + StringDecoder.decode("GsytQ") + getHasJustAuthorizedCard() + "}";
    }
  }
}
