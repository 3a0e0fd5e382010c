package o

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures

/**
 * Returns null unless the member's name, or its original's name, is in one of the two special
 * signature sets, so ordinary members skip the override search.
 */
fun <T: CallableMemberDescriptor> findSpecialOverride(builtin: T): T? {
    if(!SpecialGenericSignatures.onMessageChannelReady().contains(builtin.ae_()) && !(SpecialSignatureSets.builtinSignatures().contains(DescriptorOverrides.original(builtin).ae_()))) {
        return null
    } else {
        // Functions and constructors match on the accessor of each overridden member's original;
        // properties match on their backing field instead.
        if(builtin is FunctionMember || builtin is ConstructorMember) {
            return DescriptorOverrides.firstOverridden(builtin, {MethodComparator.accessorOf(DescriptorOverrides.original(it))}) as T?
        }

        if(builtin is PropertyMember) {
            return DescriptorOverrides.firstOverridden(builtin, {PathResolver.backingFieldOf(it as PropertyMember)}) as T?
        }

        // Any other member kind passes the name check but still yields no override.
        return null
    }
}

/**
 * The special-signature override wins; the accessor-name search runs only when that gives null.
 */
fun <T: CallableMemberDescriptor> findBuiltinOverride(builtin: T): T? {
    val special = findSpecialOverride(builtin)
    return special ?: run {
        val memberName = builtin.ae_()
        // Members whose name is not an accessor name never get a builtin override.
        if(!OverrideResolver.isAccessorName(memberName)) {
            null
        } else {
            DescriptorOverrides.firstOverridden(builtin, {
                BuiltInsUtils.isBuiltIn(it) && OverrideResolver.findGetter(it) != null
            }) as T?
        }
    }
}

fun getBuiltinSignature(callableMemberDescriptor: CallableMemberDescriptor): String? {
    val builtInsUtils = BuiltInsUtils
    // Only builtin members are looked up, so a non-builtin member always gives null.
    val override = if(builtInsUtils.isBuiltIn(callableMemberDescriptor)) findSpecialOverride(callableMemberDescriptor) else null
    return override?.let {
        DescriptorOverrides.original(it)?.let {
            when(it) {
                is FunctionMember -> MethodComparator.signatureOf(it)
                is PropertyMember -> PathResolver.fieldOf(it)?.name
                else -> null
            }
        }
    }
}

/**
 * Walks outward through containing declarations until one, not excluded, unifies with the member's
 * declaring type; false if the chain ends first.
 */
fun hasOverriddenMember(classDeclaration: ClassDeclaration, member: TypeSource): Boolean {
    val declaration = member.getDeclaration()
    // Throws ClassCastException if the member's declaration is not a ClassDeclaration.
    val containerType = (declaration as ClassDeclaration).typeConstructor
    var cons = ClassHierarchy.containingDeclaration(classDeclaration)
    while(true) {
        if(cons == null) {
            return false
        }

        if((cons !is ExcludedClassDeclaration) && TypeUnifier.unify(cons.typeConstructor, containerType, UnificationContext()) != null) {
            break
        }

        cons = ClassHierarchy.containingDeclaration(cons)
    }

    // A match counts only when the matched container is not itself builtin.
    return !BuiltInsUtils.isBuiltIn(cons)
}
