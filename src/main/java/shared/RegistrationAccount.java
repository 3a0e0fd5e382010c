package shared;

import java.io.Serializable;

/**
 * A bank account offered for registration; its lock status value is one of LockStatus' values.
 */
public class RegistrationAccount extends FundingAccount implements Serializable {
}
