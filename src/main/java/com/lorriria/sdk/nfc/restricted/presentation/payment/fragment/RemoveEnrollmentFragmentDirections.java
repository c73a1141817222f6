/*
 * Creates the navigation actions that leave the remove-enrollment screen. One route carries a
 * tshCardId argument through a NavDirections class that stores it in a HashMap and copies it into
 * a Bundle on request. The other route takes no arguments and is wrapped in
 * ActionOnlyNavDirections, which supplies only its action id.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lorriria.sdk.nfc.R;

import app.strings.StringDecoder;

import java.util.HashMap;

public class RemoveEnrollmentFragmentDirections {
  private RemoveEnrollmentFragmentDirections() {
  }

  /**
   * tshCardId is not checked, so null is passed through to the Bundle.
   */
  public static ActionFragmentRemoveEnrollmentToFragmentNewDefaultContactless actionFragmentRemoveEnrollmentToFragmentNewDefaultContactless(
      String tshCardId) {
    return new ActionFragmentRemoveEnrollmentToFragmentNewDefaultContactless(tshCardId);
  }

  public static NavDirections actionFragmentRemoveEnrollmentToFragmentPaymentMethods() {
    // Returns a new ActionOnlyNavDirections on each call, carrying only the action id and no
    // arguments.
    return new ActionOnlyNavDirections(R.id.action_fragment_remove_enrollment_to_fragment_payment_methods);
  }

  public static class ActionFragmentRemoveEnrollmentToFragmentNewDefaultContactless implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionFragmentRemoveEnrollmentToFragmentNewDefaultContactless(String tshCardId) {
      // The literal key "tshCardId" is shared by every member of this class, and it is put at
      // construction. As a result getArguments always includes it and getTshCardId reads the same
      // entry.
      this.arguments.put("tshCardId", tshCardId);
    }

    /**
     * @param tshCardId Argument from destination.
     */
    public ActionFragmentRemoveEnrollmentToFragmentNewDefaultContactless setTshCardId(
        String tshCardId) {
      // Overwrites the stored id and returns this for chaining.
      this.arguments.put("tshCardId", tshCardId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("tshCardId")) {
        String tshCardId = (String) arguments.get("tshCardId");
        // The value goes in unchanged, null included.
        __result.putString("tshCardId", tshCardId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_fragment_remove_enrollment_to_fragment_new_default_contactless;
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
      ActionFragmentRemoveEnrollmentToFragmentNewDefaultContactless that = (ActionFragmentRemoveEnrollmentToFragmentNewDefaultContactless) object;
      // Both instances always hold the key from construction, so this check passes and the value
      // comparison decides.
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
      // A null id gives 31, then 31*31 + actionId = 961 + actionId.
      result = 31 * result + (getTshCardId() != null ? getTshCardId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Null ids print as "null" through string concatenation.
      return StringDecoder.decode("GCnu0") + getActionId() + StringDecoder.decode("GCnus") + getTshCardId() + "}";
    }
  }
}
