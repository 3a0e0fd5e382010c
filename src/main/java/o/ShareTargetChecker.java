package o;

import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState;

public final class ShareTargetChecker {
    public static final ShareTargetChecker INSTANCE = new ShareTargetChecker();

    private ShareTargetChecker() {
    }

    public static boolean check(CheckedType shareTarget) {
        NullChecks.checkParameter(shareTarget, "");
        SupertypeSearch checker = SupertypeSearch.INSTANCE;
        return SupertypeSearch.hasSupertype(TypeCheckerStates.create(false, true, TypeSystems.DEFAULT, null, null, 24), (SimpleTypeModel) TypeConversions.toSimpleType((TypeModel) shareTarget), (TypeCheckerState.ICustomTabsCallback) ((TypeCheckerState.ICustomTabsCallback.onNavigationEvent) null).extraCallbackWithResult);
    }
}
