package common;

/**
 * Decoration that the decor factory provides.
 */
public final class Decor {
    public Decor() {
    }
}
