package o

/**
 * kotlin-reflect's FunctionDescriptor under the name the descriptor filters check for.
 */
typealias FunctionMemberDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
