/*
 * Predicates that decide whether a selection candidate is accepted in a given context, with two
 * stateless singleton rules.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public interface SelectionRule {
    boolean accepts(SelectionContext context, SelectionCandidate candidate);

    final class RejectMatching implements SelectionRule {
        public static final RejectMatching INSTANCE = new RejectMatching();

        private RejectMatching() {
        }

        @Override
        public final boolean accepts(SelectionContext context, SelectionCandidate candidate) {
            // Both arguments must be non-null, otherwise checkNotNullParameter throws before any
            // decision is made.
            Intrinsics.checkNotNullParameter(context, "");
            Intrinsics.checkNotNullParameter(candidate, "");
            // Accepts a candidate only when its kind does not match the default kind.
            return !candidate.kind().matches(Kinds.defaultKind());
        }
    }

    final class AcceptAll implements SelectionRule {
        public static final AcceptAll INSTANCE = new AcceptAll();

        private AcceptAll() {
        }

        @Override
        public final boolean accepts(SelectionContext context, SelectionCandidate candidate) {
            Intrinsics.checkNotNullParameter(context, "");
            Intrinsics.checkNotNullParameter(candidate, "");
            // Accepts every non-null candidate, whatever the context.
            return true;
        }
    }
}
