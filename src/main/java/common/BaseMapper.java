package common;

/**
 * Base type of the mappers from P to R; it declares no members of its own.
 */
public interface BaseMapper<P, R> {
}
