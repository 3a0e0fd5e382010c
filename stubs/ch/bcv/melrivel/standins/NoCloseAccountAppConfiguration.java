package ch.bcv.melrivel.standins;

import java.util.Collections;
import java.util.Set;

import shared.CloseAccountConfiguration;

/**
 * Stand-in for the white-label issuer's close-account configuration, which is not in the tree: no
 * app and no address, so the white-label close account offers the hotline.
 */
public final class NoCloseAccountAppConfiguration implements CloseAccountConfiguration {
    @Override
    public String closeAccountUrl() {
        return "";
    }

    @Override
    public String appPackageName() {
        return "";
    }

    @Override
    public Set<String> queryParameters() {
        return Collections.emptySet();
    }
}
