package o

import java.lang.annotation.Annotation
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

/**
 * Contains helper methods to wrap/unwrap primitive classes.
 */
internal object PrimitiveClasses {

    /**
     * Unwraps the given class if it is a wrapper of a primitive type.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> unwrapPrimitive(clazz: KClass<T>): Class<T>? {
        val jvmType = (clazz as ClassBasedDeclarationContainer).jClass
        return when {
            jvmType.isPrimitive -> jvmType
            else -> when (jvmType.name) {
                "java.lang.Integer" -> Int::class.javaPrimitiveType
                "java.lang.Float" -> Float::class.javaPrimitiveType
                "java.lang.Short" -> Short::class.javaPrimitiveType
                "java.lang.Character" -> Char::class.javaPrimitiveType
                "java.lang.Boolean" -> Boolean::class.javaPrimitiveType
                "java.lang.Byte" -> Byte::class.javaPrimitiveType
                "java.lang.Long" -> Long::class.javaPrimitiveType
                "java.lang.Void" -> Void.TYPE
                "java.lang.Double" -> Double::class.javaPrimitiveType
                else -> null
            }
        } as Class<T>?
    }

    /**
     * Wraps the given class if it is a primitive type.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> wrapPrimitive(clazz: KClass<T>): Class<T> {
        val jvmType = (clazz as ClassBasedDeclarationContainer).jClass
        return when {
            !jvmType.isPrimitive -> jvmType
            else -> when (jvmType.name) {
                "int" -> Int::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "short" -> Short::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "boolean" -> Boolean::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "void" -> Void::class.javaObjectType
                "double" -> Double::class.javaObjectType
                else -> jvmType
            }
        } as Class<T>
    }

    /**
     * Resolves the type [X] of the given instance of an [Annotation]
     *
     * @param annotation the annotation to resolve the annotation type from
     * @param X annotation type
     * @return the annotation type [KClass]
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <X : Annotation> resolveAnnotation(annotation: X): KClass<out X> =
        Reflection.getOrCreateKotlinClass(annotation.annotationType()) as KClass<out X>
}
