package o;

import java.util.Collection;

/**
 * Operations on type and class models, creating values of T.
 */
public interface ClassReferenceHandler<T> {
   TypeModel copy(TypeModel type);

   T create(ClassModel classModel);

   String describe(ClassModel classModel);

   void link(TypeModel type, ClassModel classModel);

   String nameOf(ClassModel classModel);

   TypeModel resolve(Collection<TypeModel> types);
}
