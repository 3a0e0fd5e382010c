package o

import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind

/**
 * Resolves the type of the allowed-targets parameter of the built-in target annotation,
 * falling back to an error type when it cannot be found.
 */
object FragmentAnnotationLookup : UnaryFunction<Module, Method> {
   /**
    * The target class is resolved in the built-ins module from builtIns().module(), not in the
    * module passed in directly.
    */
   override fun invoke(module: Module): Method {
      val allowedTargets = AnnotationNames.allowedTargets()
      val targetClass = ClassLookup.resolve(
         module.builtIns().module(),
         KnownNames.Qualified.targetAnnotation,
         NoLookupLocation.FROM_BUILTINS
      )
      // If the allowed-targets parameter is not found, an error type of kind
      // UNMAPPED_ANNOTATION_TARGET_TYPE is returned instead of throwing.
      val parameter = AnnotationParameters.byName(allowedTargets, targetClass)
      return parameter?.type()
         ?: (ErrorTypes.create(ErrorTypeKind.UNMAPPED_ANNOTATION_TARGET_TYPE) as Method)
   }
}
