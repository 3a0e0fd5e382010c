/*
 * Drives a payment through the payment module. It takes in backend payment information, combined
 * payment responses, configuration and payment info, runs payment processing with callbacks,
 * applies payment options and resets the flow. Every method except getPaymentInfo and getFileName
 * declares PaymentModuleException; getPaymentInfo declares nothing.
 */
package o;

import ch.melrivel.scheme.sdk.model.CombinedPaymentUofResponse;
import ch.melrivel.scheme.sdk.model.FileResolutionType;
import ch.melrivel.scheme.sdk.model.PaymentInformationResponse;
import ch.melrivel.walletapp.lib.modules.operationcontrol.PaymentOptions;
import ch.melrivel.walletapp.lib.modules.payment.PaymentConfig;
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo;
import ch.melrivel.walletapp.lib.modules.payment.PaymentModuleException;
import ch.melrivel.walletapp.lib.modules.payment.implementation.exceptions.PaymentInvalidArgumentException;

import java.util.List;

public interface PaymentFlowController extends PaymentModuleBase {

  void setPaymentInformation(PaymentInformationResponse paymentInformationResponse)
      throws PaymentModuleException;

  void processCombinedPaymentResponse(CombinedPaymentUofResponse combinedPaymentUofResponse)
      throws PaymentModuleException;

  void setPaymentConfig(PaymentConfig paymentConfig) throws PaymentModuleException;

  void setPaymentInfo(PaymentInfo paymentInfo) throws PaymentModuleException;

  /**
   * Overload of setPaymentInfo that adds the startOnResumed flag; what the flag changes is left to
   * the implementing class.
   */
  void setPaymentInfo(PaymentInfo paymentInfo, boolean startOnResumed)
      throws PaymentModuleException;

  void setPaymentEnabled(boolean isEnabled) throws PaymentModuleException;

  PaymentInfo getPaymentInfo();

  void resetPayment() throws PaymentModuleException;

  void resetPayment(PaymentMessage message) throws PaymentModuleException;

  void resetPaymentWithMessage(Object providerContext, PaymentInfo paymentInfo,
      String message, List<String> options, String uofMessage)
      throws PaymentModuleException;

  void processPaymentInfo(Object providerContext, PaymentInfo paymentInfo, String message,
      List<String> options)
      throws PaymentModuleException;

  /**
   * Takes two callbacks, PaymentProcessCallback and UofNavigationCallback, plus a list of payment
   * method strings. activity and uofCreationInfo are typed Object, so the compiler does not check
   * what kind of value callers pass.
   */
  void processPayment(Object activity, PaymentInfo paymentInfo,
      String uofMessage,
      Object uofCreationInfo,
      PaymentProcessCallback processCallback, UofNavigationCallback uofNavigationCallback, List<String>
      paymentMethods) throws PaymentModuleException;

  void processPaymentOptions(PaymentOptions paymentOptions) throws PaymentModuleException;

  /**
   * Returns a String for the given PaymentInfo and FileResolutionType. It is the only method here
   * that declares PaymentInvalidArgumentException rather than PaymentModuleException.
   */
  String getFileName(PaymentInfo paymentInfo, FileResolutionType fileResolutionType)
      throws PaymentInvalidArgumentException;
}
