/*
 * Turns a Java class model into a Kotlin class descriptor, or null when it can't be resolved.
 * Classes of source origin that have a qualified name are looked up in the resolver cache. Nested
 * classes are found by resolving the outer class first, recursively, and then looking up the
 * simple name in that class's inner-classes scope. Top-level classes are looked up in the first
 * package fragment of their parent package.
 */
package o;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public final class ChannelDisconnector {
    /**
     * Supplies the package fragments searched for top-level classes.
     */
    public final LazyJavaPackageFragmentProvider packageProvider;
    /**
     * Cache that answers for classes of source origin.
     */
    private final JavaResolverCache sourceResolver;

    public ChannelDisconnector(LazyJavaPackageFragmentProvider c, JavaResolverCache deserializedDescriptorResolverByClassId) {
        Intrinsics.checkNotNullParameter(c, "");
        Intrinsics.checkNotNullParameter(deserializedDescriptorResolverByClassId, "");
        this.packageProvider = c;
        this.sourceResolver = deserializedDescriptorResolverByClassId;
    }

    public final ClassDescriptor resolveClass(JavaClass classifiersignatureproviderimpl) {
        Intrinsics.checkNotNullParameter(classifiersignatureproviderimpl, "");
        FqName child = classifiersignatureproviderimpl.getFqName();
        // Both conditions must hold. A source class without a qualified name falls through to the
        // outer-class and package paths.
        if (child != null && classifiersignatureproviderimpl.getLightClassOriginKind() == LightClassOriginKind.SOURCE) {
            return sourceResolver.getClassResolvedFromSource(child);
        } else {
            JavaClass parent = classifiersignatureproviderimpl.getOuterClass();
            // Stays null, so it is the fallback whenever a lookup below finds nothing.
            ClassDescriptor declareddescriptor = null;
            if (parent != null) {
                // Recursion climbs the outer-class chain until it reaches a top-level class, one
                // call per nesting level. A null at any level makes every inner level null too.
                ClassDescriptor parentDescriptor = this.resolveClass(parent);
                MemberScope memberscope;
                if (parentDescriptor != null) {
                    memberscope = parentDescriptor.getUnsubstitutedInnerClassesScope();
                } else {
                    memberscope = null;
                }

                ClassifierDescriptor classifier;
                if (memberscope != null) {
                    classifier = memberscope.getContributedClassifier(classifiersignatureproviderimpl.getName(), (LookupLocation) NoLookupLocation.FROM_JAVA_LOADER);
                } else {
                    classifier = null;
                }

                // A classifier that is not a class descriptor also gives null.
                return classifier instanceof ClassDescriptor ? (ClassDescriptor) classifier : declareddescriptor;
            } else {
                // A top-level class with no qualified name has no package to search.
                if (child == null) {
                    return null;
                } else {
                    LazyJavaPackageFragmentProvider provider = this.packageProvider;
                    // For a class named a.b.C, the package searched is a.b.
                    FqName ownerkt = child.parent();
                    Intrinsics.checkNotNullExpressionValue(ownerkt, "");
                    List packages = provider.getPackageFragments(ownerkt);
                    Intrinsics.checkNotNullParameter(packages, "");
                    // Only the first fragment is consulted. An empty list gives null.
                    LazyJavaPackageFragment packageScope = (LazyJavaPackageFragment) (packages.isEmpty() ? null : packages.get(0));
                    return packageScope != null ? packageScope.findClassifierByJavaClass$descriptors_jvm(classifiersignatureproviderimpl) : declareddescriptor;
                }
            }
        }
    }
}
