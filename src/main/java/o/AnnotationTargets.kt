package o

import java.util.EnumSet
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.KotlinRetention
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.KotlinTarget

/**
 * Maps Java annotation target and retention names to their Kotlin counterparts.
 */
object AnnotationTargets {
   /**
    * Java TYPE becomes both CLASS and FILE, METHOD becomes function plus both property accessors,
    * and PACKAGE maps to an empty set, so it adds no Kotlin target.
    */
   private val sessionEnumTargets: Map<String, EnumSet<KotlinTarget>> = mapOf(
      "PACKAGE" to EnumSet.noneOf(KotlinTarget::class.java),
      "TYPE" to EnumSet.of(KotlinTarget.CLASS, KotlinTarget.FILE),
      "ANNOTATION_TYPE" to EnumSet.of(KotlinTarget.ANNOTATION_CLASS),
      "TYPE_PARAMETER" to EnumSet.of(KotlinTarget.TYPE_PARAMETER),
      "FIELD" to EnumSet.of(KotlinTarget.FIELD),
      "LOCAL_VARIABLE" to EnumSet.of(KotlinTarget.LOCAL_VARIABLE),
      "PARAMETER" to EnumSet.of(KotlinTarget.VALUE_PARAMETER),
      "CONSTRUCTOR" to EnumSet.of(KotlinTarget.CONSTRUCTOR),
      "METHOD" to EnumSet.of(KotlinTarget.FUNCTION, KotlinTarget.PROPERTY_GETTER, KotlinTarget.PROPERTY_SETTER),
      "TYPE_USE" to EnumSet.of(KotlinTarget.TYPE)
   )
   /**
    * Java CLASS retention corresponds to Kotlin BINARY; any other name is unmapped.
    */
   private val retentionsByName: Map<String, KotlinRetention> = mapOf(
      "RUNTIME" to KotlinRetention.RUNTIME,
      "CLASS" to KotlinRetention.BINARY,
      "SOURCE" to KotlinRetention.SOURCE
   )

   @JvmStatic
   fun annotationsOf(annotations: List<AnnotationArgument>): AnnotationSequence<*> {
      // Only AnnotatedType arguments are read; unknown or null names contribute nothing, so an
      // empty or unmatched list yields an empty sequence.
      val targets = annotations
         .filterIsInstance<AnnotatedType>()
         .flatMap { sessionEnumTargets[it.name()?.value] ?: emptySet() }
         .map { AnnotationEntry(Name.of(KnownNames.Qualified.annotationTargetEnum), Identifier.of(it.name)) }
      // The sequence is built with FragmentAnnotationLookup as its lookup.
      return ImmutableAnnotationSequence(targets, FragmentAnnotationLookup)
   }

   @JvmStatic
   fun annotationOf(annotation: AnnotationArgument): AnnotationSequence<*>? {
      // Returns null when the argument is not an AnnotatedType or its name is not one of the three
      // known retentions.
      val retention = (annotation as? AnnotatedType)?.let { retentionsByName[it.name()?.value] } ?: return null
      return AnnotationEntry(Name.of(KnownNames.Qualified.annotationRetentionEnum), Identifier.of(retention.name))
   }
}
