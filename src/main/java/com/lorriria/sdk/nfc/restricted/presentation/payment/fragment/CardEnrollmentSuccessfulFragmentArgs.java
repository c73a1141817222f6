/*
 * Carries the single required CardEntity argument of the enrollment-success screen and converts it
 * between a Bundle, a SavedStateHandle and this typed form. fromBundle and fromSavedStateHandle
 * are the read side. Each throws IllegalArgumentException when the entry is absent or null, so an
 * instance built through them holds a non-null card. toBundle and toSavedStateHandle are the write
 * side. Builder creates or copies instances, and its constructor and setter reject null.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.lorriria.sdk.nfc.restricted.domain.entity.CardEntity;

import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;

public class CardEnrollmentSuccessfulFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private CardEnrollmentSuccessfulFragmentArgs() {
  }

  /**
   * putAll copies the entries into this instance's own map, so later Builder changes do not reach
   * an instance already built; the values themselves are shared.
   */
  private CardEnrollmentSuccessfulFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CardEnrollmentSuccessfulFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CardEnrollmentSuccessfulFragmentArgs __result = new CardEnrollmentSuccessfulFragmentArgs();
    // Sets the class loader before any read so the Bundle can unparcel an app class such as
    // CardEntity, which the default loader may not find.
    bundle.setClassLoader(CardEnrollmentSuccessfulFragmentArgs.class.getClassLoader());
    if (bundle.containsKey(StringDecoder.decode("GCnMM"))) {
      // The check is on the type: CardEntity must be Parcelable or Serializable for the Bundle to
      // hold it, otherwise UnsupportedOperationException is thrown.
      if (Parcelable.class.isAssignableFrom(CardEntity.class) || Serializable.class.isAssignableFrom(CardEntity.class)) {
        CardEntity paymentMethod = (CardEntity) bundle.get(StringDecoder.decode("GCnMM"));
        // An entry that is present but null is rejected just like a missing one.
        if (paymentMethod == null) {
          throw new IllegalArgumentException(StringDecoder.decode("GCnMz"));
        }
        __result.arguments.put(StringDecoder.decode("GCnMM"), paymentMethod);
      } else {
        throw new UnsupportedOperationException(CardEntity.class.getName() + StringDecoder.decode("GCnMY"));
      }
    } else {
      // The argument is required, so a Bundle without it cannot produce an instance.
      throw new IllegalArgumentException(StringDecoder.decode("GCnMC"));
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CardEnrollmentSuccessfulFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CardEnrollmentSuccessfulFragmentArgs __result = new CardEnrollmentSuccessfulFragmentArgs();
    // SavedStateHandle needs no class loader step; the value is read with get and cast directly.
    if (savedStateHandle.contains(StringDecoder.decode("GCnMR"))) {
      CardEntity paymentMethod = (CardEntity) savedStateHandle.get(StringDecoder.decode("GCnMR"));
      if (paymentMethod == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCnM0"));
      }
      __result.arguments.put(StringDecoder.decode("GCnMR"), paymentMethod);
    } else {
      throw new IllegalArgumentException(StringDecoder.decode("GCnMs"));
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public CardEntity getPaymentMethod() {
    return (CardEntity) arguments.get(StringDecoder.decode("GCnMI"));
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey(StringDecoder.decode("GCnMv"))) {
      CardEntity paymentMethod = (CardEntity) arguments.get(StringDecoder.decode("GCnMv"));
      // A null card would take the Parcelable branch, since casting null always succeeds.
      if (Parcelable.class.isAssignableFrom(CardEntity.class) || paymentMethod == null) {
        __result.putParcelable(StringDecoder.decode("GCnMv"), Parcelable.class.cast(paymentMethod));
      } else if (Serializable.class.isAssignableFrom(CardEntity.class)) {
        __result.putSerializable(StringDecoder.decode("GCnMv"), Serializable.class.cast(paymentMethod));
      } else {
        throw new UnsupportedOperationException(CardEntity.class.getName() + StringDecoder.decode("GCnMr"));
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Returns a new handle filled from this instance; if the map has no entry, the handle is
    // empty.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey(StringDecoder.decode("GCnMS"))) {
      CardEntity paymentMethod = (CardEntity) arguments.get(StringDecoder.decode("GCnMS"));
      if (Parcelable.class.isAssignableFrom(CardEntity.class) || paymentMethod == null) {
        __result.set(StringDecoder.decode("GCnMS"), Parcelable.class.cast(paymentMethod));
      } else if (Serializable.class.isAssignableFrom(CardEntity.class)) {
        __result.set(StringDecoder.decode("GCnMS"), Serializable.class.cast(paymentMethod));
      } else {
        throw new UnsupportedOperationException(CardEntity.class.getName() + StringDecoder.decode("GCnMo"));
      }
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
    CardEnrollmentSuccessfulFragmentArgs that = (CardEnrollmentSuccessfulFragmentArgs) object;
    // Entry presence is compared first, then the card with a null-safe equals.
    if (arguments.containsKey(StringDecoder.decode("GCnMd")) != that.arguments.containsKey(StringDecoder.decode("GCnMd"))) {
      return false;
    }
    if (getPaymentMethod() != null ? !getPaymentMethod().equals(that.getPaymentMethod()) : that.getPaymentMethod() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Gives 31 * 1 + h for card hash h, and 31 for a null card.
    result = 31 * result + (getPaymentMethod() != null ? getPaymentMethod().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return StringDecoder.decode("GCnM5") + getPaymentMethod() + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starting point for new arguments; a null card is rejected at once.
     */
    public Builder(@NonNull CardEntity paymentMethod) {
      if (paymentMethod == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCnjZ"));
      }
      this.arguments.put(StringDecoder.decode("GCnju"), paymentMethod);
    }

    /**
     * Copies the original's entries without re-checking them; the card object is shared, not
     * cloned.
     */
    public Builder(@NonNull CardEnrollmentSuccessfulFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public CardEnrollmentSuccessfulFragmentArgs build() {
      // The private constructor copies this map, so the Builder stays usable after build.
      CardEnrollmentSuccessfulFragmentArgs result = new CardEnrollmentSuccessfulFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPaymentMethod(@NonNull CardEntity paymentMethod) {
      if (paymentMethod == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCnjE"));
      }
      this.arguments.put(StringDecoder.decode("GCnjj"), paymentMethod);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CardEntity getPaymentMethod() {
      return (CardEntity) arguments.get(StringDecoder.decode("GCnjm"));
    }
  }
}
