/*
 * Extends Validator with per-field validation plus queries for collected errors and overall
 * validity.
 */
package o;

import java.util.Collection;

public interface FormValidator extends Validator {
    Collection<ValidationError> getErrors();

    boolean isValid();

    ValidationError validate(FormField field);
}
