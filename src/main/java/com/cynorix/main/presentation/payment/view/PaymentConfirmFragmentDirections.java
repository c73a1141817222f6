/*
 * Builds the navigation actions that leave the payment confirmation screen, one leading to a
 * generic error screen and one to a pending screen, each as a NavDirections object. A static
 * factory creates each action from its required arguments, and fluent setters add optional ones to
 * a per-instance HashMap. When the navigation framework asks, getArguments turns that map into a
 * fresh Bundle and getActionId gives the navigation action's resource id. Every map key is
 * produced by StringDecoder.decode at the point of use. equals, hashCode and toString read the
 * same map through the getters, so two instances holding equal arguments compare equal.
 */
package com.cynorix.main.presentation.payment.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.cynorix.main.R;
import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.main.data.model.remoteconfig.LoaderCustomColors;
import com.cynorix.main.data.model.swipeData.SwipePosition;
import com.cynorix.main.presentation.model.ResponseErrorModel;
import com.cynorix.main.presentation.model.loyalty.LoyaltyAcceptanceModel;

import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only the two static factories and their nested action classes; callers navigate with the
 * objects the factories return.
 */
public class PaymentConfirmFragmentDirections {
  /**
   * Private so the class is used only through its static factory methods.
   */
  private PaymentConfirmFragmentDirections() {
  }

  /**
   * Creates the error action with only the error model; the model is stored as given, null
   * included, because this path has no null check.
   */
  public static ActionFragmentConfirmToFragmentGenericError actionFragmentConfirmToFragmentGenericError(
      ResponseErrorModel errorModel) {
    return new ActionFragmentConfirmToFragmentGenericError(errorModel);
  }

  /**
   * Creates the pending action; a null payment makes the constructor throw
   * IllegalArgumentException before any argument is stored.
   */
  public static ActionFragmentConfirmToFragmentPending actionFragmentConfirmToFragmentPending(
      Payment payment, LoaderCustomColors loaderCustomColor, SwipePosition positionSwipe) {
    return new ActionFragmentConfirmToFragmentPending(payment, loaderCustomColor, positionSwipe);
  }

  /**
   * Navigation action to the generic error screen, whose arguments past the error model are all
   * optional and filled in by chained setters.
   */
  public static class ActionFragmentConfirmToFragmentGenericError implements NavDirections {
    /**
     * Raw map from decoded key to argument value; a key is present only after the constructor or a
     * setter has put it, which lets getArguments and equals tell an argument that was never set
     * apart from one set to null.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Stores the error model unconditionally, so a null model still leaves its key in the map.
     */
    private ActionFragmentConfirmToFragmentGenericError(ResponseErrorModel errorModel) {
      this.arguments.put(StringDecoder.decode("Gs7dN"), errorModel);
    }

    /**
     * Each setter replaces any earlier value under its key and returns this, so calls can be
     * chained after the factory.
     */
    public ActionFragmentConfirmToFragmentGenericError setErrorModel(
        ResponseErrorModel errorModel) {
      this.arguments.put(StringDecoder.decode("Gs7dL"), errorModel);
      return this;
    }

    public ActionFragmentConfirmToFragmentGenericError setQrValue(String qrValue) {
      this.arguments.put(StringDecoder.decode("Gs7dg"), qrValue);
      return this;
    }

    public ActionFragmentConfirmToFragmentGenericError setPayment(Payment payment) {
      this.arguments.put(StringDecoder.decode("Gs7de"), payment);
      return this;
    }

    public ActionFragmentConfirmToFragmentGenericError setBankName(String bankName) {
      this.arguments.put(StringDecoder.decode("Gs7d6"), bankName);
      return this;
    }

    public ActionFragmentConfirmToFragmentGenericError setLoyalty(
        LoyaltyAcceptanceModel loyalty) {
      this.arguments.put(StringDecoder.decode("Gs7dW"), loyalty);
      return this;
    }

    /**
     * The primitive is boxed to Boolean when stored, which is why getArguments and getIsBnpl cast
     * it back.
     */
    public ActionFragmentConfirmToFragmentGenericError setIsBnpl(boolean isBnpl) {
      this.arguments.put(StringDecoder.decode("Gs7dh"), isBnpl);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on every call and the map is only read, so calling this repeatedly
      // gives the same contents.
      Bundle __result = new Bundle();
      // No else branch here: if the error model key is missing, nothing is written to the Bundle
      // for it.
      if (arguments.containsKey(StringDecoder.decode("Gs7d1"))) {
        ResponseErrorModel errorModel = (ResponseErrorModel) arguments.get(StringDecoder.decode("Gs7d1"));
        // The type check runs on the declared class, not the value, so a null passes through
        // putParcelable whatever the class is; a class that is neither Parcelable nor Serializable
        // makes the call throw UnsupportedOperationException naming that class.
        if (Parcelable.class.isAssignableFrom(ResponseErrorModel.class) || errorModel == null) {
          __result.putParcelable(StringDecoder.decode("Gs7d1"), Parcelable.class.cast(errorModel));
        } else if (Serializable.class.isAssignableFrom(ResponseErrorModel.class)) {
          __result.putSerializable(StringDecoder.decode("Gs7d1"), Serializable.class.cast(errorModel));
        } else {
          throw new UnsupportedOperationException(ResponseErrorModel.class.getName() + StringDecoder.decode("Gs7d9"));
        }
      }
      // String arguments are written either way, with null as the value when the key was never
      // set, so the receiving screen finds the key present.
      if (arguments.containsKey(StringDecoder.decode("Gs7dw"))) {
        String qrValue = (String) arguments.get(StringDecoder.decode("Gs7dw"));
        __result.putString(StringDecoder.decode("Gs7dw"), qrValue);
      } else {
        __result.putString(StringDecoder.decode("Gs7dw"), null);
      }
      if (arguments.containsKey(StringDecoder.decode("Gs7dU"))) {
        Payment payment = (Payment) arguments.get(StringDecoder.decode("Gs7dU"));
        if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
          __result.putParcelable(StringDecoder.decode("Gs7dU"), Parcelable.class.cast(payment));
        } else if (Serializable.class.isAssignableFrom(Payment.class)) {
          __result.putSerializable(StringDecoder.decode("Gs7dU"), Serializable.class.cast(payment));
        } else {
          throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs7d9"));
        }
      } else {
        // An unset payment is written as an explicit null through putSerializable rather than left
        // out of the Bundle.
        __result.putSerializable(StringDecoder.decode("Gs7dU"), null);
      }
      if (arguments.containsKey(StringDecoder.decode("Gs7d7"))) {
        String bankName = (String) arguments.get(StringDecoder.decode("Gs7d7"));
        __result.putString(StringDecoder.decode("Gs7d7"), bankName);
      } else {
        __result.putString(StringDecoder.decode("Gs7d7"), null);
      }
      if (arguments.containsKey(StringDecoder.decode("Gs7dx"))) {
        LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7dx"));
        if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
          __result.putParcelable(StringDecoder.decode("Gs7dx"), Parcelable.class.cast(loyalty));
        } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
          __result.putSerializable(StringDecoder.decode("Gs7dx"), Serializable.class.cast(loyalty));
        } else {
          throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs7d9"));
        }
      } else {
        // The same explicit-null default applies to an unset loyalty model.
        __result.putSerializable(StringDecoder.decode("Gs7dx"), null);
      }
      if (arguments.containsKey(StringDecoder.decode("Gs7dV"))) {
        // Unboxes the stored Boolean; this branch runs only when the key is present, and setIsBnpl
        // can only store a non-null value.
        boolean isBnpl = (boolean) arguments.get(StringDecoder.decode("Gs7dV"));
        __result.putBoolean(StringDecoder.decode("Gs7dV"), isBnpl);
      } else {
        // A missing flag defaults to false in the Bundle, matching what getIsBnpl returns for a
        // missing value.
        __result.putBoolean(StringDecoder.decode("Gs7dV"), false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action that the NavController resolves to the destination.
      return R.id.action_fragment_confirm_to_fragment_generic_error;
    }

    @SuppressWarnings("unchecked")
    public ResponseErrorModel getErrorModel() {
      // Getters read the map directly and return null for an argument that was never set.
      return (ResponseErrorModel) arguments.get(StringDecoder.decode("Gs7dJ"));
    }

    @SuppressWarnings("unchecked")
    public String getQrValue() {
      return (String) arguments.get(StringDecoder.decode("Gs7dk"));
    }

    @SuppressWarnings("unchecked")
    public Payment getPayment() {
      return (Payment) arguments.get(StringDecoder.decode("Gs7di"));
    }

    @SuppressWarnings("unchecked")
    public String getBankName() {
      return (String) arguments.get(StringDecoder.decode("Gs7dc"));
    }

    @SuppressWarnings("unchecked")
    public LoyaltyAcceptanceModel getLoyalty() {
      return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7dB"));
    }

    @SuppressWarnings("unchecked")
    public boolean getIsBnpl() {
      // Not set by the constructor, so treat a missing value as false
      Object isBnpl = arguments.get(StringDecoder.decode("Gs7dA"));
      // The null test runs first, so a never-set flag returns false instead of throwing on
      // unboxing; for example, an action built only by the factory reports false.
      return isBnpl != null && (boolean) isBnpl;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentConfirmToFragmentGenericError that = (ActionFragmentConfirmToFragmentGenericError) object;
      // Presence of each key is compared before its value, so an action where the argument was set
      // to null is not equal to one where it was never set.
      if (arguments.containsKey(StringDecoder.decode("Gs7dn")) != that.arguments.containsKey(StringDecoder.decode("Gs7dn"))) {
        return false;
      }
      if (getErrorModel() != null ? !getErrorModel().equals(that.getErrorModel()) : that.getErrorModel() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("Gs7dq")) != that.arguments.containsKey(StringDecoder.decode("Gs7dq"))) {
        return false;
      }
      if (getQrValue() != null ? !getQrValue().equals(that.getQrValue()) : that.getQrValue() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("Gs7dP")) != that.arguments.containsKey(StringDecoder.decode("Gs7dP"))) {
        return false;
      }
      if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("Gs7dl")) != that.arguments.containsKey(StringDecoder.decode("Gs7dl"))) {
        return false;
      }
      if (getBankName() != null ? !getBankName().equals(that.getBankName()) : that.getBankName() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("Gs7d2")) != that.arguments.containsKey(StringDecoder.decode("Gs7d2"))) {
        return false;
      }
      if (getLoyalty() != null ? !getLoyalty().equals(that.getLoyalty()) : that.getLoyalty() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("Gs7d4")) != that.arguments.containsKey(StringDecoder.decode("Gs7d4"))) {
        return false;
      }
      // Compared through getIsBnpl, which already maps a missing value to false.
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
      // Classic 31-multiplier hash over the same values equals compares; for example, five null
      // objects and a false flag leave result at 31^6 = 887503681, and the final step gives 31 *
      // 887503681, which wraps in int arithmetic to 1742810335, plus the action id.
      result = 31 * result + (getErrorModel() != null ? getErrorModel().hashCode() : 0);
      result = 31 * result + (getQrValue() != null ? getQrValue().hashCode() : 0);
      result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
      result = 31 * result + (getBankName() != null ? getBankName().hashCode() : 0);
      result = 31 * result + (getLoyalty() != null ? getLoyalty().hashCode() : 0);
      result = 31 * result + (getIsBnpl() ? 1 : 0);
      // Including the action id keeps this hash consistent with equals, which also checks it.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Joins decoded label fragments with the action id and each argument; null arguments appear
      // as the text null through string concatenation.
      return StringDecoder.decode("Gs7dK")
          + getActionId()
          + StringDecoder.decode("Gs7If") + getErrorModel()
          + StringDecoder.decode("Gs7It") + getQrValue()
          + StringDecoder.decode("Gs7IG") + getPayment()
          + StringDecoder.decode("Gs7IT") + getBankName()
          + StringDecoder.decode("Gs7Iu") + getLoyalty()
          + StringDecoder.decode("Gs7IZ") + getIsBnpl()
          + "}";
    }
  }

  /**
   * Navigation action to the pending screen; payment is required, loader colors and swipe position
   * are stored as passed, and loyalty is optional.
   */
  public static class ActionFragmentConfirmToFragmentPending implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionFragmentConfirmToFragmentPending(Payment payment,
        LoaderCustomColors loaderCustomColor, SwipePosition positionSwipe) {
      // Rejects a missing payment up front so the pending screen is never given an action built
      // without one.
      if (payment == null) {
        throw new IllegalArgumentException(StringDecoder.decode("Gs7I"));
      }
      this.arguments.put(StringDecoder.decode("Gs70"), payment);
      // Loader colors and swipe position are stored even when null, so their keys are present from
      // construction on.
      this.arguments.put(StringDecoder.decode("Gs7s"), loaderCustomColor);
      this.arguments.put(StringDecoder.decode("Gs7d"), positionSwipe);
    }

    /**
     * Applies the same null rejection as the constructor, so a later call cannot replace the
     * payment with null.
     */
    public ActionFragmentConfirmToFragmentPending setPayment(Payment payment) {
      if (payment == null) {
        throw new IllegalArgumentException(StringDecoder.decode("Gs7N"));
      }
      this.arguments.put(StringDecoder.decode("Gs7p"), payment);
      return this;
    }

    public ActionFragmentConfirmToFragmentPending setLoaderCustomColor(
        LoaderCustomColors loaderCustomColor) {
      this.arguments.put(StringDecoder.decode("Gs73"), loaderCustomColor);
      return this;
    }

    public ActionFragmentConfirmToFragmentPending setPositionSwipe(
        SwipePosition positionSwipe) {
      this.arguments.put(StringDecoder.decode("Gs7n"), positionSwipe);
      return this;
    }

    /**
     * Loyalty is not set by the constructor, so its key exists only after this setter is called.
     */
    public ActionFragmentConfirmToFragmentPending setLoyalty(LoyaltyAcceptanceModel loyalty) {
      this.arguments.put(StringDecoder.decode("Gs7O"), loyalty);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Each call builds a separate Bundle from the current map contents without changing the map.
      Bundle __result = new Bundle();
      // The payment, loader color and swipe position branches have no else, so an absent key means
      // the Bundle has no entry for it.
      if (arguments.containsKey(StringDecoder.decode("Gs75"))) {
        Payment payment = (Payment) arguments.get(StringDecoder.decode("Gs75"));
        // Same runtime dispatch as in the error action: Parcelable, or a null value, goes through
        // putParcelable, then Serializable, otherwise UnsupportedOperationException with the class
        // name.
        if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
          __result.putParcelable(StringDecoder.decode("Gs75"), Parcelable.class.cast(payment));
        } else if (Serializable.class.isAssignableFrom(Payment.class)) {
          __result.putSerializable(StringDecoder.decode("Gs75"), Serializable.class.cast(payment));
        } else {
          throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs7b"));
        }
      }
      if (arguments.containsKey(StringDecoder.decode("Gs78"))) {
        LoaderCustomColors loaderCustomColor = (LoaderCustomColors) arguments.get(StringDecoder.decode("Gs78"));
        if (Parcelable.class.isAssignableFrom(LoaderCustomColors.class) || loaderCustomColor == null) {
          __result.putParcelable(StringDecoder.decode("Gs78"), Parcelable.class.cast(loaderCustomColor));
        } else if (Serializable.class.isAssignableFrom(LoaderCustomColors.class)) {
          __result.putSerializable(StringDecoder.decode("Gs78"), Serializable.class.cast(loaderCustomColor));
        } else {
          throw new UnsupportedOperationException(LoaderCustomColors.class.getName() + StringDecoder.decode("Gs7b"));
        }
      }
      if (arguments.containsKey(StringDecoder.decode("Gs7H"))) {
        SwipePosition positionSwipe = (SwipePosition) arguments.get(StringDecoder.decode("Gs7H"));
        if (Parcelable.class.isAssignableFrom(SwipePosition.class) || positionSwipe == null) {
          __result.putParcelable(StringDecoder.decode("Gs7H"), Parcelable.class.cast(positionSwipe));
        } else if (Serializable.class.isAssignableFrom(SwipePosition.class)) {
          __result.putSerializable(StringDecoder.decode("Gs7H"), Serializable.class.cast(positionSwipe));
        } else {
          throw new UnsupportedOperationException(SwipePosition.class.getName() + StringDecoder.decode("Gs7b"));
        }
      }
      if (arguments.containsKey(StringDecoder.decode("Gs7Q"))) {
        LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7Q"));
        if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
          __result.putParcelable(StringDecoder.decode("Gs7Q"), Parcelable.class.cast(loyalty));
        } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
          __result.putSerializable(StringDecoder.decode("Gs7Q"), Serializable.class.cast(loyalty));
        } else {
          throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs7b"));
        }
      } else {
        // Unlike the three constructor arguments, a loyalty model that was never set is written as
        // an explicit null.
        __result.putSerializable(StringDecoder.decode("Gs7Q"), null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Action id that the NavController uses to find the pending destination.
      return R.id.action_fragment_confirm_to_fragment_pending;
    }

    @SuppressWarnings("unchecked")
    public Payment getPayment() {
      // Getters return null for anything missing from the map; they do not consult the Bundle.
      return (Payment) arguments.get(StringDecoder.decode("Gs7F"));
    }

    @SuppressWarnings("unchecked")
    public LoaderCustomColors getLoaderCustomColor() {
      return (LoaderCustomColors) arguments.get(StringDecoder.decode("Gs7a"));
    }

    @SuppressWarnings("unchecked")
    public SwipePosition getPositionSwipe() {
      return (SwipePosition) arguments.get(StringDecoder.decode("Gs7X"));
    }

    @SuppressWarnings("unchecked")
    public LoyaltyAcceptanceModel getLoyalty() {
      return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7y"));
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentConfirmToFragmentPending that = (ActionFragmentConfirmToFragmentPending) object;
      // As in the error action, key presence is checked before value equality for each of the four
      // arguments.
      if (arguments.containsKey(StringDecoder.decode("Gs7v")) != that.arguments.containsKey(StringDecoder.decode("Gs7v"))) {
        return false;
      }
      if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("Gs7r")) != that.arguments.containsKey(StringDecoder.decode("Gs7r"))) {
        return false;
      }
      if (getLoaderCustomColor() != null ? !getLoaderCustomColor().equals(that.getLoaderCustomColor()) : that.getLoaderCustomColor() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("Gs7S")) != that.arguments.containsKey(StringDecoder.decode("Gs7S"))) {
        return false;
      }
      if (getPositionSwipe() != null ? !getPositionSwipe().equals(that.getPositionSwipe()) : that.getPositionSwipe() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("Gs7o")) != that.arguments.containsKey(StringDecoder.decode("Gs7o"))) {
        return false;
      }
      if (getLoyalty() != null ? !getLoyalty().equals(that.getLoyalty()) : that.getLoyalty() != null) {
        return false;
      }
      // Two actions with identical arguments still differ if their action ids differ.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Same 31-multiplier scheme over the four arguments and the action id, so objects equal
      // under equals produce the same hash.
      result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
      result = 31 * result + (getLoaderCustomColor() != null ? getLoaderCustomColor().hashCode() : 0);
      result = 31 * result + (getPositionSwipe() != null ? getPositionSwipe().hashCode() : 0);
      result = 31 * result + (getLoyalty() != null ? getLoyalty().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Text form for logging and debugging: decoded labels joined with the action id and the four
      // arguments, with null values shown as null.
      return StringDecoder.decode("Gs7q")
          + getActionId()
          + StringDecoder.decode("Gs7P") + getPayment()
          + StringDecoder.decode("Gs7l") + getLoaderCustomColor()
          + StringDecoder.decode("Gs72") + getPositionSwipe()
          + StringDecoder.decode("Gs74") + getLoyalty()
          + "}";
    }
  }
}
