/*
 * Supplies a result on demand. Empty is a shared instance whose get always returns null.
 */
package o;

public interface ResultProvider {
    ProvidedResult get();

    final class Empty implements ResultProvider {
        public static final Empty INSTANCE = new Empty();
        @Override
        public final ProvidedResult get() {
            return null;
        }

        private Empty() {
        }
    }
}
