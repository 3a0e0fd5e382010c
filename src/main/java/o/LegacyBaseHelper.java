/*
 * Deprecated base class with no members; its protected constructor limits direct creation to
 * subclasses and the same package.
 */
package o;

@Deprecated
public class LegacyBaseHelper {
    protected LegacyBaseHelper() {
    }
}
