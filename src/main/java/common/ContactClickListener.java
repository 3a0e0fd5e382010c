/*
 * On click, starts the intent built from the stored contact by
 * SystemIntentFactory.createAddContactIntent. It is launched from the fragment's activity with
 * request code 999, so the result is delivered to that activity's onActivityResult under that
 * code.
 */
package common;

import android.view.View;

import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto;
import ch.melrivel.payment.ui.activities.transactions.details.fragments.TransactionDetailP2PBaseFragment;

import o.SystemIntentFactory;

public final class ContactClickListener implements View.OnClickListener {
    private TransactionDetailP2PBaseFragment fragment;
    private ContactDetailsDto contact;

    public ContactClickListener(TransactionDetailP2PBaseFragment transactionDetailP2PBaseFragment, ContactDetailsDto contactDetailsDto) {
        this.fragment = transactionDetailP2PBaseFragment;
        this.contact = contactDetailsDto;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getActivity().startActivityForResult(SystemIntentFactory.createAddContactIntent(this.contact), 999);
    }
}
