/*
 * Each constant carries a fixed name string, which toString returns and which both the comparison
 * and the name lookup match exactly.
 */
package ch.melrivel.issuing.walletapp.common;

/**
 * Named environments; unknown names fall back to {@link #PROD_APPSTORE}.
 */
public enum Environment {
    PROD_APPSTORE("prod-appstore"),
    INT("int"),
    PAT("pat"),
    TEST("test"),
    MAJOR("major"),
    DEMO("demo");

    private final String envName;

    Environment(String name) {
        this.envName = name;
    }

    @Override
    public final  String toString() {
        return this.envName;
    }

    /**
     * Case-sensitive; a null argument gives false.
     */
    public final boolean isEqualToString(String envName) {
        return this.envName.equals(envName);
    }

    /**
     * Linear scan over values(), e.g. "pat" yields PAT, while "PAT" or null matches nothing and
     * reaches the fallback.
     */
    public static Environment getByName(String name) {
        for (Environment environment : Environment.values()) {
            if (environment.toString().equals(name)) {
                return environment;
            }
        }

        return PROD_APPSTORE; // Fallback
    }
}
