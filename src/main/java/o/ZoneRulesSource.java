/*
 * Keeps a global registry that maps each time-zone ID to the source providing its rules. Sources
 * found when the class loads go into a provider list, and registerProvider claims each of a
 * source's IDs in the ID map. getRules looks up the owning source and asks it for the rules, so it
 * only finds IDs that went through registerProvider.
 */
package o;

import java.time.zone.ZoneRules;
import java.time.zone.ZoneRulesException;

import java.security.AccessController;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ZoneRulesSource {
    private static final CopyOnWriteArrayList providers = new CopyOnWriteArrayList<>();
    /**
     * Sized for 512 entries with concurrency level 2; putIfAbsent makes each ID claim atomic, so
     * two sources can't both own one ID.
     */
    private static final ConcurrentHashMap providersByZoneId = new ConcurrentHashMap<>(512, 0.75F, 2);

    protected abstract ZoneRules provideRules(String str);

    protected abstract Set provideZoneIds();

    // Collects the providers available at class initialization.
    static {
        ArrayList list = new ArrayList<>();
        AccessController.doPrivileged(new ZoneProviderLoader(list));
        providers.addAll(list);
    }

    protected ZoneRulesSource() {
    }

    public static HashSet getAvailableZoneIds() {
        // Returns a copy, so later registrations don't change a set already handed out.
        return new HashSet(providersByZoneId.keySet());
    }

    public static ZoneRules getRules(String str) {
        Objects.requireNonNull(str, "zoneId");
        ConcurrentHashMap concurrentHashMap = providersByZoneId;
        ZoneRulesSource zoneRulesSource = (ZoneRulesSource) concurrentHashMap.get(str);
        if (zoneRulesSource != null) {
            return zoneRulesSource.provideRules(str);
        }
        // An empty map gets its own message, because no source has registered at all, not just
        // this ID.
        if (concurrentHashMap.isEmpty()) {
            throw new ZoneRulesException("No time-zone data files registered");
        }
        StringBuilder sb = new StringBuilder("Unknown time-zone ID: ");
        sb.append(str);
        throw new ZoneRulesException(sb.toString());
    }

    public static void registerProvider(ZoneRulesSource zoneRulesSource) {
        Objects.requireNonNull(zoneRulesSource, "provider");
        for (String str : (Set<String>) zoneRulesSource.provideZoneIds()) {
            Objects.requireNonNull(str, "zoneId");
            // A clash with an ID already owned throws, and this source is then not added to the
            // provider list.
            if (((ZoneRulesSource) providersByZoneId.putIfAbsent(str, zoneRulesSource)) != null) {
                StringBuilder sb = new StringBuilder("Unable to register zone as one already registered with that ID: ");
                sb.append(str);
                sb.append(", currently loading from provider: ");
                sb.append(zoneRulesSource);
                throw new ZoneRulesException(sb.toString());
            }
        }
        providers.add(zoneRulesSource);
    }
}
