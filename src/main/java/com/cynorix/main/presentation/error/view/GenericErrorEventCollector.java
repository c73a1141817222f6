/*
 * Turns each event collected from a flow into a navigation call on the fragment it holds. emit
 * casts the value to GenericErrorEvent, picks the fragment method that matches the event's subtype
 * and passes along the payload read from the event. The fragment is fixed at construction and
 * shared by every emit call. emit never suspends, and every path returns Unit.INSTANCE.
 */
package com.cynorix.main.presentation.error.view;

import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.main.presentation.error.viewmodel.GenericErrorEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class GenericErrorEventCollector implements FlowCollector {
   /**
    * Receives every navigation call made by emit.
    */
   public final GenericErrorFragment fragment;

   public GenericErrorEventCollector(GenericErrorFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      // A value that is not a GenericErrorEvent makes this cast throw ClassCastException.
      GenericErrorEvent event = (GenericErrorEvent)value;
      Object result;
      if (event instanceof GenericErrorEvent.NavigateToPaymentMethods) {
         Payment payment = ((GenericErrorEvent.NavigateToPaymentMethods)event).getPayment();
         // A payment-methods event without a payment navigates nowhere and falls through to the
         // shared return below.
         if (payment != null) {
            this.fragment.navigateToPaymentMethods(payment);
            result = Unit.INSTANCE;
            return result;
         }
      } else if (event instanceof GenericErrorEvent.NavigateToPrismaV1) {
         this.fragment.navigateToPrismaV1(((GenericErrorEvent.NavigateToPrismaV1)event).getPayment(), ((GenericErrorEvent.NavigateToPrismaV1)event).getQrValue());
      } else if (event instanceof GenericErrorEvent.NavigateToQrScan) {
         this.fragment.navigateToQrScan(((GenericErrorEvent.NavigateToQrScan)event).getPayment());
      } else if (event instanceof GenericErrorEvent.ExternalNavigation) {
         this.fragment.navigateToDeepLink(((GenericErrorEvent.ExternalNavigation)event).getUrl());
      } else if (event instanceof GenericErrorEvent.NavigateToHome) {
         this.fragment.navigateToHome();
      }

      // Reached by every branch except the early return above, including event subtypes that match
      // none of the checks, which cause no navigation.
      result = Unit.INSTANCE;
      return result;
   }
}
