/*
 * Supplies the element type for the array built in AnnotationTargets.annotationsOf. Given a
 * module, it finds the built-in target annotation class and returns the declared type of its
 * allowed-targets parameter. The lookup runs again on every invocation, and nothing is cached.
 */
package o

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorUtilKt
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.components.DescriptorResolverUtils
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

/**
 * Resolves the type of the allowed-targets parameter of the built-in target annotation,
 * falling back to an error type when it cannot be found.
 */
object FragmentAnnotationLookup : (ModuleDescriptor) -> KotlinType {
   override fun invoke(module: ModuleDescriptor): KotlinType {
      // This is the name of the parameter to look up, taken from the mapper's internal accessor.
      val allowedTargets = JavaAnnotationMapper.INSTANCE.`getTARGET_ANNOTATION_ALLOWED_TARGETS$descriptors_jvm`()
      // The class is resolved in the built-ins module rather than in the module that was passed
      // in.
      val targetClass = DescriptorUtilKt.resolveClassByFqName(
         module.builtIns.builtInsModule,
         StandardNames.FqNames.target,
         NoLookupLocation.FROM_BUILTINS
      )
      // The !! throws if the target class cannot be resolved. Only a missing parameter reaches the
      // error-type fallback below.
      val parameter = DescriptorResolverUtils.getAnnotationParameterByName(allowedTargets, targetClass!!)
      return parameter?.type
         ?: (ErrorUtils.createErrorType(ErrorTypeKind.UNMAPPED_ANNOTATION_TARGET_TYPE) as KotlinType)
   }
}
