/*
 * Wraps a protobuf version requirement table. The Companion's create returns the shared EMPTY
 * instance when the table has no requirements and a new instance otherwise. Callers reach create
 * through Companion and the shared empty value through empty().
 */
package o;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public final class VersionRequirements {
    public static final Companion Companion = new Companion((byte) 0);
    private static final VersionRequirements EMPTY = new VersionRequirements(EmptyList.INSTANCE);

    private VersionRequirements() {
    }

    public VersionRequirements(List list) {
        this();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public static VersionRequirements create(ProtoBuf.VersionRequirementTable versionRequirementTable) {
            // An empty table returns the EMPTY singleton instead of a new object, so any two
            // results built from empty tables are the same reference.
            if (versionRequirementTable.getRequirementList().size() == 0) {
                return VersionRequirements.empty();
            }
            List<ProtoBuf.VersionRequirement> requirementList = versionRequirementTable.getRequirementList();
            return new VersionRequirements(requirementList);
        }
    }

    public static final VersionRequirements empty() {
        return EMPTY;
    }
}
