package common;

/**
 * Told by a form presenter each time the validity of its form may have changed; the listener then
 * reads the presenter's isValid().
 */
public interface FormValidationListener {
    void onFormValidityChanged();
}
