package o

/** Value of the `kotlin.collections.convert_arg_to_set_in_removeAll` system property, `false` if it is not set. */
@JvmField
val convertArgToSetInRemoveAll: Boolean =
    System.getProperty("kotlin.collections.convert_arg_to_set_in_removeAll")?.toBoolean() ?: false
