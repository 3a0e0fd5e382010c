/*
 * Declares an abstract binding through which requests for Configuration are met by
 * ConfigurationImpl.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import o.Configuration;
import o.ConfigurationImpl;

public abstract class ConfigurationModule {
    public abstract Configuration bindConfiguration(final ConfigurationImpl configuration);
}
