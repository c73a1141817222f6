/*
 * Holds the navigation arguments for the payment numpad screen: a required Payment and an optional
 * LoyaltyAcceptanceModel, kept together in one untyped HashMap under keys produced by
 * StringDecoder.decode. The static factories fromBundle and fromSavedStateHandle fill that map
 * from Android's saved-state containers. They throw IllegalArgumentException when the payment
 * entry is missing or null, and store an explicit null when the loyalty entry is absent. toBundle
 * and toSavedStateHandle write the map back out. Builder seeds its own map and hands it to the
 * private copying constructor, and nothing in the class changes an instance's map after that.
 */
package com.cynorix.main.presentation.payment.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.main.presentation.model.loyalty.LoyaltyAcceptanceModel;

import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentNumpadFragmentArgs implements NavArgs {
  /**
   * The only store for both values. Because it is a raw map, every read is cast, and a key can be
   * present with a null value; containsKey lets equals and the serializers tell that case apart
   * from an absent key.
   */
  private final HashMap arguments = new HashMap();

  private PaymentNumpadFragmentArgs() {
  }

  /**
   * putAll copies the entries, so later puts on the Builder's map do not reach an instance that
   * has already been built.
   */
  private PaymentNumpadFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static PaymentNumpadFragmentArgs fromBundle(Bundle bundle) {
    PaymentNumpadFragmentArgs __result = new PaymentNumpadFragmentArgs();
    // The class loader must be set before any get so the Bundle can unparcel the app's own Payment
    // and LoyaltyAcceptanceModel classes; otherwise reading a custom Parcelable can fail with a
    // class-not-found error.
    bundle.setClassLoader(PaymentNumpadFragmentArgs.class.getClassLoader());
    if (bundle.containsKey(StringDecoder.decode("Gs7jg"))) {
      // This is a runtime check that Payment is Parcelable or Serializable. If it is neither, a
      // Bundle could not hold it, so an UnsupportedOperationException is thrown whose message
      // starts with the class name.
      if (Parcelable.class.isAssignableFrom(Payment.class) || Serializable.class.isAssignableFrom(Payment.class)) {
        Payment payment = (Payment) bundle.get(StringDecoder.decode("Gs7jg"));
        // The payment is required, so a key that is present but holds null is rejected in the same
        // way as a missing key.
        if (payment == null) {
          throw new IllegalArgumentException(StringDecoder.decode("Gs7Et"));
        }
        __result.arguments.put(StringDecoder.decode("Gs7jg"), payment);
      } else {
        throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs7jK"));
      }
    } else {
      throw new IllegalArgumentException(StringDecoder.decode("Gs7EG"));
    }
    // Loyalty is optional, so there is no null check. When the key is absent, null is put
    // explicitly, which means the map always has a loyalty entry after fromBundle.
    if (bundle.containsKey(StringDecoder.decode("Gs7Ef"))) {
      if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
        LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) bundle.get(StringDecoder.decode("Gs7Ef"));
        __result.arguments.put(StringDecoder.decode("Gs7Ef"), loyalty);
      } else {
        throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs7jK"));
      }
    } else {
      __result.arguments.put(StringDecoder.decode("Gs7Ef"), null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static PaymentNumpadFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    PaymentNumpadFragmentArgs __result = new PaymentNumpadFragmentArgs();
    // The same rules apply here as in fromBundle, but without the Parcelable/Serializable check,
    // because SavedStateHandle.get hands back the stored object directly; a value of the wrong
    // type would surface as a ClassCastException on the cast.
    if (savedStateHandle.contains(StringDecoder.decode("Gs7ET"))) {
      Payment payment = (Payment) savedStateHandle.get(StringDecoder.decode("Gs7ET"));
      if (payment == null) {
        throw new IllegalArgumentException(StringDecoder.decode("Gs7EZ"));
      }
      __result.arguments.put(StringDecoder.decode("Gs7ET"), payment);
    } else {
      throw new IllegalArgumentException(StringDecoder.decode("Gs7Em"));
    }
    if (savedStateHandle.contains(StringDecoder.decode("Gs7Eu"))) {
      LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) savedStateHandle.get(StringDecoder.decode("Gs7Eu"));
      __result.arguments.put(StringDecoder.decode("Gs7Eu"), loyalty);
    } else {
      __result.arguments.put(StringDecoder.decode("Gs7Eu"), null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public LoyaltyAcceptanceModel getLoyalty() {
    // Returns null both when the entry is absent and when it was stored as null.
    return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7ED"));
  }

  @SuppressWarnings("unchecked")
  public Payment getPayment() {
    return (Payment) arguments.get(StringDecoder.decode("Gs7EM"));
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The payment is written only when its entry is present, and no null default is added for it,
    // unlike loyalty below.
    if (arguments.containsKey(StringDecoder.decode("Gs7EY"))) {
      Payment payment = (Payment) arguments.get(StringDecoder.decode("Gs7EY"));
      // A null value is stored through putParcelable regardless of the type
      if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
        // Parcelable.class.cast(null) returns null, so this cast cannot throw on a null payment.
        __result.putParcelable(StringDecoder.decode("Gs7EY"), Parcelable.class.cast(payment));
      } else if (Serializable.class.isAssignableFrom(Payment.class)) {
        __result.putSerializable(StringDecoder.decode("Gs7EY"), Serializable.class.cast(payment));
      } else {
        throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs7Ez"));
      }
    }
    if (arguments.containsKey(StringDecoder.decode("Gs7EC"))) {
      LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7EC"));
      if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
        __result.putParcelable(StringDecoder.decode("Gs7EC"), Parcelable.class.cast(loyalty));
      } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
        __result.putSerializable(StringDecoder.decode("Gs7EC"), Serializable.class.cast(loyalty));
      } else {
        throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs7Ez"));
      }
    } else {
      // An absent loyalty is still written as an explicit null entry, so a reader's containsKey
      // check finds the key.
      __result.putSerializable(StringDecoder.decode("Gs7EC"), null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // This mirrors toBundle. SavedStateHandle.set accepts any value, so the casts here only
    // enforce the same Parcelable-or-Serializable rule, and an absent loyalty again becomes an
    // explicit null.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey(StringDecoder.decode("Gs7ER"))) {
      Payment payment = (Payment) arguments.get(StringDecoder.decode("Gs7ER"));
      if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
        __result.set(StringDecoder.decode("Gs7ER"), Parcelable.class.cast(payment));
      } else if (Serializable.class.isAssignableFrom(Payment.class)) {
        __result.set(StringDecoder.decode("Gs7ER"), Serializable.class.cast(payment));
      } else {
        throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs7E0"));
      }
    }
    if (arguments.containsKey(StringDecoder.decode("Gs7Es"))) {
      LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7Es"));
      if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
        __result.set(StringDecoder.decode("Gs7Es"), Parcelable.class.cast(loyalty));
      } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
        __result.set(StringDecoder.decode("Gs7Es"), Serializable.class.cast(loyalty));
      } else {
        throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs7E0"));
      }
    } else {
      __result.set(StringDecoder.decode("Gs7Es"), null);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PaymentNumpadFragmentArgs that = (PaymentNumpadFragmentArgs) object;
    // Key presence is compared before the value, so an absent entry and a null entry count as
    // different even though the getter returns null for both.
    if (arguments.containsKey(StringDecoder.decode("Gs7Ej")) != that.arguments.containsKey(StringDecoder.decode("Gs7Ej"))) {
      return false;
    }
    if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
      return false;
    }
    if (arguments.containsKey(StringDecoder.decode("Gs7EE")) != that.arguments.containsKey(StringDecoder.decode("Gs7EE"))) {
      return false;
    }
    if (getLoyalty() != null ? !getLoyalty().equals(that.getLoyalty()) : that.getLoyalty() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only the two values are hashed, not key presence, so objects that are equal always produce
    // the same hash. Example: a payment hash of 7 and a null loyalty give 31*(31*1+7)+0 = 1178.
    result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
    result = 31 * result + (getLoyalty() != null ? getLoyalty().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The decoded labels are concatenated with the values, and a null value prints as "null".
    return StringDecoder.decode("Gs7Ed") + getPayment()
        + StringDecoder.decode("Gs7EI") + getLoyalty()
        + "}";
  }

  /**
   * Collects arguments in a mutable map. Each build() copies that map through the private
   * constructor, so repeated builds return independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(PaymentNumpadFragmentArgs original) {
      // Copies every entry from the original, including a loyalty entry stored as null.
      this.arguments.putAll(original.arguments);
    }

    public Builder(Payment payment) {
      // The @NonNull contract is enforced at runtime. Loyalty stays absent until setLoyalty is
      // called.
      if (payment == null) {
        throw new IllegalArgumentException(StringDecoder.decode("Gs7sq"));
      }
      this.arguments.put(StringDecoder.decode("Gs7sn"), payment);
    }

    @NonNull
    public PaymentNumpadFragmentArgs build() {
      PaymentNumpadFragmentArgs result = new PaymentNumpadFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLoyalty(@Nullable LoyaltyAcceptanceModel loyalty) {
      // Null is accepted and stored as an explicit entry, which equals treats differently from
      // never calling this method.
      this.arguments.put(StringDecoder.decode("Gs7s2"), loyalty);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setPayment(@NonNull Payment payment) {
      // @NonNull is not checked by the runtime, so this explicit check rejects null.
      if (payment == null) {
        throw new IllegalArgumentException(StringDecoder.decode("Gs7s1"));
      }
      this.arguments.put(StringDecoder.decode("Gs7s4"), payment);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public LoyaltyAcceptanceModel getLoyalty() {
      return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7sP"));
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Payment getPayment() {
      // Returns whatever the map holds under the decoded key; the constructors and setPayment
      // never store a null payment.
      return (Payment) arguments.get(StringDecoder.decode("Gs7sl"));
    }
  }
}
