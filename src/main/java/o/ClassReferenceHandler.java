/*
 * Operations on Kotlin class descriptors and types, generic in the value created for a class:
 * copying and resolving types, and creating, describing, naming and linking classes.
 */
package o;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public interface ClassReferenceHandler<T> {
   KotlinType copy(KotlinType type);

   T create(ClassDescriptor classModel);

   String describe(ClassDescriptor classModel);

   void link(KotlinType type, ClassDescriptor classModel);

   String nameOf(ClassDescriptor classModel);

   KotlinType resolve(Collection<KotlinType> types);
}
