/*
 * Wraps another CallableCollection, forwarding returnType, parameterTypes and member to it while
 * converting each call. The init block works out once, into CallerData, which argument indices
 * need unboxing and by which Method, and which Method boxes the result, after checking that the
 * delegate's parameter count matches what the descriptor implies. call then copies the arguments,
 * unboxes those in the range, calls the delegate with the copy and boxes its result.
 */
package o

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Type
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor

internal class ReflectionCaller<out M : Member>(
    descriptor: CallableMemberDescriptor,
    private val delegate: CallableCollection<M>,
    private val isDefaultArgument: Boolean,
) : CallableCollection<M> {
    override fun returnType(): Type {
        return delegate.returnType()
    }

    override fun parameterTypes(): List<Type> {
        return delegate.parameterTypes()
    }

    override fun member() = delegate.member()

    /**
     * Built once in init and only read by call afterwards.
     */
    private val callerData: CallerData

    init {
        // The non-null result of ak_() selects the class whose method boxes call's result;
        // boxMethod stays null when findClass returns null.
        val resultType = descriptor.ak_()!!
        val inlineClass = findClass(resultType)
        val boxMethod = inlineClass?.findMethod(descriptor)

        // For an inline value getter no argument is converted: the range is empty and the array
        // has no entries, so call only applies the box method.
        callerData = if (descriptor.isInlineValueGetter()) {
            val range = ParamRange.EMPTY
            val valueMethods = arrayOfNulls<Method>(0)
            CallerData(range, valueMethods, boxMethod)
        } else {
            // Offset between the descriptor's parameter indices and the delegate's arguments.
            val firstParamShift = if (delegate is CallerTypes.MethodCaller.BoundStatic) -1
            else when (descriptor) {
                is ConstructingDescriptor -> if (delegate !is ReceiverMarker) 0 else -1
                else -> if (descriptor.onMessageChannelReady() != null && delegate !is ReceiverMarker) {
                    if (!isInlineClass(descriptor.onPostMessage())) 1 else 0
                } else 0
            }

            // Trailing arguments counted here lie beyond the range, so they pass through
            // unconverted: 2 when isDefaultArgument, plus 1 when hasTrailingParameter() holds.
            val lastParamShift = (if (isDefaultArgument) 2 else 0) + if (descriptor is FunctionLikeDescriptor && descriptor.hasTrailingParameter()) 1 else 0

            val types = mutableListOf<ValueType>()

            val parameter = descriptor.`ICustomTabsCallback$Stub`()
            val receiverType = parameter?.valueType()

            // At most one leading type is added before the declared parameters: the parameter's
            // valueType, the outer class type for an inner constructed class, or the container's
            // own type when it is an inline class.
            when {
                receiverType != null -> types.add(receiverType)
                descriptor is ConstructingDescriptor -> {
                    val receiver = descriptor.constructedClass()
                    if (receiver.isInner()) types.add((receiver.onPostMessage() as DeclaredClass).defaultType())
                }
                else -> {
                    val container = descriptor.onPostMessage()
                    if (container is DeclaredClass && isInlineClass(container)) {
                        types.add(container.defaultType())
                    }
                }
            }

            // The types of getDefaultImpl()'s entries follow in order.
            descriptor.getDefaultImpl().mapTo(types) { it.valueType() }

            // For example, a shift of 1, two types and isDefaultArgument give 1 + 2 + 2 = 5
            // parameters the delegate must declare.
            val boxParameterCount = firstParamShift + types.size + lastParamShift
            // A mismatch would misalign indices with types, so construction fails with both counts
            // in the message.
            if (delegate.parameterTypes().size != boxParameterCount) {
                throw KotlinReflectionInternalError(
                    "Inconsistent number of parameters in the descriptor and Java reflection object: " +
                            "${delegate.parameterTypes().size} != $boxParameterCount" + "\nCalling: $descriptor" + "\nParameter types: ${delegate.parameterTypes()})" + "\nDefault: $isDefaultArgument"
                )
            }

            // Indices of the arguments that may need unboxing before the call.
            val start = maxOf(firstParamShift, 0)
            // With shift -1 and two types the range is 0..0 and index 0 maps to types[1], skipping
            // the first type; with shift 1 it is 1..2, mapping to types[0] and types[1].
            val end = if (types.size + firstParamShift <= Int.MIN_VALUE) ParamRange.EMPTY
            else ParamRange(start, types.size + firstParamShift - 1)
            // Indices outside the range, and those whose type has no class found, keep a null
            // entry and are passed through unchanged.
            val valueMethods = arrayOfNulls<Method?>(boxParameterCount)
            for (i in 0 until boxParameterCount) {
                valueMethods[i] = if (i in end.start..end.end) {
                    val type = types[i - firstParamShift]
                    val inlineClass1 = findClass(type)
                    inlineClass1?.findMethodForParam(descriptor)
                } else {
                    null
                }
            }

            CallerData(end, valueMethods, boxMethod)
        }
    }

    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    override fun call(args: Array<Any?>): Any? {
        val range = callerData.range
        val valueMethods = callerData.parameterMethods
        val boxMethod = callerData.instanceMethod
        // Need to copy the args array since we're modifying the elements in place.
        val newArgs = args.copyOf(args.size)
        // A null argument with an unboxing method is replaced by defaultValue() of that method's
        // return type rather than being invoked.
        for (i in range) {
            val value = args[i]
            val unboxMethod = valueMethods[i]
            newArgs[i] = if (unboxMethod == null) {
                value
            } else if (value == null) {
                unboxMethod.returnType.defaultValue()
            } else {
                // The unboxing Method is invoked on the value itself with no arguments.
                unboxMethod(value)
            }
        }
        // The delegate receives the converted copy; the caller's array is left untouched.
        val result = delegate.call(newArgs)
        // The boxed result replaces the raw one unless boxing yields null.
        return if (boxMethod != null) boxMethod(null, result).takeIf { it != null } ?: result else result
    }

    /**
     * Holds the argument range, per-index unboxing methods (sized to the delegate's parameter
     * count, or empty) and the result boxing method.
     */
    private class CallerData(
        val range: ParamRange,
        val parameterMethods: Array<Method?>,
        val instanceMethod: Method?,
    )
}
