package o;

import java.util.Map;

/**
 * Holds the given map as is, keyed by Integer position, after NullChecks.checkParameter.
 */
public final class CredentialMap {
    public final Map<Integer, Class2BiometricOrCredentialAuthExtensionsKt$authenticate$2$1> mutableConfigs;

    public CredentialMap(Map<Integer, Class2BiometricOrCredentialAuthExtensionsKt$authenticate$2$1> map) {
        NullChecks.checkParameter(map, "");
        this.mutableConfigs = map;
    }
}
