/*
 * Defines the navigation action from the numpad screen to the methods screen. The static factory
 * takes the required Payment and returns an ActionFragmentNumpadToFragmentMethods, whose chainable
 * setters add an optional bank name and an optional loyalty model to a HashMap. As a
 * NavDirections, it supplies NavController with getActionId for the target and getArguments for a
 * Bundle built from that map. equals, hashCode and toString cover the action id as well as the
 * three values.
 */
package com.cynorix.main.presentation.payment.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.cynorix.main.R;
import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.main.presentation.model.loyalty.LoyaltyAcceptanceModel;

import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentNumpadFragmentDirections {
  /**
   * The private constructor means the class is used only through its static factory.
   */
  private PaymentNumpadFragmentDirections() {
  }

  @NonNull
  public static ActionFragmentNumpadToFragmentMethods actionFragmentNumpadToFragmentMethods(
      @NonNull Payment payment) {
    // The payment is checked for null inside the action's constructor.
    return new ActionFragmentNumpadToFragmentMethods(payment);
  }

  public static class ActionFragmentNumpadToFragmentMethods implements NavDirections {
    /**
     * A raw map of values. The bank name and loyalty entries exist only after their setters run,
     * and getArguments fills in null for whichever is absent.
     */
    private final HashMap arguments = new HashMap();

    private ActionFragmentNumpadToFragmentMethods(@NonNull Payment payment) {
      // @NonNull is enforced at runtime, in the same way as in setPayment.
      if (payment == null) {
        throw new IllegalArgumentException(StringDecoder.decode("Gs7sL"));
      }
      this.arguments.put(StringDecoder.decode("Gs7s6"), payment);
    }

    @NonNull
    public ActionFragmentNumpadToFragmentMethods setBankName(@Nullable String bankName) {
      // Null is allowed and stored as an explicit entry, which equals compares as present.
      this.arguments.put(StringDecoder.decode("Gs7dZ"), bankName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentNumpadToFragmentMethods setPayment(@NonNull Payment payment) {
      if (payment == null) {
        throw new IllegalArgumentException(StringDecoder.decode("Gs7dE"));
      }
      this.arguments.put(StringDecoder.decode("Gs7dj"), payment);
      return this;
    }

    @NonNull
    public ActionFragmentNumpadToFragmentMethods setLoyalty(@Nullable LoyaltyAcceptanceModel loyalty) {
      this.arguments.put(StringDecoder.decode("Gs7dm"), loyalty);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The bank name is always written, either as the stored value or as null, so the Bundle
      // always carries this key.
      if (arguments.containsKey(StringDecoder.decode("Gs7sg"))) {
        String bankName = (String) arguments.get(StringDecoder.decode("Gs7sg"));
        __result.putString(StringDecoder.decode("Gs7sg"), bankName);
      } else {
        __result.putString(StringDecoder.decode("Gs7sg"), null);
      }
      // The payment is written only when its entry is present, with no null default.
      if (arguments.containsKey(StringDecoder.decode("Gs7sK"))) {
        Payment payment = (Payment) arguments.get(StringDecoder.decode("Gs7sK"));
        // A null value is stored through putParcelable regardless of the type
        if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
          // Casting null returns null, so a null payment passes through without a
          // ClassCastException.
          __result.putParcelable(StringDecoder.decode("Gs7sK"), Parcelable.class.cast(payment));
        } else if (Serializable.class.isAssignableFrom(Payment.class)) {
          __result.putSerializable(StringDecoder.decode("Gs7sK"), Serializable.class.cast(payment));
        } else {
          // The exception message starts with the class name of the unsupported type.
          throw new UnsupportedOperationException(Payment.class.getName() + (StringDecoder.decode("Gs7df")));
        }
      }
      if (arguments.containsKey(StringDecoder.decode("Gs7dt"))) {
        LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7dt"));
        if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
          __result.putParcelable(StringDecoder.decode("Gs7dt"), Parcelable.class.cast(loyalty));
        } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
          __result.putSerializable(StringDecoder.decode("Gs7dt"), Serializable.class.cast(loyalty));
        } else {
          throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + (StringDecoder.decode("Gs7df")));
        }
      } else {
        // An absent loyalty becomes an explicit null entry. A null value carries no type, so
        // reading it back with get returns null whichever put method stored it.
        __result.putSerializable(StringDecoder.decode("Gs7dt"), null);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // This is the generated resource id of the action in the navigation graph, which
      // NavController resolves to the destination.
      return R.id.action_fragment_numpad_to_fragment_methods;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getBankName() {
      return (String) arguments.get(StringDecoder.decode("Gs7dG"));
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Payment getPayment() {
      return (Payment) arguments.get(StringDecoder.decode("Gs7du"));
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public LoyaltyAcceptanceModel getLoyalty() {
      return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7dT"));
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentNumpadToFragmentMethods that = (ActionFragmentNumpadToFragmentMethods) object;
      // Each key's presence is compared before its value, so a null entry and a missing entry are
      // not equal.
      if (arguments.containsKey(StringDecoder.decode("Gs7sh")) != that.arguments.containsKey(StringDecoder.decode("Gs7sh"))) {
        return false;
      }
      if (getBankName() != null ? !getBankName().equals(that.getBankName()) : that.getBankName() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("Gs7sW")) != that.arguments.containsKey(StringDecoder.decode("Gs7sW"))) {
        return false;
      }
      if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("Gs7se")) != that.arguments.containsKey(StringDecoder.decode("Gs7se"))) {
        return false;
      }
      if (getLoyalty() != null ? !getLoyalty().equals(that.getLoyalty()) : that.getLoyalty() != null) {
        return false;
      }
      // The action id is compared as well, which ties equality to the navigation action.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getBankName() != null ? getBankName().hashCode() : 0);
      result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
      result = 31 * result + (getLoyalty() != null ? getLoyalty().hashCode() : 0);
      // The fields fold in with factor 31, and int overflow simply wraps. Example: a null bank
      // name, a payment hash of 5 and a null loyalty give 31, then 966, then 29946, and finally
      // 928326 plus the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The result starts with a decoded label followed by the action id, and null values print as
      // "null".
      return StringDecoder.decode("Gs7dD") + getActionId()
          + StringDecoder.decode("Gs7dM") + getBankName()
          + StringDecoder.decode("Gs7dY") + getPayment()
          + StringDecoder.decode("Gs7dz") + getLoyalty()
          + "}";
    }
  }
}
