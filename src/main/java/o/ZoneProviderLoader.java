package o;

import java.security.PrivilegedAction;
import java.util.List;
import java.util.ServiceLoader;

/**
 * Run privileged by ZoneRulesSource's static initializer: adds to the given list every
 * ZoneRulesSource that the class path registers as a service.
 */
final class ZoneProviderLoader implements PrivilegedAction<Object> {
    private final List<ZoneRulesSource> providers;

    ZoneProviderLoader(List<ZoneRulesSource> providers) {
        this.providers = providers;
    }

    @Override
    public Object run() {
        for (ZoneRulesSource provider : ServiceLoader.load(ZoneRulesSource.class, ZoneRulesSource.class.getClassLoader())) {
            providers.add(provider);
        }
        return null;
    }
}
