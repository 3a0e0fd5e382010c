/*
 * Receives the list of loaded contact details through one callback.
 */
package o;

import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto;

import java.util.List;

public interface ContactsCallback {
    void onContactsLoaded(List<ContactDetailsDto> list);
}
