/*
 * Resolves a ClassId to a compiler descriptor by looking up the first path segment in its
 * package's member scope, then each later segment in the previous class's inner-class scope.
 * resolveClassifier searches the module's resolution anchor before the given module. The
 * ClassDescriptor overloads narrow that result, and the three-argument one asks NotFoundClasses
 * for a descriptor when lookup gives null.
 */
package o

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.resolve.ResolutionAnchorProviderKt

fun resolveClassifier(
    context: ModuleDescriptor, classId: ClassId,
): ClassifierDescriptor? {
    // Finds the top-level class in the package scope, then walks down through its inner classes.
    fun findIn(target: ModuleDescriptor): ClassifierDescriptor? {
        val outerModuleScope = target.getPackage(classId.packageFqName)

        val qualifiedClassName = classId.relativeClassName

        val parts = qualifiedClassName.pathSegments()

        var descriptor: ClassifierDescriptor = outerModuleScope.memberScope.getContributedClassifier(
            parts.first(), NoLookupLocation.FROM_DESERIALIZATION
        ) ?: return null

        // subList(1, size) skips the segment already resolved, so for A.B.C this looks up B inside
        // A, then C inside B; a top-level class gives an empty list and returns at once.
        for (innerPart in parts.subList(1, parts.size)) {
            // Only a ClassDescriptor has an inner-class scope, so any other classifier at an outer
            // segment ends the lookup with null.
            if (descriptor !is ClassDescriptor) return null
            descriptor = descriptor.unsubstitutedInnerClassesScope.getContributedClassifier(
                innerPart, NoLookupLocation.FROM_DESERIALIZATION,
            ) as? ClassDescriptor ?: return null
        }
        return descriptor
    }

    val module = ResolutionAnchorProviderKt.getResolutionAnchorIfAny(context)

    // The found module is searched first, the given context is the fallback.
    return if (module == null) {
        findIn(context)
    } else {
        // A null from the anchor leads to a second search in context.
        findIn(module) ?: findIn(context)
    }
}

fun resolveDescriptor(
    context: ModuleDescriptor, classId: ClassId,
): ClassDescriptor? {
    // A classifier that is not a ClassDescriptor yields null here.
    return resolveClassifier(context, classId) as? ClassDescriptor
}

fun resolveDescriptor(
    context: ModuleDescriptor,
    classId: ClassId,
    resolver: NotFoundClasses
): ClassDescriptor? {
    // NotFoundClasses is consulted only when normal resolution gives null.
    resolveDescriptor(context, classId)?.let {
        return it
    }
    // One zero for the class and for each of its outer classes.
    return resolver.getClass(
        classId,
        generateSequence(classId, ClassId::getOuterClassId).map { 0 }.toList()
    )
}
