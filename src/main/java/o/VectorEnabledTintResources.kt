@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import java.lang.reflect.AccessibleObject
import java.lang.reflect.Field
import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.asKCallableImpl
import kotlin.reflect.jvm.javaConstructor
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaMethod

object VectorEnabledTintResources {

    /**
     * Makes the field and accessors behind a property or accessor accessible; any other kind of
     * callable throws UnsupportedOperationException.
     */
    @JvmStatic
    fun makeAccessible(params: KCallable<*>) {
        // when takes the first matching branch, and the KMutableProperty branch also uses
        // params as a KProperty, so it stays above the KProperty branch.
        when (params) {
            is KMutableProperty<*> -> {
                // Every lookup below may return null; that member is then skipped, not an error.
                val param = params as KProperty<*>
                // Backing field of the property
                (param.javaField as Field?)?.apply { isAccessible = true }

                // Getter of the property
                (param.getter as KFunction<*>).javaMethod?.apply {
                    isAccessible = true
                }
                // Setter of the property
                (params.setter as KFunction<*>).javaMethod?.apply {
                    isAccessible = true
                }
            }
            is KProperty<*> -> {
                // Backing field of the property
                (params.javaField as Field?)?.apply { isAccessible = true }

                // Getter of the property
                (params.getter as KFunction<*>).javaMethod?.apply {
                    isAccessible = true
                }
            }
            is KProperty.Getter<*> -> {
                // Backing field of the owning property
                (params.property.javaField as Field?)?.apply { isAccessible = true }

                // The accessor itself
                (params as KFunction<*>).javaMethod?.apply {
                    isAccessible = true
                }
            }
            is KMutableProperty.Setter<*> -> {
                // Backing field of the owning property
                (params.property.javaField as Field?)?.apply { isAccessible = true }

                // The accessor itself
                (params as KFunction<*>).javaMethod?.apply {
                    isAccessible = true
                }
            }
            is KFunction<*> -> {
                params.javaMethod?.apply {
                    isAccessible = true
                }

                // Only a result that is an AccessibleObject is changed; any other value or a null
                // anywhere in the chain is ignored.
                params.asKCallableImpl()
                    ?.caller?.member?.let {
                        if (it is AccessibleObject) it.apply { isAccessible = true } else null
                    }

                params.javaConstructor?.apply {
                    isAccessible = true
                }
            }
            else -> throw UnsupportedOperationException("Unknown callable: $params (${params::class.java})")
        }
    }
}
