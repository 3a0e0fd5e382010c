/*
 * Immutable node linking one RequestMethod to the next holder, forming a chain.
 */
package app;

final class ConfigHolder {
    final RequestMethod requestMethod;
    final ConfigHolder next;

    public ConfigHolder(RequestMethod requestMethod, ConfigHolder next) {
        this.requestMethod = requestMethod;
        this.next = next;
    }
}
