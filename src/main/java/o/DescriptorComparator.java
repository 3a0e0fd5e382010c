package o;

import java.util.Comparator;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.renderer.AnnotationArgumentsRenderingPolicy;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier;

/**
 * Total order on descriptors: kind rank and sort key first, then names, signatures or class
 * visibility, then rendered text, and last the wrapped sort key.
 */
public final class DescriptorComparator implements Comparator {
    private static final DescriptorPrinter RENDERER;

    public static final class KindComparator implements Comparator {
        public static final KindComparator INSTANCE = new KindComparator();

        @Override
        public final int compare(Object obj, Object obj2) {
            Integer res = compareKinds((Descriptor) obj, (Descriptor) obj2);
            if (res != null) {
                return res.intValue();
            }
            return 0;
        }

        private KindComparator() {
        }

        /**
         * Checks run in this order, so a special descriptor ranks 8 whatever its type, and a
         * method without a body (6) ranks above one with a body (5).
         */
        private static int kindRank(Descriptor descriptor) {
            if (Descriptors.isSpecial(descriptor)) {
                return 8;
            }
            if (descriptor instanceof PackageDescriptor) {
                return 7;
            }
            if (descriptor instanceof MethodDescriptor) {
                return ((MethodDescriptor) descriptor).getBody() == null ? 6 : 5;
            }
            if (descriptor instanceof InitializerDescriptor) {
                return ((InitializerDescriptor) descriptor).getBody() == null ? 4 : 3;
            }
            if (descriptor instanceof DeclaredClassDescriptor) {
                return 2;
            }
            return descriptor instanceof NamedDescriptor ? 1 : 0;
        }

        private static Integer compareKinds(Descriptor a, Descriptor b) {
            // b minus a, so a higher rank sorts first: package (7) against class (2) gives 2 - 7 =
            // -5.
            int rankDiff = kindRank(b) - kindRank(a);
            if (rankDiff != 0) {
                return Integer.valueOf(rankDiff);
            }
            // Two special descriptors are equal, whatever their sort keys.
            if (Descriptors.isSpecial(a) && Descriptors.isSpecial(b)) {
                return 0;
            }
            int stringCompare = a.getSortKey().value.compareTo(b.getSortKey().value);
            if (stringCompare != 0) {
                return Integer.valueOf(stringCompare);
            }
            // Null means a tie that the outer compare keeps breaking; KindComparator turns it into
            // 0.
            return null;
        }
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int kindDiff;
        CallableMemberDescriptor.Kind kindTwo;
        Descriptor one = (Descriptor) obj;
        Descriptor two = (Descriptor) obj2;
        Integer kindRank = KindComparator.compareKinds(one, two);
        if (kindRank != null) {
            return kindRank.intValue();
        }
        int flaggedOrder = 1;
        if ((one instanceof NamedDescriptor) && (two instanceof NamedDescriptor)) {
            DescriptorPrinter renderer = RENDERER;
            int nameCompare = renderer.printType(((NamedDescriptor) one).getName()).compareTo(renderer.printType(((NamedDescriptor) two).getName()));
            if (nameCompare != 0) {
                return nameCompare;
            }
        } else if ((one instanceof SignatureDescriptor) && (two instanceof SignatureDescriptor)) {
            ReceiverDescriptor receiverOne = ((SignatureDescriptor) one).getExtensionReceiver();
            ReceiverDescriptor receiverTwo = ((SignatureDescriptor) two).getExtensionReceiver();
            if (receiverOne != null) {
                DescriptorPrinter renderer = RENDERER;
                int receiverCompare = renderer.printType(receiverOne.getName()).compareTo(renderer.printType(receiverTwo.getName()));
                if (receiverCompare != 0) {
                    return receiverCompare;
                }
            }
            List<ValueParameter> valueParametersOne = ((SignatureDescriptor) one).getValueParameters();
            List<ValueParameter> valueParametersTwo = ((SignatureDescriptor) two).getValueParameters();
            // The shared prefix is compared first and the shorter list sorts first: (Int) against
            // (Int, String) gives 1 - 2 = -1.
            for (int index = 0; index < Math.min(valueParametersOne.size(), valueParametersTwo.size()); index++) {
                DescriptorPrinter renderer = RENDERER;
                int parameterCompare = renderer.printType(valueParametersOne.get(index).getName()).compareTo(renderer.printType(valueParametersTwo.get(index).getName()));
                if (parameterCompare != 0) {
                    return parameterCompare;
                }
            }
            int valueCountDiff = valueParametersOne.size() - valueParametersTwo.size();
            if (valueCountDiff != 0) {
                return valueCountDiff;
            }
            List<TypeParameter> typeParametersOne = ((SignatureDescriptor) one).getTypeParameters();
            List<TypeParameter> typeParametersTwo = ((SignatureDescriptor) two).getTypeParameters();
            for (int index = 0; index < Math.min(typeParametersOne.size(), typeParametersTwo.size()); index++) {
                List<DescriptorType> upperBoundsOne = typeParametersOne.get(index).getUpperBounds();
                List<DescriptorType> upperBoundsTwo = typeParametersTwo.get(index).getUpperBounds();
                // A type parameter with fewer upper bounds sorts first, before any bound text is
                // compared.
                int boundCountDiff = upperBoundsOne.size() - upperBoundsTwo.size();
                if (boundCountDiff != 0) {
                    return boundCountDiff;
                }
                int boundIndex = 0;
                while (boundIndex < upperBoundsOne.size()) {
                    DescriptorPrinter renderer = RENDERER;
                    int boundCompare = renderer.printType(upperBoundsOne.get(boundIndex)).compareTo(renderer.printType(upperBoundsTwo.get(boundIndex)));
                    if (boundCompare != 0) {
                        return boundCompare;
                    }
                    boundIndex++;
                }
            }
            int typeCountDiff = typeParametersOne.size() - typeParametersTwo.size();
            if (typeCountDiff != 0) {
                return typeCountDiff;
            }
            if ((one instanceof CallableMemberDescriptor) && (two instanceof CallableMemberDescriptor)) {
                kindTwo = ((CallableMemberDescriptor) two).getKind();
                // Ties are broken by the declared order of CallableMemberDescriptor.Kind.
                kindDiff = ((CallableMemberDescriptor) one).getKind().ordinal() - kindTwo.ordinal();
                if (kindDiff != 0) {
                    return kindDiff;
                }
            }
        } else if (!(one instanceof DeclaredClassDescriptor) || !(two instanceof DeclaredClassDescriptor)) {
            // Any other pair, including a named descriptor against a signature descriptor, cannot
            // be ordered and throws.
            throw new AssertionError(String.format("Unsupported pair of descriptors:\n'%s' Class: %s\n%s' Class: %s", new Object[]{one, one.getClass(), two, two.getClass()}));
        } else if (((DeclaredClassDescriptor) one).getVisibility().ordinal() != ((DeclaredClassDescriptor) two).getVisibility().ordinal()) {
            return ((DeclaredClassDescriptor) one).getVisibility().ordinal() - ((DeclaredClassDescriptor) two).getVisibility().ordinal();
        } else {
            // An unflagged class sorts before a flagged one.
            if (((DeclaredClassDescriptor) one).isFlagged() != ((DeclaredClassDescriptor) two).isFlagged()) {
                if (!((DeclaredClassDescriptor) one).isFlagged()) {
                    flaggedOrder = -1;
                }
                return flaggedOrder;
            }
        }
        DescriptorPrinter renderer = RENDERER;
        // Full rendered text, so descriptors that differ only in modifiers or non-empty annotation
        // arguments still compare unequal.
        int renderCompare = renderer.print(one).compareTo(renderer.print(two));
        if (renderCompare != 0) {
            return renderCompare;
        }
        // Last resort once every rendered form is equal.
        return Descriptors.wrap(one).getSortKey().value.compareTo(Descriptors.wrap(two).getSortKey().value);
    }

    static {
        DescriptorPrinter.Factory factory = DescriptorPrinter.FACTORY;
        // Debug output off, labels on, all modifiers, and annotation arguments only when
        // non-empty.
        RENDERER = DescriptorPrinter.Factory.withOptions(new UnaryFunction() {
            @Override
            public final Object invoke(Object obj) {
                RendererOptions rendererOptions = (RendererOptions) obj;
                rendererOptions.setDebugMode(false);
                rendererOptions.setRenderedLabels(true);
                rendererOptions.setAnnotationArgumentsPolicy(AnnotationArgumentsRenderingPolicy.UNLESS_EMPTY);
                rendererOptions.setModifiers(DescriptorRendererModifier.ALL);
                return VoidResult.INSTANCE;
            }
        });
    }
}
