/*
 * Builds the NavDirections for three navigation actions out of the payment-methods menu, each
 * carrying one String argument. Each static method only calls the private constructor of its
 * nested class, so outside code can create these objects only through those methods. Each nested
 * class keeps its argument in its own HashMap under a decoded key and pairs it with a fixed R.id
 * action constant. getArguments copies that value into a new Bundle on every call. equals and
 * hashCode combine the argument with the action id.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lorriria.sdk.nfc.R;

import app.strings.StringDecoder;

import java.util.HashMap;

public class PaymentMethodsMenuDialogFragmentDirections {
  /**
   * No instances are made; the class serves only as a holder for the static factory methods.
   */
  private PaymentMethodsMenuDialogFragmentDirections() {
  }

  @NonNull
  public static ActionFragmentPaymentMethodsMenuToFragmentChooseDefaultContactless actionFragmentPaymentMethodsMenuToFragmentChooseDefaultContactless(
      @NonNull String selectedDigitalCardId) {
    // Delegates to the private constructor, which throws IllegalArgumentException for a null id.
    return new ActionFragmentPaymentMethodsMenuToFragmentChooseDefaultContactless(selectedDigitalCardId);
  }

  @NonNull
  public static ActionFragmentPaymentMethodsMenuToFragmentRemoveEnrollment actionFragmentPaymentMethodsMenuToFragmentRemoveEnrollment(
      @NonNull String selectedDigitalCardId) {
    // The remove-enrollment constructor applies the same null check on the card id.
    return new ActionFragmentPaymentMethodsMenuToFragmentRemoveEnrollment(selectedDigitalCardId);
  }

  @NonNull
  public static ActionFragmentPaymentMethodsMenuToFragmentTransitAuthSetting actionFragmentPaymentMethodsMenuToFragmentTransitAuthSetting(
      @NonNull String originFlow) {
    // Passes originFlow through unchecked; unlike the other two actions, this constructor has no
    // null test.
    return new ActionFragmentPaymentMethodsMenuToFragmentTransitAuthSetting(originFlow);
  }

  public static class ActionFragmentPaymentMethodsMenuToFragmentRemoveEnrollment implements NavDirections {
    /**
     * Per-instance argument store, separate for every directions object.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFragmentPaymentMethodsMenuToFragmentRemoveEnrollment(
        @NonNull String selectedDigitalCardId) {
      // @NonNull is not enforced at runtime, so this explicit test is what stops a null id from
      // reaching the map.
      if (selectedDigitalCardId == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCnG7"));
      }
      this.arguments.put(StringDecoder.decode("GCnGU"), selectedDigitalCardId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentPaymentMethodsMenuToFragmentRemoveEnrollment setSelectedDigitalCardId(
        @NonNull String selectedDigitalCardId) {
      if (selectedDigitalCardId == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCnGA"));
      }
      // Overwrites the id stored by the constructor and returns this, so calls can be chained
      // before navigating.
      this.arguments.put(StringDecoder.decode("GCnGJ"), selectedDigitalCardId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on every call; if the map lacks the key, the Bundle is returned empty.
      Bundle __result = new Bundle();
      if (arguments.containsKey(StringDecoder.decode("GCnGV"))) {
        String selectedDigitalCardId = (String) arguments.get(StringDecoder.decode("GCnGV"));
        __result.putString(StringDecoder.decode("GCnGV"), selectedDigitalCardId);
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // Fixed resource id that names this navigation action; equals and hashCode include it.
      return R.id.action_fragment_payment_methods_menu_to_fragment_remove_enrollment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSelectedDigitalCardId() {
      // Returns null if no value is stored under the decoded key.
      return (String) arguments.get(StringDecoder.decode("GCnGc"));
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentPaymentMethodsMenuToFragmentRemoveEnrollment that = (ActionFragmentPaymentMethodsMenuToFragmentRemoveEnrollment) object;
      // Compares key presence first, then the id string, then the action id; the first mismatch
      // returns false.
      if (arguments.containsKey(StringDecoder.decode("GCnGx")) != that.arguments.containsKey(StringDecoder.decode("GCnGx"))) {
        return false;
      }
      if (getSelectedDigitalCardId() != null ? !getSelectedDigitalCardId().equals(that.getSelectedDigitalCardId()) : that.getSelectedDigitalCardId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // With id hash h and action id a, the result is 31 * (31 + h) + a; a null id contributes 0,
      // giving 961 + a.
      result = 31 * result + (getSelectedDigitalCardId() != null ? getSelectedDigitalCardId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public String toString() {
      // Joins a decoded prefix, the action id, a decoded separator and the card id, then closes
      // with a brace.
      return StringDecoder.decode("GCnGB") + getActionId()
          + StringDecoder.decode("GCnGi") + getSelectedDigitalCardId()
          + "}";
    }
  }

  public static class ActionFragmentPaymentMethodsMenuToFragmentTransitAuthSetting implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFragmentPaymentMethodsMenuToFragmentTransitAuthSetting(
        @NonNull String originFlow) {
      // Because there is no null test, a null originFlow is stored as is, and getArguments later
      // passes that null to putString.
      this.arguments.put(StringDecoder.decode("GCnji"), originFlow);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentPaymentMethodsMenuToFragmentTransitAuthSetting setOriginFlow(
        @NonNull String originFlow) {
      // Accepts null in the same way as the constructor; returns this for chaining.
      this.arguments.put(StringDecoder.decode("GCnjh"), originFlow);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // When the map holds the key, the value is copied even if it is null.
      if (arguments.containsKey(StringDecoder.decode("GCnj6"))) {
        String originFlow = (String) arguments.get(StringDecoder.decode("GCnj6"));
        __result.putString(StringDecoder.decode("GCnj6"), originFlow);
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // Resource id for the transit-auth-setting action; it is part of equality and hashing.
      return R.id.action_fragment_payment_methods_menu_to_fragment_transit_auth_setting;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOriginFlow() {
      // May return null, either because the key is absent or because a null originFlow was stored.
      return (String) arguments.get(StringDecoder.decode("GCnjL"));
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentPaymentMethodsMenuToFragmentTransitAuthSetting that = (ActionFragmentPaymentMethodsMenuToFragmentTransitAuthSetting) object;
      // Follows the same three-step comparison as the other actions, with originFlow as the
      // argument.
      if (arguments.containsKey(StringDecoder.decode("GCnjk")) != that.arguments.containsKey(StringDecoder.decode("GCnjk"))) {
        return false;
      }
      if (getOriginFlow() != null ? !getOriginFlow().equals(that.getOriginFlow()) : that.getOriginFlow() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // A null originFlow adds 0, so the hash is then 961 plus the action id.
      result = 31 * result + (getOriginFlow() != null ? getOriginFlow().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public String toString() {
      // The text shows the action id and the originFlow value, and prints null when no value was
      // stored.
      return StringDecoder.decode("GCnjW") + getActionId()
          + StringDecoder.decode("GCnje") + getOriginFlow()
          + "}";
    }
  }

  public static class ActionFragmentPaymentMethodsMenuToFragmentChooseDefaultContactless implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFragmentPaymentMethodsMenuToFragmentChooseDefaultContactless(
        @NonNull String selectedDigitalCardId) {
      // Rejects null at runtime even though the parameter is annotated @NonNull.
      if (selectedDigitalCardId == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCnuI"));
      }
      this.arguments.put(StringDecoder.decode("GCnud"), selectedDigitalCardId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentPaymentMethodsMenuToFragmentChooseDefaultContactless setSelectedDigitalCardId(
        @NonNull String selectedDigitalCardId) {
      if (selectedDigitalCardId == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCnu5"));
      }
      // Overwrites the stored id after the null check and returns this for chaining.
      this.arguments.put(StringDecoder.decode("GCnuo"), selectedDigitalCardId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Copies the stored id into a fresh Bundle; a map without the key yields an empty Bundle.
      if (arguments.containsKey(StringDecoder.decode("GCnur"))) {
        String selectedDigitalCardId = (String) arguments.get(StringDecoder.decode("GCnur"));
        __result.putString(StringDecoder.decode("GCnur"), selectedDigitalCardId);
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // Fixed action id for the choose-default-contactless route.
      return R.id.action_fragment_payment_methods_menu_to_fragment_choose_default_contactless;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSelectedDigitalCardId() {
      // Null only if the decoded key has no entry in the map.
      return (String) arguments.get(StringDecoder.decode("GCnuS"));
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentPaymentMethodsMenuToFragmentChooseDefaultContactless that = (ActionFragmentPaymentMethodsMenuToFragmentChooseDefaultContactless) object;
      // Key presence, id string and action id must all match for the result to be true.
      if (arguments.containsKey(StringDecoder.decode("GCnuv")) != that.arguments.containsKey(StringDecoder.decode("GCnuv"))) {
        return false;
      }
      if (getSelectedDigitalCardId() != null ? !getSelectedDigitalCardId().equals(that.getSelectedDigitalCardId()) : that.getSelectedDigitalCardId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // Uses the same 31-based combination as the remove-enrollment action; for example, a null id
      // gives 961 plus the action id.
      result = 31 * result + (getSelectedDigitalCardId() != null ? getSelectedDigitalCardId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public String toString() {
      // Builds the text from decoded fragments around the action id and the card id.
      return StringDecoder.decode("GCnub") + getActionId()
          + StringDecoder.decode("GCnu8") + getSelectedDigitalCardId()
          + "}";
    }
  }
}
