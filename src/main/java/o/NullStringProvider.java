/*
 * Supplies a string on demand; NULL_PROVIDER is a shared instance that always returns null.
 */
package o;

public interface NullStringProvider {

    NullStringProvider NULL_PROVIDER = new NullStringProvider() {
        @Override
        public String getValue() {
            return null;
        }
    };

    String getValue();
}
