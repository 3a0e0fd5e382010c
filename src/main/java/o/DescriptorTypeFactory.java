package o;

import kotlin.NoWhenBranchMatchedException;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;

/**
 * Converts between DescriptorType values and JVM type descriptor strings. It has no state, so the
 * single INSTANCE is shared.
 */
final class DescriptorTypeFactory implements TypeFactory {
    public static final DescriptorTypeFactory INSTANCE = new DescriptorTypeFactory();

    private DescriptorTypeFactory() {
    }

    @Override
    public final String toDescriptor(Object type) {
        return descriptorOf((DescriptorType) type);
    }

    @Override
    public final Object createObjectType(String internalName) {
        NullChecks.checkParameter(internalName, "");
        return new DescriptorType.ObjectType(internalName);
    }

    @Override
    public final Object createPrimitiveType(PrimitiveType primitiveType) {
        NullChecks.checkParameter(primitiveType, "");
        DescriptorType result;
        // Each PrimitiveType maps to the matching DescriptorType constant. Any other value throws
        // NoWhenBranchMatchedException.
        switch (primitiveType) {
            case BOOLEAN: {
                DescriptorType.Companion companion = DescriptorType.COMPANION;
                result = (DescriptorType) DescriptorType.booleanType();
                break;
            }
            case CHAR: {
                DescriptorType.Companion companion = DescriptorType.COMPANION;
                result = (DescriptorType) DescriptorType.charType();
                break;
            }
            case BYTE: {
                DescriptorType.Companion companion = DescriptorType.COMPANION;
                result = (DescriptorType) DescriptorType.byteType();
                break;
            }
            case SHORT: {
                DescriptorType.Companion companion = DescriptorType.COMPANION;
                result = (DescriptorType) DescriptorType.shortType();
                break;
            }
            case INT: {
                DescriptorType.Companion companion = DescriptorType.COMPANION;
                result = (DescriptorType) DescriptorType.intType();
                break;
            }
            case FLOAT: {
                DescriptorType.Companion companion = DescriptorType.COMPANION;
                result = (DescriptorType) DescriptorType.floatType();
                break;
            }
            case LONG: {
                DescriptorType.Companion companion = DescriptorType.COMPANION;
                result = (DescriptorType) DescriptorType.longType();
                break;
            }
            case DOUBLE: {
                DescriptorType.Companion companion = DescriptorType.COMPANION;
                result = (DescriptorType) DescriptorType.doubleType();
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        return result;
    }

    @Override
    public final Object createFromDescriptor(String descriptor) {
        return parseDescriptor(descriptor);
    }

    // Replaces a primitive type by its wrapper class type; other types are returned unchanged.
    @Override
    public final Object boxType(Object type) {
        DescriptorType descriptorType = (DescriptorType) type;
        NullChecks.checkParameter(descriptorType, "");
        if (descriptorType instanceof DescriptorType.Primitive) {
            DescriptorType.Primitive primitive = (DescriptorType.Primitive) descriptorType;
            // A Primitive with no JVM type is the void type that parseDescriptor builds from "V".
            // It has no wrapper, so it is returned unchanged.
            if (primitive.jvmPrimitiveType != null) {
                QualifiedName wrapperFqName = primitive.jvmPrimitiveType.getWrapperFqName();
                if (wrapperFqName == null) {
                    InternalClassName.reportNull(2);
                }
                String name = wrapperFqName.unsafeName.value;
                if (name == null) {
                    UnsafeQualifiedName.reportNull(4);
                }
                if (name == null) {
                    QualifiedName.reportNull(4);
                }
                // The dotted wrapper name becomes a slash-separated internal name, so "a.b.C"
                // becomes "a/b/C".
                String slashedName = name.replace('.', '/');
                String internalName = new InternalClassName(slashedName).internalName;
                if (internalName == null) {
                    InternalClassName.reportNull(8);
                }
                NullChecks.checkValue(internalName, "");
                NullChecks.checkParameter(internalName, "");
                descriptorType = new DescriptorType.ObjectType(internalName);
            }
        }
        return descriptorType;
    }

    private DescriptorType parseDescriptor(String descriptor) {
        NullChecks.checkParameter(descriptor, "");
        CharSequence sequence = (CharSequence) descriptor;
        // Only the first character picks the kind of type. An empty descriptor makes charAt throw.
        char first = descriptor.charAt(0);
        JvmPrimitiveType[] types = JvmPrimitiveType.values();
        int length = types.length;
        int i = 0;
        JvmPrimitiveType type;
        // This is a linear search for a JVM primitive whose descriptor starts with the same
        // character. Primitives are matched before the 'V', '[' and object cases below.
        while (true) {
            if (i >= length) {
                type = null;
                break;
            }
            type = types[i];
            if (type.getDesc().charAt(0) == first) {
                break;
            }
            i++;
        }
        if (type != null) {
            return new DescriptorType.Primitive(type);
        }
        DescriptorType result;
        if (first == 'V') {
            result = new DescriptorType.Primitive(null);
        } else if (first == '[') {
            // Each leading '[' adds one array level by recursion, so "[[I" becomes an array of
            // arrays of int.
            String elementDescriptor = descriptor.substring(1);
            NullChecks.checkValue(elementDescriptor, "");
            result = new DescriptorType.ArrayType(parseDescriptor(elementDescriptor));
        } else {
            if (first == 'L') {
                // The result is not used.
                StringHelpers.endsWith(sequence, ';', false);
            }
            // Any other descriptor is read as "L<name>;", dropping the first and last characters.
            // For example, "Ljava/lang/String;" gives "java/lang/String". A one-character
            // descriptor makes substring throw.
            String internalName = descriptor.substring(1, descriptor.length() - 1);
            NullChecks.checkValue(internalName, "");
            result = new DescriptorType.ObjectType(internalName);
        }
        return result;
    }

    /**
     * This is the inverse of parseDescriptor. Arrays prefix '[' per level, void gives "V", and
     * object types are written as "L<internalName>;".
     */
    public final String descriptorOf(DescriptorType type) {
        NullChecks.checkParameter(type, "");
        String descriptor;
        if (type instanceof DescriptorType.ArrayType) {
            descriptor = new StringBuilder().append('[')
                    .append(descriptorOf(((DescriptorType.ArrayType) type).elementType))
                    .toString();
        } else if (type instanceof DescriptorType.Primitive) {
            JvmPrimitiveType jvmPrimitiveType = ((DescriptorType.Primitive) type).jvmPrimitiveType;
            if (jvmPrimitiveType != null) {
                descriptor = jvmPrimitiveType.getDesc();
                if (descriptor != null) {
                    return descriptor;
                }
            }
            // This is reached for a Primitive with no JVM type, or one whose descriptor is null.
            descriptor = "V";
        } else {
            if (!(type instanceof DescriptorType.ObjectType)) {
                throw new NoWhenBranchMatchedException();
            }
            descriptor = new StringBuilder().append('L')
                    .append(((DescriptorType.ObjectType) type).internalName)
                    .append(';').toString();
        }
        return descriptor;
    }

    @Override
    public final Object classType() {
        // Returns the object type for java/lang/Class, built fresh on each call.
        NullChecks.checkParameter("java/lang/Class", "");
        return new DescriptorType.ObjectType("java/lang/Class");
    }
}
