package ch.melrivel.payment.injection;

import javax.inject.Provider;

import o.BnplRepository;
import o.ConfigSource;
import o.CurrencyFormatter;
import o.DateFormatter;
import o.Factory;
import o.ResourceLoader;

/**
 * Builds TransactionDetailBnplViewModelFactory from five providers. Each get() resolves all five
 * again and returns a new instance, with no caching.
 */
public final class TransactionDetailBnplViewModelFactory_Factory implements Factory<TransactionDetailBnplViewModelFactory> {
  private final Provider<BnplRepository> bnplRepositoryProvider;

  private final Provider<ResourceLoader> resourceLoaderProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<ConfigSource> configSourceProvider;

  /**
   * The parameter order must match newInstance. The types are all distinct, so a mismatch would
   * fail to compile.
   */
  public TransactionDetailBnplViewModelFactory_Factory(
      Provider<BnplRepository> bnplRepositoryProvider,
      Provider<ResourceLoader> resourceLoaderProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<ConfigSource> configSourceProvider) {
    this.bnplRepositoryProvider = bnplRepositoryProvider;
    this.resourceLoaderProvider = resourceLoaderProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.configSourceProvider = configSourceProvider;
  }

  @Override
  public final TransactionDetailBnplViewModelFactory get() {
    return newInstance(bnplRepositoryProvider.get(), resourceLoaderProvider.get(), dateFormatterProvider.get(), currencyFormatterProvider.get(), configSourceProvider.get());
  }

  /**
   * Static entry point equal to the constructor.
   */
  public static TransactionDetailBnplViewModelFactory_Factory create(
      Provider<BnplRepository> bnplRepositoryProvider,
      Provider<ResourceLoader> resourceLoaderProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<ConfigSource> configSourceProvider) {
    return new TransactionDetailBnplViewModelFactory_Factory(bnplRepositoryProvider, resourceLoaderProvider, dateFormatterProvider, currencyFormatterProvider, configSourceProvider);
  }

  /**
   * Builds the factory from resolved instances without providers.
   */
  public static TransactionDetailBnplViewModelFactory newInstance(
      BnplRepository bnplRepository, ResourceLoader resourceLoader, DateFormatter dateFormatter,
      CurrencyFormatter currencyFormatter, ConfigSource configSource) {
    return new TransactionDetailBnplViewModelFactory(bnplRepository, resourceLoader, dateFormatter, currencyFormatter, configSource);
  }
}
