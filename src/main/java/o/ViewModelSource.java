package o;

/**
 * Where a NewTabHandler's view models come from; no member is called.
 */
public interface ViewModelSource {
}
