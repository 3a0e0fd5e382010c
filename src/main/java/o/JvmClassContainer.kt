package o

import kotlin.reflect.KDeclarationContainer as DeclarationContainer

/**
 * This adds the Java Class object behind this container.
 */
interface JvmClassContainer : DeclarationContainer {
    val jvmClass: Class<*>
}
