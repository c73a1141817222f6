/*
 * Carries four navigation arguments (a payment, loader colours, a swipe position and a loyalty
 * model) in one key-to-value map, with each key produced by StringDecoder.decode. The static
 * factories validate a Bundle or SavedStateHandle and fill a fresh instance, and toBundle and
 * toSavedStateHandle write the map back out. The Builder assembles a map from its constructor and
 * setters, and build copies that map into a new instance. The payment must be present and
 * non-null, the loader colours and swipe position must be present but may be null, and loyalty is
 * optional and is stored as null when it is missing. Equality checks both which keys are present
 * and what values they hold.
 */
package com.cynorix.main.presentation.payment.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.main.data.model.remoteconfig.LoaderCustomColors;
import com.cynorix.main.data.model.swipeData.SwipePosition;
import com.cynorix.main.presentation.model.loyalty.LoyaltyAcceptanceModel;

import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentPendingFragmentArgs implements NavArgs {
  /**
   * Each argument sits under its decoded key, and an entry mapped to null is not the same as no
   * entry: equals compares key presence, and the to-methods skip keys that are absent.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two static factories, which then fill the map one entry at a time.
   */
  private PaymentPendingFragmentArgs() {
  }

  /**
   * Copies the builder's entries into this instance's own map, so setters called on the builder
   * afterwards do not change an instance that was already built.
   */
  private PaymentPendingFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PaymentPendingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PaymentPendingFragmentArgs __result = new PaymentPendingFragmentArgs();
    // Giving the bundle this class's loader lets it resolve the app's Parcelable and Serializable
    // classes when it unpacks the values read below.
    bundle.setClassLoader(PaymentPendingFragmentArgs.class.getClassLoader());
    // If the payment entry is missing, the else branch throws IllegalArgumentException; if it is
    // present, it must also be non-null.
    if (bundle.containsKey(StringDecoder.decode("Gs70e"))) {
      // This tests the declared class, not the stored value: it throws only when Payment
      // implements neither Parcelable nor Serializable, whatever the bundle holds.
      if (!Parcelable.class.isAssignableFrom(Payment.class) && !Serializable.class.isAssignableFrom(Payment.class)) {
        throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs70g"));
      }
      // The cast throws ClassCastException if the bundle holds some other type under this key.
      Payment payment = (Payment) bundle.get(StringDecoder.decode("Gs70e"));
      if (payment == null) {
        throw new IllegalArgumentException(StringDecoder.decode("Gs7su"));
      }
      __result.arguments.put(StringDecoder.decode("Gs70e"), payment);
    } else {
      throw new IllegalArgumentException(StringDecoder.decode("Gs7sZ"));
    }
    // The loader colours must be present but may be null, since no null check follows the read.
    if (bundle.containsKey(StringDecoder.decode("Gs70K"))) {
      if (!Parcelable.class.isAssignableFrom(LoaderCustomColors.class) && !Serializable.class.isAssignableFrom(LoaderCustomColors.class)) {
        throw new UnsupportedOperationException(LoaderCustomColors.class.getName() + StringDecoder.decode("Gs70g"));
      }
      LoaderCustomColors loaderCustomColor = (LoaderCustomColors) bundle.get(StringDecoder.decode("Gs70K"));
      __result.arguments.put(StringDecoder.decode("Gs70K"), loaderCustomColor);
    } else {
      throw new IllegalArgumentException(StringDecoder.decode("Gs7sT"));
    }
    // The swipe position follows the same rule, present but nullable, and a missing key throws.
    if (bundle.containsKey(StringDecoder.decode("Gs7sf"))) {
      if (!Parcelable.class.isAssignableFrom(SwipePosition.class) && !Serializable.class.isAssignableFrom(SwipePosition.class)) {
        throw new UnsupportedOperationException(SwipePosition.class.getName() + StringDecoder.decode("Gs70g"));
      }
      SwipePosition positionSwipe = (SwipePosition) bundle.get(StringDecoder.decode("Gs7sf"));
      __result.arguments.put(StringDecoder.decode("Gs7sf"), positionSwipe);
    } else {
      throw new IllegalArgumentException(StringDecoder.decode("Gs7sG"));
    }
    // Loyalty is the one optional argument: when its key is missing, the result still gets an
    // entry mapped to null, so that entry exists either way.
    if (bundle.containsKey(StringDecoder.decode("Gs7st"))) {
      if (!Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) && !Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
        throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs70g"));
      }
      LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) bundle.get(StringDecoder.decode("Gs7st"));
      __result.arguments.put(StringDecoder.decode("Gs7st"), loyalty);
    } else {
      __result.arguments.put(StringDecoder.decode("Gs7st"), null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PaymentPendingFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PaymentPendingFragmentArgs __result = new PaymentPendingFragmentArgs();
    // Uses the same presence and null rules as fromBundle, but without setting a class loader and
    // without the Parcelable-or-Serializable class check.
    if (savedStateHandle.contains(StringDecoder.decode("Gs7sm"))) {
      // A null payment fails the check below even when the key exists, so a handle that holds a
      // cleared payment is rejected.
      Payment payment = (Payment) savedStateHandle.get(StringDecoder.decode("Gs7sm"));
      if (payment == null) {
        throw new IllegalArgumentException(StringDecoder.decode("Gs7sz"));
      }
      __result.arguments.put(StringDecoder.decode("Gs7sm"), payment);
    } else {
      throw new IllegalArgumentException(StringDecoder.decode("Gs7sC"));
    }
    if (savedStateHandle.contains(StringDecoder.decode("Gs7sj"))) {
      LoaderCustomColors loaderCustomColor = (LoaderCustomColors) savedStateHandle.get(StringDecoder.decode("Gs7sj"));
      __result.arguments.put(StringDecoder.decode("Gs7sj"), loaderCustomColor);
    } else {
      throw new IllegalArgumentException(StringDecoder.decode("Gs7sY"));
    }
    if (savedStateHandle.contains(StringDecoder.decode("Gs7sE"))) {
      SwipePosition positionSwipe = (SwipePosition) savedStateHandle.get(StringDecoder.decode("Gs7sE"));
      __result.arguments.put(StringDecoder.decode("Gs7sE"), positionSwipe);
    } else {
      throw new IllegalArgumentException(StringDecoder.decode("Gs7sM"));
    }
    // As in fromBundle, a missing loyalty key becomes an entry mapped to null instead of an error.
    if (savedStateHandle.contains(StringDecoder.decode("Gs7sD"))) {
      LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) savedStateHandle.get(StringDecoder.decode("Gs7sD"));
      __result.arguments.put(StringDecoder.decode("Gs7sD"), loyalty);
    } else {
      __result.arguments.put(StringDecoder.decode("Gs7sD"), null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Payment getPayment() {
    // Returns null both when no entry exists for the key and when the entry holds null, and the
    // three getters below behave the same way.
    return (Payment) arguments.get(StringDecoder.decode("Gs7sr"));
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public LoaderCustomColors getLoaderCustomColor() {
    return (LoaderCustomColors) arguments.get(StringDecoder.decode("Gs7sI"));
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public SwipePosition getPositionSwipe() {
    return (SwipePosition) arguments.get(StringDecoder.decode("Gs7sS"));
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public LoyaltyAcceptanceModel getLoyalty() {
    return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7sv"));
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Absent entries are skipped, so the bundle gets only the keys that the map holds, with
    // loyalty as the exception further down.
    if (arguments.containsKey(StringDecoder.decode("Gs7so"))) {
      Payment payment = (Payment) arguments.get(StringDecoder.decode("Gs7so"));
      // A null value takes the putParcelable branch even if the class were only Serializable,
      // which stores null under the key. A non-null value uses putParcelable when Payment is
      // Parcelable, putSerializable when it is only Serializable, and otherwise throws.
      if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
        __result.putParcelable(StringDecoder.decode("Gs7so"), Parcelable.class.cast(payment));
      } else if (Serializable.class.isAssignableFrom(Payment.class)) {
        __result.putSerializable(StringDecoder.decode("Gs7so"), Serializable.class.cast(payment));
      } else {
        throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs7s5"));
      }
    }
    // The same three-way choice, applied to the loader colours, which may legitimately be null
    // here.
    if (arguments.containsKey(StringDecoder.decode("Gs7sb"))) {
      LoaderCustomColors loaderCustomColor = (LoaderCustomColors) arguments.get(StringDecoder.decode("Gs7sb"));
      if (Parcelable.class.isAssignableFrom(LoaderCustomColors.class) || loaderCustomColor == null) {
        __result.putParcelable(StringDecoder.decode("Gs7sb"), Parcelable.class.cast(loaderCustomColor));
      } else if (Serializable.class.isAssignableFrom(LoaderCustomColors.class)) {
        __result.putSerializable(StringDecoder.decode("Gs7sb"), Serializable.class.cast(loaderCustomColor));
      } else {
        throw new UnsupportedOperationException(LoaderCustomColors.class.getName() + StringDecoder.decode("Gs7s5"));
      }
    }
    // The same three-way choice, applied to the swipe position.
    if (arguments.containsKey(StringDecoder.decode("Gs7s8"))) {
      SwipePosition positionSwipe = (SwipePosition) arguments.get(StringDecoder.decode("Gs7s8"));
      if (Parcelable.class.isAssignableFrom(SwipePosition.class) || positionSwipe == null) {
        __result.putParcelable(StringDecoder.decode("Gs7s8"), Parcelable.class.cast(positionSwipe));
      } else if (Serializable.class.isAssignableFrom(SwipePosition.class)) {
        __result.putSerializable(StringDecoder.decode("Gs7s8"), Serializable.class.cast(positionSwipe));
      } else {
        throw new UnsupportedOperationException(SwipePosition.class.getName() + StringDecoder.decode("Gs7s5"));
      }
    }
    // Unlike the other three arguments, loyalty gets an explicit null entry when it is absent, so
    // the bundle has this key in both cases.
    if (arguments.containsKey(StringDecoder.decode("Gs7sH"))) {
      LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7sH"));
      if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
        __result.putParcelable(StringDecoder.decode("Gs7sH"), Parcelable.class.cast(loyalty));
      } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
        __result.putSerializable(StringDecoder.decode("Gs7sH"), Serializable.class.cast(loyalty));
      } else {
        throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs7s5"));
      }
    } else {
      __result.putSerializable(StringDecoder.decode("Gs7sH"), null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle but stores values with SavedStateHandle.set. The Parcelable branch and the
    // Serializable branch store the same object reference; only the cast differs, and the cast
    // checks the type.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey(StringDecoder.decode("Gs7sQ"))) {
      Payment payment = (Payment) arguments.get(StringDecoder.decode("Gs7sQ"));
      if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
        __result.set(StringDecoder.decode("Gs7sQ"), Parcelable.class.cast(payment));
      } else if (Serializable.class.isAssignableFrom(Payment.class)) {
        __result.set(StringDecoder.decode("Gs7sQ"), Serializable.class.cast(payment));
      } else {
        throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs7sa"));
      }
    }
    // Absent loader colours are left out of the handle, while a present null is written as null.
    if (arguments.containsKey(StringDecoder.decode("Gs7sy"))) {
      LoaderCustomColors loaderCustomColor = (LoaderCustomColors) arguments.get(StringDecoder.decode("Gs7sy"));
      if (Parcelable.class.isAssignableFrom(LoaderCustomColors.class) || loaderCustomColor == null) {
        __result.set(StringDecoder.decode("Gs7sy"), Parcelable.class.cast(loaderCustomColor));
      } else if (Serializable.class.isAssignableFrom(LoaderCustomColors.class)) {
        __result.set(StringDecoder.decode("Gs7sy"), Serializable.class.cast(loaderCustomColor));
      } else {
        throw new UnsupportedOperationException(LoaderCustomColors.class.getName() + StringDecoder.decode("Gs7sa"));
      }
    }
    if (arguments.containsKey(StringDecoder.decode("Gs7sF"))) {
      SwipePosition positionSwipe = (SwipePosition) arguments.get(StringDecoder.decode("Gs7sF"));
      if (Parcelable.class.isAssignableFrom(SwipePosition.class) || positionSwipe == null) {
        __result.set(StringDecoder.decode("Gs7sF"), Parcelable.class.cast(positionSwipe));
      } else if (Serializable.class.isAssignableFrom(SwipePosition.class)) {
        __result.set(StringDecoder.decode("Gs7sF"), Serializable.class.cast(positionSwipe));
      } else {
        throw new UnsupportedOperationException(SwipePosition.class.getName() + StringDecoder.decode("Gs7sa"));
      }
    }
    // Loyalty is again the only argument written as null when its key is missing, so the handle
    // holds it whether or not it was set.
    if (arguments.containsKey(StringDecoder.decode("Gs7sX"))) {
      LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7sX"));
      if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
        __result.set(StringDecoder.decode("Gs7sX"), Parcelable.class.cast(loyalty));
      } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
        __result.set(StringDecoder.decode("Gs7sX"), Serializable.class.cast(loyalty));
      } else {
        throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs7sa"));
      }
    } else {
      __result.set(StringDecoder.decode("Gs7sX"), null);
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
    PaymentPendingFragmentArgs that = (PaymentPendingFragmentArgs) object;
    // Each argument is compared in two steps: first whether both maps have an entry for the key,
    // then the getter values with a null-safe equals. The presence test is what tells an absent
    // entry apart from one mapped to null.
    if (arguments.containsKey(StringDecoder.decode("Gs7sR")) != that.arguments.containsKey(StringDecoder.decode("Gs7sR"))) {
      return false;
    }
    // When this side's payment is null, equality needs the other side's payment to be null as
    // well; otherwise Payment.equals decides.
    if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
      return false;
    }
    if (arguments.containsKey(StringDecoder.decode("Gs7s0")) != that.arguments.containsKey(StringDecoder.decode("Gs7s0"))) {
      return false;
    }
    if (getLoaderCustomColor() != null ? !getLoaderCustomColor().equals(that.getLoaderCustomColor()) : that.getLoaderCustomColor() != null) {
      return false;
    }
    if (arguments.containsKey(StringDecoder.decode("Gs7ss")) != that.arguments.containsKey(StringDecoder.decode("Gs7ss"))) {
      return false;
    }
    if (getPositionSwipe() != null ? !getPositionSwipe().equals(that.getPositionSwipe()) : that.getPositionSwipe() != null) {
      return false;
    }
    if (arguments.containsKey(StringDecoder.decode("Gs7sd")) != that.arguments.containsKey(StringDecoder.decode("Gs7sd"))) {
      return false;
    }
    // Loyalty uses the same null-safe pattern, and this is the last test before the instances
    // count as equal.
    if (getLoyalty() != null ? !getLoyalty().equals(that.getLoyalty()) : that.getLoyalty() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the four getter values with the multiply-by-31 scheme, using 0 for null. With all four
    // null, the running result goes 31, 961, 29791, 923521. Key presence is not hashed, so
    // instances that differ only in an absent versus a null entry hash alike while equals tells
    // them apart, which keeps equal instances on equal hashes.
    int result = 1;
    result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
    result = 31 * result + (getLoaderCustomColor() != null ? getLoaderCustomColor().hashCode() : 0);
    result = 31 * result + (getPositionSwipe() != null ? getPositionSwipe().hashCode() : 0);
    result = 31 * result + (getLoyalty() != null ? getLoyalty().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Joins decoded label strings with each getter's value; string concatenation prints a null
    // value as null, and a closing brace ends the text.
    return StringDecoder.decode("Gs7s3") + getPayment()
        + StringDecoder.decode("Gs7sO") + getLoaderCustomColor()
        + StringDecoder.decode("Gs7sp") + getPositionSwipe()
        + StringDecoder.decode("Gs7sN") + getLoyalty()
        + "}";
  }

  /**
   * Collects arguments in its own map, which build passes to the private constructor to be copied,
   * so one builder can produce several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull Payment payment, LoaderCustomColors loaderCustomColor,
        SwipePosition positionSwipe) {
      if (payment == null) {
        throw new IllegalArgumentException(StringDecoder.decode("Gs7E4"));
      }
      this.arguments.put(StringDecoder.decode("Gs7EP"), payment);
      this.arguments.put(StringDecoder.decode("Gs7El"), loaderCustomColor);
      this.arguments.put(StringDecoder.decode("Gs7E2"), positionSwipe);
    }

    /**
     * HashMap.putAll copies the original's entries but shares the argument objects themselves, so
     * a builder can start from existing args and change single values.
     */
    public Builder(@NonNull PaymentPendingFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public Builder setPayment(@NonNull Payment payment) {
      // Rejects null just as the constructor does, then returns this so that setter calls can be
      // chained.
      if (payment == null) {
        throw new IllegalArgumentException(StringDecoder.decode("Gs7Ec"));
      }
      this.arguments.put(StringDecoder.decode("Gs7EV"), payment);
      return this;
    }

    @NonNull
    public Builder setLoaderCustomColor(LoaderCustomColors loaderCustomColor) {
      // Null is accepted and stored as an entry here, unlike with setPayment.
      this.arguments.put(StringDecoder.decode("Gs7E7"), loaderCustomColor);
      return this;
    }

    @NonNull
    public Builder setPositionSwipe(SwipePosition positionSwipe) {
      this.arguments.put(StringDecoder.decode("Gs7EJ"), positionSwipe);
      return this;
    }

    @NonNull
    public Builder setLoyalty(LoyaltyAcceptanceModel loyalty) {
      // Calling this adds a loyalty entry even with null, which makes the key present for
      // toBundle, toSavedStateHandle and equals.
      this.arguments.put(StringDecoder.decode("Gs7Ex"), loyalty);
      return this;
    }

    @NonNull
    public PaymentPendingFragmentArgs build() {
      // The builder keeps its map, so further setter calls followed by another build give a second
      // instance without affecting this one.
      PaymentPendingFragmentArgs result = new PaymentPendingFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Payment getPayment() {
      // The builder's getters read its current map without copying, so callers can inspect the
      // values before build.
      return (Payment) arguments.get(StringDecoder.decode("Gs7Ew"));
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public LoaderCustomColors getLoaderCustomColor() {
      return (LoaderCustomColors) arguments.get(StringDecoder.decode("Gs7E1"));
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public SwipePosition getPositionSwipe() {
      return (SwipePosition) arguments.get(StringDecoder.decode("Gs7EU"));
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public LoyaltyAcceptanceModel getLoyalty() {
      return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7E9"));
    }
  }
}
