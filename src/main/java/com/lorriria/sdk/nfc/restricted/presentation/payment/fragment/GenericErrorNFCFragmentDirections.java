/*
 * Holds the one navigation action that leaves the generic error screen. It wraps that action's
 * resource id in an ActionOnlyNavDirections, which carries no arguments, for a NavController to
 * navigate with.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lorriria.sdk.nfc.R;

public class GenericErrorNFCFragmentDirections {
  private GenericErrorNFCFragmentDirections() {
  }

  public static NavDirections actionFragmentGenericErrorToFragmentPaymentMethods() {
    return new ActionOnlyNavDirections(R.id.action_fragment_generic_error_to_fragment_payment_methods);
  }
}
