package common;

/**
 * The personal details form's presenter as an identification step sees it: the form's own
 * presenter, started by the step, with the validity of all fields and one validity listener.
 */
public interface PersonalDetailsFormContract {

    interface Presenter extends PersonalDetailsContract.Presenter {
        void start();

        boolean isValid();

        /**
         * Null removes the listener.
         */
        void setListener(FormValidationListener listener);
    }
}
