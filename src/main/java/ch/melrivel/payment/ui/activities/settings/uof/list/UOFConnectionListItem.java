/*
 * Represents one row of the UOF connection settings list. It is a connection response that can
 * also carry a section header or an empty-section text, so header, placeholder and connection rows
 * share one type and are each compared by the field that identifies them.
 */
package ch.melrivel.payment.ui.activities.settings.uof.list;

import ch.melrivel.scheme.sdk.model.UofConnectionResponse;

import java.io.Serializable;

public class UOFConnectionListItem extends UofConnectionResponse implements Serializable {
    private static final long serialVersionUID = 205364554666020728L;

    /**
     * Set on header rows. When either compared item has it, equals decides on this field alone.
     */
    public String sectionTitle;
    /**
     * Placeholder text for a section without connections. It is compared only when neither item
     * has a section title.
     */
    public String emptySectionText;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof UOFConnectionListItem)) {
            return false;
        }

        UOFConnectionListItem item = (UOFConnectionListItem) obj;

        // The fields are checked in a fixed order, and the first one set on either side decides.
        // For example, a header titled "Cards" never equals a connection row, because that row's
        // title is null.
        if ((sectionTitle != null) || (item.sectionTitle != null)) {
            return (sectionTitle != null) && sectionTitle.equals(item.sectionTitle);
        }
        if ((emptySectionText != null) || (item.emptySectionText != null)) {
            return (emptySectionText != null) && emptySectionText.equals(item.emptySectionText);
        }

        if ((uofConnectionUuid != null) || (item.uofConnectionUuid != null)) {
            return (uofConnectionUuid != null) && uofConnectionUuid.equals(item.uofConnectionUuid);
        }

        // Reached only when neither item has a title, text or connection UUID. A null merchantUuid
        // makes the items unequal, while creationDate may be null on both.
        return (merchantUuid != null) && merchantUuid.equals(item.merchantUuid) &&
                ((creationDate != null) ? creationDate.equals(item.creationDate) : item.creationDate == null);
    }

    @Override
    public int hashCode() {
        // Sums the hashes of only the fields that equals compares, stopping at the same field
        // that decides equality, so equal objects share a hash.
        int result = (sectionTitle != null) ? sectionTitle.hashCode() : 0;
        result += 37;
        if (sectionTitle != null) {
            return result;
        }
        result += (emptySectionText != null) ? emptySectionText.hashCode() : 0;
        if (emptySectionText != null) {
            return result;
        }
        result += (uofConnectionUuid != null) ? uofConnectionUuid.hashCode() : 0;
        if (uofConnectionUuid != null) {
            return result;
        }
        result += (merchantUuid != null) ? merchantUuid.hashCode() : 0;
        result += (creationDate != null) ? creationDate.hashCode() : 0;
        return result;
    }
}
