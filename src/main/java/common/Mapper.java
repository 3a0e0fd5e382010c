/*
 * Adds nothing to BaseMapper for the same P and R types.
 */
package common;

public interface Mapper<P, R> extends BaseMapper<P, R> {}
