/*
 * Converts Java annotation enum arguments, given by their entry names, into Kotlin constant values
 * for the built-in annotation target and retention enums. annotationsOf expands each argument into
 * zero or more Kotlin targets and wraps them in an array value. The array's element type is
 * resolved later by FragmentAnnotationLookup. annotationOf maps a single argument to one retention
 * value. Both methods look only at the entry name string.
 */
package o

import java.util.EnumSet
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.KotlinRetention
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.KotlinTarget
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationArgument
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaEnumValueAnnotationArgument
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ArrayValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue

/**
 * Maps Java annotation target and retention names to their Kotlin counterparts.
 */
object AnnotationTargets {
   /**
    * PACKAGE maps to an empty set, so it adds no Kotlin target. TYPE expands to two targets and
    * METHOD to three. For example, the arguments TYPE and FIELD give the two TYPE targets followed
    * by FIELD, because flatMap keeps the order of the arguments.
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
    * Names must match exactly, including case. Java's CLASS retention becomes Kotlin BINARY, not a
    * Kotlin value named CLASS.
    */
   private val retentionsByName: Map<String, KotlinRetention> = mapOf(
      "RUNTIME" to KotlinRetention.RUNTIME,
      "CLASS" to KotlinRetention.BINARY,
      "SOURCE" to KotlinRetention.SOURCE
   )

   /**
    * Duplicate arguments are not merged, so METHOD listed twice yields six entries. Each entry is
    * an EnumValue of the top-level annotation target class, named after the KotlinTarget constant.
    */
   @JvmStatic
   fun annotationsOf(annotations: List<JavaAnnotationArgument>): ConstantValue<*> {
      // Only JavaEnumValueAnnotationArgument arguments are read; unknown or null names contribute nothing, so an
      // empty or unmatched list yields an empty sequence.
      val targets = annotations
         .filterIsInstance<JavaEnumValueAnnotationArgument>()
         .flatMap { sessionEnumTargets[it.entryName?.asString()] ?: emptySet() }
         .map { EnumValue(ClassId.topLevel(StandardNames.FqNames.annotationTarget), Name.identifier(it.name)) }
      // The second argument is a function from a module descriptor to the element type. It is
      // handed over here, not called.
      return ArrayValue(targets, FragmentAnnotationLookup)
   }

   @JvmStatic
   fun annotationOf(annotation: JavaAnnotationArgument): ConstantValue<*>? {
      // Returns null when the argument is not a JavaEnumValueAnnotationArgument or its name is not one of the three
      // known retentions.
      val retention = (annotation as? JavaEnumValueAnnotationArgument)?.let { retentionsByName[it.entryName?.asString()] } ?: return null
      // The name comes from the Kotlin constant, so a Java CLASS argument yields the entry BINARY.
      return EnumValue(ClassId.topLevel(StandardNames.FqNames.annotationRetention), Name.identifier(retention.name))
   }
}
