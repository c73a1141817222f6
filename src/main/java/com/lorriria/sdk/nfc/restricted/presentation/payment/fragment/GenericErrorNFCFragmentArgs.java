/*
 * Holds the single argument of the generic error screen, an ErrorUiState, in a raw HashMap keyed
 * by decoded strings. fromBundle and fromSavedStateHandle read it back from a navigation bundle or
 * saved state, and both throw IllegalArgumentException when its key is missing. toBundle and
 * toSavedStateHandle write it out again. The nested Builder copies its map into a new instance on
 * build.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.lorriria.sdk.nfc.restricted.presentation.model.ErrorUiState;

import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;

public class GenericErrorNFCFragmentArgs implements NavArgs {
  /**
   * Holds the one argument; a raw map keeps the shape the other argument classes use.
   */
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the factory methods, which fill the map after construction.
   */
  private GenericErrorNFCFragmentArgs() {
  }

  /**
   * Copies the Builder's mappings so later builder changes do not reach this instance.
   */
  private GenericErrorNFCFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static GenericErrorNFCFragmentArgs fromBundle(Bundle bundle) {
    GenericErrorNFCFragmentArgs __result = new GenericErrorNFCFragmentArgs();
    // Sets the class loader before any read so the bundle can resolve ErrorUiState when it
    // unmarshals it.
    bundle.setClassLoader(GenericErrorNFCFragmentArgs.class.getClassLoader());
    // The error state is required: a missing key throws IllegalArgumentException, though a key
    // present with a null value is accepted.
    if (bundle.containsKey(StringDecoder.decode("GCnuk"))) {
      ErrorUiState errorUiState;
      // Run-time type check; a type that is neither Parcelable nor Serializable throws
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(ErrorUiState.class) || Serializable.class.isAssignableFrom(ErrorUiState.class)) {
        errorUiState = (ErrorUiState) bundle.get(StringDecoder.decode("GCnuk"));
      } else {
        throw new UnsupportedOperationException(ErrorUiState.class.getName() + StringDecoder.decode("GCnu6"));
      }
      __result.arguments.put(StringDecoder.decode("GCnuk"), errorUiState);
    } else {
      throw new IllegalArgumentException(StringDecoder.decode("GCnuL"));
    }
    return __result;
  }

  /**
   * Same required-key rule as fromBundle, with a direct cast and no type check, so a value of
   * another type raises ClassCastException.
   */
  @SuppressWarnings("unchecked")
  public static GenericErrorNFCFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    GenericErrorNFCFragmentArgs __result = new GenericErrorNFCFragmentArgs();
    if (savedStateHandle.contains(StringDecoder.decode("GCnuh"))) {
      ErrorUiState errorUiState;
      errorUiState = (ErrorUiState) savedStateHandle.get(StringDecoder.decode("GCnuh"));
      __result.arguments.put(StringDecoder.decode("GCnuh"), errorUiState);
    } else {
      throw new IllegalArgumentException(StringDecoder.decode("GCnuW"));
    }
    return __result;
  }

  /**
   * Returns null when null was stored or the key is absent.
   */
  @SuppressWarnings("unchecked")
  public ErrorUiState getErrorUiState() {
    return (ErrorUiState) arguments.get(StringDecoder.decode("GCnug"));
  }

  /**
   * Compares key presence and then the state, with null counting as equal to null.
   */
  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    GenericErrorNFCFragmentArgs that = (GenericErrorNFCFragmentArgs) object;
    if (arguments.containsKey(StringDecoder.decode("GCnue")) != that.arguments.containsKey(StringDecoder.decode("GCnue"))) {
      return false;
    }
    if (getErrorUiState() != null ? !getErrorUiState().equals(that.getErrorUiState()) : that.getErrorUiState() != null) {
      return false;
    }
    return true;
  }

  /**
   * A null state gives 31 * 1 + 0 = 31; otherwise 31 plus the state's hash.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getErrorUiState() != null ? getErrorUiState().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return StringDecoder.decode("GCnZT")
        + getErrorUiState()
        + "}";
  }

  /**
   * Unlike the card entry in the CVV arguments, nothing is written when the key is absent.
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey(StringDecoder.decode("GCnuK"))) {
      ErrorUiState errorUiState = (ErrorUiState) arguments.get(StringDecoder.decode("GCnuK"));
      // Parcelable types and null go through putParcelable; a non-null Serializable-only value
      // goes through putSerializable.
      if (Parcelable.class.isAssignableFrom(ErrorUiState.class) || errorUiState == null) {
        __result.putParcelable(StringDecoder.decode("GCnuK"), (Parcelable) Parcelable.class.cast(errorUiState));
      } else if (Serializable.class.isAssignableFrom(ErrorUiState.class)) {
        __result.putSerializable(StringDecoder.decode("GCnuK"), (Serializable) Serializable.class.cast(errorUiState));
      } else {
        throw new UnsupportedOperationException(ErrorUiState.class.getName() + StringDecoder.decode("GCnZf"));
      }
    }
    return __result;
  }

  /**
   * Mirrors toBundle, writing into a new SavedStateHandle with set.
   */
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey(StringDecoder.decode("GCnZt"))) {
      ErrorUiState errorUiState = (ErrorUiState) arguments.get(StringDecoder.decode("GCnZt"));
      if (Parcelable.class.isAssignableFrom(ErrorUiState.class) || errorUiState == null) {
        __result.set(StringDecoder.decode("GCnZt"), (Parcelable) Parcelable.class.cast(errorUiState));
      } else if (Serializable.class.isAssignableFrom(ErrorUiState.class)) {
        __result.set(StringDecoder.decode("GCnZt"), (Serializable) Serializable.class.cast(errorUiState));
      } else {
        throw new UnsupportedOperationException(ErrorUiState.class.getName() + StringDecoder.decode("GCnZG"));
      }
    }
    return __result;
  }

  /**
   * Collects the state in its own map; build() copies it, so one builder can produce several
   * instances.
   */
  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    /**
     * Starts from all entries of an existing instance so the state can be swapped and rebuilt.
     */
    @SuppressWarnings("unchecked")
    public Builder(GenericErrorNFCFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Stores the state as given; null is accepted.
     */
    @SuppressWarnings("unchecked")
    public Builder(ErrorUiState errorUiState) {
      this.arguments.put(StringDecoder.decode("GCnZR"), errorUiState);
    }

    public GenericErrorNFCFragmentArgs build() {
      GenericErrorNFCFragmentArgs result = new GenericErrorNFCFragmentArgs(arguments);
      return result;
    }

    /**
     * Replaces the state and returns this for chaining.
     */
    public Builder setErrorUiState(ErrorUiState errorUiState) {
      this.arguments.put(StringDecoder.decode("GCnZs"), errorUiState);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ErrorUiState getErrorUiState() {
      return (ErrorUiState) arguments.get(StringDecoder.decode("GCnZ0"));
    }
  }
}
