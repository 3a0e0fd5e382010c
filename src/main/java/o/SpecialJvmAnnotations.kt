/*
 * Keeps a fixed, insertion-ordered set of six annotation ClassIds and a single ClassId for the
 * repeatable annotation, each built with ClassId.topLevel and returned by accessor functions. The
 * one-argument ICustomTabsCallback overload visits a binary class's class-level annotations with a
 * callback visitor. It reports whether any of them is the repeatable-container meta annotation.
 */
package o

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.load.java.JvmAbi
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.ClassId

/**
 * Holds a fixed set of entries and a single entry, all built through ClassId.topLevel.
 */
object SpecialJvmAnnotations {
    private val extraCallbackWithResult: ClassId =
        ClassId.topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION)

    /**
     * mapTo into a LinkedHashSet keeps the listed order in the resulting set.
     */
    private val ICustomTabsCallback : Set<ClassId> =
        setOf(
            JvmAnnotationNames.METADATA_FQ_NAME,
            JvmAnnotationNames.JETBRAINS_NOT_NULL_ANNOTATION,
            JvmAnnotationNames.JETBRAINS_NULLABLE_ANNOTATION,
            JvmAnnotationNames.TARGET_ANNOTATION,
            JvmAnnotationNames.RETENTION_ANNOTATION,
            JvmAnnotationNames.DOCUMENTED_ANNOTATION,
            ).mapTo(LinkedHashSet()) { ClassId.topLevel(it) }

    /**
     * The no-argument overload returns the set, while the overload taking a class performs the
     * annotation check.
     */
    fun ICustomTabsCallback() : Set<ClassId> {
        return ICustomTabsCallback
    }

    fun onMessageChannelReady() : ClassId {
        return extraCallbackWithResult
    }

    /**
     * Walks the entries of authPrompt and reports true if any id equals
     * JvmAbi's REPEATABLE_ANNOTATION_CONTAINER_META_ANNOTATION.
     */
    fun ICustomTabsCallback(authPrompt: KotlinJvmBinaryClass) : Boolean {
        // The visitor closure sets this flag, which stays false when no annotation matches or the
        // class has none.
        var hasEldestCertAsTrustAnchor = false

        authPrompt.loadClassAnnotations(object : KotlinJvmBinaryClass.AnnotationVisitor {
            override fun visitEnd() {
                // ignore
            }

            override fun visitAnnotation(
                id: ClassId,
                authentication: SourceElement
            ): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
                if (id == JvmAbi.INSTANCE.getREPEATABLE_ANNOTATION_CONTAINER_META_ANNOTATION()) {
                    hasEldestCertAsTrustAnchor = true
                }
                // Returning null supplies no argument visitor, so the annotation's arguments are
                // never read.
                return null
            }
        }, null)

        return hasEldestCertAsTrustAnchor
    }
}
