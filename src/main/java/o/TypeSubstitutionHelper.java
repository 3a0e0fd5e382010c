/*
 * Maps the Kotlin annotation names target, retention and mustBeDocumented to their Java
 * counterparts, and builds annotation descriptors for Java annotations. substituteType takes a
 * Kotlin annotation name and an annotated Java element, finds the matching Java annotation and
 * passes it to createSubstitute. createSubstitute then picks the descriptor class from the
 * annotation's class id. Deprecation is handled apart: a Java Deprecated annotation or a Javadoc
 * deprecation marker on the element produces a JavaDeprecatedAnnotationDescriptor. The three
 * parameter names are built once at class load and handed out through static getters.
 */
package o;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaDeprecatedAnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaRetentionAnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaTargetAnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaAnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

/**
 * Maps a few Kotlin annotation names to their Java annotations and builds the matching descriptor
 * for a Java annotation (kotlin-reflect's JavaAnnotationMapper).
 */
public final class TypeSubstitutionHelper {
    public static final TypeSubstitutionHelper INSTANCE = new TypeSubstitutionHelper();
    /**
     * Name of the message parameter. The static initializer fails class loading if Name.identifier
     * returns null, so this field is never null.
     */
    private static final Name MESSAGE_NAME;
    private static final Name ALLOWED_TARGETS_NAME;
    private static final Name VALUE_NAME;
    /**
     * Maps a Kotlin annotation FqName to the Java annotation FqName searched for on the element.
     * Nothing in this class modifies it after the static initializer.
     */
    private static final Map<FqName, FqName> SUBSTITUTIONS;

    static {
        // Each identifier result is null-checked before it is stored, which holds for all three
        // names.
        Name task = Name.identifier("message");
        Intrinsics.checkNotNullExpressionValue(task, "");
        MESSAGE_NAME = task;
        Name task1 = Name.identifier("allowedTargets");
        Intrinsics.checkNotNullExpressionValue(task1, "");
        ALLOWED_TARGETS_NAME = task1;
        Name task2 = Name.identifier("value");
        Intrinsics.checkNotNullExpressionValue(task2, "");
        VALUE_NAME = task2;
        // Each Kotlin annotation name is paired with the Java annotation it is looked up by
        Pair[] pairs = new Pair[3];
        FqName targetName = StandardNames.FqNames.target;
        FqName targetType = JvmAnnotationNames.TARGET_ANNOTATION;
        pairs[0] = new Pair<>(targetName, targetType);
        FqName retentionName = StandardNames.FqNames.retention;
        FqName retentionType = JvmAnnotationNames.RETENTION_ANNOTATION;
        pairs[1] = new Pair<>(retentionName, retentionType);
        FqName documentedName = StandardNames.FqNames.mustBeDocumented;
        FqName documentedType = JvmAnnotationNames.DOCUMENTED_ANNOTATION;
        pairs[2] = new Pair<>(documentedName, documentedType);
        // Only target, retention and documented are in this map; a name outside it makes
        // substituteType return null.
        SUBSTITUTIONS = MapsKt.mapOf(pairs);
    }

    /**
     * INSTANCE is the only instance; every member used by callers is static.
     */
    private TypeSubstitutionHelper() {
    }

    public static Name messageName() {
        return MESSAGE_NAME;
    }

    public static Name allowedTargetsName() {
        return ALLOWED_TARGETS_NAME;
    }

    public static Name valueName() {
        return VALUE_NAME;
    }

    /**
     * Picks the descriptor by the annotation's class, testing target, retention, documented, then
     * deprecated; deprecated yields null. The flag only reaches LazyJavaAnnotationDescriptor, used
     * for every other annotation.
     */
    public static AnnotationDescriptor createSubstitute(JavaAnnotation e, LazyJavaResolverContext color, boolean z) {
        Intrinsics.checkNotNullParameter(e, "");
        Intrinsics.checkNotNullParameter(color, "");
        ClassId constructor = e.getClassId();
        // The comparisons run in order and the first match wins, each against a fresh ClassId
        // built from the Java annotation's FqName. For example, a Documented annotation fails the
        // target and retention tests. It then gets a JavaAnnotationDescriptor tagged with Kotlin's
        // mustBeDocumented name.
        return Intrinsics.areEqual(constructor, ClassId.topLevel(JvmAnnotationNames.TARGET_ANNOTATION))
                ? (AnnotationDescriptor) new JavaTargetAnnotationDescriptor(e, color)
                : Intrinsics.areEqual(constructor, ClassId.topLevel(JvmAnnotationNames.RETENTION_ANNOTATION))
                ? (AnnotationDescriptor) new JavaRetentionAnnotationDescriptor(e, color)
                : Intrinsics.areEqual(constructor, ClassId.topLevel(JvmAnnotationNames.DOCUMENTED_ANNOTATION))
                ? (AnnotationDescriptor) new JavaAnnotationDescriptor(color, e, StandardNames.FqNames.mustBeDocumented)
                : Intrinsics.areEqual(constructor, ClassId.topLevel(JvmAnnotationNames.DEPRECATED_ANNOTATION)) ? null
                : (AnnotationDescriptor) new LazyJavaAnnotationDescriptor(color, e, z);
    }

    /**
     * Deprecated is tested first because it is not in SUBSTITUTIONS. If that test does not return,
     * the map lookup for deprecated misses and the result is null.
     */
    public static AnnotationDescriptor substituteType(FqName task, JavaAnnotationOwner fragment, LazyJavaResolverContext color) {
        Intrinsics.checkNotNullParameter(task, "");
        Intrinsics.checkNotNullParameter(fragment, "");
        Intrinsics.checkNotNullParameter(color, "");
        // Example: the deprecated name on an element that has no Java Deprecated annotation but is
        // deprecated in Javadoc returns a descriptor built with a null annotation.
        if (Intrinsics.areEqual(task, StandardNames.FqNames.deprecated)) {
            FqName deprecatedType = JvmAnnotationNames.DEPRECATED_ANNOTATION;
            Intrinsics.checkNotNullExpressionValue(deprecatedType, "");
            JavaAnnotation e = fragment.findAnnotation(deprecatedType);
            // Either source is enough on its own; e is null here when only the Javadoc marks
            // deprecation.
            if (e != null || fragment.isDeprecatedInJavaDoc()) return (AnnotationDescriptor) new JavaDeprecatedAnnotationDescriptor(e, color);
        }
        // An unmapped name, such as any unrelated annotation, yields null without searching the
        // element.
        FqName task1 = SUBSTITUTIONS.get(task);
        AnnotationDescriptor result = null;
        if (task1 != null) {
            JavaAnnotation e = fragment.findAnnotation(task1);
            // Each Java name in the map matches one of createSubstitute's first three branches, so
            // the false flag has no effect on this path.
            if (e != null) result = createSubstitute(e, color, false);
        }
        // Null when the name is unmapped or the element lacks the mapped annotation.
        return result;
    }
}
