/*
 * Carries one optional String navigation argument in a raw HashMap and converts it to and from a
 * Bundle and a SavedStateHandle. Unlike a required argument, a missing key never throws: the
 * factories store an explicit null, and toBundle and toSavedStateHandle write null when the map
 * lacks the entry. The Builder's no-argument constructor starts empty, and its setter accepts
 * null. build copies the builder's map.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import app.strings.StringDecoder;

import java.util.HashMap;

public class TransitAuthSettingFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private TransitAuthSettingFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private TransitAuthSettingFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static TransitAuthSettingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TransitAuthSettingFragmentArgs __result = new TransitAuthSettingFragmentArgs();
    bundle.setClassLoader(TransitAuthSettingFragmentArgs.class.getClassLoader());
    // A missing key leads to a stored null rather than an exception, so getOriginFlow returns null
    // whether the key was absent or held null.
    if (bundle.containsKey(StringDecoder.decode("GCnmb"))) {
      String originFlow;
      originFlow = bundle.getString(StringDecoder.decode("GCnmb"));
      __result.arguments.put(StringDecoder.decode("GCnmb"), originFlow);
    } else {
      __result.arguments.put(StringDecoder.decode("GCnmb"), null);
    }
    return __result;
  }

  @NonNull
  public static TransitAuthSettingFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    TransitAuthSettingFragmentArgs __result = new TransitAuthSettingFragmentArgs();
    // Same optional handling for the handle. The value comes from the handle's generic get, so a
    // non-String value there throws ClassCastException.
    if (savedStateHandle.contains(StringDecoder.decode("GCnm8"))) {
      String originFlow;
      originFlow = savedStateHandle.get(StringDecoder.decode("GCnm8"));
      __result.arguments.put(StringDecoder.decode("GCnm8"), originFlow);
    } else {
      __result.arguments.put(StringDecoder.decode("GCnm8"), null);
    }
    return __result;
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getOriginFlow() {
    return (String) arguments.get(StringDecoder.decode("GCnmQ"));
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The else branch writes a null String, so the key is present in the resulting Bundle even
    // when the map never held it.
    if (arguments.containsKey(StringDecoder.decode("GCnma"))) {
      String originFlow;
      originFlow = (String) arguments.get(StringDecoder.decode("GCnma"));
      __result.putString(StringDecoder.decode("GCnma"), (String) originFlow);
    } else {
      __result.putString(StringDecoder.decode("GCnma"), null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Mirrors toBundle: an absent map entry still produces a key set to null in the new handle.
    if (arguments.containsKey(StringDecoder.decode("GCnmy"))) {
      String originFlow;
      originFlow = (String) arguments.get(StringDecoder.decode("GCnmy"));
      __result.set(StringDecoder.decode("GCnmy"), (String) originFlow);
    } else {
      __result.set(StringDecoder.decode("GCnmy"), null);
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
    TransitAuthSettingFragmentArgs that = (TransitAuthSettingFragmentArgs) object;
    // Presence of the key in each map is compared before the value, so an entry stored as null and
    // a missing entry compare unequal.
    if (arguments.containsKey(StringDecoder.decode("GCnmH")) != that.arguments.containsKey(StringDecoder.decode("GCnmH"))) {
      return false;
    }
    if (getOriginFlow() != null ? !getOriginFlow().equals(that.getOriginFlow()) : that.getOriginFlow() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, a null value gives 31 * 1 + 0 = 31, and the value "a" gives 31 + 97 = 128.
    result = 31 * result + (getOriginFlow() != null ? getOriginFlow().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return StringDecoder.decode("GCnmF") + getOriginFlow()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts with an empty map, so build without setOriginFlow yields an instance whose getter
     * returns null.
     */
    public Builder() {
    }

    public Builder(@NonNull TransitAuthSettingFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public TransitAuthSettingFragmentArgs build() {
      TransitAuthSettingFragmentArgs result = new TransitAuthSettingFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setOriginFlow(@Nullable String originFlow) {
      // Accepts null and stores it as an explicit entry, unlike the setters of the
      // required-argument classes.
      this.arguments.put(StringDecoder.decode("GCnjO"), originFlow);
      return this;
    }

    @Nullable
    public String getOriginFlow() {
      return (String) arguments.get(StringDecoder.decode("GCnj3"));
    }
  }
}
