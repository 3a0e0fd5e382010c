package o;

/**
 * The app's page in the store, which an update dialog opens.
 */
public interface StoreUrlProvider {
    String getStoreUrl();
}
