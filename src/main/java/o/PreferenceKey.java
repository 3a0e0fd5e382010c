/*
 * Groups payment setting keys into two static holders, Signing and Account; each Entry pairs a key
 * name with its default value.
 */
package o;

/** Keys of the payment settings (key and default value). */
public final class PreferenceKey {
    public static final class Entry {
        public final String key;
        public final Object defaultValue;

        Entry(String key, Object defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }
    }

    public static final class Signing {
        public final Entry automaticSigningAmountLimit = new Entry("automaticSigningAmountLimit", "");
    }

    public static final class Account {
        /**
         * The key name is taken from SettingKey.FinancialAccountId, so the two always name the
         * same key.
         */
        public final Entry financialAccountId = new Entry(SettingKey.FinancialAccountId.INSTANCE.key, "");
    }

    public static final Signing signing = new Signing();
    public static final Account account = new Account();
}
