package o;

/**
 * What LocalRepositoryFactory makes over its data source; no caller reads a member of it.
 */
public final class LocalRepository {
    final LocalDataSource dataSource;

    public LocalRepository(LocalDataSource dataSource) {
        this.dataSource = dataSource;
    }
}
