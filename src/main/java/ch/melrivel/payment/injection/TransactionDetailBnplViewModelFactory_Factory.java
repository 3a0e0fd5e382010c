/*
 * Creates TransactionDetailBnplViewModelFactory objects from five providers: the
 * BnplDetailsService, AnalyticsService, CurrencyFormatter, TransactionTitle and BnplSettings. The
 * constructor or create stores the providers. Each get() resolves all five in that order and
 * passes them to newInstance, which calls the constructor, so each get() returns a new instance.
 */
package ch.melrivel.payment.injection;

import javax.inject.Provider;

import common.AnalyticsService;
import common.BnplDetailsService;
import common.BnplSettings;
import common.CurrencyFormatter;
import common.TransactionTitle;

import dagger.internal.Factory;

public final class TransactionDetailBnplViewModelFactory_Factory implements Factory<TransactionDetailBnplViewModelFactory> {
  private final Provider<BnplDetailsService> detailsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<TransactionTitle> titleProvider;

  private final Provider<BnplSettings> bnplSettingsProvider;

  public TransactionDetailBnplViewModelFactory_Factory(
      Provider<BnplDetailsService> detailsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<TransactionTitle> titleProvider,
      Provider<BnplSettings> bnplSettingsProvider) {
    this.detailsServiceProvider = detailsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.titleProvider = titleProvider;
    this.bnplSettingsProvider = bnplSettingsProvider;
  }

  @Override
  public final TransactionDetailBnplViewModelFactory get() {
    // Each provider is asked once per call, in field order; no value is checked for null or kept
    // between calls.
    return newInstance(detailsServiceProvider.get(), analyticsServiceProvider.get(), currencyFormatterProvider.get(), titleProvider.get(), bnplSettingsProvider.get());
  }

  /**
   * Forwards the five providers unchanged, in the same order, to the constructor; nothing is
   * cached, so each call gives a separate factory.
   */
  public static TransactionDetailBnplViewModelFactory_Factory create(
      Provider<BnplDetailsService> detailsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<TransactionTitle> titleProvider,
      Provider<BnplSettings> bnplSettingsProvider) {
    return new TransactionDetailBnplViewModelFactory_Factory(detailsServiceProvider, analyticsServiceProvider, currencyFormatterProvider, titleProvider, bnplSettingsProvider);
  }

  /**
   * Lets callers that already hold the five values skip the providers; the arguments are
   * positional and follow the same order get() uses.
   */
  public static TransactionDetailBnplViewModelFactory newInstance(
      BnplDetailsService detailsService, AnalyticsService analyticsService, CurrencyFormatter currencyFormatter,
      TransactionTitle title, BnplSettings bnplSettings) {
    return new TransactionDetailBnplViewModelFactory(detailsService, analyticsService, currencyFormatter, title, bnplSettings);
  }
}
