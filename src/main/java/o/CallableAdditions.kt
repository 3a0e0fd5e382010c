package o

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.Arrays

/**
 * Base for [CallableCollection]s that invoke a java.lang.reflect.Method directly.
 */
internal sealed class CallableAdditions(
    private val method: Method,
    private val parameterTypes: List<Type>,
) : CallableCollection<Member> {
    /**
     * Reports no member.
     */
    override fun member(): Member? = null

    private val returnType: Type = method.returnType

    override fun parameterTypes() = parameterTypes

    override fun returnType(): Type {
        return returnType
    }

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    protected fun invokeMethod(receiver: Any?, args: Array<Any?>) = method.invoke(receiver, *args)

    /**
     * The first declared parameter is the declaring class, so args[0] is the receiver and the rest
     * are forwarded, so [r, a, b] calls r's method with (a, b).
     */
    class Static(method: Method) : CallableAdditions(method, listOf<Type>(method.declaringClass) + method.parameterTypes) {
        @Throws(IllegalAccessException::class, InvocationTargetException::class)
        override fun call(args: Array<Any?>): Any? {
            verifyArguments(args)
            val receiver = args[0]
            // A receiver-only array invokes with no arguments.
            return invokeMethod(receiver, if (args.size <= 1) emptyArray<Any?>() else Arrays.copyOfRange(args, 1, args.size))
        }
    }

    /**
     * The receiver is fixed at construction and every argument is forwarded.
     */
    class Bound(method: Method, private val boundReceiver: Any?) : CallableAdditions(method, method.parameterTypes.toList()), ReceiverMarker {
        @Throws(IllegalAccessException::class, InvocationTargetException::class)
        override fun call(args: Array<Any?>): Any? {
            verifyArguments(args)
            return invokeMethod(boundReceiver, args)
        }
    }
}
