/*
 * Answers subtype and type-equality questions by building a fresh classic type-checker state for
 * each call and handing the unwrapped types to AbstractTypeChecker. The refiner given at
 * construction feeds both that state and the OverridingUtil. The OverridingUtil is built once in
 * the constructor. The preparator goes into every state; the public constructor uses the Default
 * instance. No field changes after construction.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil;
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeChecker;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.checker.ClassicTypeCheckerStateKt;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;
import kotlin.reflect.jvm.internal.impl.types.checker.NewKotlinTypeChecker;
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext;

/**
 * Pairs a type refiner with the type-check state and override helper derived from it
 * (kotlin-reflect's NewKotlinTypeCheckerImpl).
 */
public final class NewKotlinTypeCheckerImpl implements NewKotlinTypeChecker {
    /**
     * Refiner passed into every checker state and used to build the OverridingUtil.
     */
    private final KotlinTypeRefiner onNavigationEvent;
    private final OverridingUtil extraCallbackWithResult;
    /**
     * Preparator handed to every checker state created below.
     */
    private final KotlinTypePreparator ICustomTabsCallback;

    public NewKotlinTypeCheckerImpl(KotlinTypeRefiner option) {
        // Uses the default type preparator when none is supplied.
        this(option, KotlinTypePreparator.Default.INSTANCE);
    }

    private NewKotlinTypeCheckerImpl(KotlinTypeRefiner option, KotlinTypePreparator info) {
        Intrinsics.checkNotNullParameter(option, "");
        Intrinsics.checkNotNullParameter(info, "");
        this.onNavigationEvent = option;
        this.ICustomTabsCallback = info;
        // Built once per instance, so getOverridingUtil returns the same object on every call.
        OverridingUtil util = OverridingUtil.createWithTypeRefiner(option);
        Intrinsics.checkNotNullExpressionValue(util, "");
        this.extraCallbackWithResult = util;
    }

    @Override
    public final KotlinTypeRefiner getKotlinTypeRefiner() {
        return this.onNavigationEvent;
    }

    @Override
    public final OverridingUtil getOverridingUtil() {
        return this.extraCallbackWithResult;
    }

    @Override
    public final boolean isSubtypeOf(KotlinType method, KotlinType other) {
        Intrinsics.checkNotNullParameter(method, "");
        Intrinsics.checkNotNullParameter(other, "");
        KotlinTypeRefiner option = this.onNavigationEvent;
        // A new state per call keeps calls independent of each other. The first flag is true here
        // and false in equalTypes, which is the only difference in how the two methods set up
        // their state.
        TypeCheckerState state = ClassicTypeCheckerStateKt.createClassicTypeCheckerState(true, true, SimpleClassicTypeSystemContext.INSTANCE, this.ICustomTabsCallback, option);
        // Both types are unwrapped because AbstractTypeChecker takes UnwrappedType arguments.
        UnwrappedType first = method.unwrap();
        UnwrappedType second = other.unwrap();
        Intrinsics.checkNotNullParameter(state, "");
        Intrinsics.checkNotNullParameter(first, "");
        Intrinsics.checkNotNullParameter(second, "");
        return AbstractTypeChecker.INSTANCE.isSubtypeOf(state, first, second);
    }

    @Override
    public final boolean equalTypes(KotlinType method, KotlinType other) {
        Intrinsics.checkNotNullParameter(method, "");
        Intrinsics.checkNotNullParameter(other, "");
        KotlinTypeRefiner option = this.onNavigationEvent;
        TypeCheckerState state = ClassicTypeCheckerStateKt.createClassicTypeCheckerState(false, true, SimpleClassicTypeSystemContext.INSTANCE, this.ICustomTabsCallback, option);
        UnwrappedType first = method.unwrap();
        UnwrappedType second = other.unwrap();
        Intrinsics.checkNotNullParameter(state, "");
        Intrinsics.checkNotNullParameter(first, "");
        Intrinsics.checkNotNullParameter(second, "");
        return AbstractTypeChecker.INSTANCE.equalTypes(state, first, second);
    }
}
