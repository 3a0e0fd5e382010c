package o;

/**
 * The account of a request that names a bank account by its id alone (adding it to the user's
 * financial accounts).
 */
public class AccountIdentifier extends Account {
    public AccountIdentifier(String accountId) {
        this.accountId = accountId;
    }
}
