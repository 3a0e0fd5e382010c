/*
 * Declares class descriptor lookups: all descriptors for a ClassId, whether an entry exists for a
 * ClassId and Name, and resolving one through a ClassResolver.
 */
package o;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;

import java.util.Collection;

public interface DescriptorProvider {
    Collection<ClassDescriptor> getClassDescriptors(ClassId classId);

    boolean hasEntry(ClassId classId, Name name);

    ClassDescriptor resolveClass(ClassResolver classResolver);
}
