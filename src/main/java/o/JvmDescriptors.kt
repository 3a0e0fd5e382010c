package o

/** The JVM type descriptor of this class: `I`, `Z`, `V` ... for primitives, `Ljava/lang/String;`, `[I` for others. */
internal fun Class<*>.jvmDescriptor(): String = when {
    this == Void.TYPE -> "V"
    isArray -> name.replace('.', '/')
    isPrimitive -> when (this) {
        Integer.TYPE -> "I"
        java.lang.Boolean.TYPE -> "Z"
        java.lang.Byte.TYPE -> "B"
        Character.TYPE -> "C"
        java.lang.Short.TYPE -> "S"
        java.lang.Long.TYPE -> "J"
        java.lang.Float.TYPE -> "F"
        else -> "D"
    }
    else -> "L" + name.replace('.', '/') + ";"
}
