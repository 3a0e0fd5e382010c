package o;

/**
 * The conditions step of the LSV light registration: the presenter enables Continue once both
 * conditions are accepted and then sends the registration.
 */
public interface LsvLightConditionsContract {

    /** The tracking side of the step's screen. */
    interface ConditionsListener {
        String getScreenName();

        boolean shouldTrack();
    }

    interface LsvLightConditionsPresenter {
        void attach(LsvLightConditionsView view);

        void onFirstConditionChanged(boolean checked);

        void onSecondConditionChanged(boolean checked);

        void onContinueClicked();

        String getScreenName();
    }
}
