package common;

/**
 * Repository of typefaces.
 */
public interface TypefaceRepository {
}
