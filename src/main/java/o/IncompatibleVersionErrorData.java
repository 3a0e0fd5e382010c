/*
 * Immutable value pairing an actual and an expected version of any type T with a file path and a
 * ClassId. The path and ClassId must be non-null, but either version may be null. equals, hashCode
 * and toString all cover the four fields, so two instances are equal only when every field
 * matches.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class IncompatibleVersionErrorData<T> {
    private final T actualVersion;
    private final T expectedVersion;
    private final String filePath;
    private final ClassId classId;

    public IncompatibleVersionErrorData(T actualVersion, T expectedVersion, String str, ClassId classId) {
        // Both checks throw before any field is assigned, so an instance with a null path or
        // ClassId is never built.
        Intrinsics.checkNotNull((Object) str, "");
        Intrinsics.checkNotNull((Object) classId, "");
        this.actualVersion = actualVersion;
        this.expectedVersion = expectedVersion;
        this.filePath = str;
        this.classId = classId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IncompatibleVersionErrorData)) {
            return false;
        }

        // The raw cast is enough because the fields are compared as plain Objects, whatever T is.
        IncompatibleVersionErrorData other = (IncompatibleVersionErrorData) obj;
        if (!Intrinsics.areEqual(this.actualVersion, other.actualVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expectedVersion, other.expectedVersion)) {
            return false;
        }

        if (!Intrinsics.areEqual((Object) this.filePath, (Object) other.filePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.classId, other.classId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        T t = this.actualVersion;
        // Field hashes are folded with multiplier 31 in field order, and a null version counts as
        // 0; e.g. actual null and expected hash 5 give ((5 + 0) * 31 + path hash) * 31 + classId
        // hash.
        int hashCode = (t == null ? 0 : t.hashCode()) * 31;
        T t2 = this.expectedVersion;
        if (t2 != null) {
            i = t2.hashCode();
        }
        return (((i + hashCode) * 31) + this.filePath.hashCode()) * 31 + this.classId.hashCode();
    }

    @Override
    public final String toString() {
        return "IncompatibleVersionErrorData(actualVersion=" + this.actualVersion + ", expectedVersion=" + this.expectedVersion + ", filePath=" + this.filePath + ", classId=" + this.classId + ')';
    }
}
