/*
 * Empty class whose no-argument constructor is marked for injection, so an injector can create it.
 */
package o;

import javax.inject.Inject;

public class LogoSource {
    @Inject
    public LogoSource() {
    }
}
