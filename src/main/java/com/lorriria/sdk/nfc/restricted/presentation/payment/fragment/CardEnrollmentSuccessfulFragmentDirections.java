/*
 * Provides the one navigation action out of the enrollment-success screen, to the payment methods
 * destination; it carries no arguments, so an ActionOnlyNavDirections holding only the action id
 * is enough.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lorriria.sdk.nfc.R;

public class CardEnrollmentSuccessfulFragmentDirections {
  private CardEnrollmentSuccessfulFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFragmentCardEnrollmentSuccessfulToFragmentPaymentMethods() {
      return new ActionOnlyNavDirections(R.id.action_fragment_card_enrollment_successful_to_fragment_payment_methods);
  }
}
