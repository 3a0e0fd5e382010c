/*
 * createFromString parses a descriptor through the recursive parseDescriptor, and toString turns a
 * type back into a descriptor through the recursive descriptorOf. The two mirror each other:
 * arrays add one '[' per dimension, objects use "L", the internal name and ";", and void is a
 * Primitive holding null. boxType turns a primitive into its wrapper's object type. The interface
 * methods return Object, but every value created here is a JvmType.
 */
package o;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType;
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmTypeFactory;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;
import kotlin.text.StringsKt;

/**
 * Converts between JvmType values and JVM type descriptor strings. It has no state, so the
 * single INSTANCE is shared.
 */
final class DescriptorTypeFactory implements JvmTypeFactory {
    public static final DescriptorTypeFactory INSTANCE = new DescriptorTypeFactory();

    private DescriptorTypeFactory() {
    }

    @Override
    public final String toString(Object type) {
        // The argument is cast, so anything that is not a JvmType throws ClassCastException.
        return descriptorOf((JvmType) type);
    }

    @Override
    public final Object createObjectType(String internalName) {
        Intrinsics.checkNotNullParameter(internalName, "");
        // Takes a slash-separated internal name such as java/lang/Class; descriptorOf adds the L
        // and ; around it later.
        return new JvmType.Object(internalName);
    }

    @Override
    public final Object createPrimitiveType(PrimitiveType primitiveType) {
        Intrinsics.checkNotNullParameter(primitiveType, "");
        JvmType result;
        // Each PrimitiveType maps to the matching JvmType constant. Any other value throws
        // NoWhenBranchMatchedException.
        switch (primitiveType) {
            case BOOLEAN: {
                JvmType.Companion companion = JvmType.Companion;
                result = (JvmType) companion.getBOOLEAN$descriptors_jvm();
                break;
            }
            case CHAR: {
                JvmType.Companion companion = JvmType.Companion;
                result = (JvmType) companion.getCHAR$descriptors_jvm();
                break;
            }
            case BYTE: {
                JvmType.Companion companion = JvmType.Companion;
                result = (JvmType) companion.getBYTE$descriptors_jvm();
                break;
            }
            case SHORT: {
                JvmType.Companion companion = JvmType.Companion;
                result = (JvmType) companion.getSHORT$descriptors_jvm();
                break;
            }
            case INT: {
                JvmType.Companion companion = JvmType.Companion;
                result = (JvmType) companion.getINT$descriptors_jvm();
                break;
            }
            case FLOAT: {
                JvmType.Companion companion = JvmType.Companion;
                result = (JvmType) companion.getFLOAT$descriptors_jvm();
                break;
            }
            case LONG: {
                JvmType.Companion companion = JvmType.Companion;
                result = (JvmType) companion.getLONG$descriptors_jvm();
                break;
            }
            case DOUBLE: {
                JvmType.Companion companion = JvmType.Companion;
                result = (JvmType) companion.getDOUBLE$descriptors_jvm();
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        return result;
    }

    @Override
    public final Object createFromString(String descriptor) {
        return parseDescriptor(descriptor);
    }

    // Replaces a primitive type by its wrapper class type; other types are returned unchanged.
    @Override
    public final Object boxType(Object type) {
        JvmType descriptorType = (JvmType) type;
        Intrinsics.checkNotNullParameter(descriptorType, "");
        // Void is a Primitive with a null JVM type, so it skips boxing and is returned as is.
        if (descriptorType instanceof JvmType.Primitive) {
            JvmType.Primitive primitive = (JvmType.Primitive) descriptorType;
            if (primitive.getJvmPrimitiveType() != null) {
                FqName wrapperFqName = primitive.getJvmPrimitiveType().getWrapperFqName();
                // For example, INT has the wrapper java.lang.Integer, which becomes the internal
                // name java/lang/Integer.
                String internalName = JvmClassName.byFqNameWithoutInnerClasses(wrapperFqName).getInternalName();
                Intrinsics.checkNotNullExpressionValue(internalName, "");
                Intrinsics.checkNotNullParameter(internalName, "");
                descriptorType = new JvmType.Object(internalName);
            }
        }
        return descriptorType;
    }

    /**
     * Needs a non-empty string: charAt(0) throws StringIndexOutOfBoundsException on "".
     */
    private JvmType parseDescriptor(String descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "");
        CharSequence sequence = (CharSequence) descriptor;
        char first = descriptor.charAt(0);
        // Scans the primitive types in order for one whose descriptor starts with the first
        // character; for example 'I' finds INT.
        JvmPrimitiveType[] types = JvmPrimitiveType.values();
        int length = types.length;
        int i = 0;
        JvmPrimitiveType type;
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
        // Only the first character is examined here, so any string starting with a primitive's
        // character gives that primitive.
        if (type != null) {
            return new JvmType.Primitive(type);
        }
        JvmType result;
        // "V" becomes a Primitive holding null, which descriptorOf turns back into "V".
        if (first == 'V') {
            result = new JvmType.Primitive(null);
        } else if (first == '[') {
            // Recurses once per dimension: "[[I" gives Array(Array(Primitive INT)).
            String elementDescriptor = descriptor.substring(1);
            Intrinsics.checkNotNullExpressionValue(elementDescriptor, "");
            result = new JvmType.Array(parseDescriptor(elementDescriptor));
        } else {
            if (first == 'L') {
                // The result is not used.
                StringsKt.endsWith(sequence, ';', false);
            }
            // Any other first character is read as an object descriptor whose first and last
            // characters are dropped, so "Ljava/lang/String;" gives java/lang/String.
            String internalName = descriptor.substring(1, descriptor.length() - 1);
            Intrinsics.checkNotNullExpressionValue(internalName, "");
            result = new JvmType.Object(internalName);
        }
        return result;
    }

    /**
     * Arrays recurse on their element type, and each level adds one '['; for example an Array of
     * the Object java/lang/String gives "[Ljava/lang/String;".
     */
    public final String descriptorOf(JvmType type) {
        Intrinsics.checkNotNullParameter(type, "");
        String descriptor;
        if (type instanceof JvmType.Array) {
            descriptor = new StringBuilder().append('[')
                    .append(descriptorOf(((JvmType.Array) type).getElementType()))
                    .toString();
        } else if (type instanceof JvmType.Primitive) {
            JvmPrimitiveType jvmPrimitiveType = ((JvmType.Primitive) type).getJvmPrimitiveType();
            if (jvmPrimitiveType != null) {
                descriptor = jvmPrimitiveType.getDesc();
                if (descriptor != null) {
                    return descriptor;
                }
            }
            // Reached for void, where the JVM type is null, and for a primitive whose descriptor
            // is null.
            descriptor = "V";
        } else {
            if (!(type instanceof JvmType.Object)) {
                // Only the Array, Primitive and Object subtypes are handled; any other JvmType
                // throws.
                throw new NoWhenBranchMatchedException();
            }
            descriptor = new StringBuilder().append('L')
                    .append(((JvmType.Object) type).getInternalName())
                    .append(';').toString();
        }
        return descriptor;
    }

    @Override
    public final Object getJavaLangClassType() {
        Intrinsics.checkNotNullParameter("java/lang/Class", "");
        return new JvmType.Object("java/lang/Class");
    }
}
