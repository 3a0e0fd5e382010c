package common;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import androidx.fragment.app.Fragment;

import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto;

/**
 * Opens the system's new-contact form with the name and number of the transaction's counterpart.
 */
public final class AddContactClickListener implements View.OnClickListener {

    private final Fragment fragment;
    private final ContactDetailsDto contact;

    public AddContactClickListener(Fragment fragment, ContactDetailsDto contact) {
        this.fragment = fragment;
        this.contact = contact;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, contact.displayName);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, contact.phoneNumber);
        fragment.startActivity(intent);
    }
}
