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

    /** The age check (12 and above) under the name the date picker calls. */
    public static boolean validateAge(int age) {
        return isAtLeastTwelve(age);
    }
}
