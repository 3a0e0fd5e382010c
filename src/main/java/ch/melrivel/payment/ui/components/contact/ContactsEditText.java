/*
 * Turns an auto-complete text field into a contact picker. It installs a ContactAdapter, filters
 * it on every text change including empty text, and shows a clear icon at the right end whenever
 * there is text. Callers pass the full, most-used and disabled contact lists through three
 * setters, which normalize phone numbers and write straight into the adapter's fields.
 */
package ch.melrivel.payment.ui.components.contact;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import ch.melrivel.payment.R;
import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto;
import ch.melrivel.payment.ui.components.MelrivelAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

public class ContactsEditText extends MelrivelAutoCompleteTextView {

    private Drawable clearIcon;
    private ContactAdapter adapter;

    public ContactsEditText(Context context) {
        this(context, null);
    }

    public ContactsEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.autoCompleteTextViewStyle);
    }

    public ContactsEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        clearIcon = getContext().getDrawable(R.drawable.field_clear_background);
        adapter = new ContactAdapter(getContext());
        setAdapter(adapter);
        // Together with enoughToFilter returning true, a threshold of 0 lets the dropdown filter
        // on empty text, which lists all contacts.
        setThreshold(0);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A finger lift inside the icon-wide strip at the right edge clears non-empty text and
        // consumes the event; the icon's bounds are sized once onTextChanged has attached it.
        if (!getText().toString().equals("") && event.getAction() == MotionEvent.ACTION_UP && event.getRawX() >= (getRight() - clearIcon.getBounds().width())) {
            resetInput();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (text.length() > 0) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, clearIcon, null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    @Override
    protected CharSequence convertSelectionToString(Object selectedItem) {
        // The 'no hits' row is a null item, so picking it leaves the field empty.
        return selectedItem == null ? "" : ((ContactDetailsDto) selectedItem).displayName;
    }

    public void resetInput() {
        setText("");
    }

    @Override
    public boolean enoughToFilter() {
        return true;
    }

    public void setContactList(List<ContactDetailsDto> contacts) {
        adapter.contacts = ContactAdapter.normalizePhoneNumbers(contacts);
        // The displayed list is rebuilt with the most-used contacts first; mostUsedCount is left
        // unchanged.
        adapter.displayedContacts = new ArrayList<>(adapter.mostUsedContacts);
        adapter.displayedContacts.addAll(adapter.contacts);
        adapter.notifyDataSetChanged();
    }

    public void setMostUsedContactList(List<ContactDetailsDto> mostUsedContacts) {
        adapter.mostUsedContacts = ContactAdapter.normalizePhoneNumbers(mostUsedContacts);
        // Unlike setContactList, this also resets mostUsedCount, so the section title lands after
        // the new most-used block.
        adapter.displayedContacts = new ArrayList<>(adapter.mostUsedContacts);
        adapter.displayedContacts.addAll(adapter.contacts);
        adapter.mostUsedCount = adapter.mostUsedContacts.size();
        adapter.notifyDataSetChanged();
    }

    public void setDisabledContactList(List<ContactDetailsDto> disabledContacts) {
        // Normalized like the other lists so isEnabled compares numbers in the same form; no
        // refilter runs, only a redraw.
        adapter.disabledContacts = ContactAdapter.normalizePhoneNumbers(disabledContacts);
        adapter.notifyDataSetChanged();
    }
}
