package o;

import android.os.Bundle;

/**
 * The LSV light registration (LsvLightRegistrationActivity): the presenter leads the user through
 * the personal details, the bank card form and the conditions, and ends on the result screen.
 */
public interface LsvLightRegistrationContract {

    interface View {
        void showPersonalDetails();

        void showCardForm();

        void showConditions();

        /** The bank verification result; screenName is the analytics name of that screen. */
        void showResult(String screenName);

        void showTitle(String title);
    }

    interface Presenter {
        /** savedInstanceState lets the presenter restore the step it was on. */
        void attach(View view, Bundle savedInstanceState);

        void detach();
    }
}
