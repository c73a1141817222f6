/*
 * Builds the navigation actions that leave one payment screen for three destinations: a generic
 * error screen, a confirmation screen and a payment-methods screen. Each static factory creates an
 * action object that holds its arguments in a private map, which the fluent setters fill and the
 * getters read. When the navigation library asks for `getArguments`, the map is turned into a
 * fresh Bundle, and optional entries that were never set get a null or false default. Equality and
 * hashing combine the argument values with the fixed action id, so two actions with the same
 * arguments compare equal.
 */
package com.cynorix.main.presentation.prismav1;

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

public class PaymentPrismaV1FragmentDirections {
  /**
   * The private constructor stops instantiation; the class is only a holder for static factories
   * and nested action types.
   */
  private PaymentPrismaV1FragmentDirections() {
  }

  /**
   * Passes a null marker to the public constructor, as every factory here does; `errorModel` is
   * not checked, so null is accepted.
   */
  public static ActionFragmentPrismaV1ToFragmentGenericError actionFragmentPrismaV1ToFragmentGenericError(
      ResponseErrorModel errorModel) {
    return new ActionFragmentPrismaV1ToFragmentGenericError(errorModel, null);
  }

  /**
   * A null `payment` makes the private constructor throw IllegalArgumentException, so the action
   * is never built without one.
   */
  public static ActionFragmentPrismaV1ToFragmentConfirm actionFragmentPrismaV1ToFragmentConfirm(
      Payment payment) {
    return new ActionFragmentPrismaV1ToFragmentConfirm(payment, null);
  }

  /**
   * Same contract as the confirm factory: a null `payment` throws IllegalArgumentException before
   * any argument is stored.
   */
  public static ActionFragmentPrismaV1ToFragmentPaymentMethods actionFragmentPrismaV1ToFragmentPaymentMethods(
      Payment payment) {
    return new ActionFragmentPrismaV1ToFragmentPaymentMethods(payment, null);
  }

  public static class ActionFragmentPrismaV1ToFragmentGenericError implements NavDirections {
    /**
     * Raw map from keys produced by `StringDecoder.decode` to boxed argument values; the setters
     * change it in place, so a Bundle built later reflects every setter called before it.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFragmentPrismaV1ToFragmentGenericError(ResponseErrorModel errorModel) {
      // No null check: a null error model is stored as a present entry, which `equals` treats
      // differently from an absent one.
      this.arguments.put(StringDecoder.decode("GsVtb"), errorModel);
    }

    /**
     * The marker is ignored; this overload only lets callers outside the class reach the private
     * constructor.
     */
    public ActionFragmentPrismaV1ToFragmentGenericError(ResponseErrorModel errorModel, ConstructorMarker marker) {
      this(errorModel);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on each call, so editing it does not change this action.
      Bundle __result = new Bundle();
      // If there is no entry under this key, nothing is written to the Bundle at all; the String,
      // Payment, loyalty and flag entries below always write a default instead.
      if (arguments.containsKey(StringDecoder.decode("GsVtX"))) {
        ResponseErrorModel errorModel = (ResponseErrorModel) arguments.get(StringDecoder.decode("GsVtX"));
        // `isAssignableFrom` checks the declared class, not the stored object, and a null value
        // always goes through `putParcelable`. For example, if the model implements Parcelable it
        // is stored as a parcelable; if it implements only Serializable, the next branch stores it
        // as serializable.
        if (Parcelable.class.isAssignableFrom(ResponseErrorModel.class) || errorModel == null) {
          __result.putParcelable(StringDecoder.decode("GsVtX"), Parcelable.class.cast(errorModel));
        } else if (Serializable.class.isAssignableFrom(ResponseErrorModel.class)) {
          __result.putSerializable(StringDecoder.decode("GsVtX"), Serializable.class.cast(errorModel));
        } else {
          // Reached only for a non-null value whose declared class implements neither interface;
          // the message starts with the class name.
          throw new UnsupportedOperationException(ResponseErrorModel.class.getName() + StringDecoder.decode("GsVt3"));
        }
      }
      if (arguments.containsKey(StringDecoder.decode("GsVtO"))) {
        __result.putString(StringDecoder.decode("GsVtO"), (String) arguments.get(StringDecoder.decode("GsVtO")));
      } else {
        // With no entry, the key is still written with a null String, so the receiving screen
        // always finds it.
        __result.putString(StringDecoder.decode("GsVtO"), null);
      }
      if (arguments.containsKey(StringDecoder.decode("GsVtp"))) {
        Payment payment = (Payment) arguments.get(StringDecoder.decode("GsVtp"));
        if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
          __result.putParcelable(StringDecoder.decode("GsVtp"), Parcelable.class.cast(payment));
        } else if (Serializable.class.isAssignableFrom(Payment.class)) {
          __result.putSerializable(StringDecoder.decode("GsVtp"), Serializable.class.cast(payment));
        } else {
          throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("GsVt3"));
        }
      } else {
        // The absent-entry default is written with `putSerializable(null)`, even though a present
        // value may have gone through `putParcelable`.
        __result.putSerializable(StringDecoder.decode("GsVtp"), null);
      }
      if (arguments.containsKey(StringDecoder.decode("GsVtN"))) {
        __result.putString(StringDecoder.decode("GsVtN"), (String) arguments.get(StringDecoder.decode("GsVtN")));
      } else {
        __result.putString(StringDecoder.decode("GsVtN"), null);
      }
      if (arguments.containsKey(StringDecoder.decode("GsVtn"))) {
        LoyaltyAcceptanceModel loyaltyAcceptanceModel = (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("GsVtn"));
        if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyaltyAcceptanceModel == null) {
          __result.putParcelable(StringDecoder.decode("GsVtn"), Parcelable.class.cast(loyaltyAcceptanceModel));
        } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
          __result.putSerializable(StringDecoder.decode("GsVtn"), Serializable.class.cast(loyaltyAcceptanceModel));
        } else {
          throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("GsVt3"));
        }
      } else {
        __result.putSerializable(StringDecoder.decode("GsVtn"), null);
      }
      if (arguments.containsKey(StringDecoder.decode("GsVtq"))) {
        // The cast unboxes the stored Boolean; `setIsBnpl` takes a primitive, so values stored
        // through it are never null.
        boolean isBnpl = (boolean) arguments.get(StringDecoder.decode("GsVtq"));
        __result.putBoolean(StringDecoder.decode("GsVtq"), isBnpl);
      } else {
        // With no entry, the flag is written as false.
        __result.putBoolean(StringDecoder.decode("GsVtq"), false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Generated resource id of the navigation action; it is the same for every instance of this
      // class.
      return R.id.action_fragment_prisma_v1_to_fragment_generic_error;
    }

    @SuppressWarnings("unchecked")
    public ResponseErrorModel getErrorModel() {
      // Returns null both when the entry is absent and when null was stored.
      return (ResponseErrorModel) arguments.get(StringDecoder.decode("GsVtl"));
    }

    @SuppressWarnings("unchecked")
    public String getQrValue() {
      return (String) arguments.get(StringDecoder.decode("GsVt9"));
    }

    @SuppressWarnings("unchecked")
    public Payment getPayment() {
      return (Payment) arguments.get(StringDecoder.decode("GsVt1"));
    }

    @SuppressWarnings("unchecked")
    public String getBankName() {
      return (String) arguments.get(StringDecoder.decode("GsVtP"));
    }

    @SuppressWarnings("unchecked")
    public LoyaltyAcceptanceModel getLoyalty() {
      return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("GsVt4"));
    }

    @SuppressWarnings("unchecked")
    public boolean getIsBnpl() {
      // Needs an entry under its key: with none, the cast unboxes null and throws
      // NullPointerException. `equals`, `hashCode` and `toString` call this getter, so they need
      // that entry too.
      return (boolean) arguments.get(StringDecoder.decode("GsVt2"));
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // `getClass` is used rather than `instanceof`, so an instance of a subclass never equals an
      // instance of this class.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentPrismaV1ToFragmentGenericError that = (ActionFragmentPrismaV1ToFragmentGenericError) object;
      // Presence is compared before value, so an entry explicitly set to null is not equal to one
      // never set, although the getters return null for both.
      if (arguments.containsKey(StringDecoder.decode("GsVt8")) != that.arguments.containsKey(StringDecoder.decode("GsVt8"))) {
        return false;
      }
      if (getErrorModel() != null ? !getErrorModel().equals(that.getErrorModel()) : that.getErrorModel() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("GsVtH")) != that.arguments.containsKey(StringDecoder.decode("GsVtH"))) {
        return false;
      }
      if (getQrValue() != null ? !getQrValue().equals(that.getQrValue()) : that.getQrValue() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("GsVtQ")) != that.arguments.containsKey(StringDecoder.decode("GsVtQ"))) {
        return false;
      }
      if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("GsVta")) != that.arguments.containsKey(StringDecoder.decode("GsVta"))) {
        return false;
      }
      if (getBankName() != null ? !getBankName().equals(that.getBankName()) : that.getBankName() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("GsVty")) != that.arguments.containsKey(StringDecoder.decode("GsVty"))) {
        return false;
      }
      if (getLoyalty() != null ? !getLoyalty().equals(that.getLoyalty()) : that.getLoyalty() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("GsVtF")) != that.arguments.containsKey(StringDecoder.decode("GsVtF"))) {
        return false;
      }
      // Primitive comparison of the two flags; reaching it unboxes both sides.
      if (getIsBnpl() != that.getIsBnpl()) {
        return false;
      }
      // Always equal once the classes match, because the id is a constant; it is kept so the
      // fields match `hashCode`.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Uses the usual 31-multiplier fold over the same values that `equals` compares, so equal
      // actions hash equally. Presence alone adds nothing here: a null entry and a missing one
      // both add 0.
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
      // String concatenation prints null fields as "null"; the decoded fragments separate the
      // values, and the string ends with a closing brace.
      return StringDecoder.decode("GsVtJ") + getActionId() + StringDecoder.decode("GsVtA")
          + getErrorModel() + StringDecoder.decode("GsVtB")
          + getQrValue() + StringDecoder.decode("GsVti")
          + getPayment() + StringDecoder.decode("GsVtk")
          + getBankName() + StringDecoder.decode("GsVt6")
          + getLoyalty() + StringDecoder.decode("GsVtL")
          + getIsBnpl() + "}";
    }

    /**
     * Each setter overwrites any earlier value under its key and returns `this`, so calls can be
     * chained before navigating.
     */
    @SuppressWarnings("unchecked")
    public ActionFragmentPrismaV1ToFragmentGenericError setErrorModel(
        ResponseErrorModel errorModel) {
      this.arguments.put(StringDecoder.decode("GsVtU"), errorModel);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionFragmentPrismaV1ToFragmentGenericError setQrValue(String qrValue) {
      this.arguments.put(StringDecoder.decode("GsVtc"), qrValue);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionFragmentPrismaV1ToFragmentGenericError setPayment(Payment payment) {
      this.arguments.put(StringDecoder.decode("GsVtV"), payment);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionFragmentPrismaV1ToFragmentGenericError setBankName(String bankName) {
      this.arguments.put(StringDecoder.decode("GsVtw"), bankName);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionFragmentPrismaV1ToFragmentGenericError setLoyalty(
        LoyaltyAcceptanceModel loyalty) {
      this.arguments.put(StringDecoder.decode("GsVtx"), loyalty);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionFragmentPrismaV1ToFragmentGenericError setIsBnpl(boolean isBnpl) {
      // The primitive is autoboxed to Boolean before it is stored in the raw map.
      this.arguments.put(StringDecoder.decode("GsVt7"), isBnpl);
      return this;
    }
  }

  public static class ActionFragmentPrismaV1ToFragmentConfirm implements NavDirections {
    /**
     * Holds this action's arguments the same way as the error action; only the payment entry is
     * filled in at construction.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFragmentPrismaV1ToFragmentConfirm(Payment payment) {
      // The payment is required: construction fails fast instead of producing an action without
      // one.
      if (payment == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GsVv"));
      }
      this.arguments.put(StringDecoder.decode("GsVI"), payment);
    }

    /**
     * The marker argument is unused; only the null check in the private constructor applies.
     */
    public ActionFragmentPrismaV1ToFragmentConfirm(Payment payment, ConstructorMarker marker) {
      this(payment);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An absent payment entry is left out of the Bundle, while the loyalty and flag entries
      // below get defaults.
      if (arguments.containsKey(StringDecoder.decode("GsV5"))) {
        Payment payment = (Payment) arguments.get(StringDecoder.decode("GsV5"));
        if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
          __result.putParcelable(StringDecoder.decode("GsV5"), Parcelable.class.cast(payment));
        } else if (Serializable.class.isAssignableFrom(Payment.class)) {
          __result.putSerializable(StringDecoder.decode("GsV5"), Serializable.class.cast(payment));
        } else {
          throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("GsVb"));
        }
      }
      if (arguments.containsKey(StringDecoder.decode("GsV8"))) {
        LoyaltyAcceptanceModel loyaltyAcceptanceModel = (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("GsV8"));
        // The branch is chosen from the declared class, as in the error action; null always takes
        // the parcelable path.
        if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyaltyAcceptanceModel == null) {
          __result.putParcelable(StringDecoder.decode("GsV8"), Parcelable.class.cast(loyaltyAcceptanceModel));
        } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
          __result.putSerializable(StringDecoder.decode("GsV8"), Serializable.class.cast(loyaltyAcceptanceModel));
        } else {
          throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("GsVb"));
        }
      } else {
        // Without a loyalty entry, the key is written with a null value through `putSerializable`.
        __result.putSerializable(StringDecoder.decode("GsV8"), null);
      }
      if (arguments.containsKey(StringDecoder.decode("GsVH"))) {
        boolean isPrismaV2 = (boolean) arguments.get(StringDecoder.decode("GsVH"));
        __result.putBoolean(StringDecoder.decode("GsVH"), isPrismaV2);
      } else {
        // With no flag entry, the Bundle carries false.
        __result.putBoolean(StringDecoder.decode("GsVH"), false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_fragment_prisma_v1_to_fragment_confirm;
    }

    @SuppressWarnings("unchecked")
    public Payment getPayment() {
      return (Payment) arguments.get(StringDecoder.decode("GsVy"));
    }

    @SuppressWarnings("unchecked")
    public LoyaltyAcceptanceModel getLoyalty() {
      return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("GsVa"));
    }

    @SuppressWarnings("unchecked")
    public boolean getIsPrismaV2() {
      // With no entry under this key, unboxing null throws NullPointerException, which `equals`,
      // `hashCode` and `toString` would pass on.
      return (boolean) arguments.get(StringDecoder.decode("GsVQ"));
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentPrismaV1ToFragmentConfirm that = (ActionFragmentPrismaV1ToFragmentConfirm) object;
      if (arguments.containsKey(StringDecoder.decode("GsVr")) != that.arguments.containsKey(StringDecoder.decode("GsVr"))) {
        return false;
      }
      // The null-safe comparison means two null payments count as equal, and a null payment never
      // equals a non-null one.
      if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("GsVS")) != that.arguments.containsKey(StringDecoder.decode("GsVS"))) {
        return false;
      }
      if (getLoyalty() != null ? !getLoyalty().equals(that.getLoyalty()) : that.getLoyalty() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("GsVo")) != that.arguments.containsKey(StringDecoder.decode("GsVo"))) {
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
      // Worked example: if the payment and loyalty getters return null and the flag is false, the
      // result is 1×31⁴ + actionId = 923521 + actionId.
      int result = 1;
      result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
      result = 31 * result + (getLoyalty() != null ? getLoyalty().hashCode() : 0);
      result = 31 * result + (getIsPrismaV2() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces the decoded prefix, the action id, then the payment, loyalty and flag values, and
      // ends with a closing brace.
      return StringDecoder.decode("GsVp") + getActionId() + StringDecoder.decode("GsVN")
          + getPayment() + StringDecoder.decode("GsVn")
          + getLoyalty() + StringDecoder.decode("GsVq")
          + getIsPrismaV2() + "}";
    }

    @SuppressWarnings("unchecked")
    public ActionFragmentPrismaV1ToFragmentConfirm setPayment(Payment payment) {
      // The setter applies the same null rule as the constructor, so a payment cannot be cleared
      // after construction.
      if (payment == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GsVO"));
      }
      this.arguments.put(StringDecoder.decode("GsV3"), payment);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionFragmentPrismaV1ToFragmentConfirm setLoyalty(LoyaltyAcceptanceModel loyalty) {
      // Null is accepted and stored as a present entry.
      this.arguments.put(StringDecoder.decode("GsVX"), loyalty);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionFragmentPrismaV1ToFragmentConfirm setIsPrismaV2(boolean isPrismaV2) {
      // Autoboxed before it is stored; it overwrites any earlier flag value.
      this.arguments.put(StringDecoder.decode("GsVF"), isPrismaV2);
      return this;
    }
  }

  public static class ActionFragmentPrismaV1ToFragmentPaymentMethods implements NavDirections {
    /**
     * Argument map for the payment-methods action; the payment entry is filled in at construction,
     * while the bank name and loyalty are optional.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFragmentPrismaV1ToFragmentPaymentMethods(Payment payment) {
      // A null payment throws IllegalArgumentException with a decoded message.
      if (payment == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GsV2"));
      }
      this.arguments.put(StringDecoder.decode("GsVl"), payment);
    }

    public ActionFragmentPrismaV1ToFragmentPaymentMethods(Payment payment, ConstructorMarker marker) {
      this(payment);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The bank name is always written; with no entry it becomes a null String.
      if (arguments.containsKey(StringDecoder.decode("GsVw"))) {
        __result.putString(StringDecoder.decode("GsVw"), (String) arguments.get(StringDecoder.decode("GsVw")));
      } else {
        __result.putString(StringDecoder.decode("GsVw"), null);
      }
      // The payment entry is written only when present, through the parcelable or serializable
      // branch chosen by the declared class.
      if (arguments.containsKey(StringDecoder.decode("GsVU"))) {
        Payment payment = (Payment) arguments.get(StringDecoder.decode("GsVU"));
        if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
          __result.putParcelable(StringDecoder.decode("GsVU"), Parcelable.class.cast(payment));
        } else if (Serializable.class.isAssignableFrom(Payment.class)) {
          __result.putSerializable(StringDecoder.decode("GsVU"), Serializable.class.cast(payment));
        } else {
          // Thrown only for a non-null payment whose class implements neither Parcelable nor
          // Serializable.
          throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("GsV7"));
        }
      }
      if (arguments.containsKey(StringDecoder.decode("GsVx"))) {
        LoyaltyAcceptanceModel loyaltyAcceptanceModel = (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("GsVx"));
        if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyaltyAcceptanceModel == null) {
          __result.putParcelable(StringDecoder.decode("GsVx"), Parcelable.class.cast(loyaltyAcceptanceModel));
        } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
          __result.putSerializable(StringDecoder.decode("GsVx"), Serializable.class.cast(loyaltyAcceptanceModel));
        } else {
          throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("GsV7"));
        }
      } else {
        // Without a loyalty entry, the key is written with a null value.
        __result.putSerializable(StringDecoder.decode("GsVx"), null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Constant id that identifies this transition for the navigation controller.
      return R.id.action_fragment_prisma_v1_to_fragment_payment_methods;
    }

    @SuppressWarnings("unchecked")
    public String getBankName() {
      // Returns null when no bank name was stored or null was set.
      return (String) arguments.get(StringDecoder.decode("GsVV"));
    }

    @SuppressWarnings("unchecked")
    public Payment getPayment() {
      return (Payment) arguments.get(StringDecoder.decode("GsVJ"));
    }

    @SuppressWarnings("unchecked")
    public LoyaltyAcceptanceModel getLoyalty() {
      return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("GsVc"));
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentPrismaV1ToFragmentPaymentMethods that = (ActionFragmentPrismaV1ToFragmentPaymentMethods) object;
      // Presence of each entry is compared before its value, so an explicit null and a missing
      // entry are not equal.
      if (arguments.containsKey(StringDecoder.decode("GsV4")) != that.arguments.containsKey(StringDecoder.decode("GsV4"))) {
        return false;
      }
      if (getBankName() != null ? !getBankName().equals(that.getBankName()) : that.getBankName() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("GsV1")) != that.arguments.containsKey(StringDecoder.decode("GsV1"))) {
        return false;
      }
      if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("GsV9")) != that.arguments.containsKey(StringDecoder.decode("GsV9"))) {
        return false;
      }
      if (getLoyalty() != null ? !getLoyalty().equals(that.getLoyalty()) : that.getLoyalty() != null) {
        return false;
      }
      // Always equal for two instances of this class; it mirrors the last term of `hashCode`.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the bank name, payment and loyalty hashes (0 for null) with multiplier 31, then adds
      // the action id; with all three null it gives 29791 + actionId.
      int result = 1;
      result = 31 * result + (getBankName() != null ? getBankName().hashCode() : 0);
      result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
      result = 31 * result + (getLoyalty() != null ? getLoyalty().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Concatenates decoded separators with the action id and the three values, and closes with a
      // brace.
      return StringDecoder.decode("GsV6") + getActionId() + StringDecoder.decode("GsVL")
          + getBankName() + StringDecoder.decode("GsVh")
          + getPayment() + StringDecoder.decode("GsVW")
          + getLoyalty() + "}";
    }

    @SuppressWarnings("unchecked")
    public ActionFragmentPrismaV1ToFragmentPaymentMethods setBankName(String bankName) {
      // Null is allowed and overwrites any earlier bank name.
      this.arguments.put(StringDecoder.decode("GsVA"), bankName);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionFragmentPrismaV1ToFragmentPaymentMethods setPayment(Payment payment) {
      // Rejects null just as the constructor does, keeping the payment set.
      if (payment == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GsVk"));
      }
      this.arguments.put(StringDecoder.decode("GsVi"), payment);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionFragmentPrismaV1ToFragmentPaymentMethods setLoyalty(
        LoyaltyAcceptanceModel loyalty) {
      // Stores the loyalty model unchanged, null included, and returns this action for chaining.
      this.arguments.put(StringDecoder.decode("GsVB"), loyalty);
      return this;
    }
  }
}
