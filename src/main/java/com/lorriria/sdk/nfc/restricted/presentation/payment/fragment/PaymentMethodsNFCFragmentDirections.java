/*
 * Builds the navigation actions a payment-methods screen hands to the Android Navigation
 * component. Each static factory returns a NavDirections object that pairs a fixed R.id action
 * with the arguments for that route. Each action keeps its arguments in a private HashMap keyed by
 * argument-name strings, and its chaining setters overwrite them. The map becomes a fresh Bundle
 * only when getArguments is called. Equality, hashing and toString come from the stored values
 * plus the action id, so two actions with the same route and the same values compare equal.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.lorriria.sdk.nfc.R;
import com.lorriria.sdk.nfc.restricted.domain.entity.CardEntity;

import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentMethodsNFCFragmentDirections {
  /**
   * The constructor is private, so the class only serves as a holder for the static factories.
   */
  private PaymentMethodsNFCFragmentDirections() {
  }

  /**
   * Neither argument is checked here, so a null card or id is stored and later written into the
   * Bundle as null.
   */
  public static ActionFragmentPaymentMethodsToFragmentCvv actionFragmentPaymentMethodsToFragmentCvv(
      CardEntity cardEntity, String selectedCardId) {
    return new ActionFragmentPaymentMethodsToFragmentCvv(cardEntity, selectedCardId);
  }

  /**
   * A null card makes the constructor throw IllegalArgumentException, so no action object is
   * returned for it.
   */
  public static ActionToFragmentPaymentMethodsMenu actionToFragmentPaymentMethodsMenu(
      CardEntity selectedPaymentMethod) {
    return new ActionToFragmentPaymentMethodsMenu(selectedPaymentMethod);
  }

  /**
   * originFlow may be null; it is stored and copied through unchanged.
   */
  public static ActionFragmentPaymentMethodsToFragmentTransitAuthSetting actionFragmentPaymentMethodsToFragmentTransitAuthSetting(
      String originFlow) {
    return new ActionFragmentPaymentMethodsToFragmentTransitAuthSetting(originFlow);
  }

  /**
   * tshCardId is not checked for null.
   */
  public static ActionFragmentPaymentMethodsToNewDefaultContactless actionFragmentPaymentMethodsToNewDefaultContactless(
      String tshCardId) {
    return new ActionFragmentPaymentMethodsToNewDefaultContactless(tshCardId);
  }

  public static class ActionFragmentPaymentMethodsToFragmentCvv implements NavDirections {
    /**
     * Raw map from argument name to value. Whether a key is present matters as well as its value:
     * getArguments copies only keys that are present, and equals compares presence separately from
     * value.
     */
    private final HashMap arguments = new HashMap();

    private ActionFragmentPaymentMethodsToFragmentCvv(CardEntity cardEntity,
        String selectedCardId) {
      this.arguments.put(StringDecoder.decode("GCnZ"), cardEntity);
      this.arguments.put(StringDecoder.decode("GCnm"), selectedCardId);
    }

    /**
     * @param paymentMethod Argument from destination.
     */
    public ActionFragmentPaymentMethodsToFragmentCvv setPaymentMethod(
        CardEntity paymentMethod) {
      // Overwrites any value stored under this key and returns this, so calls chain, e.g.
      // action.setPaymentMethod(card).setSelectedCardId(id).
      this.arguments.put(StringDecoder.decode("GCnR"), paymentMethod);
      return this;
    }

    /**
     * @param selectedCardId Argument from destination.
     */
    public ActionFragmentPaymentMethodsToFragmentCvv setSelectedCardId(
        String selectedCardId) {
      this.arguments.put(StringDecoder.decode("GCn0"), selectedCardId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on every call, so values changed through the setters after one call
      // appear in the next.
      Bundle __result = new Bundle();
      if (arguments.containsKey(StringDecoder.decode("GCnD"))) {
        CardEntity cardEntity = (CardEntity) arguments.get(StringDecoder.decode("GCnD"));
        // The branch is chosen from CardEntity's declared type, not the runtime object. A
        // Parcelable type always uses putParcelable, and Parcelable.class.cast(null) returns null,
        // so a null card also goes this way. Otherwise the Serializable form is used. If the type
        // is neither, this method throws UnsupportedOperationException whose message starts with
        // CardEntity's class name.
        if (Parcelable.class.isAssignableFrom(CardEntity.class) || cardEntity == null) {
          __result.putParcelable(StringDecoder.decode("GCnD"), Parcelable.class.cast(cardEntity));
        } else if (Serializable.class.isAssignableFrom(CardEntity.class)) {
          __result.putSerializable(StringDecoder.decode("GCnD"), Serializable.class.cast(cardEntity));
        } else {
          throw new UnsupportedOperationException(CardEntity.class.getName().concat(StringDecoder.decode("GCnM")));
        }
      }
      if (arguments.containsKey(StringDecoder.decode("GCnY"))) {
        String selectedCardId = (String) arguments.get(StringDecoder.decode("GCnY"));
        // The string is copied as is, including null.
        __result.putString(StringDecoder.decode("GCnY"), selectedCardId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The resource id of this action in the navigation graph; NavController resolves the
      // destination from it.
      return R.id.action_fragment_payment_methods_to_fragment_cvv;
    }

    /**
     * @return paymentMethod Argument from destination.
     */
    @SuppressWarnings("unchecked")
    public CardEntity getPaymentMethod() {
      // Returns null both when the key is absent and when null was stored; equals uses containsKey
      // to tell these two cases apart.
      return (CardEntity) arguments.get(StringDecoder.decode("GCnz"));
    }

    /**
     * @return selectedCardId Argument from destination.
     */
    @SuppressWarnings("unchecked")
    public String getSelectedCardId() {
      return (String) arguments.get(StringDecoder.decode("GCnC"));
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentPaymentMethodsToFragmentCvv that = (ActionFragmentPaymentMethodsToFragmentCvv) object;
      // Key presence is checked before the values, so an action holding an explicit null differs
      // from one where the key was never set, even though both getters return null.
      if (arguments.containsKey(StringDecoder.decode("GCnj")) != that.arguments.containsKey(StringDecoder.decode("GCnj"))) {
        return false;
      }
      // This is a null-safe comparison that relies on CardEntity.equals when the card is non-null.
      if (getPaymentMethod() != null ? !getPaymentMethod().equals(that.getPaymentMethod()) : that.getPaymentMethod() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("GCnE")) != that.arguments.containsKey(StringDecoder.decode("GCnE"))) {
        return false;
      }
      if (getSelectedCardId() != null ? !getSelectedCardId().equals(that.getSelectedCardId()) : that.getSelectedCardId() != null) {
        return false;
      }
      // Both objects are the same class by this point, and the id is a constant per class, so this
      // decides equality only in form.
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Uses the usual multiply-by-31 fold. With both getters null the result is 31*(31*1+0)+0 =
      // 961, then 31*961 + actionId = 29791 + actionId.
      int result = 1;
      result = 31 * result + (getPaymentMethod() != null ? getPaymentMethod().hashCode() : 0);
      result = 31 * result + (getSelectedCardId() != null ? getSelectedCardId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Null values are printed as the text "null" by string concatenation.
      return StringDecoder.decode("GCns") + getActionId() + StringDecoder.decode("GCnd") + getPaymentMethod() + StringDecoder.decode("GCnI") + getSelectedCardId() + "}";
    }
  }

  public static class ActionToFragmentPaymentMethodsMenu implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToFragmentPaymentMethodsMenu(CardEntity selectedPaymentMethod) {
      // The constructor and setSelectedPaymentMethod both reject null, so no null card is ever put
      // into this map.
      if (selectedPaymentMethod == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCn8"));
      }
      this.arguments.put(StringDecoder.decode("GCnb"), selectedPaymentMethod);
    }

    /**
     * @param selectedPaymentMethod Argument from destination.
     */
    public ActionToFragmentPaymentMethodsMenu setSelectedPaymentMethod(
        CardEntity selectedPaymentMethod) {
      if (selectedPaymentMethod == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCnX"));
      }
      this.arguments.put(StringDecoder.decode("GCnF"), selectedPaymentMethod);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey(StringDecoder.decode("GCnQ"))) {
        CardEntity selectedPaymentMethod = (CardEntity) arguments.get(StringDecoder.decode("GCnQ"));
        // The Bundle form is chosen by the same declared-type rule as the CVV action.
        if (Parcelable.class.isAssignableFrom(CardEntity.class) || selectedPaymentMethod == null) {
          __result.putParcelable(StringDecoder.decode("GCnQ"), Parcelable.class.cast(selectedPaymentMethod));
        } else if (Serializable.class.isAssignableFrom(CardEntity.class)) {
          __result.putSerializable(StringDecoder.decode("GCnQ"), Serializable.class.cast(selectedPaymentMethod));
        } else {
          throw new UnsupportedOperationException(CardEntity.class.getName().concat(StringDecoder.decode("GCna")));
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The id is fixed for the class and is included in equals and hashCode.
      return R.id.action_to_fragment_payment_methods_menu;
    }

    /**
     * @return selectedPaymentMethod Argument from destination.
     */
    @SuppressWarnings("unchecked")
    public CardEntity getSelectedPaymentMethod() {
      return (CardEntity) arguments.get(StringDecoder.decode("GCny"));
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToFragmentPaymentMethodsMenu that = (ActionToFragmentPaymentMethodsMenu) object;
      if (arguments.containsKey(StringDecoder.decode("GCnH")) != that.arguments.containsKey(StringDecoder.decode("GCnH"))) {
        return false;
      }
      // Compares the cards with CardEntity.equals once key presence has matched.
      if (getSelectedPaymentMethod() != null ? !getSelectedPaymentMethod().equals(that.getSelectedPaymentMethod()) : that.getSelectedPaymentMethod() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSelectedPaymentMethod() != null ? getSelectedPaymentMethod().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Renders the action id and the card, relying on CardEntity's own toString.
      return StringDecoder.decode("GCn3") + getActionId() + StringDecoder.decode("GCnO") + getSelectedPaymentMethod() + "}";
    }
  }

  public static class ActionFragmentPaymentMethodsToFragmentTransitAuthSetting implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionFragmentPaymentMethodsToFragmentTransitAuthSetting(String originFlow) {
      // originFlow is stored even when null, so the key is present from construction onward.
      this.arguments.put(StringDecoder.decode("GCnuH"), originFlow);
    }

    /**
     * @param originFlow Argument from destination.
     */
    public ActionFragmentPaymentMethodsToFragmentTransitAuthSetting setOriginFlow(
        String originFlow) {
      this.arguments.put(StringDecoder.decode("GCnuF"), originFlow);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey(StringDecoder.decode("GCnua"))) {
        String originFlow = (String) arguments.get(StringDecoder.decode("GCnua"));
        // The string is passed through unchanged, including null.
        __result.putString(StringDecoder.decode("GCnua"), originFlow);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_fragment_payment_methods_to_fragment_transit_auth_setting;
    }

    /**
     * @return originFlow Argument from destination.
     */
    @SuppressWarnings("unchecked")
    public String getOriginFlow() {
      return (String) arguments.get(StringDecoder.decode("GCnuy"));
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentPaymentMethodsToFragmentTransitAuthSetting that = (ActionFragmentPaymentMethodsToFragmentTransitAuthSetting) object;
      if (arguments.containsKey(StringDecoder.decode("GCnuQ")) != that.arguments.containsKey(StringDecoder.decode("GCnuQ"))) {
        return false;
      }
      // Null-safe string comparison; two null values count as equal.
      if (getOriginFlow() != null ? !getOriginFlow().equals(that.getOriginFlow()) : that.getOriginFlow() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With a null originFlow: result = 31*1+0 = 31, then 31*31 + actionId = 961 + actionId.
      result = 31 * result + (getOriginFlow() != null ? getOriginFlow().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return StringDecoder.decode("GCnuX") + getActionId() + StringDecoder.decode("GCnu3") + getOriginFlow() + "}";
    }
  }

  public static class ActionFragmentPaymentMethodsToNewDefaultContactless implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionFragmentPaymentMethodsToNewDefaultContactless(String tshCardId) {
      // The key is the literal "tshCardId", the same text used by the setter, getArguments, the
      // getter and equals. The constructor always puts it, so getArguments always returns a Bundle
      // containing "tshCardId".
      this.arguments.put("tshCardId", tshCardId);
    }

    /**
     * @param tshCardId Argument from destination.
     */
    public ActionFragmentPaymentMethodsToNewDefaultContactless setTshCardId(
        String tshCardId) {
      this.arguments.put("tshCardId", tshCardId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("tshCardId")) {
        String tshCardId = (String) arguments.get("tshCardId");
        __result.putString("tshCardId", tshCardId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_fragment_payment_methods_to_new_default_contactless;
    }

    /**
     * @return tshCardId Argument from destination.
     */
    @SuppressWarnings("unchecked")
    public String getTshCardId() {
      return (String) arguments.get("tshCardId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentPaymentMethodsToNewDefaultContactless that = (ActionFragmentPaymentMethodsToNewDefaultContactless) object;
      // Because every instance gets the key at construction, this check is always true on both
      // sides and the value comparison decides.
      if (arguments.containsKey("tshCardId") != that.arguments.containsKey("tshCardId")) {
        return false;
      }
      if (getTshCardId() != null ? !getTshCardId().equals(that.getTshCardId()) : that.getTshCardId() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With a null tshCardId: 31*1+0 = 31, then 31*31 + actionId = 961 + actionId. A non-null id
      // adds 31*tshCardId.hashCode() before the overflowing int arithmetic wraps.
      result = 31 * result + (getTshCardId() != null ? getTshCardId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The action id and tshCardId are joined into one string; null prints as "null".
      return StringDecoder.decode("GCnZF") + getActionId() + StringDecoder.decode("GCnZX") + getTshCardId() + "}";
    }
  }
}
