/*
 * Adds the backing JVM Class to a Kotlin declaration container.
 */
package o

import kotlin.reflect.KDeclarationContainer

interface JvmClassContainer : KDeclarationContainer {
    val jvmClass: Class<*>
}
