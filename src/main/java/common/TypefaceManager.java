package common;

/**
 * Manages the typefaces of its repository.
 */
public final class TypefaceManager {
    private final TypefaceRepository repository;

    public TypefaceManager(TypefaceRepository repository) {
        this.repository = repository;
    }
}
