package o;

import javax.inject.Inject;

/**
 * The input validator (o.InputValidator: IBAN, phone number, e-mail, age checks) under the name the
 * forms use.
 */
public class DataValidator extends InputValidator {
    @Inject
    public DataValidator() {
    }
}
