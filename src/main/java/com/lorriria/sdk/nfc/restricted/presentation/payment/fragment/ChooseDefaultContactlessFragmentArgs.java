/*
 * Holds the single required String argument, a selected digital card id, of the default
 * contactless screen and converts it between a Bundle, a SavedStateHandle and this typed form.
 * Both read methods throw IllegalArgumentException when the entry is missing or null. The
 * Builder's constructor and setter reject null the same way, so the id is non-null whenever it
 * comes through those paths. A String needs no Parcelable or Serializable branching; it goes
 * through putString and set directly.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import app.strings.StringDecoder;

import java.util.HashMap;

public class ChooseDefaultContactlessFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ChooseDefaultContactlessFragmentArgs() {
  }

  /**
   * putAll gives this instance its own map, separate from the Builder's.
   */
  private ChooseDefaultContactlessFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChooseDefaultContactlessFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChooseDefaultContactlessFragmentArgs __result = new ChooseDefaultContactlessFragmentArgs();
    // The class loader is set before any read, as with other argument types, although a String
    // needs no custom loader.
    bundle.setClassLoader(ChooseDefaultContactlessFragmentArgs.class.getClassLoader());
    if (bundle.containsKey(StringDecoder.decode("GCnK"))) {
      String selectedDigitalCardId;
      // containsKey has already passed, so a null here means the Bundle stores an explicit null
      // for the key.
      selectedDigitalCardId = bundle.getString(StringDecoder.decode("GCnK"));
      if (selectedDigitalCardId == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCntf"));
      }
      __result.arguments.put(StringDecoder.decode("GCnK"), selectedDigitalCardId);
    } else {
      // Missing key: the id is required, so no instance is returned.
      throw new IllegalArgumentException(StringDecoder.decode("GCntt"));
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChooseDefaultContactlessFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ChooseDefaultContactlessFragmentArgs __result = new ChooseDefaultContactlessFragmentArgs();
    if (savedStateHandle.contains(StringDecoder.decode("GCntG"))) {
      String selectedDigitalCardId;
      // The cast assumes the handle stored a String; any other type fails with ClassCastException.
      selectedDigitalCardId = (String) savedStateHandle.get(StringDecoder.decode("GCntG"));
      if (selectedDigitalCardId == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCntT"));
      }
      __result.arguments.put(StringDecoder.decode("GCntG"), selectedDigitalCardId);
    } else {
      throw new IllegalArgumentException(StringDecoder.decode("GCntu"));
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSelectedDigitalCardId() {
    // HashMap.get gives null when nothing is stored under the key.
    return (String) arguments.get(StringDecoder.decode("GCntm"));
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey(StringDecoder.decode("GCntj"))) {
      String selectedDigitalCardId = (String) arguments.get(StringDecoder.decode("GCntj"));
      // putString accepts null, so this line needs no null branch.
      __result.putString(StringDecoder.decode("GCntj"), selectedDigitalCardId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey(StringDecoder.decode("GCntE"))) {
      String selectedDigitalCardId = (String) arguments.get(StringDecoder.decode("GCntE"));
      // With no entry the returned handle is empty.
      __result.set(StringDecoder.decode("GCntE"), selectedDigitalCardId);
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
    ChooseDefaultContactlessFragmentArgs that = (ChooseDefaultContactlessFragmentArgs) object;
    // An entry holding null is treated as different from no entry at all.
    if (arguments.containsKey(StringDecoder.decode("GCntZ")) != that.arguments.containsKey(StringDecoder.decode("GCntZ"))) {
      return false;
    }
    if (getSelectedDigitalCardId() != null ? !getSelectedDigitalCardId().equals(that.getSelectedDigitalCardId()) : that.getSelectedDigitalCardId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Gives 31 for a null id; otherwise 31 plus the id's String hash.
    result = 31 * result + (getSelectedDigitalCardId() != null ? getSelectedDigitalCardId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return StringDecoder.decode("GCntD") + getSelectedDigitalCardId() + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries as they are, with no null check.
     */
    public Builder(@NonNull ChooseDefaultContactlessFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String selectedDigitalCardId) {
      if (selectedDigitalCardId == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCnjK"));
      }
      this.arguments.put(StringDecoder.decode("GCnjg"), selectedDigitalCardId);
    }

    @NonNull
    public ChooseDefaultContactlessFragmentArgs build() {
      // The built instance copies this map, so later setter calls on the Builder do not change it.
      ChooseDefaultContactlessFragmentArgs result = new ChooseDefaultContactlessFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSelectedDigitalCardId(@NonNull String selectedDigitalCardId) {
      // Same null rule as the String constructor, keeping the id non-null for instances this
      // Builder makes.
      if (selectedDigitalCardId == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCnEG"));
      }
      this.arguments.put(StringDecoder.decode("GCnEt"), selectedDigitalCardId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSelectedDigitalCardId() {
      return (String) arguments.get(StringDecoder.decode("GCnEf"));
    }
  }
}
