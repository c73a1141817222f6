/*
 * Builds the navigation actions that lead from the payment success screen to QR scan, scratch
 * reward and loyalty terms acceptance. The static factory methods are the entry points. Each
 * returns a NavDirections object whose constructor and fluent setters store arguments in a private
 * HashMap. The navigation layer reads getActionId for the action resource id and getArguments for
 * a Bundle built from what the map holds. The scratch reward and loyalty actions reject null
 * arguments both at construction and in setters, while the QR scan action starts empty and writes
 * Bundle defaults for anything unset.
 */
package com.cynorix.main.presentation.payment.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.cynorix.main.R;
import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.main.presentation.model.loyalty.LoyaltyAcceptanceModel;
import com.cynorix.main.presentation.model.scratchandwin.ScratchAndWinNavArg;

import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentSuccessFragmentDirections {
  /**
   * Holds only static members and nested types, so the private constructor blocks any instance.
   */
  private PaymentSuccessFragmentDirections() {
  }

  public static ActionFragmentSuccessToFragmentQrScan actionFragmentSuccessToFragmentQrScan() {
    // Starts with an empty argument map; payment and card flag are added later through the
    // returned object's setters.
    return new ActionFragmentSuccessToFragmentQrScan(null);
  }

  public static ActionFragmentSuccessToFragmentScratchReward actionFragmentSuccessToFragmentScratchReward(
      ScratchAndWinNavArg scratchAndWinPlayResponse) {
    // Passes null as the marker, so the public constructor delegates to the private one, which
    // throws IllegalArgumentException when the response is null.
    return new ActionFragmentSuccessToFragmentScratchReward(scratchAndWinPlayResponse, null);
  }

  public static ActionFragmentSuccessToFragmentLoyaltyTycAcceptance actionFragmentSuccessToFragmentLoyaltyTycAcceptance(
      Payment payment, LoyaltyAcceptanceModel loyalty) {
    // Both arguments are required; a null for either one throws IllegalArgumentException from the
    // private constructor reached through the marker overload.
    return new ActionFragmentSuccessToFragmentLoyaltyTycAcceptance(payment, loyalty, null);
  }

  public static class ActionFragmentSuccessToFragmentQrScan implements NavDirections {
    /**
     * Raw map read by the getters, getArguments, equals and hashCode; primitives are stored boxed,
     * so the card flag lives here as a Boolean.
     */
    private final HashMap arguments = new HashMap();

    private ActionFragmentSuccessToFragmentQrScan() {
    }

    /**
     * The marker argument is unused; the call only delegates to the private constructor.
     */
    public ActionFragmentSuccessToFragmentQrScan(NavArgsDefaultConstructorMarker marker) {
      this();
    }

    /**
     * Accepts null and returns this, so setter calls can be chained before navigating.
     */
    public ActionFragmentSuccessToFragmentQrScan setPayment(Payment payment) {
      this.arguments.put(StringDecoder.decode("Gs7vk"), payment);
      return this;
    }

    public ActionFragmentSuccessToFragmentQrScan setHasJustAuthorizedCard(boolean hasJustAuthorizedCard) {
      this.arguments.put(StringDecoder.decode("Gs7vi"), hasJustAuthorizedCard);
      return this;
    }

    @Override
    public Bundle getArguments() {
      // A fresh Bundle is built on every call, so setter calls made after an earlier call show up
      // in the next one.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey(StringDecoder.decode("Gs7vV"))) {
        Payment payment = (Payment) arguments.get(StringDecoder.decode("Gs7vV"));
        // The declared type picks the Bundle method: a Parcelable type, or a null value, goes
        // through putParcelable; otherwise a Serializable type goes through putSerializable; any
        // other type throws UnsupportedOperationException with the class name at the start of the
        // message.
        if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
          __outBundle.putParcelable(StringDecoder.decode("Gs7vV"), (Parcelable) Parcelable.class.cast(payment));
        } else if (Serializable.class.isAssignableFrom(Payment.class)) {
          __outBundle.putSerializable(StringDecoder.decode("Gs7vV"), (Serializable) Serializable.class.cast(payment));
        } else {
          throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs7vc"));
        }
      } else {
        // With no payment entry the key is still written, mapped to null, so the Bundle holds it
        // either way.
        __outBundle.putSerializable(StringDecoder.decode("Gs7vV"), null);
      }
      if (arguments.containsKey(StringDecoder.decode("Gs7vJ"))) {
        boolean hasJustAuthorizedCard = (boolean) arguments.get(StringDecoder.decode("Gs7vJ"));
        __outBundle.putBoolean(StringDecoder.decode("Gs7vJ"), hasJustAuthorizedCard);
      } else {
        // An unset card flag is written as false.
        __outBundle.putBoolean(StringDecoder.decode("Gs7vJ"), false);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_fragment_success_to_fragment_qr_scan;
    }

    /**
     * Returns null when the map has no payment entry.
     */
    public Payment getPayment() {
      return (Payment) arguments.get(StringDecoder.decode("Gs7vB"));
    }

    public boolean getHasJustAuthorizedCard() {
      return (boolean) arguments.get(StringDecoder.decode("Gs7vA"));
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentSuccessToFragmentQrScan that = (ActionFragmentSuccessToFragmentQrScan) object;
      // Key presence is compared apart from the value, so an entry set explicitly to null and an
      // entry never set make two actions unequal.
      if (arguments.containsKey(StringDecoder.decode("Gs7v7")) != that.arguments.containsKey(StringDecoder.decode("Gs7v7"))) {
        return false;
      }
      if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("Gs7vx")) != that.arguments.containsKey(StringDecoder.decode("Gs7vx"))) {
        return false;
      }
      if (getHasJustAuthorizedCard() != that.getHasJustAuthorizedCard()) {
        return false;
      }
      // Both objects are of this class, so this comparison is of the same constant id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the usual 31 multiplier; for a null payment, flag true and action id A the steps give
      // 31, then 31*31+1 = 962, then 31*962+A = 29822+A, and int overflow wraps silently.
      result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
      result = 31 * result + (getHasJustAuthorizedCard() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Joins decoded label pieces with the action id and both values and closes with a brace; a
      // null payment prints as the text null.
      return StringDecoder.decode("Gs7v6") + getActionId()
          + StringDecoder.decode("Gs7vL") + getPayment()
          + StringDecoder.decode("Gs7vh") + getHasJustAuthorizedCard()
          + "}";
    }
  }

  public static class ActionFragmentSuccessToFragmentScratchReward implements NavDirections {
    /**
     * Filled in the constructor, so the response entry exists from creation onward.
     */
    private final HashMap arguments = new HashMap();

    private ActionFragmentSuccessToFragmentScratchReward(
        ScratchAndWinNavArg scratchAndWinPlayResponse) {
      // Checked before storing, so the map never holds a null response.
      if (scratchAndWinPlayResponse == null) {
        throw new IllegalArgumentException(StringDecoder.decode("Gs7Zp"));
      }
      this.arguments.put(StringDecoder.decode("Gs7ZO"), scratchAndWinPlayResponse);
    }

    public ActionFragmentSuccessToFragmentScratchReward(
        ScratchAndWinNavArg scratchAndWinPlayResponse, NavArgsDefaultConstructorMarker marker) {
      this(scratchAndWinPlayResponse);
    }

    public ActionFragmentSuccessToFragmentScratchReward setScratchAndWinPlayResponse(
        ScratchAndWinNavArg scratchAndWinPlayResponse) {
      // Same null rule as the constructor, so replacing the response cannot leave a null value.
      if (scratchAndWinPlayResponse == null) {
        throw new IllegalArgumentException(StringDecoder.decode("Gs7Z2"));
      }
      this.arguments.put(StringDecoder.decode("Gs7Zl"), scratchAndWinPlayResponse);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey(StringDecoder.decode("Gs7Zn"))) {
        ScratchAndWinNavArg scratchAndWinPlayResponse = (ScratchAndWinNavArg) arguments.get(StringDecoder.decode("Gs7Zn"));
        // Same Parcelable-then-Serializable choice as in the QR scan action, but no default is
        // written when the entry is missing.
        if (Parcelable.class.isAssignableFrom(ScratchAndWinNavArg.class) || scratchAndWinPlayResponse == null) {
          __outBundle.putParcelable(StringDecoder.decode("Gs7Zn"), (Parcelable) Parcelable.class.cast(scratchAndWinPlayResponse));
        } else if (Serializable.class.isAssignableFrom(ScratchAndWinNavArg.class)) {
          __outBundle.putSerializable(StringDecoder.decode("Gs7Zn"), (Serializable) Serializable.class.cast(scratchAndWinPlayResponse));
        } else {
          throw new UnsupportedOperationException(ScratchAndWinNavArg.class.getName() + StringDecoder.decode("Gs7Zq"));
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_fragment_success_to_fragment_scratch_reward;
    }

    public ScratchAndWinNavArg getScratchAndWinPlayResponse() {
      return (ScratchAndWinNavArg) arguments.get(StringDecoder.decode("Gs7ZP"));
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentSuccessToFragmentScratchReward that = (ActionFragmentSuccessToFragmentScratchReward) object;
      // Presence, then value, then action id are compared; the first mismatch returns false.
      if (arguments.containsKey(StringDecoder.decode("Gs7ZN")) != that.arguments.containsKey(StringDecoder.decode("Gs7ZN"))) {
        return false;
      }
      if (getScratchAndWinPlayResponse() != null ? !getScratchAndWinPlayResponse().equals(that.getScratchAndWinPlayResponse()) : that.getScratchAndWinPlayResponse() != null) {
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
      // A null response adds 0; with a null response and action id A the result is 31*31+A =
      // 961+A.
      result = 31 * result + (getScratchAndWinPlayResponse() != null ? getScratchAndWinPlayResponse().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and the response, closing with a brace.
      return StringDecoder.decode("Gs7Z4") + getActionId()
          + StringDecoder.decode("Gs7Z1") + getScratchAndWinPlayResponse()
          + "}";
    }
  }

  public static class ActionFragmentSuccessToFragmentLoyaltyTycAcceptance implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionFragmentSuccessToFragmentLoyaltyTycAcceptance(Payment payment,
        LoyaltyAcceptanceModel loyalty) {
      // Payment is checked and stored before loyalty is checked, so when both are null the
      // exception reports the payment failure.
      if (payment == null) {
        throw new IllegalArgumentException(StringDecoder.decode("Gs7jU"));
      }
      this.arguments.put(StringDecoder.decode("Gs7j1"), payment);
      if (loyalty == null) {
        throw new IllegalArgumentException(StringDecoder.decode("Gs7jw"));
      }
      this.arguments.put(StringDecoder.decode("Gs7j9"), loyalty);
    }

    public ActionFragmentSuccessToFragmentLoyaltyTycAcceptance(Payment payment,
        LoyaltyAcceptanceModel loyalty, NavArgsDefaultConstructorMarker marker) {
      this(payment, loyalty);
    }

    public ActionFragmentSuccessToFragmentLoyaltyTycAcceptance setPayment(Payment payment) {
      if (payment == null) {
        // Rejects null as the constructor does, so the required payment entry stays non-null.
        throw new IllegalArgumentException(StringDecoder.decode("Gs7jL"));
      }
      this.arguments.put(StringDecoder.decode("Gs7j6"), payment);
      return this;
    }

    public ActionFragmentSuccessToFragmentLoyaltyTycAcceptance setLoyalty(
        LoyaltyAcceptanceModel loyalty) {
      if (loyalty == null) {
        // Rejects null as the constructor does, so the required loyalty entry stays non-null.
        throw new IllegalArgumentException(StringDecoder.decode("Gs7jk"));
      }
      this.arguments.put(StringDecoder.decode("Gs7ji"), loyalty);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Each of the two entries goes through the same Parcelable-or-Serializable choice; a missing
      // entry is skipped rather than defaulted.
      if (arguments.containsKey(StringDecoder.decode("Gs7jV"))) {
        Payment payment = (Payment) arguments.get(StringDecoder.decode("Gs7jV"));
        if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
          __outBundle.putParcelable(StringDecoder.decode("Gs7jV"), (Parcelable) Parcelable.class.cast(payment));
        } else if (Serializable.class.isAssignableFrom(Payment.class)) {
          __outBundle.putSerializable(StringDecoder.decode("Gs7jV"), (Serializable) Serializable.class.cast(payment));
        } else {
          throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs7jc"));
        }
      }
      if (arguments.containsKey(StringDecoder.decode("Gs7jJ"))) {
        LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7jJ"));
        if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
          __outBundle.putParcelable(StringDecoder.decode("Gs7jJ"), (Parcelable) Parcelable.class.cast(loyalty));
        } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
          __outBundle.putSerializable(StringDecoder.decode("Gs7jJ"), (Serializable) Serializable.class.cast(loyalty));
        } else {
          throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs7jc"));
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_fragment_success_to_fragment_loyalty_tyc_acceptance;
    }

    public Payment getPayment() {
      return (Payment) arguments.get(StringDecoder.decode("Gs7jB"));
    }

    public LoyaltyAcceptanceModel getLoyalty() {
      return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7jA"));
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentSuccessToFragmentLoyaltyTycAcceptance that = (ActionFragmentSuccessToFragmentLoyaltyTycAcceptance) object;
      // Compares presence and value for payment, then for loyalty, then the action id; the first
      // mismatch returns false.
      if (arguments.containsKey(StringDecoder.decode("Gs7j7")) != that.arguments.containsKey(StringDecoder.decode("Gs7j7"))) {
        return false;
      }
      if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("Gs7jx")) != that.arguments.containsKey(StringDecoder.decode("Gs7jx"))) {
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
      // Each null value adds 0; with both null and action id A the steps give 31, 961, then
      // 31*961+A = 29791+A.
      result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
      result = 31 * result + (getLoyalty() != null ? getLoyalty().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id, payment and loyalty in that order, closing with a brace.
      return StringDecoder.decode("Gs7jh") + getActionId()
          + StringDecoder.decode("Gs7jW") + getPayment()
          + StringDecoder.decode("Gs7je") + getLoyalty()
          + "}";
    }
  }
}
