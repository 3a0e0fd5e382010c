package o;

/**
 * The data source a LocalRepository reads; no member is called.
 */
public interface LocalDataSource {
}
