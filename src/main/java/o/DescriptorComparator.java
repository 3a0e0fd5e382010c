/*
 * Compares Kotlin reflection declaration descriptors so that sorting them gives a stable,
 * deterministic order. compare first asks KindComparator.compareKinds; any non-null answer
 * decides, and only pairs with equal rank and equal name go on to type-specific tie-breaks. Those
 * turn types into strings with the shared RENDERER and compare the strings, then fall back to
 * rendering the whole descriptors and finally to the containing modules' names. Pairs that reach
 * the tie-breaks without both being aliases, both callables or both classes raise an
 * AssertionError.
 */
package o;

import java.util.Comparator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.renderer.AnnotationArgumentsRenderingPolicy;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/**
 * Total order on descriptors (kotlin-reflect's MemberComparator): kind rank and name first, then
 * alias types, signatures or class kind, then rendered text, and last the containing module's name.
 */
public final class DescriptorComparator implements Comparator {
    /**
     * Built once in the static initializer and shared by every comparison; each type check below
     * compares rendered text, not type identity.
     */
    private static final DescriptorRenderer RENDERER;

    /**
     * Coarse order by kind rank and name only; same-kind, same-name pairs such as overloads
     * compare as 0 here.
     */
    public static final class KindComparator implements Comparator {
        public static final KindComparator INSTANCE = new KindComparator();

        @Override
        public final int compare(Object obj, Object obj2) {
            // Null means equal rank and equal name, which this comparator reports as 0.
            Integer res = compareKinds((DeclarationDescriptor) obj, (DeclarationDescriptor) obj2);
            if (res != null) {
                return res.intValue();
            }
            return 0;
        }

        private KindComparator() {
        }

        /**
         * Checks run in this order, so an enum entry ranks 8 whatever its type, and a property
         * without an extension receiver (6) ranks above one with a receiver (5).
         */
        private static int kindRank(DeclarationDescriptor descriptor) {
            if (DescriptorUtils.isEnumEntry(descriptor)) {
                return 8;
            }
            if (descriptor instanceof ConstructorDescriptor) {
                return 7;
            }
            if (descriptor instanceof PropertyDescriptor) {
                return ((PropertyDescriptor) descriptor).getExtensionReceiverParameter() == null ? 6 : 5;
            }
            if (descriptor instanceof FunctionDescriptor) {
                return ((FunctionDescriptor) descriptor).getExtensionReceiverParameter() == null ? 4 : 3;
            }
            if (descriptor instanceof ClassDescriptor) {
                return 2;
            }
            // Anything not matched above ranks 0, the lowest.
            return descriptor instanceof TypeAliasDescriptor ? 1 : 0;
        }

        private static Integer compareKinds(DeclarationDescriptor a, DeclarationDescriptor b) {
            // b minus a, so a higher rank sorts first: constructor (7) against class (2) gives 2 - 7 =
            // -5.
            int rankDiff = kindRank(b) - kindRank(a);
            if (rankDiff != 0) {
                return Integer.valueOf(rankDiff);
            }
            // Two enum entries are equal, whatever their names.
            if (DescriptorUtils.isEnumEntry(a) && DescriptorUtils.isEnumEntry(b)) {
                return 0;
            }
            // Name's own compareTo decides between differently named members of the same rank.
            int stringCompare = a.getName().compareTo(b.getName());
            if (stringCompare != 0) {
                return Integer.valueOf(stringCompare);
            }
            // Null rather than 0 tells the full comparator to continue with deeper tie-breaks.
            return null;
        }
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int kindDiff;
        CallableMemberDescriptor.Kind kindTwo;
        DeclarationDescriptor one = (DeclarationDescriptor) obj;
        DeclarationDescriptor two = (DeclarationDescriptor) obj2;
        // Pairs that get past this share a rank and a name.
        Integer kindRank = KindComparator.compareKinds(one, two);
        if (kindRank != null) {
            return kindRank.intValue();
        }
        // Used only by the companion-object case at the end of the class branch.
        int flaggedOrder = 1;
        if ((one instanceof TypeAliasDescriptor) && (two instanceof TypeAliasDescriptor)) {
            DescriptorRenderer renderer = RENDERER;
            // Two aliases with the same name are ordered by the rendered text of their underlying
            // types, so if one aliases Int and the other String, the Int alias sorts first.
            int nameCompare = renderer.renderType(((TypeAliasDescriptor) one).getUnderlyingType()).compareTo(renderer.renderType(((TypeAliasDescriptor) two).getUnderlyingType()));
            if (nameCompare != 0) {
                return nameCompare;
            }
        } else if ((one instanceof CallableDescriptor) && (two instanceof CallableDescriptor)) {
            ReceiverParameterDescriptor receiverOne = ((CallableDescriptor) one).getExtensionReceiverParameter();
            ReceiverParameterDescriptor receiverTwo = ((CallableDescriptor) two).getExtensionReceiverParameter();
            // For properties and functions an equal rank already means both have an extension
            // receiver or neither does.
            if (receiverOne != null) {
                DescriptorRenderer renderer = RENDERER;
                int receiverCompare = renderer.renderType(receiverOne.getType()).compareTo(renderer.renderType(receiverTwo.getType()));
                if (receiverCompare != 0) {
                    return receiverCompare;
                }
            }
            List<ValueParameterDescriptor> valueParametersOne = ((CallableDescriptor) one).getValueParameters();
            List<ValueParameterDescriptor> valueParametersTwo = ((CallableDescriptor) two).getValueParameters();
            // Parameter types are compared position by position up to the shorter list: for f(Int,
            // String) against f(Int) the first position is equal, the loop ends, and the count
            // difference 2 - 1 = 1 puts the longer list after.
            for (int index = 0; index < Math.min(valueParametersOne.size(), valueParametersTwo.size()); index++) {
                DescriptorRenderer renderer = RENDERER;
                int parameterCompare = renderer.renderType(valueParametersOne.get(index).getType()).compareTo(renderer.renderType(valueParametersTwo.get(index).getType()));
                if (parameterCompare != 0) {
                    return parameterCompare;
                }
            }
            int valueCountDiff = valueParametersOne.size() - valueParametersTwo.size();
            if (valueCountDiff != 0) {
                return valueCountDiff;
            }
            List<TypeParameterDescriptor> typeParametersOne = ((CallableDescriptor) one).getTypeParameters();
            List<TypeParameterDescriptor> typeParametersTwo = ((CallableDescriptor) two).getTypeParameters();
            // For each shared type parameter, the one with fewer upper bounds sorts first, then
            // bounds are compared in order by rendered type.
            for (int index = 0; index < Math.min(typeParametersOne.size(), typeParametersTwo.size()); index++) {
                List<KotlinType> upperBoundsOne = typeParametersOne.get(index).getUpperBounds();
                List<KotlinType> upperBoundsTwo = typeParametersTwo.get(index).getUpperBounds();
                int boundCountDiff = upperBoundsOne.size() - upperBoundsTwo.size();
                if (boundCountDiff != 0) {
                    return boundCountDiff;
                }
                // Bound counts are equal at this point, so indexing upperBoundsTwo with boundIndex
                // stays in range.
                int boundIndex = 0;
                while (boundIndex < upperBoundsOne.size()) {
                    DescriptorRenderer renderer = RENDERER;
                    int boundCompare = renderer.renderType(upperBoundsOne.get(boundIndex)).compareTo(renderer.renderType(upperBoundsTwo.get(boundIndex)));
                    if (boundCompare != 0) {
                        return boundCompare;
                    }
                    boundIndex++;
                }
            }
            // With equal shared type parameters, fewer type parameters sort first.
            int typeCountDiff = typeParametersOne.size() - typeParametersTwo.size();
            if (typeCountDiff != 0) {
                return typeCountDiff;
            }
            // Members still tied are ordered by the declaration order of their
            // CallableMemberDescriptor.Kind values.
            if ((one instanceof CallableMemberDescriptor) && (two instanceof CallableMemberDescriptor)) {
                kindTwo = ((CallableMemberDescriptor) two).getKind();
                kindDiff = ((CallableMemberDescriptor) one).getKind().ordinal() - kindTwo.ordinal();
                if (kindDiff != 0) {
                    return kindDiff;
                }
            }
        } else if (!(one instanceof ClassDescriptor) || !(two instanceof ClassDescriptor)) {
            // Any other mixed or unsupported pair is rejected, with both descriptors and their
            // classes in the message.
            throw new AssertionError(String.format("Unsupported pair of descriptors:\n'%s' Class: %s\n%s' Class: %s", new Object[]{one, one.getClass(), two, two.getClass()}));
        } else if (((ClassDescriptor) one).getKind().ordinal() != ((ClassDescriptor) two).getKind().ordinal()) {
            // Classes of different kinds are ordered by the declaration order of their ClassKind
            // values.
            return ((ClassDescriptor) one).getKind().ordinal() - ((ClassDescriptor) two).getKind().ordinal();
        } else {
            // A class that is no companion object sorts before a companion object.
            if (((ClassDescriptor) one).isCompanionObject() != ((ClassDescriptor) two).isCompanionObject()) {
                if (!((ClassDescriptor) one).isCompanionObject()) {
                    flaggedOrder = -1;
                }
                return flaggedOrder;
            }
        }
        // Reached by alias and callable pairs that stayed tied, and by classes of the same kind
        // and companion flag; the full verbose rendering is compared next.
        DescriptorRenderer renderer = RENDERER;
        int renderCompare = renderer.render(one).compareTo(renderer.render(two));
        if (renderCompare != 0) {
            return renderCompare;
        }
        // Last resort; if the module names are equal too, the descriptors compare as 0.
        return DescriptorUtils.getContainingModule(one).getName().compareTo(DescriptorUtils.getContainingModule(two).getName());
    }

    static {
        DescriptorRenderer.Companion factory = DescriptorRenderer.Companion;
        // No containing declarations, verbose, all modifiers, and annotation arguments only when
        // non-empty.
        RENDERER = factory.withOptions(new Function1() {
            @Override
            public final Object invoke(Object obj) {
                DescriptorRendererOptions rendererOptions = (DescriptorRendererOptions) obj;
                rendererOptions.setWithDefinedIn(false);
                rendererOptions.setVerbose(true);
                rendererOptions.setAnnotationArgumentsRenderingPolicy(AnnotationArgumentsRenderingPolicy.UNLESS_EMPTY);
                rendererOptions.setModifiers(DescriptorRendererModifier.ALL);
                // A Kotlin lambda of Unit type returns Unit.INSTANCE.
                return Unit.INSTANCE;
            }
        });
    }
}
