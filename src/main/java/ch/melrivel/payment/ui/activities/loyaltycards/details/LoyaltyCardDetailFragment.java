/*
 * The fragment receives its Loyalty as a serialized argument set by newInstance and reads the
 * program back from the arguments whenever it needs it. onViewCreated fills the title, description
 * and add button label from that program, and the toolbar title also comes from the program's
 * title. Tapping the add button reads the same Loyalty argument again and passes it to the hosting
 * LoyaltyCardsActivity presenter's onActivateClicked.
 */
package ch.melrivel.payment.ui.activities.loyaltycards.details;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.business.wallet.Loyalty;
import ch.melrivel.payment.ui.activities.loyaltycards.LoyaltyCardsActivity;
import ch.melrivel.payment.ui.fragments.BaseFragment;
import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse;

import o.ContentLayout;

/**
 * Presents an available loyalty program (title, description) before it is added; the add button
 * goes on to activating the card.
 */
@ContentLayout(R.layout.fragment_loyalty_card_detail)
public class LoyaltyCardDetailFragment extends BaseFragment {
    /**
     * The key is the Loyalty class name; newInstance and both readers use this same key.
     */
    private static final String ARG_LOYALTY = Loyalty.class.getName();

    public static LoyaltyCardDetailFragment newInstance(final Loyalty loyalty) {
        final LoyaltyCardDetailFragment fragment = new LoyaltyCardDetailFragment();

        final Bundle args = new Bundle();
        args.putSerializable(ARG_LOYALTY, loyalty);

        fragment.setArguments(args);

        return fragment;
    }

    private MerchantLoyaltyResponse getProgram() {
        // Missing arguments or a missing Loyalty give null instead of an exception; callers check
        // for it.
        final Loyalty loyalty = getArguments() == null ? null : (Loyalty) getArguments().getSerializable(ARG_LOYALTY);
        return loyalty == null ? null : loyalty.loyaltyProgram;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final MerchantLoyaltyResponse program = getProgram();
        // Without a program, the layout's default texts stay and the add button gets no click
        // handler.
        if (program == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.loyalty_card_detail_title)).setText(program.programTitle);
        ((TextView) view.findViewById(R.id.loyalty_card_detail_description)).setText(program.programDescription);
        final Button addButton = view.findViewById(R.id.loyalty_card_detail_add_button);
        addButton.setText(program.addLoyaltyButtonLabel);
        addButton.setOnClickListener(v -> {
            // In any other host activity the tap does nothing.
            if (getActivity() instanceof LoyaltyCardsActivity) {
                ((LoyaltyCardsActivity) getActivity()).presenter.onActivateClicked((Loyalty) getArguments().getSerializable(ARG_LOYALTY));
            }
        });
    }

    @Override
    public String getStringToolBarTitle() {
        final MerchantLoyaltyResponse program = getProgram();
        // Null when no program can be read, e.g. when the fragment was created without
        // newInstance.
        return program == null ? null : program.programTitle;
    }
}
