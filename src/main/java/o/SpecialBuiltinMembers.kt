package o

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyAccessorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithDifferentJvmName
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithSpecialGenericSignature
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinSpecialProperties
import kotlin.reflect.jvm.internal.impl.load.java.ClassicBuiltinSpecialProperties
import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures.Companion as SpecialGenericSignatures
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.types.checker.TypeCheckingProcedure

/**
 * Returns null unless the member's name, or its property's name, is in one of the two special
 * name sets, so ordinary members skip the override search.
 */
fun <T: CallableMemberDescriptor> findSpecialOverride(builtin: T): T? {
    if(!SpecialGenericSignatures.getORIGINAL_SHORT_NAMES().contains(builtin.getName()) && !(BuiltinSpecialProperties.INSTANCE.getSPECIAL_SHORT_NAMES().contains(DescriptorUtilsKt.getPropertyIfAccessor(builtin).getName()))) {
        return null
    } else {
        // Properties and their accessors match on each overridden member's property;
        // functions match on their own JVM name instead.
        if(builtin is PropertyDescriptor || builtin is PropertyAccessorDescriptor) {
            return DescriptorUtilsKt.firstOverridden(builtin, false, {ClassicBuiltinSpecialProperties.INSTANCE.hasBuiltinSpecialPropertyFqName(DescriptorUtilsKt.getPropertyIfAccessor(it))}) as T?
        }

        if(builtin is SimpleFunctionDescriptor) {
            return DescriptorUtilsKt.firstOverridden(builtin, false, {BuiltinMethodsWithDifferentJvmName.INSTANCE.isBuiltinFunctionWithDifferentNameInJvm(it as SimpleFunctionDescriptor)}) as T?
        }

        // Any other member kind passes the name check but still yields no override.
        return null
    }
}

/**
 * The special-name override wins; the erased-signature search runs only when that gives null.
 */
fun <T: CallableMemberDescriptor> findBuiltinOverride(builtin: T): T? {
    val special = findSpecialOverride(builtin)
    return special ?: run {
        val memberName = builtin.getName()
        // Members whose name has no builtin with erased value parameters never get a builtin override.
        if(!BuiltinMethodsWithSpecialGenericSignature.INSTANCE.getSameAsBuiltinMethodWithErasedValueParameters(memberName)) {
            null
        } else {
            DescriptorUtilsKt.firstOverridden(builtin, false, {
                KotlinBuiltIns.isBuiltIn(it) && BuiltinMethodsWithSpecialGenericSignature.getSpecialSignatureInfo(it) != null
            }) as T?
        }
    }
}

fun getBuiltinSignature(callableMemberDescriptor: CallableMemberDescriptor): String? {
    // Only builtin members are looked up, so a non-builtin member always gives null.
    val override = if(KotlinBuiltIns.isBuiltIn(callableMemberDescriptor)) findSpecialOverride(callableMemberDescriptor) else null
    return override?.let {
        DescriptorUtilsKt.getPropertyIfAccessor(it)?.let {
            when(it) {
                is PropertyDescriptor -> ClassicBuiltinSpecialProperties.INSTANCE.getBuiltinSpecialPropertyGetterName(it)
                is SimpleFunctionDescriptor -> BuiltinMethodsWithDifferentJvmName.INSTANCE.getJvmName(it)?.asString()
                else -> null
            }
        }
    }
}

/**
 * Walks up the superclasses until one, not a Java class, has a supertype matching the member's
 * declaring type; false if the chain ends first.
 */
fun hasOverriddenMember(classDeclaration: ClassDescriptor, member: CallableDescriptor): Boolean {
    val declaration = member.getContainingDeclaration()
    // Throws ClassCastException if the member's declaration is not a ClassDescriptor.
    val containerType = (declaration as ClassDescriptor).getDefaultType()
    var cons = DescriptorUtils.getSuperClassDescriptor(classDeclaration)
    while(true) {
        if(cons == null) {
            return false
        }

        if((cons !is JavaClassDescriptor) && TypeCheckingProcedure.findCorrespondingSupertype(cons.getDefaultType(), containerType) != null) {
            break
        }

        cons = DescriptorUtils.getSuperClassDescriptor(cons)
    }

    // A match counts only when the matched container is not itself builtin.
    return !KotlinBuiltIns.isBuiltIn(cons)
}
