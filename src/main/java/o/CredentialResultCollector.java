/*
 * Holds, in final fields, a nullability qualifier, a mutability qualifier and two flags,
 * warning-only and migration. The three-argument constructor leaves migration false. A single
 * shared instance with both qualifiers null and both flags false is returned by getEmpty.
 */
package o;

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.MutabilityQualifier;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier;

public final class CredentialResultCollector {

    public static final Companion COMPANION = new Companion((byte) 0);

    /**
     * Either qualifier may be null; the empty instance uses null for both.
     */
    final NullabilityQualifier qualifier;

    final MutabilityQualifier mutability;
    final boolean forWarningOnly;
    final boolean useMigration;
    /**
     * Created once when the class loads, so every getEmpty call returns this same object.
     */
    private static final CredentialResultCollector EMPTY = new CredentialResultCollector(null, null, false);

    public CredentialResultCollector(
        NullabilityQualifier qualifier,
        MutabilityQualifier mutability,
        boolean forWarningOnly) {
        this(qualifier, mutability, forWarningOnly, false);
    }

    public CredentialResultCollector(NullabilityQualifier qualifier, MutabilityQualifier mutability, boolean forWarningOnly, boolean useMigration) {
        this.qualifier = qualifier;
        this.mutability = mutability;
        this.forWarningOnly = forWarningOnly;
        this.useMigration = useMigration;
    }

    public static final CredentialResultCollector getEmpty() {
        return EMPTY;
    }

    public static final class Companion {
        public Companion(byte b) {
            this();
        }

        private Companion() {
        }
    }


}
