package common;

import o.HeaderProvider;

/**
 * The same request headers under the name the authentication requests use.
 */
public interface HeaderSource extends HeaderProvider {
}
