/*
 * Adds no members to BaseClientApi; it only names a separate type.
 */
package app;

public interface TabsClientApi extends BaseClientApi {}
