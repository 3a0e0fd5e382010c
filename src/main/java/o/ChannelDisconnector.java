package o;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind;

public final class ChannelDisconnector {
    public final PackageScopeProvider packageProvider;
    private final SourceClassResolver sourceResolver;

    public ChannelDisconnector(PackageScopeProvider c, SourceClassResolver deserializedDescriptorResolverByClassId) {
        NullChecks.checkParameter(c, "");
        NullChecks.checkParameter(deserializedDescriptorResolverByClassId, "");
        this.packageProvider = c;
        this.sourceResolver = deserializedDescriptorResolverByClassId;
    }

    /**
     * Source classes with a name go to sourceResolver. Nested classes are looked up by name in
     * their recursively resolved outer class. Top-level classes are looked up in the first package
     * under the parent name. Returns null when any step finds nothing.
     */
    public final ClassDeclaration resolveClass(ClassModel classifiersignatureproviderimpl) {
        NullChecks.checkParameter(classifiersignatureproviderimpl, "");
        QualifiedName child = classifiersignatureproviderimpl.getQualifiedName();
        // A named SOURCE class takes this path even when it is nested.
        if (child != null && classifiersignatureproviderimpl.getOriginKind() == LightClassOriginKind.SOURCE) {
            return sourceResolver.resolve(child);
        } else {
            ClassModel parent = classifiersignatureproviderimpl.getOuterClass();
            ClassDeclaration declareddescriptor = null;
            if (parent != null) {
                ClassDeclaration parentDescriptor = this.resolveClass(parent);
                Scope memberscope;
                if (parentDescriptor != null) {
                    memberscope = parentDescriptor.getInnerScope();
                } else {
                    memberscope = null;
                }

                Classifier classifier;
                if (memberscope != null) {
                    classifier = memberscope.getClassifier(classifiersignatureproviderimpl.getName(), (LookupSite) NoLookupLocation.FROM_JAVA_LOADER);
                } else {
                    classifier = null;
                }

                // A classifier that is not a ClassDeclaration also gives null.
                return classifier instanceof ClassDeclaration ? (ClassDeclaration) classifier : declareddescriptor;
            } else {
                // A top-level class without a qualified name cannot be located.
                if (child == null) {
                    return null;
                } else {
                    PackageScopeProvider provider = this.packageProvider;
                    QualifiedName ownerkt = child.parent();
                    NullChecks.checkValue(ownerkt, "");
                    List packages = provider.getPackages(ownerkt);
                    NullChecks.checkParameter(packages, "");
                    // Only the first package is searched, and an empty list gives null.
                    PackageScope packageScope = (PackageScope) (packages.isEmpty() ? null : packages.get(0));
                    return packageScope != null ? packageScope.findClass(classifiersignatureproviderimpl) : declareddescriptor;
                }
            }
        }
    }
}
