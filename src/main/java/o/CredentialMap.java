package o;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers;

/**
 * kotlin-reflect's TypeEnhancementInfo: the type qualifiers by type position, the map held as is
 * after Intrinsics.checkNotNullParameter.
 */
public final class CredentialMap {
    public final Map<Integer, JavaTypeQualifiers> mutableConfigs;

    public CredentialMap(Map<Integer, JavaTypeQualifiers> map) {
        Intrinsics.checkNotNullParameter(map, "");
        this.mutableConfigs = map;
    }
}
