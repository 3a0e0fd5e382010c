package o;

/** What o.TitleProviderFactory makes over the title repository it is given. */
public final class TitleService {
    public final TitleRepository repository;

    public TitleService(TitleRepository repository) {
        this.repository = repository;
    }
}
