/*
 * Rebuilds a tree of type nodes by applying qualifiers looked up per position, with positions
 * numbered depth-first from a starting index. collect dispatches on the node kind: a ShareTarget
 * node sends its two parts to resolveCandidate at one shared index, while a SimpleTypeNode goes
 * there once. resolveCandidate reads the qualifiers for its index, applies EnhancementRules to the
 * declaration and nullability, and calls collect for each argument at the indexes that follow.
 * Both return the rebuilt node, or null when nothing changed, together with the number of
 * positions consumed, which the caller adds to its running index.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeComponentPosition;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class CredentialAuthenticationBuilder {
    public CredentialAuthenticationBuilder(EnhancementSettings settings) {
        Intrinsics.checkNotNullParameter(settings, "");
    }

    /**
     * qualifiersAt maps a position index to its qualifiers; index is this node's own position.
     */
    final NodeResult collect(UnwrappedTypeNode node, IndexedFunction<? super Integer, Class2BiometricOrCredentialAuthExtensionsKt$authenticate$2$1> qualifiersAt, int index, boolean restrictNested) {
        // An error node takes one position and is returned unchanged.
        boolean isError = TypeNodeChecks.isError((ShareTarget$RequestMethod) node);
        UnwrappedTypeNode enhanced = null;
        NodeResult nodeResult;
        if (isError) {
            nodeResult = new NodeResult(null, 1);
        } else {
            SimpleTypeNode simpleNode;
            if (node instanceof ShareTarget) {
                // A Camera2Config$$ExternalSyntheticLambda0 node is handled as raw, which decides
                // how the new node is built and whether nested arguments are processed.
                boolean isRaw = node instanceof Camera2Config$$ExternalSyntheticLambda0;
                ShareTarget flexible = (ShareTarget) node;
                // Both parts read the qualifiers at the same index and differ only by
                // TypeComponentPosition.
                ConfigResult lowerResult = resolveCandidate(flexible.extraCallbackWithResult, qualifiersAt, index, TypeComponentPosition.FLEXIBLE_LOWER, isRaw, restrictNested);
                ConfigResult upperResult = resolveCandidate(flexible.onMessageChannelReady, qualifiersAt, index, TypeComponentPosition.FLEXIBLE_UPPER, isRaw, restrictNested);
                // If neither part changed, enhanced stays null and the whole node counts as
                // unchanged.
                if (lowerResult.config != null || upperResult.config != null) {
                    // When either part is flagged, the rebuilt node goes through
                    // CameraEventCallbacks.onNavigationEvent together with the original node.
                    if (lowerResult.flagged || upperResult.flagged) {
                        UnwrappedTypeNode replacement;
                        if (upperResult.config != null) {
                            simpleNode = lowerResult.config;
                            // A missing lower result falls back to the upper one; for example
                            // lower null and upper U gives extraCallbackWithResult(U, U).
                            replacement = SplashScreenVersion.extraCallbackWithResult(simpleNode == null ? upperResult.config : simpleNode, upperResult.config);
                            // A null combination falls back to the lower result alone, and
                            // checkNotNull throws if that is null as well.
                            if (replacement == null) {
                                simpleNode = lowerResult.config;
                                Intrinsics.checkNotNull(simpleNode);
                                replacement = (UnwrappedTypeNode) simpleNode;
                            }
                        } else {
                            simpleNode = lowerResult.config;
                            Intrinsics.checkNotNull(simpleNode);
                            replacement = (UnwrappedTypeNode) simpleNode;
                        }
                        enhanced = CameraEventCallbacks.onNavigationEvent(node, (ShareTarget$RequestMethod) replacement);
                    } else if (isRaw) {
                        // Parts left unchanged are taken from the original node, so the raw node
                        // always gets both bounds.
                        simpleNode = lowerResult.config;
                        if (simpleNode == null) {
                            simpleNode = flexible.extraCallbackWithResult;
                        }
                        SimpleTypeNode upperNode = upperResult.config;
                        if (upperNode == null) {
                            upperNode = flexible.onMessageChannelReady;
                        }
                        enhanced = (UnwrappedTypeNode) new RawFlexibleTypeNode(simpleNode, upperNode);
                    } else {
                        simpleNode = lowerResult.config;
                        if (simpleNode == null) {
                            simpleNode = flexible.extraCallbackWithResult;
                        }
                        SimpleTypeNode upperNode = upperResult.config;
                        if (upperNode == null) {
                            upperNode = flexible.onMessageChannelReady;
                        }
                        enhanced = SplashScreenVersion.extraCallbackWithResult(simpleNode, upperNode);
                    }
                }
                // The position count comes from the lower part's result.
                nodeResult = new NodeResult((ShareTarget$RequestMethod) enhanced, lowerResult.count);
            } else if (node instanceof SimpleTypeNode) {
                // A plain node sits at the INFLEXIBLE position and is never treated as raw.
                ConfigResult simpleResult = resolveCandidate((SimpleTypeNode) node, qualifiersAt, index, TypeComponentPosition.INFLEXIBLE, false, restrictNested);
                if (simpleResult.flagged) {
                    enhanced = CameraEventCallbacks.onNavigationEvent(node, (ShareTarget$RequestMethod) simpleResult.config);
                } else {
                    enhanced = (UnwrappedTypeNode) simpleResult.config;
                }
                nodeResult = new NodeResult((ShareTarget$RequestMethod) enhanced, simpleResult.count);
            } else {
                // Any node kind other than these two throws.
                throw new NoWhenBranchMatchedException();
            }
        }
        return nodeResult;
    }

    private final ConfigResult resolveCandidate(SimpleTypeNode simpleNode, IndexedFunction<? super Integer, Class2BiometricOrCredentialAuthExtensionsKt$authenticate$2$1> qualifiersAt, int index, TypeComponentPosition position, boolean isRaw, boolean restrictNested) {
        Intrinsics.checkNotNullParameter(position, "");
        // Both parts of a ShareTarget node count as flexible positions; only a plain node is
        // INFLEXIBLE.
        boolean isFlexiblePart = position != TypeComponentPosition.INFLEXIBLE;
        // Arguments are skipped only when the node is raw and restrictNested is set.
        boolean processArguments = !(isRaw && restrictNested);
        // Only an INFLEXIBLE node without arguments returns here; a part of a ShareTarget node
        // goes on to read its qualifiers even with none.
        if (!isFlexiblePart && simpleNode.getMutableConfigs().isEmpty()) {
            return new ConfigResult(null, 1, false);
        }
        AuthenticationCallbackProvider declaration = simpleNode.getConstructor().getDeclaration();
        // Without a declaration nothing can be enhanced, so the node takes one position unchanged.
        if (declaration == null) {
            return new ConfigResult(null, 1, false);
        }
        Class2BiometricOrCredentialAuthExtensionsKt$authenticate$2$1 qualifiers = qualifiersAt.invoke(Integer.valueOf(index));
        AuthenticationCallbackProvider enhancedDeclaration = EnhancementRules.enhanceDeclaration(declaration, qualifiers, position);
        Boolean nullability = EnhancementRules.enhanceNullability(qualifiers, position);
        // A changed declaration supplies a new constructor, and its parameters are then paired
        // with the old arguments.
        TypeNodeConstructor constructor = enhancedDeclaration == null ? null : enhancedDeclaration.setDefaultImpl();
        if (constructor == null) {
            constructor = simpleNode.getConstructor();
        }
        Intrinsics.checkNotNullExpressionValue(constructor, "");
        // Arguments take the positions right after this node.
        int argumentIndex = index + 1;
        Iterable<TransformValueTo> arguments = (Iterable) simpleNode.getMutableConfigs();
        List<TypeNodeParameter> parameterList = constructor.getParameters();
        Intrinsics.checkNotNullExpressionValue(parameterList, "");
        Iterable<TypeNodeParameter> parameters = (Iterable) parameterList;
        Iterator<TransformValueTo> argumentIterator = arguments.iterator();
        Iterator<TypeNodeParameter> parameterIterator = parameters.iterator();
        Intrinsics.checkNotNullParameter(arguments, "");
        int defaultSize = 10;
        // Capacity is the smaller of the two sizes, with 10 for an iterable that is not a
        // Collection; for example 2 arguments and 3 parameters give 2, and the loop also stops at
        // the shorter side.
        int argumentCount = arguments instanceof Collection ? ((Collection) arguments).size() : 10;
        Intrinsics.checkNotNullParameter(parameters, "");
        int capacity = Math.min(argumentCount, parameters instanceof Collection ? ((Collection) parameters).size() : 10);
        List<TransformValueTo> enhancedArguments = new ArrayList<>(capacity);
        while (argumentIterator.hasNext() && parameterIterator.hasNext()) {
            TransformValueTo argument = argumentIterator.next();
            TypeNodeParameter parameter = parameterIterator.next();
            NodeResult argumentResult;
            // Skipped arguments yield count 0, so they take no positions and argumentIndex does
            // not move.
            if (!processArguments) {
                argumentResult = new NodeResult(null, 0);
            } else if (!argument.isStarProjection()) {
                argumentResult = collect(argument.getType().onRelationshipValidationResult(), qualifiersAt, argumentIndex, restrictNested);
            } else if (qualifiersAt.invoke(Integer.valueOf(argumentIndex)).ICustomTabsCallback == NullabilityQualifier.FORCE_FLEXIBILITY) {
                ShareTarget$RequestMethod argumentType = (ShareTarget$RequestMethod) argument.getType().onRelationshipValidationResult();
                ShareTarget$RequestMethod flexibleType = (ShareTarget$RequestMethod) SplashScreenVersion.extraCallbackWithResult(ShareTarget$EncodingType.extraCallbackWithResult(argumentType).withNullability(false), ShareTarget$EncodingType.ICustomTabsCallback(argumentType).withNullability(true));
                argumentResult = new NodeResult(flexibleType, 1);
            } else {
                // Any other star projection takes one position and stays as it is.
                argumentResult = new NodeResult(null, 1);
            }
            argumentIndex += argumentResult.count;
            TransformValueTo enhancedArgument;
            // A rebuilt argument keeps the original variance but is bound to the parameter of the
            // constructor now in use.
            if (argumentResult.node != null) {
                ShareTarget$RequestMethod enhancedType = argumentResult.node;
                Variance variance = argument.getVariance();
                Intrinsics.checkNotNullExpressionValue(variance, "");
                enhancedArgument = ArgumentFactory.create(enhancedType, variance, parameter);
            } else if (enhancedDeclaration != null && !argument.isStarProjection()) {
                ShareTarget$RequestMethod argumentType = argument.getType();
                Intrinsics.checkNotNullExpressionValue(argumentType, "");
                Variance variance = argument.getVariance();
                Intrinsics.checkNotNullExpressionValue(variance, "");
                enhancedArgument = ArgumentFactory.create(argumentType, variance, parameter);
            } else {
                // A null entry means the original argument is kept in the merge below.
                enhancedArgument = enhancedDeclaration != null ? StarProjections.create(parameter) : null;
            }
            enhancedArguments.add(enhancedArgument);
        }
        // For example index 0 with two leaf arguments, each taking one position, ends with
        // argumentIndex 3 and a subtree size of 3.
        int subtreeSize = argumentIndex - index;
        // With no new declaration, no nullability and no changed argument, the node is reported
        // unchanged, but its positions still count.
        if (enhancedDeclaration == null && nullability == null) {
            boolean allNull = true;
            for (TransformValueTo enhancedArgument : enhancedArguments) {
                if (enhancedArgument != null) {
                    allNull = false;
                    break;
                }
            }
            if (allNull) {
                return new ConfigResult(null, subtreeSize, false);
            }
        }
        // Keeps the node's own annotations, plus the mutability marker when the declaration
        // changed and the nullability marker when nullability is set; null slots are filtered out
        // before combining.
        NodeAnnotations[] annotations = new NodeAnnotations[3];
        annotations[0] = TrustedWebActivityServiceConnection$CancelNotificationArgs.ICustomTabsCallback(simpleNode.getSessionCaptureConfig());
        EnhancementMarker mutabilityMarker = EnhancementRules.mutabilityMarker();
        annotations[1] = (NodeAnnotations) (enhancedDeclaration == null ? null : mutabilityMarker);
        EnhancementMarker nullabilityMarker = EnhancementRules.nullabilityMarker();
        annotations[2] = (NodeAnnotations) (nullability != null ? nullabilityMarker : null);
        Intrinsics.checkNotNullParameter(annotations, "");
        Intrinsics.checkNotNullParameter(annotations, "");
        NodeAnnotations combined = EnhancementRules.combineAnnotations((List) CollectionsHelper.filterNotNullTo(annotations, (Collection) new ArrayList()));
        Intrinsics.checkNotNullParameter(combined, "");
        NodeAttributes attributes = ((AttributeTranslator) TrustedWebActivityServiceConnection$ResultArgs.extraCallbackWithResult).toAttributes(combined);
        Iterable enhancedIterable = (Iterable) enhancedArguments;
        Iterable<TransformValueTo> originalArguments = (Iterable) simpleNode.getMutableConfigs();
        Iterator enhancedIterator = enhancedIterable.iterator();
        Iterator<TransformValueTo> originalIterator = originalArguments.iterator();
        Intrinsics.checkNotNullParameter(enhancedIterable, "");
        int enhancedCount = ((Collection) enhancedIterable).size();
        Intrinsics.checkNotNullParameter(originalArguments, "");
        // Each slot takes the rebuilt argument if there is one, else the original; the merge stops
        // at the shorter list, so 3 arguments with 2 parameters keep 2.
        int mergedCapacity = Math.min(enhancedCount, originalArguments instanceof Collection ? ((Collection) originalArguments).size() : defaultSize);
        List<TransformValueTo> mergedArguments = new ArrayList<>(mergedCapacity);
        while (enhancedIterator.hasNext() && originalIterator.hasNext()) {
            TransformValueTo enhancedArgument = (TransformValueTo) enhancedIterator.next();
            TransformValueTo originalArgument = originalIterator.next();
            mergedArguments.add(enhancedArgument != null ? enhancedArgument : originalArgument);
        }
        // An explicit nullability from the qualifiers overrides the node's own marked-nullable
        // flag.
        SimpleTypeNode enhancedNode = SplashScreenVersion.extraCallback(attributes, constructor, (List) mergedArguments, nullability != null ? nullability.booleanValue() : simpleNode.isMarkedNullable());
        // When the qualifiers' extraCallbackWithResult is set, the new node is wrapped in
        // Class2BiometricOrCredentialAuthExtensionsKt$sam$i$java_util_concurrent_Executor$0.
        SimpleTypeNode resultNode = qualifiers.extraCallbackWithResult
                ? (SimpleTypeNode) new Class2BiometricOrCredentialAuthExtensionsKt$sam$i$java_util_concurrent_Executor$0(enhancedNode)
                : enhancedNode;
        // flagged needs both an explicit nullability and the qualifiers' extraCallback, and
        // collect then runs CameraEventCallbacks.onNavigationEvent on the result.
        boolean flagged = nullability != null && qualifiers.extraCallback;
        return new ConfigResult(resultNode, subtreeSize, flagged);
    }

    /**
     * Result of collect: node is null when nothing changed, and count is the number of positions
     * used.
     */
    static final class NodeResult {
        final ShareTarget$RequestMethod node;
        final int count;

        public NodeResult(ShareTarget$RequestMethod node, int count) {
            this.node = node;
            this.count = count;
        }
    }

    /**
     * Result of resolveCandidate: config is null when unchanged, count gives positions used, and
     * flagged asks collect to pass the node through CameraEventCallbacks.onNavigationEvent.
     */
    static final class ConfigResult {
        final SimpleTypeNode config;
        final int count;
        final boolean flagged;

        public ConfigResult(SimpleTypeNode config, int count, boolean flagged) {
            this.config = config;
            this.count = count;
            this.flagged = flagged;
        }
    }
}
