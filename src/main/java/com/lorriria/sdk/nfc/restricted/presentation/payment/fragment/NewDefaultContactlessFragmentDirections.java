/*
 * Holds the one navigation action that leads from the new-default-contactless screen back to
 * payment methods. It returns an argument-less ActionOnlyNavDirections built from that action's
 * resource id.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lorriria.sdk.nfc.R;

public class NewDefaultContactlessFragmentDirections {
  private NewDefaultContactlessFragmentDirections() {
  }

  public static NavDirections actionFragmentNewDefaultContactlessToFragmentPaymentMethods() {
    return new ActionOnlyNavDirections(R.id.action_fragment_new_default_contactless_to_fragment_payment_methods);
  }
}
