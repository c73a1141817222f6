/*
 * Holds the arguments of the remove-enrollment destination: one required string, the selected
 * digital card id. Instances are read from a Bundle or a SavedStateHandle, or made through the
 * nested Builder. toBundle and toSavedStateHandle write them back to either form. Each path that
 * accepts the id throws IllegalArgumentException for a missing key or a null value, so no null is
 * ever stored in the map.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import app.strings.StringDecoder;

import java.util.HashMap;

public class RemoveEnrollmentFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Used by fromBundle and fromSavedStateHandle, which fill the map after construction.
   */
  private RemoveEnrollmentFragmentArgs() {
  }

  private RemoveEnrollmentFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries into this object's own map, so later Builder setter calls do not
    // change an args object that was already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static RemoveEnrollmentFragmentArgs fromBundle(Bundle bundle) {
    RemoveEnrollmentFragmentArgs __result = new RemoveEnrollmentFragmentArgs();
    // The class loader is set before any read, because Bundle uses it when it unparcels its stored
    // values.
    bundle.setClassLoader(RemoveEnrollmentFragmentArgs.class.getClassLoader());
    // An absent key and a key holding null both throw, with different messages. A Bundle that maps
    // the key to null fails at the null check, not in the else branch.
    if (bundle.containsKey(StringDecoder.decode("GCnGp"))) {
      String selectedDigitalCardId;
      selectedDigitalCardId = bundle.getString(StringDecoder.decode("GCnGp"));
      if (selectedDigitalCardId == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCnGN"));
      }
      __result.arguments.put(StringDecoder.decode("GCnGp"), selectedDigitalCardId);
    } else {
      throw new IllegalArgumentException(StringDecoder.decode("GCnGn"));
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static RemoveEnrollmentFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    RemoveEnrollmentFragmentArgs __result = new RemoveEnrollmentFragmentArgs();
    // Same validation as fromBundle, but a SavedStateHandle needs no class loader.
    if (savedStateHandle.contains(StringDecoder.decode("GCnGq"))) {
      String selectedDigitalCardId;
      selectedDigitalCardId = savedStateHandle.get(StringDecoder.decode("GCnGq"));
      if (selectedDigitalCardId == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCnGP"));
      }
      __result.arguments.put(StringDecoder.decode("GCnGq"), selectedDigitalCardId);
    } else {
      throw new IllegalArgumentException(StringDecoder.decode("GCnGl"));
    }
    return __result;
  }

  /**
   * @return selectedDigitalCardId Argument from destination.
   */
  @SuppressWarnings("unchecked")
  public String getSelectedDigitalCardId() {
    return (String) arguments.get(StringDecoder.decode("GCnG4"));
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only a key that is present is written, so an instance without it yields an empty Bundle.
    if (arguments.containsKey(StringDecoder.decode("GCnG1"))) {
      String selectedDigitalCardId = (String) arguments.get(StringDecoder.decode("GCnG1"));
      __result.putString(StringDecoder.decode("GCnG1"), selectedDigitalCardId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // A new SavedStateHandle is created on each call, holding just this one entry.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey(StringDecoder.decode("GCnG9"))) {
      String selectedDigitalCardId = (String) arguments.get(StringDecoder.decode("GCnG9"));
      __result.set(StringDecoder.decode("GCnG9"), selectedDigitalCardId);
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
    RemoveEnrollmentFragmentArgs that = (RemoveEnrollmentFragmentArgs) object;
    // There is no action id here, so equality rests only on key presence and the id string.
    if (arguments.containsKey(StringDecoder.decode("GCnG2")) != that.arguments.containsKey(StringDecoder.decode("GCnG2"))) {
      return false;
    }
    if (getSelectedDigitalCardId() != null ? !getSelectedDigitalCardId().equals(that.getSelectedDigitalCardId()) : that.getSelectedDigitalCardId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // With id s the result is 31*1 + s.hashCode(); a missing id gives 31.
    int result = 1;
    result = 31 * result + (getSelectedDigitalCardId() != null ? getSelectedDigitalCardId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return StringDecoder.decode("GCnGw") + getSelectedDigitalCardId() + "}";
  }

  /**
   * Mutable counterpart used to create or edit arguments before build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so edits through this builder leave the original unchanged.
     */
    public Builder(RemoveEnrollmentFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(String selectedDigitalCardId) {
      if (selectedDigitalCardId == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCnmx"));
      }
      this.arguments.put(StringDecoder.decode("GCnm7"), selectedDigitalCardId);
    }

    public RemoveEnrollmentFragmentArgs build() {
      // The constructor copies the map, so the builder can be reused after build without affecting
      // earlier results.
      RemoveEnrollmentFragmentArgs result = new RemoveEnrollmentFragmentArgs(arguments);
      return result;
    }

    /**
     * @return selectedDigitalCardId Argument from destination.
     */
    public String getSelectedDigitalCardId() {
      return (String) arguments.get(StringDecoder.decode("GCnmV"));
    }

    public Builder setSelectedDigitalCardId(String selectedDigitalCardId) {
      // Keeps the same no-null rule as the factories; throws before changing the map.
      if (selectedDigitalCardId == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCnmJ"));
      }
      this.arguments.put(StringDecoder.decode("GCnmc"), selectedDigitalCardId);
      return this;
    }
  }
}
