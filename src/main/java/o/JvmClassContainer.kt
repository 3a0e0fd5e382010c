package o

/**
 * This adds the Java Class object behind this container.
 */
interface JvmClassContainer : DeclarationContainer {
    val jvmClass: Class<*>
}
