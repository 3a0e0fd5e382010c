/*
 * Wraps a reflected Field as a member element. It exposes the field as the Member, converts its
 * generic type through the type element factory, and reports whether it is an enum constant. A
 * null field is rejected when the element is constructed.
 */
package o;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import kotlin.jvm.internal.Intrinsics;

public final class FieldElement extends MemberElement implements JavaFieldElement {
    public final Field field;

    public FieldElement(Field field) {
        Intrinsics.checkNotNullParameter(field, "");
        this.field = field;
    }

    @Override
    public final Member getMember() {
        return this.field;
    }

    @Override
    public final TypeElement getType() {
        TypeElementBase.Factory factory = TypeElementBase.FACTORY;
        // Uses the generic type so that type arguments reach the factory.
        Type genericType = this.field.getGenericType();
        Intrinsics.checkNotNullExpressionValue(genericType, "");
        return (TypeElement) TypeElementBase.Factory.create(genericType);
    }

    @Override
    public final boolean isEnumEntry() {
        return this.field.isEnumConstant();
    }
}
