/*
 * Compares two MatchCandidate values by passing them, with MATCH_CONTEXT from
 * AutoValue_CameraDeviceId, to MatchStrategy.INSTANCE. Both candidates are cast to
 * Camera2CameraControlImpl, so any other MatchCandidate type throws ClassCastException before
 * matching.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ResolutionMatcher {
    public static final ResolutionMatcher INSTANCE = new ResolutionMatcher();

    private ResolutionMatcher() {
    }

    public static boolean matches(MatchCandidate first, MatchCandidate second) {
        Intrinsics.checkNotNullParameter(first, "");
        Intrinsics.checkNotNullParameter(second, "");
        MatchStrategy strategy = MatchStrategy.INSTANCE;
        // The context is read again on each call, not kept in the matcher.
        MatchContext context = (MatchContext) AutoValue_CameraDeviceId.MATCH_CONTEXT;
        Camera2CameraControlImpl firstImpl = (Camera2CameraControlImpl) first;
        Camera2CameraControlImpl secondImpl = (Camera2CameraControlImpl) second;
        Intrinsics.checkNotNullParameter(context, "");
        Intrinsics.checkNotNullParameter(firstImpl, "");
        Intrinsics.checkNotNullParameter(secondImpl, "");
        return strategy.matches(context, firstImpl, secondImpl);
    }
}
