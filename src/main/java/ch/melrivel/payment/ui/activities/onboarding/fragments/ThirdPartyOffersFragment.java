/*
 * Asks whether the user accepts third-party offers and finishes the registration from that answer.
 * The radio group mirrors the registration data's TrackingEnabled value both ways: initializeViews
 * checks the saved choice, and each change writes it back and refreshes the continue button. On
 * continue, NO submits the registration at once. YES stores a preference flag and first opens the
 * location activity, submitting only when it returns. The submit outcome arrives through the
 * messenger callback, which is registered from onResume to onPause. It hides the loading dialog
 * and either advances the step or shows a connection error.
 */
package ch.melrivel.payment.ui.activities.onboarding.fragments;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import ch.melrivel.issuing.walletapp.model.TrackingEnabled;
import ch.melrivel.payment.R;
import ch.melrivel.payment.business.registration.implementation.RegistrationBroadcast;
import ch.melrivel.payment.ui.activities.base.BaseActivity;
import ch.melrivel.payment.ui.activities.onboarding.location.RegistrationLocationActivity;
import ch.melrivel.payment.ui.helpers.dialogs.handler.AlertType;

import dagger.Lazy;

import java.io.Serializable;

import javax.inject.Inject;

import core.BundleKeys;
import app.CustomTabLauncher;
import common.EncryptedPreferencesManager;
import common.InAppAlertErrorsHandler;
import o.ContentLayout;
import o.MoreInfoClickListener;
import o.OnboardingService;
import o.MessengerCallback;
import o.SettingKey;

@ContentLayout(R.layout.fragment_third_party_offers)
public class ThirdPartyOffersFragment extends BaseRegistrationFragment implements MessengerCallback
{
    @BindView(R.id.thirdPartyOffers)
    public RadioGroup thirdPartyOffers;
    @BindView(R.id.yes)
    public RadioButton yes;
    @BindView(R.id.no)
    public RadioButton no;
    @BindView(R.id.moreInformation)
    public TextView moreInformation;

    @Inject
    public OnboardingService onboardingService;
    @Inject
    public CustomTabLauncher customTabHelper;
    @Inject
    public Lazy<InAppAlertErrorsHandler> inAppAlertErrorsHandlerLazy;
    @Inject
    public EncryptedPreferencesManager encryptedPreferencesManager;

    /**
     * Marks the location activity's result in onActivityResult; results with other request codes
     * are ignored.
     */
    private static final int REQUEST_CODE = 281;

    @Override
    public void initializeViews()
    {
        this.title.setText(getString(R.string.pkapp_onboardingstepeight_label_header));
        this.bodyText.setText(getString(R.string.pkapp_onboardingstepeight_label_bodytext));

        // ORs the underline flag into the existing paint flags, so any other flags set on the view
        // stay intact.
        this.moreInformation.setPaintFlags(this.moreInformation.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // UNKNOWN clears the group, which leaves no checked id and so disables continue below.
        switch(this.onboardingService.getRegistrationData().getTrackingEnabled())
        {
            case YES:
                this.thirdPartyOffers.check(R.id.yes);
                break;

            case NO:
                this.thirdPartyOffers.check(R.id.no);
                break;

            case UNKNOWN:
                this.thirdPartyOffers.clearCheck();
                break;
        }

        // -1 is the RadioGroup value for no checked button.
        if (this.thirdPartyOffers.getCheckedRadioButtonId() != -1)
        {
            this.continueButtons.setPrimaryButtonEnabled();
        }
        else
        {
            this.continueButtons.setPrimaryButtonDisabled();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The callback is registered only while resumed and removed again in onPause, so
        // registration results are handled only in that window.
        if (getActivity() instanceof BaseActivity)
        {
            ((BaseActivity) getActivity()).registerCallback(this, OnboardingService.ACTION_REGISTRATION);
        }
    }

    @Override
    public void onPause()
    {
        if (getActivity() instanceof BaseActivity)
        {
            ((BaseActivity) getActivity()).unregisterCallback(this);
        }
        super.onPause();
    }

    @Override
    public void notifyContinue()
    {
        // With no button checked, neither case matches and pressing continue does nothing.
        switch (this.thirdPartyOffers.getCheckedRadioButtonId())
        {
            case R.id.no:
                final TrackingEnabled no = TrackingEnabled.NO;
                // The dialog is shown before submitting; onResult, onError or flush hides it
                // again.
                showLoadingDialog();
                this.onboardingService.getRegistrationData().setTrackingEnabled(no);
                this.onboardingService.submit();
                break;

            case R.id.yes:
                final SettingKey offersAcceptedKey = SettingKey.AcceptThirdPartyOffers.INSTANCE;
                // The flag is only ever set to true here; apply() writes it asynchronously.
                this.encryptedPreferencesManager.preferences.edit().putBoolean(offersAcceptedKey.key, true).apply();
                // The registration for the YES path is submitted only after this activity returns,
                // in onActivityResult.
                startActivityForResult(new Intent(requireContext(), RegistrationLocationActivity.class), REQUEST_CODE);
        }
    }

    @Override
    public void setListeners()
    {
        super.setListeners();
        // Every selection change goes through onOfferSelected, so the registration data is updated
        // before continue is pressed.
        this.thirdPartyOffers.setOnCheckedChangeListener((group, checkedId) -> onOfferSelected(checkedId));

        final String link = getString(R.string.pkapp_onboardingstepeight_link_moreinformation);

        this.moreInformation.setOnClickListener(new MoreInfoClickListener(this, link));
    }

    @Override
    public final String getTrackingPath()
    {
        return "/onboarding/thirdPartyOffers";
    }

    @Override
    public final boolean isTrackable()
    {
        return true;
    }

    @Override
    public final void onResult(final String action, final Bundle result)
    {
        if(OnboardingService.ACTION_REGISTRATION.equals(action))
        {
            // The result bundle carries the broadcast as a Serializable under RESULT_KEY; the cast
            // throws if another type is stored there.
            final RegistrationBroadcast registrationBroadcast = (RegistrationBroadcast) result.getSerializable(BundleKeys.RESULT_KEY);

            // Constant-first equals keeps a null broadcast from throwing; any other broadcast
            // leaves the loading dialog shown.
            if(RegistrationBroadcast.REGISTRATION_FINALIZED.equals(registrationBroadcast))
            {
                hideLoadingDialog();
                // Calls the base notifyContinue directly, skipping this class's override, so
                // advancing does not submit again.
                super.notifyContinue();
            }
        }
    }

    @Override
    public final void onError(final String action, final Serializable key, final Throwable exception)
    {
        if(OnboardingService.ACTION_REGISTRATION.equals(action))
        {
            hideLoadingDialog();
            // Lazy delays creating the error handler until the first error needs it.
            inAppAlertErrorsHandlerLazy.get().show(AlertType.CONNECTION_ERROR);
        }
    }

    @Override
    public final void flush()
    {
        // Just hide the dialog
        hideLoadingDialog();
    }

    /**
     * Ids other than yes or no leave the registration data as it was and only refresh the button
     * state.
     */
    public final void onOfferSelected(final int viewId)
    {
        switch(viewId)
        {
            case R.id.no:
                this.analyticsService.trackEvent("noNotAtTheMoment", this);
                this.onboardingService.getRegistrationData().setTrackingEnabled(TrackingEnabled.NO);
                break;

            case R.id.yes:
                this.analyticsService.trackEvent("yesPlease", this);
                this.onboardingService.getRegistrationData().setTrackingEnabled(TrackingEnabled.YES);
                break;
        }

        if (this.thirdPartyOffers.getCheckedRadioButtonId() != -1)
        {
            this.continueButtons.setPrimaryButtonEnabled();
        }
        else
        {
            this.continueButtons.setPrimaryButtonDisabled();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        // Runs for any result from the location activity and is the YES path's counterpart to the
        // NO submission in notifyContinue.
        if(requestCode == REQUEST_CODE)
        {
            final TrackingEnabled yes = TrackingEnabled.YES;
            showLoadingDialog();
            this.onboardingService.getRegistrationData().setTrackingEnabled(yes);
            this.onboardingService.submit();
        }
    }
}
