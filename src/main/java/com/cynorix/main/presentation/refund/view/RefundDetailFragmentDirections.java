/*
 * Builds the navigation actions that leave the refund detail screen, one for the QR scanner and
 * one for the generic error screen, each implementing NavDirections so a navigation controller can
 * read its action id and argument Bundle. The static factories create an action, and the chained
 * setters then fill its private map. getArguments turns that map into a new Bundle on every call,
 * filling defaults for absent entries and picking Parcelable or Serializable storage for object
 * values. equals, hashCode and toString are built from the same map values plus the action id, so
 * any boolean flag they read must already be stored.
 */
package com.cynorix.main.presentation.refund.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.cynorix.main.R;
import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.main.presentation.model.ResponseErrorModel;
import com.cynorix.main.presentation.model.loyalty.LoyaltyAcceptanceModel;

import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories; the private constructor keeps it from being instantiated.
 */
public class RefundDetailFragmentDirections {
  private RefundDetailFragmentDirections() {
  }

  /**
   * Passes a null marker, so the error model is stored at construction; every other argument stays
   * absent until its setter runs.
   */
  public static ActionFragmentRefundDetailToFragmentGenericError actionFragmentRefundDetailToFragmentGenericError(
      ResponseErrorModel errorModel) {
    return new ActionFragmentRefundDetailToFragmentGenericError(errorModel, null);
  }

  /**
   * Returns an action with an empty map; getArguments then supplies a null payment and a false
   * flag.
   */
  public static ActionFragmentRefundDetailToFragmentQrScanner actionFragmentRefundDetailToFragmentQrScanner(
      ) {
    return new ActionFragmentRefundDetailToFragmentQrScanner(null);
  }

  public static class ActionFragmentRefundDetailToFragmentQrScanner implements NavDirections {
    /**
     * Raw map of argument values keyed by strings from StringDecoder.decode; the raw type is why
     * the accessors suppress unchecked warnings, and an absent key is what makes getArguments
     * write a default.
     */
    private final HashMap arguments = new HashMap();

    private ActionFragmentRefundDetailToFragmentQrScanner() {
    }

    // The marker parameter is unused; it only distinguishes this public constructor.
    public ActionFragmentRefundDetailToFragmentQrScanner(NavArgsMarker marker) {
      this();
    }

    /**
     * Overwrites any earlier value; a null payment is still stored as a present entry, which
     * matters to equals.
     */
    @SuppressWarnings("unchecked")
    public ActionFragmentRefundDetailToFragmentQrScanner setPayment(
        Payment payment) {
      this.arguments.put(StringDecoder.decode("Gs6W"), payment);
      return this;
    }

    /**
     * The primitive is autoboxed into the map, so the stored value is never null.
     */
    @SuppressWarnings("unchecked")
    public ActionFragmentRefundDetailToFragmentQrScanner setHasJustAuthorizedCard(
        boolean hasJustAuthorizedCard) {
      this.arguments.put(StringDecoder.decode("Gs6h"), hasJustAuthorizedCard);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_fragment_refund_detail_to_fragment_qr_scanner;
    }

    /**
     * Only the declared class decides the branch, not the runtime class of the value. A null
     * payment takes the Parcelable branch because casting null always succeeds, so the key still
     * appears in the Bundle. A class that is neither Parcelable nor Serializable throws on the
     * first call rather than producing a partial Bundle.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey(StringDecoder.decode("Gs6B"))) {
        Payment payment = (Payment) arguments.get(StringDecoder.decode("Gs6B"));
        if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
          __result.putParcelable(StringDecoder.decode("Gs6B"), Parcelable.class.cast(payment));
        } else if (Serializable.class.isAssignableFrom(Payment.class)) {
          __result.putSerializable(StringDecoder.decode("Gs6B"), Serializable.class.cast(payment));
        } else {
          throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs6i"));
        }
      } else {
        // Absent payment is still written as an explicit null entry, so a reader of the Bundle
        // finds the key either way.
        __result.putSerializable(StringDecoder.decode("Gs6B"), null);
      }
      if (arguments.containsKey(StringDecoder.decode("Gs6k"))) {
        boolean hasJustAuthorizedCard = (boolean) arguments.get(StringDecoder.decode("Gs6k"));
        __result.putBoolean(StringDecoder.decode("Gs6k"), hasJustAuthorizedCard);
      } else {
        // An unset flag is sent as false.
        __result.putBoolean(StringDecoder.decode("Gs6k"), false);
      }
      return __result;
    }

    /**
     * Returns null both when no payment is stored and when null was stored explicitly.
     */
    @SuppressWarnings("unchecked")
    public Payment getPayment() {
      return (Payment) arguments.get(StringDecoder.decode("Gs6L"));
    }

    /**
     * If nothing is stored under the key it reads, get returns null and the unboxing cast throws
     * NullPointerException; equals, hashCode and toString call this, so they share that
     * precondition.
     */
    @SuppressWarnings("unchecked")
    public boolean getHasJustAuthorizedCard() {
      return (boolean) arguments.get(StringDecoder.decode("Gs66"));
    }

    /**
     * For each argument, presence of the key in both maps is compared before the value. For
     * example, one action given setPayment(null) and one never given a payment have equal null
     * payments but still compare unequal. The action id is compared last.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentRefundDetailToFragmentQrScanner that = (ActionFragmentRefundDetailToFragmentQrScanner) object;
      if (arguments.containsKey(StringDecoder.decode("Gs6J")) != that.arguments.containsKey(StringDecoder.decode("Gs6J"))) {
        return false;
      }
      if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("Gs6A")) != that.arguments.containsKey(StringDecoder.decode("Gs6A"))) {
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
     * Uses values only, not key presence, which keeps it consistent with equals, since equal
     * actions have equal values. For a null payment, a true flag and action id X, the result is
     * ((1*31+0)*31+1)*31+X = 29822+X, wrapping on int overflow.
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
     * Concatenates decoded label fragments with the action id and each argument value, closed by a
     * brace.
     */
    @Override
    public String toString() {
      return StringDecoder.decode("Gs6e") + getActionId()
          + StringDecoder.decode("Gs6g") + getPayment()
          + StringDecoder.decode("Gs6K") + getHasJustAuthorizedCard()
          + "}";
    }
  }

  public static class ActionFragmentRefundDetailToFragmentGenericError implements NavDirections {
    /**
     * Same keyed-map scheme as the scanner action; the error model is the only entry present from
     * construction.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFragmentRefundDetailToFragmentGenericError(ResponseErrorModel errorModel) {
      this.arguments.put(StringDecoder.decode("Gs6d"), errorModel);
    }

    // The marker parameter is unused; it only distinguishes this public constructor.
    public ActionFragmentRefundDetailToFragmentGenericError(ResponseErrorModel errorModel,
        NavArgsMarker marker) {
      this(errorModel);
    }

    /**
     * Replaces the value stored at construction under the key this setter uses.
     */
    @SuppressWarnings("unchecked")
    public ActionFragmentRefundDetailToFragmentGenericError setErrorModel(
        ResponseErrorModel errorModel) {
      this.arguments.put(StringDecoder.decode("Gs6P"), errorModel);
      return this;
    }

    /**
     * Like the other setters here, stores the value as given, null included, and returns this so
     * calls can be chained.
     */
    @SuppressWarnings("unchecked")
    public ActionFragmentRefundDetailToFragmentGenericError setQrValue(
        String qrValue) {
      this.arguments.put(StringDecoder.decode("Gs61"), qrValue);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionFragmentRefundDetailToFragmentGenericError setPayment(
        Payment payment) {
      this.arguments.put(StringDecoder.decode("Gs64"), payment);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionFragmentRefundDetailToFragmentGenericError setBankName(
        String bankName) {
      this.arguments.put(StringDecoder.decode("Gs6q"), bankName);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionFragmentRefundDetailToFragmentGenericError setLoyalty(
        LoyaltyAcceptanceModel loyalty) {
      this.arguments.put(StringDecoder.decode("Gs62"), loyalty);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionFragmentRefundDetailToFragmentGenericError setIsBnpl(boolean isBnpl) {
      // Autoboxed, so reading it back through getIsBnpl unboxes a non-null value.
      this.arguments.put(StringDecoder.decode("Gs6l"), isBnpl);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_fragment_refund_detail_to_fragment_generic_error;
    }

    /**
     * Fields are written in a fixed order: error model, QR value, payment, bank name, loyalty,
     * BNPL flag. Object fields use the same Parcelable-then-Serializable choice as the scanner
     * action, decided by the declared class. The two String fields go through putString whether
     * set or not.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Unlike every other field, an absent error model adds nothing to the Bundle, so no default
      // entry is written for it.
      if (arguments.containsKey(StringDecoder.decode("Gs6b"))) {
        ResponseErrorModel errorModel = (ResponseErrorModel) arguments.get(StringDecoder.decode("Gs6b"));
        if (Parcelable.class.isAssignableFrom(ResponseErrorModel.class) || errorModel == null) {
          __result.putParcelable(StringDecoder.decode("Gs6b"), Parcelable.class.cast(errorModel));
        } else if (Serializable.class.isAssignableFrom(ResponseErrorModel.class)) {
          __result.putSerializable(StringDecoder.decode("Gs6b"), Serializable.class.cast(errorModel));
        } else {
          throw new UnsupportedOperationException(ResponseErrorModel.class.getName() + StringDecoder.decode("Gs68"));
        }
      }
      if (arguments.containsKey(StringDecoder.decode("Gs6H"))) {
        String qrValue = (String) arguments.get(StringDecoder.decode("Gs6H"));
        __result.putString(StringDecoder.decode("Gs6H"), qrValue);
      } else {
        // An absent QR value becomes an explicit null string entry.
        __result.putString(StringDecoder.decode("Gs6H"), null);
      }
      if (arguments.containsKey(StringDecoder.decode("Gs6Q"))) {
        Payment payment = (Payment) arguments.get(StringDecoder.decode("Gs6Q"));
        if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
          __result.putParcelable(StringDecoder.decode("Gs6Q"), Parcelable.class.cast(payment));
        } else if (Serializable.class.isAssignableFrom(Payment.class)) {
          __result.putSerializable(StringDecoder.decode("Gs6Q"), Serializable.class.cast(payment));
        } else {
          throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs68"));
        }
      } else {
        // An absent payment is still written as a null entry, matching the scanner action.
        __result.putSerializable(StringDecoder.decode("Gs6Q"), null);
      }
      if (arguments.containsKey(StringDecoder.decode("Gs6a"))) {
        String bankName = (String) arguments.get(StringDecoder.decode("Gs6a"));
        __result.putString(StringDecoder.decode("Gs6a"), bankName);
      } else {
        __result.putString(StringDecoder.decode("Gs6a"), null);
      }
      if (arguments.containsKey(StringDecoder.decode("Gs6y"))) {
        LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs6y"));
        if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
          __result.putParcelable(StringDecoder.decode("Gs6y"), Parcelable.class.cast(loyalty));
        } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
          __result.putSerializable(StringDecoder.decode("Gs6y"), Serializable.class.cast(loyalty));
        } else {
          throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs68"));
        }
      } else {
        // An absent loyalty model is written as a null entry too.
        __result.putSerializable(StringDecoder.decode("Gs6y"), null);
      }
      if (arguments.containsKey(StringDecoder.decode("Gs6F"))) {
        boolean isBnpl = (boolean) arguments.get(StringDecoder.decode("Gs6F"));
        __result.putBoolean(StringDecoder.decode("Gs6F"), isBnpl);
      } else {
        // The BNPL flag defaults to false when it was never set.
        __result.putBoolean(StringDecoder.decode("Gs6F"), false);
      }
      return __result;
    }

    /**
     * The object getters return whatever the map holds under their key, or null when that key is
     * absent.
     */
    @SuppressWarnings("unchecked")
    public ResponseErrorModel getErrorModel() {
      return (ResponseErrorModel) arguments.get(StringDecoder.decode("Gs63"));
    }

    @SuppressWarnings("unchecked")
    public String getQrValue() {
      return (String) arguments.get(StringDecoder.decode("Gs6n"));
    }

    @SuppressWarnings("unchecked")
    public Payment getPayment() {
      return (Payment) arguments.get(StringDecoder.decode("Gs6N"));
    }

    @SuppressWarnings("unchecked")
    public String getBankName() {
      return (String) arguments.get(StringDecoder.decode("Gs6X"));
    }

    @SuppressWarnings("unchecked")
    public LoyaltyAcceptanceModel getLoyalty() {
      return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs6p"));
    }

    /**
     * Throws NullPointerException when no value is stored under its key, because the null result
     * cannot be unboxed.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsBnpl() {
      return (boolean) arguments.get(StringDecoder.decode("Gs6O"));
    }

    /**
     * Checks each argument as key presence and then null-safe value equality, in the order error
     * model, QR value, payment, bank name, loyalty, BNPL flag, and finally compares the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentRefundDetailToFragmentGenericError that = (ActionFragmentRefundDetailToFragmentGenericError) object;
      if (arguments.containsKey(StringDecoder.decode("Gs6I")) != that.arguments.containsKey(StringDecoder.decode("Gs6I"))) {
        return false;
      }
      if (getErrorModel() != null ? !getErrorModel().equals(that.getErrorModel()) : that.getErrorModel() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("Gs6v")) != that.arguments.containsKey(StringDecoder.decode("Gs6v"))) {
        return false;
      }
      if (getQrValue() != null ? !getQrValue().equals(that.getQrValue()) : that.getQrValue() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("Gs6r")) != that.arguments.containsKey(StringDecoder.decode("Gs6r"))) {
        return false;
      }
      if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("Gs6S")) != that.arguments.containsKey(StringDecoder.decode("Gs6S"))) {
        return false;
      }
      if (getBankName() != null ? !getBankName().equals(that.getBankName()) : that.getBankName() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("Gs6o")) != that.arguments.containsKey(StringDecoder.decode("Gs6o"))) {
        return false;
      }
      if (getLoyalty() != null ? !getLoyalty().equals(that.getLoyalty()) : that.getLoyalty() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("Gs65")) != that.arguments.containsKey(StringDecoder.decode("Gs65"))) {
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

    /**
     * Folds the seven terms into 31 * result + term in the same order equals checks them, counting
     * nulls and false as 0 and true as 1.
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

    /**
     * Ends in the action id followed by every argument value; like equals and hashCode, it needs
     * the BNPL flag to be stored.
     */
    @Override
    public String toString() {
      return StringDecoder.decode("Gs69") + getActionId()
          + StringDecoder.decode("Gs6w") + getErrorModel()
          + StringDecoder.decode("Gs6U") + getQrValue()
          + StringDecoder.decode("Gs67") + getPayment()
          + StringDecoder.decode("Gs6x") + getBankName()
          + StringDecoder.decode("Gs6V") + getLoyalty()
          + StringDecoder.decode("Gs6c") + getIsBnpl()
          + "}";
    }
  }
}
