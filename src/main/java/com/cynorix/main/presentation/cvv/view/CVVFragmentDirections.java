/*
 * Builds the navigation actions that leave the CVV screen. Each action is a NavDirections object
 * that pairs a fixed destination action id with a map of arguments. A caller gets an action from
 * one of four static factories and can add optional values through chained setters. The navigation
 * framework then reads getActionId and getArguments. getArguments turns the map into a Bundle,
 * choosing Parcelable or Serializable storage for each argument type and filling in defaults for
 * absent optional entries. Every map key is produced at run time by StringDecoder.decode.
 */
package com.cynorix.main.presentation.cvv.view;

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
 * Groups one static factory per outgoing CVV action with the matching nested NavDirections type.
 * Each factory takes the argument its action needs and passes it straight to that type's private
 * constructor.
 */
public class CVVFragmentDirections {
  /**
   * Private with an empty body, so no instance of the outer type can be made outside it.
   */
  private CVVFragmentDirections() {
  }

  /**
   * Starts the move to the confirm destination. The constructor rejects a null payment with
   * IllegalArgumentException, so callers must have a payment before building this action.
   */
  public static ActionFragmentCvvToFragmentConfirm actionFragmentCvvToFragmentConfirm(
      Payment payment) {
    return new ActionFragmentCvvToFragmentConfirm(payment);
  }

  /**
   * Same contract as the confirm factory, for the installment-selector action. A non-null payment
   * is required, and loyalty can be added afterwards with setLoyalty.
   */
  public static ActionFragmentCvvToFragmentInstallmentSelector actionFragmentCvvToFragmentInstallmentSelector(
      Payment payment) {
    return new ActionFragmentCvvToFragmentInstallmentSelector(payment);
  }

  /**
   * Builds the action toward the PrismaV2 payment destination. The nested constructor throws
   * IllegalArgumentException for a null payment.
   */
  public static ActionFragmentCvvToFragmentPaymentPrismaV2 actionFragmentCvvToFragmentPaymentPrismaV2(
      Payment payment) {
    return new ActionFragmentCvvToFragmentPaymentPrismaV2(payment);
  }

  /**
   * Unlike the three payment factories, this one does no null check. A null errorModel is stored
   * as is and later reaches getArguments as a null entry.
   */
  public static ActionFragmentCvvToFragmentGenericError actionFragmentCvvToFragmentGenericError(
      ResponseErrorModel errorModel) {
    return new ActionFragmentCvvToFragmentGenericError(errorModel);
  }

  /**
   * Action toward the confirm destination, carrying a mandatory payment plus an optional loyalty
   * model and a PrismaV2 flag. Instances change through the chained setters, so a shared instance
   * changes for every holder.
   */
  public static class ActionFragmentCvvToFragmentConfirm implements NavDirections {
    /**
     * Raw map from decoded key strings to argument values. Whether a key is present, and not only
     * its value, affects getArguments defaults and equals.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so the only way in is the outer factory. Throws IllegalArgumentException on null
     * before anything is stored.
     */
    private ActionFragmentCvvToFragmentConfirm(Payment payment) {
      if (payment == null) {
        throw new IllegalArgumentException(StringDecoder.decode("Gs8tv"));
      }
      this.arguments.put(StringDecoder.decode("Gs8tI"), payment);
    }

    @Override
    public int getActionId() {
      return R.id.action_fragment_cvv_to_fragment_confirm;
    }

    /**
     * Builds a fresh Bundle on each call, so adding or removing Bundle entries does not alter the
     * map.
     */
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Payment is written only when its key is present. Unlike the optional entries below, it has
      // no fallback branch.
      if (arguments.containsKey(StringDecoder.decode("Gs8t5"))) {
        Payment payment = (Payment) arguments.get(StringDecoder.decode("Gs8t5"));
        // Chooses storage by the declared class. Parcelable wins if Payment implements it, and a
        // null value also takes this branch. Otherwise Serializable is tried, and the method gives
        // up with UnsupportedOperationException naming the class.
        if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
          __outBundle.putParcelable(StringDecoder.decode("Gs8t5"), (Parcelable) Parcelable.class.cast(payment));
        } else if (Serializable.class.isAssignableFrom(Payment.class)) {
          __outBundle.putSerializable(StringDecoder.decode("Gs8t5"), (Serializable) Serializable.class.cast(payment));
        } else {
          throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs8tb"));
        }
      }
      if (arguments.containsKey(StringDecoder.decode("Gs8t8"))) {
        LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs8t8"));
        if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
          __outBundle.putParcelable(StringDecoder.decode("Gs8t8"), (Parcelable) Parcelable.class.cast(loyalty));
        } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
          __outBundle.putSerializable(StringDecoder.decode("Gs8t8"), (Serializable) Serializable.class.cast(loyalty));
        } else {
          throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs8tb"));
        }
      } else {
        // An absent loyalty is still written, as an explicit null, so the result Bundle always
        // contains this key.
        __outBundle.putSerializable(StringDecoder.decode("Gs8t8"), null);
      }
      if (arguments.containsKey(StringDecoder.decode("Gs8tH"))) {
        // The map holds the flag as a boxed Boolean, which this cast unboxes before the value is
        // copied into the Bundle.
        boolean isPrismaV2 = (boolean) arguments.get(StringDecoder.decode("Gs8tH"));
        __outBundle.putBoolean(StringDecoder.decode("Gs8tH"), isPrismaV2);
      } else {
        // A missing flag defaults to false, so the destination always receives a boolean.
        __outBundle.putBoolean(StringDecoder.decode("Gs8tH"), false);
      }
      return __outBundle;
    }

    /**
     * Returns whatever the map holds under the key decoded here, or null when that key is absent.
     * The suppression covers the cast from the raw map.
     */
    @SuppressWarnings("unchecked")
    public Payment getPayment() {
      return (Payment) arguments.get(StringDecoder.decode("Gs8ty"));
    }

    @SuppressWarnings("unchecked")
    public LoyaltyAcceptanceModel getLoyalty() {
      return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs8ta"));
    }

    /**
     * Because the cast unboxes, an entry must exist under the decoded key. A missing entry yields
     * null, and unboxing it throws NullPointerException.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsPrismaV2() {
      return (boolean) arguments.get(StringDecoder.decode("Gs8tQ"));
    }

    /**
     * Rejects null just as the constructor does, so the payment stays mandatory after
     * construction. Returns this for chaining.
     */
    public ActionFragmentCvvToFragmentConfirm setPayment(Payment payment) {
      if (payment == null) {
        throw new IllegalArgumentException(StringDecoder.decode("Gs8tO"));
      }
      this.arguments.put(StringDecoder.decode("Gs8t3"), payment);
      return this;
    }

    /**
     * Accepts null. A stored null later takes the putParcelable branch of getArguments rather than
     * the absent-key default.
     */
    public ActionFragmentCvvToFragmentConfirm setLoyalty(LoyaltyAcceptanceModel loyalty) {
      this.arguments.put(StringDecoder.decode("Gs8tX"), loyalty);
      return this;
    }

    /**
     * Autoboxes the flag into the map and returns this, so calls can be chained after the factory.
     */
    public ActionFragmentCvvToFragmentConfirm setIsPrismaV2(boolean isPrismaV2) {
      this.arguments.put(StringDecoder.decode("Gs8tF"), isPrismaV2);
      return this;
    }

    /**
     * Two actions are equal only when they are the same class, agree on which keys are present,
     * hold equal values and share the action id. Presence is compared separately from the value,
     * so a key holding null differs from a missing key.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentCvvToFragmentConfirm that = (ActionFragmentCvvToFragmentConfirm) object;
      if (arguments.containsKey(StringDecoder.decode("Gs8tr")) != that.arguments.containsKey(StringDecoder.decode("Gs8tr"))) {
        return false;
      }
      // Null-safe comparison: both null counts as a match, otherwise Payment.equals decides.
      if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("Gs8tS")) != that.arguments.containsKey(StringDecoder.decode("Gs8tS"))) {
        return false;
      }
      if (getLoyalty() != null ? !getLoyalty().equals(that.getLoyalty()) : that.getLoyalty() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("Gs8to")) != that.arguments.containsKey(StringDecoder.decode("Gs8to"))) {
        return false;
      }
      // Calls getIsPrismaV2 on both sides, so each must hold that entry for the comparison to
      // complete.
      if (getIsPrismaV2() != that.getIsPrismaV2()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds each value into a running total with multiplier 31, treating null as 0 and the flag as
     * 1 or 0. For example, null payment, null loyalty and a false flag give 1, 31, 961, 29791,
     * then 29791 * 31 + actionId = 923521 + actionId.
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
     * Builds a readable form from decoded fixed text, the action id and each getter result, closed
     * with a brace. String concatenation prints null values as null.
     */
    @Override
    public String toString() {
      return StringDecoder.decode("Gs8tp") + getActionId() + StringDecoder.decode("Gs8tN")
          + getPayment() + StringDecoder.decode("Gs8tn") + getLoyalty() + StringDecoder.decode("Gs8tq") + getIsPrismaV2()
          + "}";
    }
  }

  /**
   * Action toward the installment selector, carrying a mandatory payment and an optional loyalty.
   * It has no flag, so its Bundle holds at most two entries.
   */
  public static class ActionFragmentCvvToFragmentInstallmentSelector implements NavDirections {
    /**
     * Same raw key-to-value store as in the confirm action. Key presence drives both the defaults
     * and equality.
     */
    private final HashMap arguments = new HashMap();

    /**
     * A null payment fails here with IllegalArgumentException before the map is touched.
     */
    private ActionFragmentCvvToFragmentInstallmentSelector(Payment payment) {
      if (payment == null) {
        throw new IllegalArgumentException(StringDecoder.decode("Gs8tl"));
      }
      this.arguments.put(StringDecoder.decode("Gs8tP"), payment);
    }

    @Override
    public int getActionId() {
      return R.id.action_fragment_cvv_to_fragment_installment_selector;
    }

    /**
     * Uses the same Parcelable-then-Serializable choice as the confirm action. Payment is written
     * only when present, and loyalty is always written, as null when unset.
     */
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey(StringDecoder.decode("Gs8t1"))) {
        Payment payment = (Payment) arguments.get(StringDecoder.decode("Gs8t1"));
        if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
          __outBundle.putParcelable(StringDecoder.decode("Gs8t1"), (Parcelable) Parcelable.class.cast(payment));
        } else if (Serializable.class.isAssignableFrom(Payment.class)) {
          __outBundle.putSerializable(StringDecoder.decode("Gs8t1"), (Serializable) Serializable.class.cast(payment));
        } else {
          throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs8t9"));
        }
      }
      if (arguments.containsKey(StringDecoder.decode("Gs8tw"))) {
        LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs8tw"));
        if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
          __outBundle.putParcelable(StringDecoder.decode("Gs8tw"), (Parcelable) Parcelable.class.cast(loyalty));
        } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
          __outBundle.putSerializable(StringDecoder.decode("Gs8tw"), (Serializable) Serializable.class.cast(loyalty));
        } else {
          throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs8t9"));
        }
      } else {
        // An absent loyalty is written as a null Serializable entry, so the key always exists in
        // the result.
        __outBundle.putSerializable(StringDecoder.decode("Gs8tw"), null);
      }
      return __outBundle;
    }

    /**
     * Returns null when the decoded key has no entry. No exception is raised here.
     */
    @SuppressWarnings("unchecked")
    public Payment getPayment() {
      return (Payment) arguments.get(StringDecoder.decode("Gs8t7"));
    }

    @SuppressWarnings("unchecked")
    public LoyaltyAcceptanceModel getLoyalty() {
      return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs8tU"));
    }

    /**
     * Keeps payment mandatory after construction. A null argument throws and leaves the map
     * unchanged.
     */
    public ActionFragmentCvvToFragmentInstallmentSelector setPayment(Payment payment) {
      if (payment == null) {
        throw new IllegalArgumentException(StringDecoder.decode("Gs8tc"));
      }
      this.arguments.put(StringDecoder.decode("Gs8tV"), payment);
      return this;
    }

    /**
     * Null is accepted and stored, and it counts as present for equals.
     */
    public ActionFragmentCvvToFragmentInstallmentSelector setLoyalty(
        LoyaltyAcceptanceModel loyalty) {
      this.arguments.put(StringDecoder.decode("Gs8tx"), loyalty);
      return this;
    }

    /**
     * Same rules as confirm equality without the flag: class, key presence, null-safe value
     * equality, then action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentCvvToFragmentInstallmentSelector that = (ActionFragmentCvvToFragmentInstallmentSelector) object;
      if (arguments.containsKey(StringDecoder.decode("Gs8t2")) != that.arguments.containsKey(StringDecoder.decode("Gs8t2"))) {
        return false;
      }
      if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("Gs8t4")) != that.arguments.containsKey(StringDecoder.decode("Gs8t4"))) {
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
     * Three folds with multiplier 31. With payment and loyalty both null, the result is 1, 31,
     * 961, then 961 * 31 + actionId = 29791 + actionId.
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
     * Concatenates decoded text with the action id, payment and loyalty, ending in a brace.
     */
    @Override
    public String toString() {
      return StringDecoder.decode("Gs8tJ") + getActionId() + StringDecoder.decode("Gs8tA")
          + getPayment() + StringDecoder.decode("Gs8tB") + getLoyalty() + "}";
    }
  }

  /**
   * Action toward the PrismaV2 payment destination, with the same argument shape as the
   * installment selector: a mandatory payment and an optional loyalty.
   */
  public static class ActionFragmentCvvToFragmentPaymentPrismaV2 implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Throws IllegalArgumentException for null, so the constructor never stores a missing payment.
     */
    private ActionFragmentCvvToFragmentPaymentPrismaV2(Payment payment) {
      if (payment == null) {
        throw new IllegalArgumentException(StringDecoder.decode("Gs87"));
      }
      this.arguments.put(StringDecoder.decode("Gs8U"), payment);
    }

    @Override
    public int getActionId() {
      return R.id.action_fragment_cvv_to_fragment_payment_prisma_v2;
    }

    /**
     * Writes payment under its key when present. Loyalty is always written, falling back to an
     * explicit null.
     */
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey(StringDecoder.decode("Gs8c"))) {
        Payment payment = (Payment) arguments.get(StringDecoder.decode("Gs8c"));
        // A null payment value is routed to putParcelable, which stores the null under the key.
        if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
          __outBundle.putParcelable(StringDecoder.decode("Gs8c"), (Parcelable) Parcelable.class.cast(payment));
        } else if (Serializable.class.isAssignableFrom(Payment.class)) {
          __outBundle.putSerializable(StringDecoder.decode("Gs8c"), (Serializable) Serializable.class.cast(payment));
        } else {
          throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs8J"));
        }
      }
      if (arguments.containsKey(StringDecoder.decode("Gs8A"))) {
        LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs8A"));
        if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
          __outBundle.putParcelable(StringDecoder.decode("Gs8A"), (Parcelable) Parcelable.class.cast(loyalty));
        } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
          __outBundle.putSerializable(StringDecoder.decode("Gs8A"), (Serializable) Serializable.class.cast(loyalty));
        } else {
          throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs8J"));
        }
      } else {
        __outBundle.putSerializable(StringDecoder.decode("Gs8A"), null);
      }
      return __outBundle;
    }

    /**
     * Unchecked cast from the raw map. Returns null for a missing key.
     */
    @SuppressWarnings("unchecked")
    public Payment getPayment() {
      return (Payment) arguments.get(StringDecoder.decode("Gs8i"));
    }

    @SuppressWarnings("unchecked")
    public LoyaltyAcceptanceModel getLoyalty() {
      return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs8B"));
    }

    /**
     * Refuses a null payment. Returns this, so setLoyalty can follow in one chain.
     */
    public ActionFragmentCvvToFragmentPaymentPrismaV2 setPayment(Payment payment) {
      if (payment == null) {
        throw new IllegalArgumentException(StringDecoder.decode("Gs8L"));
      }
      this.arguments.put(StringDecoder.decode("Gs86"), payment);
      return this;
    }

    public ActionFragmentCvvToFragmentPaymentPrismaV2 setLoyalty(
        LoyaltyAcceptanceModel loyalty) {
      this.arguments.put(StringDecoder.decode("Gs8k"), loyalty);
      return this;
    }

    /**
     * Equality needs matching key presence, null-safe equal payment and loyalty, and the same
     * action id. Subclasses never match, because getClass is compared exactly.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentCvvToFragmentPaymentPrismaV2 that = (ActionFragmentCvvToFragmentPaymentPrismaV2) object;
      if (arguments.containsKey(StringDecoder.decode("Gs8x")) != that.arguments.containsKey(StringDecoder.decode("Gs8x"))) {
        return false;
      }
      if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("Gs8V")) != that.arguments.containsKey(StringDecoder.decode("Gs8V"))) {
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
     * Same formula as the installment selector. Equal values therefore give hashes that differ
     * only through the action ids, and equals rejects the other type by class anyway.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
      result = 31 * result + (getLoyalty() != null ? getLoyalty().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Joins decoded labels with the action id, payment and loyalty, and closes with a brace.
      return StringDecoder.decode("Gs8h") + getActionId() + StringDecoder.decode("Gs8W")
          + getPayment() + StringDecoder.decode("Gs8e") + getLoyalty() + "}";
    }
  }

  /**
   * Error action with no mandatory argument. The error model is stored unchecked and five more
   * values are optional. The Bundle always holds the qr value, payment, bank name, loyalty and
   * Bnpl flag keys, plus the error model when present.
   */
  public static class ActionFragmentCvvToFragmentGenericError implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Stores errorModel even when it is null, so the entry exists with a null value.
     */
    private ActionFragmentCvvToFragmentGenericError(ResponseErrorModel errorModel) {
      this.arguments.put(StringDecoder.decode("Gs8z"), errorModel);
    }

    @Override
    public int getActionId() {
      return R.id.action_fragment_cvv_to_fragment_generic_error;
    }

    /**
     * Each optional entry falls back to a typed default when absent. Null strings go through
     * putString, null Parcelable-or-Serializable values through putSerializable, and the flag
     * defaults to false.
     */
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey(StringDecoder.decode("Gs8v"))) {
        ResponseErrorModel errorModel = (ResponseErrorModel) arguments.get(StringDecoder.decode("Gs8v"));
        // A null error model takes the putParcelable branch whether or not ResponseErrorModel is
        // Parcelable.
        if (Parcelable.class.isAssignableFrom(ResponseErrorModel.class) || errorModel == null) {
          __outBundle.putParcelable(StringDecoder.decode("Gs8v"), (Parcelable) Parcelable.class.cast(errorModel));
        } else if (Serializable.class.isAssignableFrom(ResponseErrorModel.class)) {
          __outBundle.putSerializable(StringDecoder.decode("Gs8v"), (Serializable) Serializable.class.cast(errorModel));
        } else {
          throw new UnsupportedOperationException(ResponseErrorModel.class.getName() + StringDecoder.decode("Gs8r"));
        }
      }
      if (arguments.containsKey(StringDecoder.decode("Gs8S"))) {
        // Strings need no Parcelable or Serializable test and are copied with putString, null
        // included.
        String qrValue = (String) arguments.get(StringDecoder.decode("Gs8S"));
        __outBundle.putString(StringDecoder.decode("Gs8S"), qrValue);
      } else {
        __outBundle.putString(StringDecoder.decode("Gs8S"), null);
      }
      if (arguments.containsKey(StringDecoder.decode("Gs8o"))) {
        Payment payment = (Payment) arguments.get(StringDecoder.decode("Gs8o"));
        if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
          __outBundle.putParcelable(StringDecoder.decode("Gs8o"), (Parcelable) Parcelable.class.cast(payment));
        } else if (Serializable.class.isAssignableFrom(Payment.class)) {
          __outBundle.putSerializable(StringDecoder.decode("Gs8o"), (Serializable) Serializable.class.cast(payment));
        } else {
          throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs8r"));
        }
      } else {
        // A missing payment becomes an explicit null entry here, unlike the other actions, where
        // payment has no fallback.
        __outBundle.putSerializable(StringDecoder.decode("Gs8o"), null);
      }
      if (arguments.containsKey(StringDecoder.decode("Gs85"))) {
        String bankName = (String) arguments.get(StringDecoder.decode("Gs85"));
        __outBundle.putString(StringDecoder.decode("Gs85"), bankName);
      } else {
        __outBundle.putString(StringDecoder.decode("Gs85"), null);
      }
      if (arguments.containsKey(StringDecoder.decode("Gs8b"))) {
        LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs8b"));
        if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
          __outBundle.putParcelable(StringDecoder.decode("Gs8b"), (Parcelable) Parcelable.class.cast(loyalty));
        } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
          __outBundle.putSerializable(StringDecoder.decode("Gs8b"), (Serializable) Serializable.class.cast(loyalty));
        } else {
          throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs8r"));
        }
      } else {
        __outBundle.putSerializable(StringDecoder.decode("Gs8b"), null);
      }
      if (arguments.containsKey(StringDecoder.decode("Gs88"))) {
        // Unboxes the flag held in the map before writing it as a primitive boolean.
        boolean isBnpl = (boolean) arguments.get(StringDecoder.decode("Gs88"));
        __outBundle.putBoolean(StringDecoder.decode("Gs88"), isBnpl);
      } else {
        // An unset flag defaults to false.
        __outBundle.putBoolean(StringDecoder.decode("Gs88"), false);
      }
      return __outBundle;
    }

    /**
     * Returns null both when no entry exists and when a null was stored. Only equals, through key
     * presence, tells the two apart.
     */
    @SuppressWarnings("unchecked")
    public ResponseErrorModel getErrorModel() {
      return (ResponseErrorModel) arguments.get(StringDecoder.decode("Gs8Q"));
    }

    @SuppressWarnings("unchecked")
    public String getQrValue() {
      return (String) arguments.get(StringDecoder.decode("Gs8X"));
    }

    @SuppressWarnings("unchecked")
    public Payment getPayment() {
      return (Payment) arguments.get(StringDecoder.decode("Gs8F"));
    }

    @SuppressWarnings("unchecked")
    public String getBankName() {
      return (String) arguments.get(StringDecoder.decode("Gs8H"));
    }

    @SuppressWarnings("unchecked")
    public LoyaltyAcceptanceModel getLoyalty() {
      return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs8y"));
    }

    /**
     * Unboxing cast: a missing entry makes this throw NullPointerException, so the flag must have
     * been stored before it is read.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsBnpl() {
      return (boolean) arguments.get(StringDecoder.decode("Gs8a"));
    }

    /**
     * Overwrites the model given to the factory, and null is allowed.
     */
    public ActionFragmentCvvToFragmentGenericError setErrorModel(ResponseErrorModel errorModel) {
      this.arguments.put(StringDecoder.decode("Gs8O"), errorModel);
      return this;
    }

    /**
     * Every setter in this type accepts its value as given and returns this for chaining. None of
     * them validates input.
     */
    public ActionFragmentCvvToFragmentGenericError setQrValue(String qrValue) {
      this.arguments.put(StringDecoder.decode("Gs8q"), qrValue);
      return this;
    }

    public ActionFragmentCvvToFragmentGenericError setPayment(Payment payment) {
      this.arguments.put(StringDecoder.decode("Gs8n"), payment);
      return this;
    }

    public ActionFragmentCvvToFragmentGenericError setBankName(String bankName) {
      this.arguments.put(StringDecoder.decode("Gs83"), bankName);
      return this;
    }

    public ActionFragmentCvvToFragmentGenericError setLoyalty(LoyaltyAcceptanceModel loyalty) {
      this.arguments.put(StringDecoder.decode("Gs8N"), loyalty);
      return this;
    }

    /**
     * Autoboxes the primitive into the raw map.
     */
    public ActionFragmentCvvToFragmentGenericError setIsBnpl(boolean isBnpl) {
      this.arguments.put(StringDecoder.decode("Gs8p"), isBnpl);
      return this;
    }

    /**
     * Walks all six arguments in turn, checking key presence before null-safe value equality, then
     * the action id. The first mismatch returns false.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentCvvToFragmentGenericError that = (ActionFragmentCvvToFragmentGenericError) object;
      if (arguments.containsKey(StringDecoder.decode("Gs8C")) != that.arguments.containsKey(StringDecoder.decode("Gs8C"))) {
        return false;
      }
      if (getErrorModel() != null ? !getErrorModel().equals(that.getErrorModel()) : that.getErrorModel() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("Gs8R")) != that.arguments.containsKey(StringDecoder.decode("Gs8R"))) {
        return false;
      }
      // Plain String.equals, so the comparison is exact and case-sensitive.
      if (getQrValue() != null ? !getQrValue().equals(that.getQrValue()) : that.getQrValue() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("Gs80")) != that.arguments.containsKey(StringDecoder.decode("Gs80"))) {
        return false;
      }
      if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("Gs8s")) != that.arguments.containsKey(StringDecoder.decode("Gs8s"))) {
        return false;
      }
      if (getBankName() != null ? !getBankName().equals(that.getBankName()) : that.getBankName() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("Gs8d")) != that.arguments.containsKey(StringDecoder.decode("Gs8d"))) {
        return false;
      }
      if (getLoyalty() != null ? !getLoyalty().equals(that.getLoyalty()) : that.getLoyalty() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("Gs8I")) != that.arguments.containsKey(StringDecoder.decode("Gs8I"))) {
        return false;
      }
      // Both sides must hold the flag entry, since getIsBnpl unboxes it.
      if (getIsBnpl() != that.getIsBnpl()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Seven folds with multiplier 31, and int overflow wraps silently. With every value null and
     * the flag false, the total is 31^6 = 887503681 after six folds. Then 887503681 * 31 wraps to
     * 1742810335 before actionId is added.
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
     * Lists the action id and all six arguments between decoded labels. A null argument prints as
     * null, and reading the flag unboxes it, so it must be set.
     */
    @Override
    public String toString() {
      return StringDecoder.decode("Gs8P") + getActionId() + StringDecoder.decode("Gs8l")
          + getErrorModel() + StringDecoder.decode("Gs82") + getQrValue() + StringDecoder.decode("Gs84")
          + getPayment() + StringDecoder.decode("Gs81") + getBankName() + StringDecoder.decode("Gs89") + getLoyalty() + StringDecoder.decode("Gs8w")
          + getIsBnpl() + "}";
    }
  }
}
