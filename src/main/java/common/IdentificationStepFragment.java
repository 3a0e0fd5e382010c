package common;

import ch.melrivel.payment.datatransfer.identification.responses.AuthenticationRelatedIdentificationSetInformation;

import o.OnboardingContract;

/**
 * An identification step of a pager host: it reads the host's identification information and
 * offers a skip only where the host (the onboarding pager) says the step is skippable.
 */
public abstract class IdentificationStepFragment extends BaseIdentificationFragment {

    /** The stored information was loaded or changed: the step shows it. */
    public void onIdentificationSetUpdated(AuthenticationRelatedIdentificationSetInformation information) {
    }

    @Override
    public void prefillFields(AuthenticationRelatedIdentificationSetInformation information) {
        onIdentificationSetUpdated(information);
    }

    protected final AuthenticationRelatedIdentificationSetInformation getIdentificationSetInformation() {
        return getIdentificationInformation();
    }

    protected final boolean skipAvailable() {
        return getActivity() instanceof OnboardingContract.OnboardingView
                && ((OnboardingContract.OnboardingView) getActivity()).isSkippable();
    }
}
