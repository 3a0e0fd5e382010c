package shared;

/**
 * A bank account offered as funding source; its lock status value is one of LockStatus' values.
 */
public class FundingAccount extends FundingSource {
    public String description;
    public String lockStatusValue;
}
