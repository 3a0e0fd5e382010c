/*
 * Shows a step of the identification flow with three check boxes for the user's links to
 * Switzerland. It fills them from stored identification data and keeps the selection and the
 * continue button in step with them. initializeViews loads the saved state and sets up the button.
 * After that, each toggle runs onCheckedChanged, which rebuilds the whole selection and re-checks
 * the button.
 */
package ch.melrivel.payment.ui.activities.identification.fragments;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;

import ch.melrivel.issuing.walletapp.model.RelationshipToSwitzerland;
import ch.melrivel.payment.R;
import ch.melrivel.payment.datatransfer.identification.responses.AuthenticationRelatedIdentificationSetInformation;

import java.util.ArrayList;
import java.util.List;

import o.BaseIdentificationFragment;
import o.ContentLayout;
import o.ContinueNotifier;

/**
 * The layout named here must contain the three check box ids bound below; the generated binding
 * class fails otherwise.
 */
@ContentLayout(R.layout.fragment_identification_relation_to_switzerland)
public class IdentificationRelationToSwitzerlandFragment extends BaseIdentificationFragment implements CompoundButton.OnCheckedChangeListener, ContinueNotifier {

    @BindView(R.id.cbWork)
    public CheckBox cbWork;

    @BindView(R.id.cbFriends)
    public CheckBox cbFriends;

    @BindView(R.id.cbTourism)
    public CheckBox cbTourism;

    @Override
    public void initializeViews() {
        title.setText(getString(R.string.pkapp_onboardingstepfiveconnectiontoswiss_label_header));
        bodyText.setText(getString(R.string.pkapp_onboardingstepfiveconnectiontoswiss_label_bodytext));
        // Listeners are removed before the boxes are restored, because setChecked on a box that
        // changes would call onCheckedChanged and send analytics events and write relationships
        // while the saved state is still being loaded.
        cbWork.setOnCheckedChangeListener(null);
        cbFriends.setOnCheckedChangeListener(null);
        cbTourism.setOnCheckedChangeListener(null);
        AuthenticationRelatedIdentificationSetInformation identificationInformation = getIdentificationInfo();
        // With no stored identification data the boxes keep their layout state, and the button is
        // still set from that state below.
        if (identificationInformation != null) {
            cbWork.setChecked(identificationInformation.hasRelationship(RelationshipToSwitzerland.WORK));
            cbFriends.setChecked(identificationInformation.hasRelationship(RelationshipToSwitzerland.FRIENDS));
            cbTourism.setChecked(identificationInformation.hasRelationship(RelationshipToSwitzerland.TOURISM));
        }
        cbWork.setOnCheckedChangeListener(this);
        cbFriends.setOnCheckedChangeListener(this);
        cbTourism.setOnCheckedChangeListener(this);
        // Runs once after restoring, because with the listeners off no toggle has updated the
        // button yet.
        updateContinueButton();
    }

    @Override
    public void setListeners() {
        // Attaches this fragment as listener again, as initializeViews also does; setting the same
        // listener twice just replaces it.
        super.setListeners();
        cbWork.setOnCheckedChangeListener(this);
        cbFriends.setOnCheckedChangeListener(this);
        cbTourism.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The list is built again from all three boxes, not just the one that changed, so it
        // always comes out in WORK, FRIENDS, TOURISM order and is empty when none is checked.
        List<RelationshipToSwitzerland> selected = new ArrayList<>();
        if (cbWork.isChecked()) {
            // An event is sent for every checked box on every change: with work and tourism
            // checked, ticking friends sends "work", "friends", "tourism" and stores [WORK,
            // FRIENDS, TOURISM].
            analyticsService.trackEvent("work", this);
            selected.add(RelationshipToSwitzerland.WORK);
        }
        if (cbFriends.isChecked()) {
            analyticsService.trackEvent("friends", this);
            selected.add(RelationshipToSwitzerland.FRIENDS);
        }
        if (cbTourism.isChecked()) {
            analyticsService.trackEvent("tourism", this);
            selected.add(RelationshipToSwitzerland.TOURISM);
        }
        setRelationships(selected);
        updateContinueButton();
    }

    private void updateContinueButton() {
        // The primary button is enabled as soon as any one box is checked, and disabled only when
        // all three are unchecked.
        if (cbWork.isChecked()) {
            continueButtons.setPrimaryButtonEnabled();
        } else if (cbFriends.isChecked()) {
            continueButtons.setPrimaryButtonEnabled();
        } else if (cbTourism.isChecked()) {
            continueButtons.setPrimaryButtonEnabled();
        } else {
            continueButtons.setPrimaryButtonDisabled();
        }
    }

    @Override
    public void notifyContinue() {
        // The continue request from outside goes through the base class's onContinue, the same way
        // as the fragment's own continue.
        onContinue();
    }
}
