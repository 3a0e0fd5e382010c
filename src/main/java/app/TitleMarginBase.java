package app;

/**
 * Base type of the title margin sources; it declares no members of its own.
 */
public interface TitleMarginBase {
}
