/*
 * Feeds a contact-picker dropdown from three lists: most-used contacts, all other contacts, and
 * disabled contacts. The filter writes the rows to show into displayedContacts: matching most-used
 * contacts first, then matching other contacts. It also records in mostUsedCount where the second
 * group starts, so getView can put a section title on that row. A null entry stands for a single
 * 'no hits' row, which getView, isEnabled and the owning text field each handle. ContactsEditText
 * sets the lists by writing these fields directly and then calls notifyDataSetChanged.
 */
package ch.melrivel.payment.ui.components.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import util.PhoneNumberNormalizer;
import util.StringNormalizer;

public class ContactAdapter extends ArrayAdapter<ContactDetailsDto> {

    /**
     * Rows currently shown, in order; may hold one null placeholder for the 'no hits' row.
     */
    List<ContactDetailsDto> displayedContacts = new ArrayList<>();
    List<ContactDetailsDto> contacts = new ArrayList<>();
    List<ContactDetailsDto> mostUsedContacts = new ArrayList<>();
    List<ContactDetailsDto> disabledContacts = new ArrayList<>();

    /**
     * Index of the first row not taken from the most-used list; e.g. two most-used matches put the
     * 'your contacts' title on row 2.
     */
    int mostUsedCount = 0;

    /**
     * ArrayAdapter's own item list stays empty; getCount and getItem read displayedContacts
     * instead.
     */
    ContactAdapter(Context context) {
        super(context, R.layout.component_contactedit_item);
    }

    /**
     * Writes the normalized number into each given DTO itself, so the caller's objects change too,
     * and returns them in a new list of the same order.
     */
    static List<ContactDetailsDto> normalizePhoneNumbers(List<ContactDetailsDto> contacts) {
        List<ContactDetailsDto> normalizedContacts = new ArrayList<>(contacts.size());
        for (ContactDetailsDto dto : contacts) {
            ContactDetailsDto normalizedDto = dto;
            normalizedDto.phoneNumber = PhoneNumberNormalizer.normalize(dto.phoneNumber);
            normalizedContacts.add(normalizedDto);
        }
        return normalizedContacts;
    }

    @Override
    public int getCount() {
        return displayedContacts == null ? 0 : displayedContacts.size();
    }

    @Override
    public ContactDetailsDto getItem(int position) {
        return displayedContacts.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getItem returns null for the 'no hits' placeholder, which selects the first branch
        // below.
        ContactDetailsDto contact = getItem(position);

        // Rows are recycled, so both branches set the visibility of all three child views rather
        // than relying on the inflated defaults.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.component_contactedit_item, parent, false);
        }
        TextView title = convertView.findViewById(R.id.tvTitle);
        TextView hintNewNumber = convertView.findViewById(R.id.tvHintNewNumber);
        ContactView contactView = convertView.findViewById(R.id.contactView);

        // show 'no hits' and remove all contact information
        if (contact == null) {
            contactView.setVisibility(View.GONE);
            hintNewNumber.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);

            title.setText(R.string.pkapp_p2pPermissionContactsGranted_title_NoHits);
        } else {
            // The title appears only above the first row after the most-used block, and only when
            // a full contact list has been set.
            if (position == mostUsedCount && !contacts.isEmpty()) {
                title.setVisibility(View.VISIBLE);
                title.setText(R.string.pkapp_p2pPermissionContactsGranted_title_yourContacts);
            } else {
                title.setVisibility(View.GONE);
            }
            hintNewNumber.setVisibility(View.GONE);

            contactView.setContact(contact);
            contactView.setVisibility(View.VISIBLE);
            contactView.setCanBePicked(isEnabled(position));
        }
        convertView.requestLayout();
        return convertView;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // While any contact is disabled this returns false, so the list asks isEnabled row by row.
        return disabledContacts.isEmpty();
    }

    @Override
    public boolean isEnabled(int position) {
        ContactDetailsDto contact = getItem(position);
        // always enable the 'no hits' item
        if (contact == null) {
            return true;
        }
        // Linear scan by phone number; when the lists are set through ContactsEditText, both sides
        // are in normalizePhoneNumbers form.
        for (ContactDetailsDto disabledDto : disabledContacts) {
            if (disabledDto.phoneNumber.equals(contact.phoneNumber)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Runs off the UI thread under Filter's contract; displayedContacts changes only
                // in publishResults, but mostUsedCount is written here directly.
                FilterResults results = new FilterResults();
                List<ContactDetailsDto> filteredContacts = new ArrayList<>();
                String filterString = constraint.toString().toLowerCase();
                boolean isEmpty = filterString == null || filterString.isEmpty();

                // An empty query, e.g. the field focused with no text, shows every most-used
                // contact followed by every other contact.
                if (isEmpty) {
                    filteredContacts.addAll(mostUsedContacts);
                    filteredContacts.addAll(contacts);
                    mostUsedCount = mostUsedContacts.size();
                } else {
                    // Input made only of digits, '+' and whitespace counts as a phone number: a
                    // leading 0 is dropped and spaces removed, so '079 12' becomes '7912' and
                    // matches any stored number containing those digits.
                    Pattern phoneNumberPattern = Pattern.compile("([0-9+]*\\s*)+");
                    if (phoneNumberPattern.matcher(filterString).matches()) {
                        if (filterString.startsWith("0")) {
                            filterString = filterString.substring(1);
                        }
                        filterString = filterString.replaceAll("\\s", "");
                    }
                    addMatchingContacts(mostUsedContacts, filteredContacts, filterString);
                    // Taken between the two calls, this count marks where the other contacts
                    // start.
                    mostUsedCount = filteredContacts.size();
                    addMatchingContacts(contacts, filteredContacts, filterString);

                    // The 'no hits' row is added only for non-numeric queries; a number with no
                    // matches leaves the list empty.
                    if (filteredContacts.isEmpty() && !phoneNumberPattern.matcher(filterString).matches()) {
                        // placeholder for the 'no hits' item
                        filteredContacts.add(null);
                    }
                }

                results.values = filteredContacts;
                results.count = filteredContacts.size();

                return results;
            }

            // Adds each source contact at most once: either its display name, folded by
            // StringNormalizer, contains the folded query, or its lowercased phone number contains
            // the unfolded query.
            private void addMatchingContacts(List<ContactDetailsDto> source, List<ContactDetailsDto> target, String filterString) {
                String foldedFilterString = StringNormalizer.normalize(filterString);
                for (ContactDetailsDto contact : source) {
                    boolean added = false;
                    String foldedName = StringNormalizer.normalize(contact.displayName.toLowerCase());
                    if (foldedName.contains(foldedFilterString)) {
                        target.add(contact);
                        added = true;
                    }
                    if (!added) {
                        if (contact.phoneNumber.toLowerCase().contains(filterString)) {
                            target.add(contact);
                        }
                    }
                }
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // A non-empty result refreshes the rows; an empty one, e.g. an unmatched
                // phone-number query, invalidates the list.
                displayedContacts = (ArrayList<ContactDetailsDto>) results.values;
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }
}
