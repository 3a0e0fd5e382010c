/*
 * Immutable value type that pairs a Kotlin package FqName and a member Name with an optional class
 * FqName and an optional scope FqName. equals compares all four fields. The only public
 * constructor passes null for the class and scope and chains through the private constructors,
 * which use Intrinsics to reject a null package or member. toString renders a slash-separated
 * path, and hashCode counts a null part as 0 so it stays consistent with equals.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.name.SpecialNames;

public final class ModuleDescriptor {

    private final FqName packageName;

    private final FqName className;

    private final Name memberName;

    private final FqName scopeName;

    public ModuleDescriptor(FqName packageName, Name memberName) {
        this(packageName, null, memberName);
        Intrinsics.checkNotNullParameter(packageName, "");
        Intrinsics.checkNotNullParameter(memberName, "");
    }

    private ModuleDescriptor(FqName packageName, FqName className, Name memberName) {
        this(packageName, className, memberName, null);
    }

    private ModuleDescriptor(FqName packageName, FqName className, Name memberName, FqName scopeName) {
        String message = "";
        Intrinsics.checkNotNullParameter(packageName, message);
        Intrinsics.checkNotNullParameter(memberName, message);
        this.packageName = packageName;
        this.className = className;
        this.memberName = memberName;
        this.scopeName = scopeName;
    }

    /** Builds "package/path/" followed by the optional class name with a dot and the member name. */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        String message = "";
        // The path prefix is the package's text.
        String packageString = this.packageName.asString();
        Intrinsics.checkNotNullExpressionValue(packageString, message);
        Intrinsics.checkNotNullParameter(packageString, message);
        // Dots become slashes, so package "a.b" with member "f" yields "a/b/f".
        String path = packageString.replace('.', '/');
        Intrinsics.checkNotNullExpressionValue(path, message);
        sb.append(path);
        sb.append("/");
        FqName className = this.className;
        if (className != null) {
            sb.append(className);
            sb.append(".");
        }
        sb.append(this.memberName);
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, message);
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModuleDescriptor)) {
            return false;
        }
        ModuleDescriptor moduleDescriptor = (ModuleDescriptor) obj;
        // Intrinsics.areEqual is null-safe, so two null class names or two null scope names match,
        // in line with hashCode treating null as 0.
        if (!Intrinsics.areEqual(this.packageName, moduleDescriptor.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.className, moduleDescriptor.className)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberName, moduleDescriptor.memberName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scopeName, moduleDescriptor.scopeName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int classHash;
        int hashCode = this.packageName.hashCode();
        FqName className = this.className;
        int scopeHash = 0;
        if (className == null) {
            classHash = 0;
        } else {
            classHash = className.hashCode();
        }
        int memberHash = this.memberName.hashCode();
        FqName scopeName = this.scopeName;
        if (scopeName != null) {
            scopeHash = scopeName.hashCode();
        }
        // Folds the field hashes with multiplier 31 in field order; for example, hashes 1, 0, 2
        // and 0 give ((1*31+0)*31+2)*31+0 = 29853. Int overflow wraps silently.
        return (((((hashCode * 31) + classHash) * 31) + memberHash) * 31) + scopeHash;
    }

    static {
        Intrinsics.checkNotNullExpressionValue(FqName.Companion.topLevel(SpecialNames.LOCAL), "");
    }
}
