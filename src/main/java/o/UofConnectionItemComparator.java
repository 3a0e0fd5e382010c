/*
 * Sorts connection list items in tiers by which field is set: section-title rows first, then
 * empty-section rows, then merchant rows, each tier compared by its text in lower case. Merchant
 * rows whose names match ignoring case are ordered by creation date, newest first, with undated
 * rows after dated ones.
 */
package o;

import ch.melrivel.payment.ui.activities.settings.uof.list.UOFConnectionListItem;

import java.util.Comparator;

public final class UofConnectionItemComparator implements Comparator {
    public final int compare(Object obj, Object obj2) {
        UOFConnectionListItem uOFConnectionListItem = (UOFConnectionListItem) obj;
        UOFConnectionListItem uOFConnectionListItem2 = (UOFConnectionListItem) obj2;
        if (uOFConnectionListItem.sectionTitle != null) {
            if (uOFConnectionListItem2.sectionTitle != null) {
                // Both titles are lowercased first, so "apple" sorts before "Banana".
                return uOFConnectionListItem.sectionTitle.toLowerCase().compareTo(uOFConnectionListItem2.sectionTitle.toLowerCase());
            }
            return -1;
        } else if (uOFConnectionListItem2.sectionTitle != null) {
            return 1;
        } else {
            if (uOFConnectionListItem.emptySectionText != null) {
                if (uOFConnectionListItem2.emptySectionText != null) {
                    return uOFConnectionListItem.emptySectionText.toLowerCase().compareTo(uOFConnectionListItem2.emptySectionText.toLowerCase());
                }
                return -1;
            } else if (uOFConnectionListItem2.emptySectionText != null) {
                return 1;
            } else {
                String str = uOFConnectionListItem.merchantName;
                if (str != null) {
                    // equalsIgnoreCase returns false for a null second name, so that case falls
                    // through to the check below.
                    if (str.equalsIgnoreCase(uOFConnectionListItem2.merchantName)) {
                        int i;
                        if (uOFConnectionListItem.creationDate != null) {
                            if (uOFConnectionListItem2.creationDate == null) {
                                return -1;
                            }
                            // Same merchant: newest first.
                            i = -1;
                            // Multiplying by -1 reverses the dates' natural order.
                            return uOFConnectionListItem.creationDate.compareTo(uOFConnectionListItem2.creationDate) * i;
                        } else if (uOFConnectionListItem2.creationDate != null) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                    // A merchant row without a name sorts after one with a name.
                    if (uOFConnectionListItem2.merchantName == null) {
                        return -1;
                    }
                    // Different names are compared only by lowercased text; dates play no part.
                    return uOFConnectionListItem.merchantName.toLowerCase().compareTo(uOFConnectionListItem2.merchantName.toLowerCase());
                } else if (uOFConnectionListItem2.merchantName != null) {
                    return 1;
                } else {
                    // Two rows with no title, empty text or name compare equal, whatever their
                    // dates.
                    return 0;
                }
            }
        }
    }
}
