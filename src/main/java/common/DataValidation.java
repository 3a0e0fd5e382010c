package common;

import javax.inject.Inject;

import o.InputValidator;

/**
 * Validation of the data the user types into the onboarding dialogs: a phone number is valid when
 * it parses as a valid number (o.InputValidator).
 */
public class DataValidation {
    @Inject
    public DataValidation() {
    }

    public static boolean isValid(String phoneNumber) {
        return InputValidator.isValidPhoneNumber(phoneNumber);
    }
}
