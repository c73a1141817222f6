/*
 * Builds the navigation actions that lead away from the payment installment selector. Each static
 * factory wraps its required values in one of five NavDirections classes, which a caller can
 * refine with chained setters before navigating. Every action class keeps its arguments in a
 * private HashMap that only its constructor and setters write, and getArguments, the getters,
 * equals, hashCode and toString all read from that map. getArguments turns the map into a Bundle,
 * choosing putParcelable or putSerializable from the declared model type, and getActionId names
 * the graph action to run. Required arguments are enforced at construction and in their setters by
 * throwing IllegalArgumentException on null.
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
 * Holds static factories only; the private constructor keeps it from being instantiated, so
 * callers reach the actions through these methods.
 */
public class PaymentInstallmentSelectorFragmentDirections {
  private PaymentInstallmentSelectorFragmentDirections() {
  }

  /**
   * Starts the confirm action with the one argument its constructor requires; loyalty and the
   * PrismaV2 flag stay unset until their setters run, which changes what getArguments writes and
   * whether getIsPrismaV2 can be read.
   */
  public static ActionFragmentPaymentInstallmentSelectorToFragmentPaymentConfirm actionFragmentPaymentInstallmentSelectorToFragmentPaymentConfirm(
      Payment payment) {
    return new ActionFragmentPaymentInstallmentSelectorToFragmentPaymentConfirm(payment);
  }

  /**
   * Unlike the other factories, this one passes errorModel through without a null check, so a null
   * error model is kept as a present entry.
   */
  public static ActionFragmentPaymentInstallmentSelectorToFragmentGenericError actionFragmentPaymentInstallmentSelectorToFragmentGenericError(
      ResponseErrorModel errorModel) {
    return new ActionFragmentPaymentInstallmentSelectorToFragmentGenericError(errorModel);
  }

  /**
   * payment must be non-null, while relatedPaymentMethod may be null and is still stored by the
   * constructor.
   */
  public static ActionToFragmentCvv actionToFragmentCvv(Payment payment,
      PaymentMethod relatedPaymentMethod) {
    return new ActionToFragmentCvv(payment, relatedPaymentMethod);
  }

  /**
   * url must be non-null; the constructor throws IllegalArgumentException otherwise.
   */
  public static ActionToFragmentWebview actionToFragmentWebview(String url) {
    return new ActionToFragmentWebview(url);
  }

  /**
   * Only payment is required; loyalty can be added afterwards through setLoyalty.
   */
  public static ActionToFragmentPrismaV2 actionToFragmentPrismaV2(Payment payment) {
    return new ActionToFragmentPrismaV2(payment);
  }

  /**
   * Action whose only argument is a URL string stored under the literal key url, which
   * getArguments copies unchanged into the bundle.
   */
  public static class ActionToFragmentWebview implements NavDirections {
    /**
     * Raw map from argument key to value; it is private and written only by the constructor and
     * setUrl, so the String casts on read hold.
     */
    private final HashMap arguments = new HashMap();

    private ActionToFragmentWebview(String url) {
      // The null check runs before the put, so a rejected call creates no instance and stores
      // nothing.
      if (url == null) {
        throw new IllegalArgumentException(StringDecoder.decode("Gs7mF"));
      }
      this.arguments.put("url", url);
    }

    /**
     * Replaces the stored url and returns this so calls can be chained; a null url throws and
     * keeps the previous value.
     */
    public ActionToFragmentWebview setUrl(String url) {
      if (url == null) {
        throw new IllegalArgumentException(StringDecoder.decode("Gs7mX"));
      }
      this.arguments.put("url", url);
      return this;
    }

    @Override
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so later setter calls do not alter bundles already
      // handed out.
      Bundle __outBundle = new Bundle();
      // The constructor always stores url and setUrl only replaces it, so this branch is taken for
      // every instance.
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __outBundle.putString("url", url);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Constant for the class, so once getClass has matched in equals this comparison cannot
      // differ.
      return R.id.action_to_fragment_webview;
    }

    public String getUrl() {
      return (String) arguments.get("url");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToFragmentWebview that = (ActionToFragmentWebview) object;
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the url hash and the action id with multiplier 31 starting from 1; for a url whose
      // hash is h the result is 31 * (31 + h) + id, that is 961 + 31h + id, with int overflow
      // wrapping silently.
      int result = 1;
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Joins label text from StringDecoder with the action id and url and closes with a brace;
      // the text is decoded again on each call.
      return StringDecoder.decode("Gs7m3") + getActionId() + StringDecoder.decode("Gs7mO")
          + getUrl() + "}";
    }
  }

  /**
   * Action to the payment confirm screen carrying a required Payment, an optional
   * LoyaltyAcceptanceModel and a PrismaV2 flag that the bundle defaults to false.
   */
  public static class ActionFragmentPaymentInstallmentSelectorToFragmentPaymentConfirm implements NavDirections {
    /**
     * Holds the argument values under keys that StringDecoder.decode produces at each access; the
     * class keeps no key constants.
     */
    private final HashMap arguments = new HashMap();

    private ActionFragmentPaymentInstallmentSelectorToFragmentPaymentConfirm(Payment payment) {
      // Null payment is rejected before anything is stored, so every constructed instance starts
      // with a payment entry.
      if (payment == null) {
        throw new IllegalArgumentException(StringDecoder.decode("Gs7Ei"));
      }
      this.arguments.put(StringDecoder.decode("Gs7EB"), payment);
    }

    public ActionFragmentPaymentInstallmentSelectorToFragmentPaymentConfirm setPayment(
        Payment payment) {
      if (payment == null) {
        // Null is rejected before the put, so a failed call leaves the current payment in place.
        throw new IllegalArgumentException(StringDecoder.decode("Gs7DZ"));
      }
      this.arguments.put(StringDecoder.decode("Gs7Du"), payment);
      return this;
    }

    public ActionFragmentPaymentInstallmentSelectorToFragmentPaymentConfirm setLoyalty(
        LoyaltyAcceptanceModel loyalty) {
      // Accepts null; a null loyalty is still stored as a present entry, which equals treats
      // differently from a loyalty that was never set.
      this.arguments.put(StringDecoder.decode("Gs7DT"), loyalty);
      return this;
    }

    public ActionFragmentPaymentInstallmentSelectorToFragmentPaymentConfirm setIsPrismaV2(
        boolean isPrismaV2) {
      // The primitive is autoboxed into the raw map and unboxed again when read.
      this.arguments.put(StringDecoder.decode("Gs7DG"), isPrismaV2);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey(StringDecoder.decode("Gs7Eh"))) {
        Payment payment = (Payment) arguments.get(StringDecoder.decode("Gs7Eh"));
        // The branch is chosen from the declared class Payment, not the runtime object: if Payment
        // implements Parcelable every value goes through putParcelable, and otherwise a null value
        // still takes that path because Parcelable.class.cast(null) returns null.
        if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
          __outBundle.putParcelable(StringDecoder.decode("Gs7Eh"), (Parcelable) Parcelable.class.cast(payment));
        } else if (Serializable.class.isAssignableFrom(Payment.class)) {
          __outBundle.putSerializable(StringDecoder.decode("Gs7Eh"), (Serializable) Serializable.class.cast(payment));
        } else {
          // Reached only for a non-null value whose declared type is neither Parcelable nor
          // Serializable; the exception message starts with the class name.
          throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs7EW"));
        }
      }
      if (arguments.containsKey(StringDecoder.decode("Gs7Ee"))) {
        LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7Ee"));
        if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
          __outBundle.putParcelable(StringDecoder.decode("Gs7Ee"), (Parcelable) Parcelable.class.cast(loyalty));
        } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
          __outBundle.putSerializable(StringDecoder.decode("Gs7Ee"), (Serializable) Serializable.class.cast(loyalty));
        } else {
          throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs7EW"));
        }
      } else {
        // When loyalty was never set an explicit null is written, so the receiving side finds an
        // entry rather than a missing key.
        __outBundle.putSerializable(StringDecoder.decode("Gs7Ee"), null);
      }
      if (arguments.containsKey(StringDecoder.decode("Gs7Eg"))) {
        boolean isPrismaV2 = (boolean) arguments.get(StringDecoder.decode("Gs7Eg"));
        __outBundle.putBoolean(StringDecoder.decode("Gs7Eg"), isPrismaV2);
      } else {
        // Without a setIsPrismaV2 call the bundle carries false, so the destination always
        // receives a definite flag.
        __outBundle.putBoolean(StringDecoder.decode("Gs7Eg"), false);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_fragment_payment_installment_selector_to_fragment_payment_confirm;
    }

    /**
     * Casts whatever the map returns; the result is null when no value is found under its key.
     */
    public Payment getPayment() {
      return (Payment) arguments.get(StringDecoder.decode("Gs7Dt"));
    }

    public LoyaltyAcceptanceModel getLoyalty() {
      return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7Df"));
    }

    /**
     * Unboxes the stored value directly, so it throws NullPointerException whenever the map holds
     * no value under its key; equals, hashCode and toString call it and throw in that case too.
     */
    public boolean getIsPrismaV2() {
      return (boolean) arguments.get(StringDecoder.decode("Gs7EK"));
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentPaymentInstallmentSelectorToFragmentPaymentConfirm that = (ActionFragmentPaymentInstallmentSelectorToFragmentPaymentConfirm) object;
      if (arguments.containsKey(StringDecoder.decode("Gs7Ek")) != that.arguments.containsKey(StringDecoder.decode("Gs7Ek"))) {
        return false;
      }
      if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("Gs7E6")) != that.arguments.containsKey(StringDecoder.decode("Gs7E6"))) {
        return false;
      }
      if (getLoyalty() != null ? !getLoyalty().equals(that.getLoyalty()) : that.getLoyalty() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("Gs7EL")) != that.arguments.containsKey(StringDecoder.decode("Gs7EL"))) {
        return false;
      }
      if (getIsPrismaV2() != that.getIsPrismaV2()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines payment, loyalty, flag and action id in that order; with payment hash p, a null
      // loyalty and the flag true, the result is ((31 + p) * 31 * 31 + 1) * 31 + id.
      int result = 1;
      result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
      result = 31 * result + (getLoyalty() != null ? getLoyalty().hashCode() : 0);
      result = 31 * result + (getIsPrismaV2() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return StringDecoder.decode("Gs7Dm") + getActionId() + StringDecoder.decode("Gs7Dj")
          + getPayment() + StringDecoder.decode("Gs7DE") + getLoyalty() + StringDecoder.decode("Gs7DD") + getIsPrismaV2()
          + "}";
    }
  }

  /**
   * Action to the generic error screen; only errorModel is given at creation, while the QR value,
   * payment, bank name, loyalty and isBnpl flag are optional extras that getArguments fills with
   * null or false when unset.
   */
  public static class ActionFragmentPaymentInstallmentSelectorToFragmentGenericError implements NavDirections {
    /**
     * Same private map pattern as the sibling actions; its six kinds of value enter only through
     * the typed constructor and setters.
     */
    private final HashMap arguments = new HashMap();

    private ActionFragmentPaymentInstallmentSelectorToFragmentGenericError(
        ResponseErrorModel errorModel) {
      this.arguments.put(StringDecoder.decode("Gs705"), errorModel);
    }

    /**
     * Accepts null and overwrites any previous model, unlike the required setters of the sibling
     * actions.
     */
    public ActionFragmentPaymentInstallmentSelectorToFragmentGenericError setErrorModel(
        ResponseErrorModel errorModel) {
      this.arguments.put(StringDecoder.decode("Gs70w"), errorModel);
      return this;
    }

    public ActionFragmentPaymentInstallmentSelectorToFragmentGenericError setQrValue(
        String qrValue) {
      // Optional string; a null value is still stored as a present entry.
      this.arguments.put(StringDecoder.decode("Gs70V"), qrValue);
      return this;
    }

    public ActionFragmentPaymentInstallmentSelectorToFragmentGenericError setPayment(
        Payment payment) {
      // Here payment is optional and unchecked, whereas the confirm, Cvv and PrismaV2 actions
      // reject a null payment.
      this.arguments.put(StringDecoder.decode("Gs70x"), payment);
      return this;
    }

    public ActionFragmentPaymentInstallmentSelectorToFragmentGenericError setBankName(
        String bankName) {
      this.arguments.put(StringDecoder.decode("Gs709"), bankName);
      return this;
    }

    public ActionFragmentPaymentInstallmentSelectorToFragmentGenericError setLoyalty(
        LoyaltyAcceptanceModel loyalty) {
      this.arguments.put(StringDecoder.decode("Gs707"), loyalty);
      return this;
    }

    public ActionFragmentPaymentInstallmentSelectorToFragmentGenericError setIsBnpl(
        boolean isBnpl) {
      // Boxed into the map; getIsBnpl and getArguments unbox it.
      this.arguments.put(StringDecoder.decode("Gs70U"), isBnpl);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey(StringDecoder.decode("Gs70F"))) {
        ResponseErrorModel errorModel = (ResponseErrorModel) arguments.get(StringDecoder.decode("Gs70F"));
        // Uses the same declared-type rule as the other actions: ResponseErrorModel decides
        // between putParcelable and putSerializable, and a stored null errorModel always goes
        // through putParcelable.
        if (Parcelable.class.isAssignableFrom(ResponseErrorModel.class) || errorModel == null) {
          __outBundle.putParcelable(StringDecoder.decode("Gs70F"), (Parcelable) Parcelable.class.cast(errorModel));
        } else if (Serializable.class.isAssignableFrom(ResponseErrorModel.class)) {
          __outBundle.putSerializable(StringDecoder.decode("Gs70F"), (Serializable) Serializable.class.cast(errorModel));
        } else {
          throw new UnsupportedOperationException(ResponseErrorModel.class.getName() + StringDecoder.decode("Gs70X"));
        }
      }
      if (arguments.containsKey(StringDecoder.decode("Gs703"))) {
        String qrValue = (String) arguments.get(StringDecoder.decode("Gs703"));
        __outBundle.putString(StringDecoder.decode("Gs703"), qrValue);
      } else {
        // Every optional argument below has such an else branch, so the bundle gets an entry for
        // each whether or not it was set; errorModel alone has none and is left out when absent.
        __outBundle.putString(StringDecoder.decode("Gs703"), null);
      }
      if (arguments.containsKey(StringDecoder.decode("Gs70O"))) {
        Payment payment = (Payment) arguments.get(StringDecoder.decode("Gs70O"));
        if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
          __outBundle.putParcelable(StringDecoder.decode("Gs70O"), (Parcelable) Parcelable.class.cast(payment));
        } else if (Serializable.class.isAssignableFrom(Payment.class)) {
          __outBundle.putSerializable(StringDecoder.decode("Gs70O"), (Serializable) Serializable.class.cast(payment));
        } else {
          throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs70X"));
        }
      } else {
        // An unset payment is written through putSerializable with null, matching how the optional
        // loyalty model is defaulted.
        __outBundle.putSerializable(StringDecoder.decode("Gs70O"), null);
      }
      if (arguments.containsKey(StringDecoder.decode("Gs70p"))) {
        String bankName = (String) arguments.get(StringDecoder.decode("Gs70p"));
        __outBundle.putString(StringDecoder.decode("Gs70p"), bankName);
      } else {
        __outBundle.putString(StringDecoder.decode("Gs70p"), null);
      }
      if (arguments.containsKey(StringDecoder.decode("Gs70N"))) {
        LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs70N"));
        if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
          __outBundle.putParcelable(StringDecoder.decode("Gs70N"), (Parcelable) Parcelable.class.cast(loyalty));
        } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
          __outBundle.putSerializable(StringDecoder.decode("Gs70N"), (Serializable) Serializable.class.cast(loyalty));
        } else {
          throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs70X"));
        }
      } else {
        __outBundle.putSerializable(StringDecoder.decode("Gs70N"), null);
      }
      if (arguments.containsKey(StringDecoder.decode("Gs70n"))) {
        boolean isBnpl = (boolean) arguments.get(StringDecoder.decode("Gs70n"));
        __outBundle.putBoolean(StringDecoder.decode("Gs70n"), isBnpl);
      } else {
        // An unset isBnpl becomes false in the bundle.
        __outBundle.putBoolean(StringDecoder.decode("Gs70n"), false);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_fragment_payment_installment_selector_to_fragment_generic_error;
    }

    /**
     * Returns null both when errorModel was stored as null and when no value is found; equals
     * tells those cases apart through containsKey.
     */
    public ResponseErrorModel getErrorModel() {
      return (ResponseErrorModel) arguments.get(StringDecoder.decode("Gs70P"));
    }

    public String getQrValue() {
      return (String) arguments.get(StringDecoder.decode("Gs701"));
    }

    public Payment getPayment() {
      return (Payment) arguments.get(StringDecoder.decode("Gs704"));
    }

    public String getBankName() {
      return (String) arguments.get(StringDecoder.decode("Gs70q"));
    }

    public LoyaltyAcceptanceModel getLoyalty() {
      return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs702"));
    }

    public boolean getIsBnpl() {
      // Unboxing throws NullPointerException whenever the map has no value under its key, and
      // equals, hashCode and toString call it, so they throw in that case too.
      return (boolean) arguments.get(StringDecoder.decode("Gs70l"));
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentPaymentInstallmentSelectorToFragmentGenericError that = (ActionFragmentPaymentInstallmentSelectorToFragmentGenericError) object;
      if (arguments.containsKey(StringDecoder.decode("Gs70b")) != that.arguments.containsKey(StringDecoder.decode("Gs70b"))) {
        return false;
      }
      if (getErrorModel() != null ? !getErrorModel().equals(that.getErrorModel()) : that.getErrorModel() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("Gs708")) != that.arguments.containsKey(StringDecoder.decode("Gs708"))) {
        return false;
      }
      if (getQrValue() != null ? !getQrValue().equals(that.getQrValue()) : that.getQrValue() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("Gs70H")) != that.arguments.containsKey(StringDecoder.decode("Gs70H"))) {
        return false;
      }
      if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("Gs70Q")) != that.arguments.containsKey(StringDecoder.decode("Gs70Q"))) {
        return false;
      }
      if (getBankName() != null ? !getBankName().equals(that.getBankName()) : that.getBankName() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("Gs70a")) != that.arguments.containsKey(StringDecoder.decode("Gs70a"))) {
        return false;
      }
      if (getLoyalty() != null ? !getLoyalty().equals(that.getLoyalty()) : that.getLoyalty() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("Gs70y")) != that.arguments.containsKey(StringDecoder.decode("Gs70y"))) {
        return false;
      }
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
      // With every optional value null and isBnpl false, only the error model hash e and the
      // action id contribute: seven folds by 31 give 31^7 + 31^6 * e + id, wrapping on int
      // overflow.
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
    public String toString() {
      // Lists the action id and all six arguments; null values print as the text null through
      // string concatenation.
      return StringDecoder.decode("Gs70c") + getActionId() + StringDecoder.decode("Gs70J")
          + getErrorModel() + StringDecoder.decode("Gs70A") + getQrValue() + StringDecoder.decode("Gs70B") + getPayment() + StringDecoder.decode("Gs70i") + getBankName() + StringDecoder.decode("Gs70k") + getLoyalty() + StringDecoder.decode("Gs706") + getIsBnpl()
          + "}";
    }
  }

  /**
   * Action to the Cvv screen carrying a required payment, the PaymentMethod it relates to, and an
   * optional loyalty model.
   */
  public static class ActionToFragmentCvv implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToFragmentCvv(Payment payment, PaymentMethod relatedPaymentMethod) {
      if (payment == null) {
        throw new IllegalArgumentException(StringDecoder.decode("Gs7Ia"));
      }
      this.arguments.put(StringDecoder.decode("Gs7IH"), payment);
      // Stored without a check, so a null method is kept as a present entry that equals
      // distinguishes from an absent one.
      this.arguments.put(StringDecoder.decode("Gs7IQ"), relatedPaymentMethod);
    }

    public ActionToFragmentCvv setPayment(Payment payment) {
      if (payment == null) {
        // Null is rejected before the put, so a failed call leaves the current payment in place.
        throw new IllegalArgumentException(StringDecoder.decode("Gs7I4"));
      }
      this.arguments.put(StringDecoder.decode("Gs7I2"), payment);
      return this;
    }

    public ActionToFragmentCvv setRelatedPaymentMethod(PaymentMethod relatedPaymentMethod) {
      // Overwrites the related method; null is allowed.
      this.arguments.put(StringDecoder.decode("Gs7I1"), relatedPaymentMethod);
      return this;
    }

    public ActionToFragmentCvv setLoyalty(LoyaltyAcceptanceModel loyalty) {
      this.arguments.put(StringDecoder.decode("Gs7Il"), loyalty);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey(StringDecoder.decode("Gs7I3"))) {
        Payment payment = (Payment) arguments.get(StringDecoder.decode("Gs7I3"));
        if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
          __outBundle.putParcelable(StringDecoder.decode("Gs7I3"), (Parcelable) Parcelable.class.cast(payment));
        } else if (Serializable.class.isAssignableFrom(Payment.class)) {
          __outBundle.putSerializable(StringDecoder.decode("Gs7I3"), (Serializable) Serializable.class.cast(payment));
        } else {
          throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs7IO"));
        }
      }
      if (arguments.containsKey(StringDecoder.decode("Gs7Ip"))) {
        PaymentMethod relatedPaymentMethod = (PaymentMethod) arguments.get(StringDecoder.decode("Gs7Ip"));
        // PaymentMethod follows the same rule: its declared type picks the bundle call, and only a
        // non-null value of a type that is neither Parcelable nor Serializable throws.
        if (Parcelable.class.isAssignableFrom(PaymentMethod.class) || relatedPaymentMethod == null) {
          __outBundle.putParcelable(StringDecoder.decode("Gs7Ip"), (Parcelable) Parcelable.class.cast(relatedPaymentMethod));
        } else if (Serializable.class.isAssignableFrom(PaymentMethod.class)) {
          __outBundle.putSerializable(StringDecoder.decode("Gs7Ip"), (Serializable) Serializable.class.cast(relatedPaymentMethod));
        } else {
          throw new UnsupportedOperationException(PaymentMethod.class.getName() + StringDecoder.decode("Gs7IO"));
        }
      }
      if (arguments.containsKey(StringDecoder.decode("Gs7IN"))) {
        LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7IN"));
        if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
          __outBundle.putParcelable(StringDecoder.decode("Gs7IN"), (Parcelable) Parcelable.class.cast(loyalty));
        } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
          __outBundle.putSerializable(StringDecoder.decode("Gs7IN"), (Serializable) Serializable.class.cast(loyalty));
        } else {
          throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs7IO"));
        }
      } else {
        // An unset loyalty is written as a null Serializable so the key is still present for the
        // destination.
        __outBundle.putSerializable(StringDecoder.decode("Gs7IN"), null);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_fragment_cvv;
    }

    public Payment getPayment() {
      return (Payment) arguments.get(StringDecoder.decode("Gs7Iq"));
    }

    public PaymentMethod getRelatedPaymentMethod() {
      return (PaymentMethod) arguments.get(StringDecoder.decode("Gs7IP"));
    }

    public LoyaltyAcceptanceModel getLoyalty() {
      return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7In"));
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToFragmentCvv that = (ActionToFragmentCvv) object;
      if (arguments.containsKey(StringDecoder.decode("Gs7Iy")) != that.arguments.containsKey(StringDecoder.decode("Gs7Iy"))) {
        return false;
      }
      if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("Gs7IF")) != that.arguments.containsKey(StringDecoder.decode("Gs7IF"))) {
        return false;
      }
      if (getRelatedPaymentMethod() != null ? !getRelatedPaymentMethod().equals(that.getRelatedPaymentMethod()) : that.getRelatedPaymentMethod() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("Gs7IX")) != that.arguments.containsKey(StringDecoder.decode("Gs7IX"))) {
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
      // With payment hash p, method hash m and no loyalty, the result is ((31 + p) * 31 + m) * 31
      // * 31 + id.
      result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
      result = 31 * result + (getRelatedPaymentMethod() != null ? getRelatedPaymentMethod().hashCode() : 0);
      result = 31 * result + (getLoyalty() != null ? getLoyalty().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return StringDecoder.decode("Gs7I9") + getActionId() + StringDecoder.decode("Gs7Iw")
          + getPayment() + StringDecoder.decode("Gs7IU") + getRelatedPaymentMethod() + StringDecoder.decode("Gs7I7") + getLoyalty()
          + "}";
    }
  }

  /**
   * Action to the PrismaV2 screen with the same required payment as the confirm action, but no
   * flag, only an optional loyalty.
   */
  public static class ActionToFragmentPrismaV2 implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToFragmentPrismaV2(Payment payment) {
      if (payment == null) {
        throw new IllegalArgumentException(StringDecoder.decode("Gs7ve"));
      }
      this.arguments.put(StringDecoder.decode("Gs7vW"), payment);
    }

    public ActionToFragmentPrismaV2 setPayment(Payment payment) {
      if (payment == null) {
        // Rejects null before storing, so the previous payment survives a failed call and the
        // chain stops with IllegalArgumentException.
        throw new IllegalArgumentException(StringDecoder.decode("Gs7rj"));
      }
      this.arguments.put(StringDecoder.decode("Gs7rm"), payment);
      return this;
    }

    public ActionToFragmentPrismaV2 setLoyalty(LoyaltyAcceptanceModel loyalty) {
      this.arguments.put(StringDecoder.decode("Gs7rZ"), loyalty);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey(StringDecoder.decode("Gs7rf"))) {
        Payment payment = (Payment) arguments.get(StringDecoder.decode("Gs7rf"));
        // Checking isAssignableFrom first matters: Parcelable.class.cast on a non-null object that
        // is not Parcelable would throw ClassCastException, while on null it simply returns null.
        if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
          __outBundle.putParcelable(StringDecoder.decode("Gs7rf"), (Parcelable) Parcelable.class.cast(payment));
        } else if (Serializable.class.isAssignableFrom(Payment.class)) {
          __outBundle.putSerializable(StringDecoder.decode("Gs7rf"), (Serializable) Serializable.class.cast(payment));
        } else {
          throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs7rt"));
        }
      }
      if (arguments.containsKey(StringDecoder.decode("Gs7rG"))) {
        LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7rG"));
        if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
          __outBundle.putParcelable(StringDecoder.decode("Gs7rG"), (Parcelable) Parcelable.class.cast(loyalty));
        } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
          __outBundle.putSerializable(StringDecoder.decode("Gs7rG"), (Serializable) Serializable.class.cast(loyalty));
        } else {
          throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs7rt"));
        }
      } else {
        // The else branch writes a null loyalty so the destination reads null rather than a
        // missing key.
        __outBundle.putSerializable(StringDecoder.decode("Gs7rG"), null);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_fragment_prisma_v2;
    }

    public Payment getPayment() {
      // Returns whatever was last stored under its key; the cast relies on only the typed
      // constructor and setters writing the map.
      return (Payment) arguments.get(StringDecoder.decode("Gs7ru"));
    }

    public LoyaltyAcceptanceModel getLoyalty() {
      return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7rT"));
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToFragmentPrismaV2 that = (ActionToFragmentPrismaV2) object;
      if (arguments.containsKey(StringDecoder.decode("Gs7vg")) != that.arguments.containsKey(StringDecoder.decode("Gs7vg"))) {
        return false;
      }
      if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("Gs7vK")) != that.arguments.containsKey(StringDecoder.decode("Gs7vK"))) {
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
      // With payment hash p and no loyalty, the result is (31 + p) * 31 * 31 + id; for p = 0 that
      // is 29791 + id.
      result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
      result = 31 * result + (getLoyalty() != null ? getLoyalty().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Built fresh on each call from decoded label text, the action id, the payment and the
      // loyalty.
      return StringDecoder.decode("Gs7rE") + getActionId() + StringDecoder.decode("Gs7rD")
          + getPayment() + StringDecoder.decode("Gs7rM") + getLoyalty()
          + "}";
    }
  }
}
