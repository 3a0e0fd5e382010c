/*
 * Extends the inherited identification set with a transient working list, pendingDocuments, that
 * shadows identificationDocuments. addDocument edits the working list and then copies it into
 * identificationDocuments. applyCustomerResponse first reloads the working list from
 * identificationDocuments, then defaults a missing state, then overlays fields from a
 * PrivateCustomerResponse. readObject rebuilds the working list after deserialization, because
 * transient fields are not stored. The address and personal-data setters overwrite fields
 * directly, without the blank checks that the response merge applies.
 */
package ch.melrivel.payment.datatransfer.identification.responses;

import ch.melrivel.issuing.walletapp.model.IdentificationDocType;
import ch.melrivel.issuing.walletapp.model.IdentificationDocumentInformation;
import ch.melrivel.issuing.walletapp.model.IdentificationSetInformation;
import ch.melrivel.issuing.walletapp.model.IdentificationState;
import ch.melrivel.issuing.walletapp.model.PrivateCustomerResponse;
import ch.melrivel.issuing.walletapp.model.RelationshipToSwitzerland;
import ch.melrivel.payment.business.securitylibrary.network.auth.requesttypes.AuthenticationRelatedRequest;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import common.StringDecoderState;

import org.joda.time.LocalDate;

public class AuthenticationRelatedIdentificationSetInformation extends IdentificationSetInformation implements AuthenticationRelatedRequest {
    /**
     * Shared by all instances; each step adds a constant to one counter and stores the result mod
     * 128 in the other, so both stay within 0 to 127.
     */
    private static int indexA = 1;
    private static int indexB;

    private static final long serialVersionUID = 3434676016196388350L;
    /**
     * Only decodeString reads this array, so changing its contents changes what
     * matchesEncodedNationality compares against.
     */
    public static char[] encodedChars = {'\u00d4', '\u00d9'};

    /**
     * Not serialized; the constructor and readObject must both set it, since addDocument and
     * restorePendingDocuments dereference it without a null check.
     */
    private transient List<IdentificationDocumentInformation> pendingDocuments;

    public AuthenticationRelatedIdentificationSetInformation() {

        this.pendingDocuments = new ArrayList();
    }

    /**
     * Compares nationality, ignoring case, with the string that decodeString builds from
     * encodedChars using start 0, length 2, subtraction 145 and rotation 1, reversed and with no
     * key; a null nationality gives false.
     */
    public final boolean matchesEncodedNationality() {
        int i = indexB + 101;
        indexA = i % 128;
        int i2 = i % 2;
        int[] iArr = {0, 2, 145, 1};
        Object[] objArr = new Object[1];
        decodeString(true, null, iArr, objArr);
        String str = (String) objArr[0];
        boolean equalsIgnoreCase = str.intern().equalsIgnoreCase(this.nationality);
        int i3 = indexA + 89;
        indexB = i3 % 128;
        int i4 = i3 % 2;
        return equalsIgnoreCase;
    }

    /**
     * A null relationship list is treated as empty, so the result is then false; membership uses
     * equals on the enum.
     */
    public final boolean hasRelationship(RelationshipToSwitzerland it) {
        List<RelationshipToSwitzerland> list;

        try {
            int i = indexA + 79;
            indexB = i % 128;
            int i2 = i % 2;
            list = this.relationshipsToSwitzerland;

        } catch (Exception e) {
            throw e;
        }
        if (list == null) {
            list = new ArrayList();
        }
        boolean contains = list.contains(it);
        int i3 = indexA + 57;
        indexB = i3 % 128;
        int i4 = i3 % 2;
        return contains;

    }

    /**
     * True only when the list is non-null, non-empty and contains RESIDENCE; a null or empty list
     * gives false.
     */
    public final boolean hasResidenceRelationship() {
        List<RelationshipToSwitzerland> residenceRelationships = this.relationshipsToSwitzerland;
        if (residenceRelationships != null) {
            try {
                int i = indexA + 51;
                indexB = i % 128;
                int i2 = i % 2;
            } catch (Exception e) {
                throw e;
            }
            if ((!residenceRelationships.isEmpty() ? (char) 'A' : 'R') == 'A' && residenceRelationships.contains(RelationshipToSwitzerland.RESIDENCE)) {
                int i3 = indexB + 67;
                indexA = i3 % 128;
                int i4 = i3 % 2;
                return true;
            }
        }
        return false;
    }

    /**
     * Precondition: newDocument and the type and page of every pending document must be non-null,
     * or equals throws NullPointerException. A DOMICILE document is never added, yet
     * identificationDocuments is still replaced by a fresh copy of pendingDocuments.
     */
    public final void addDocument(IdentificationDocumentInformation newDocument) {
        try {
            int i = indexB + 121;
            indexA = i % 128;
            int i2 = i % 2;
            if (newDocument.type != IdentificationDocType.DOMICILE) {
                Iterator<IdentificationDocumentInformation> iterator = this.pendingDocuments.iterator();
                int i3 = indexB + 113;
                indexA = i3 % 128;
                int i4 = i3 % 2;
                boolean hasDocumentType = false;
                IdentificationDocumentInformation samePageDocument = null;
                // Scans until one pending document has a type different from the new one; a
                // VERIFICATION_PHOTO never triggers that. The page match is recorded on every
                // document examined up to and including that point.
                while (iterator.hasNext()) {
                    int i5 = indexB + 45;
                    indexA = i5 % 128;
                    IdentificationDocumentInformation it;
                    if (i5 % 2 == 0) {
                        it = iterator.next();
                        int length = ((Object[]) null).length;
                        if (hasDocumentType) {
                            continue;
                        }
                    } else {
                        it = iterator.next();
                        if (hasDocumentType) {
                            continue;
                        }
                    }
                    if (newDocument.type != IdentificationDocType.VERIFICATION_PHOTO) {
                        hasDocumentType = !it.type.equals(newDocument.type);
                    }
                    if (it.page.equals(newDocument.page)) {
                        int i6 = indexA + 7;
                        indexB = i6 % 128;
                        int i7 = i6 % 2;
                        samePageDocument = it;
                    }
                }
                // A different type empties the list so that the new document starts a fresh set;
                // otherwise a document with the same page is replaced. Example: pending [ID p1, ID
                // p2] plus ID p2 gives [ID p1, new ID p2], while adding PASSPORT p1 gives
                // [PASSPORT p1].
                if (hasDocumentType) {
                    int i8 = indexA + 27;
                    indexB = i8 % 128;
                    int i9 = i8 % 2;
                    this.pendingDocuments.clear();
                } else if ((samePageDocument != null ? '*' : 'M') != 'M') {
                    this.pendingDocuments.remove(samePageDocument);
                }
                this.pendingDocuments.add(newDocument);
            }

            // identificationDocuments receives a copy, so later edits to pendingDocuments do not
            // leak into it until the next addDocument.
            this.identificationDocuments = new ArrayList(this.pendingDocuments);
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * The order matters. The working list must be reloaded before later document edits, and the
     * state default must come before copyCustomerFields so that a non-null identificationState in
     * the response overrides NOT_IDENTIFIED.
     */
    public final void applyCustomerResponse(PrivateCustomerResponse response) {
        int i = indexB + 115;
        indexA = i % 128;
        int i2 = i % 2;
        restorePendingDocuments();
        ensureState();
        copyCustomerFields(response);
        int i3 = indexB + 119;
        indexA = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Sets NOT_IDENTIFIED only when state is null; an existing state is kept.
     */
    private void ensureState() {
        int i = indexB + 21;
        indexA = i % 128;
        int i2 = i % 2;
        try {
            if ((this.state == null ? (char) 29 : (char) 21) != 21) {
                int i3 = indexB + 57;
                indexA = i3 % 128;
                int i4 = i3 % 2;
                this.state = IdentificationState.NOT_IDENTIFIED;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * A null response changes nothing. firstName and lastName are copied even when null, birthday
     * and state only when non-null, and the text fields only when non-blank. For example, a city
     * of "  " keeps the old city.
     */
    private void copyCustomerFields(PrivateCustomerResponse response) {
        if (response == null) {
            return;
        }
        this.firstName = response.firstName;
        this.lastName = response.lastName;
        if (response.birthday != null) {
            int i = indexB + 83;
            indexA = i % 128;
            if (i % 2 != 0) {
                this.birthday = response.birthday;
            } else {
                this.birthday = response.birthday;
                ((AuthenticationRelatedIdentificationSetInformation) null).superHashCode();
            }
        }
        String str = response.nationality;
        if (str != null && !str.trim().isEmpty()) {
            int i2 = indexB + 35;
            indexA = i2 % 128;
            int i3 = i2 % 2;
            int i4 = indexA + 1;
            indexB = i4 % 128;
            int i5 = i4 % 2;
            this.nationality = response.nationality;
        } else {
            int i6 = indexA + 121;
            indexB = i6 % 128;
            int i7 = i6 % 2;
        }
        String str2 = response.street;
        if (str2 != null && !str2.trim().isEmpty()) {
            int i8 = indexB + 87;
            indexA = i8 % 128;
            int i9 = i8 % 2;
            this.street = response.street;
        }
        String str3 = response.houseNr;
        if (str3 != null && !str3.trim().isEmpty()) {
            int i10 = indexA + 39;
            indexB = i10 % 128;
            int i11 = i10 % 2;
            this.houseNr = response.houseNr;
        }
        String str4 = response.poCode;
        if (str4 != null && !str4.trim().isEmpty()) {
            int i12 = indexA + 5;
            indexB = i12 % 128;
            int i13 = i12 % 2;
            int i14 = indexB + 99;
            indexA = i14 % 128;
            int i15 = i14 % 2;
            this.poCode = response.poCode;
        }
        String str5 = response.city;
        if (str5 != null && !str5.trim().isEmpty()) {
            this.city = response.city;
        }
        String str6 = response.countryCode;
        if (str6 != null && !str6.trim().isEmpty()) {
            this.countryCode = response.countryCode;
        }
        if (response.identificationState != null) {
            this.state = response.identificationState;
        }
    }

    /**
     * Clears the working list first, so a null identificationDocuments leaves it empty instead of
     * keeping stale entries.
     */
    private void restorePendingDocuments() {
        int i = indexA + 43;
        indexB = i % 128;
        int i2 = i % 2;
        this.pendingDocuments.clear();
        if ((this.identificationDocuments != null ? '7' : 'C') != 'C') {
            int i3 = indexA + 29;
            indexB = i3 % 128;
            if (i3 % 2 != 0) {
                this.pendingDocuments.addAll(this.identificationDocuments);
                int i4 = 96 / 0;
                return;
            }
            this.pendingDocuments.addAll(this.identificationDocuments);
        }
    }

    /**
     * Assigns all five values as given, nulls included, unlike the merge in copyCustomerFields;
     * documents and state are untouched.
     */
    public final void setAddress(String street, String houseNr, String poCode, String city, String countryCode) {
        int i = indexB + 89;
        indexA = i % 128;
        int i2 = i % 2;
        this.street = street;
        this.houseNr = houseNr;
        this.poCode = poCode;
        this.city = city;
        this.countryCode = countryCode;
        try {
            int i3 = indexA + 75;
            indexB = i3 % 128;
            int i4 = i3 % 2;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Assigns all four values as given, nulls included, overwriting whatever copyCustomerFields
     * stored.
     */
    public final void setPersonalData(String firstName, String lastName, LocalDate birthday, String nationality) {
        int i = indexA + 5;
        indexB = i % 128;
        if (i % 2 != 0) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.birthday = birthday;
            this.nationality = nationality;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            this.firstName = firstName;
            this.lastName = lastName;
            this.birthday = birthday;
            this.nationality = nationality;
        }
    }

    /**
     * Decodes a segment of {@link #encodedChars} and stores the result in out[0].
     * <p>
     * params[0] is the start offset, params[1] the length, params[2] the value subtracted
     * from each char and params[3] the left rotation amount.
     * If "key" is not null, the chars are first unrolled with it; if "reverse" is true,
     * the rotated chars are reversed before the subtraction.
     * Access to the shared {@link StringDecoderState} is synchronized on its lock.
     */
    private static void decodeString(boolean reverse, byte[] key, int[] params, Object[] out) {
        String decoded;

        // The lock is needed because every loop counter is the shared static
        // StringDecoderState.index, which a concurrent decode would overwrite mid-loop.
        synchronized (StringDecoderState.lock) {
            // Get all parameters
            int startOffset = params[0];
            int intLength = params[1];
            int decodeOffset = params[2];
            int rotAmount = params[3];


            // extract the array segment
            char[] chars = new char[intLength];
            // start + length must not exceed encodedChars.length, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(encodedChars, startOffset, chars, 0, intLength);

            /*
             * Roll algorithm
             */
            char previous;

            if (key != null) {
                char[] rolled = new char[intLength];

                // key must have at least length entries. Each char becomes twice the input, plus 1
                // where key is 1, minus the previous result, with the cast to char wrapping mod
                // 65536. Example: chars {10, 20} with key {1, 0} give 21, then 40 − 21 = 19.
                for (StringDecoderState.index = 0, previous = 0; StringDecoderState.index < intLength; StringDecoderState.index++) {
                    if (key[StringDecoderState.index] == 1) {
                        rolled[StringDecoderState.index] = (char) ((((int) chars[StringDecoderState.index]) << 1) + 1 - previous);
                    } else {
                        rolled[StringDecoderState.index] = (char) ((((int) chars[StringDecoderState.index]) << 1) - previous);
                    }
                    previous = rolled[StringDecoderState.index];
                }

                // Replace elements array by rolled one
                chars = rolled;
            }

            /*
             * Rotation algorithm
             */

            // Rotate only if offset is greater than 0
            if (rotAmount > 0) {
                // Make a copy of the elements array
                char[] copyArray = new char[intLength];
                System.arraycopy(chars, 0, copyArray, 0, intLength);

                // Compute the length of the second rotation part
                int secondPartLength = intLength - rotAmount;

                // Copy to the elements array in two rotation steps
                // Rotate first part of the array to the end for rotAmount elements
                System.arraycopy(copyArray, 0, chars, secondPartLength, rotAmount);

                // Rotate other part to the beginning
                System.arraycopy(copyArray, rotAmount, chars, 0, secondPartLength);
            }

            /*
             * Reversing algorithm
             */
            if (reverse) {
                // Create an array to store the reversed elements
                char[] reversed = new char[intLength];

                // Build reversed elements array
                for (StringDecoderState.index = 0; StringDecoderState.index < intLength; StringDecoderState.index++) {
                    // Reads from the end, so with length 3, {x,y,z} becomes {z,y,x}.
                    reversed[StringDecoderState.index] = chars[((intLength - StringDecoderState.index) - 1)];
                }

                // Replace elements array by reversed one
                chars = reversed;
            }

            /*
             * Unshifting algorithm
             */

            // Unshift only if offset is greater than 0
            if (decodeOffset > 0) {
                // Subtract offset from each element
                for (StringDecoderState.index = 0; StringDecoderState.index < intLength; StringDecoderState.index++) {
                    // Subtracts params[2], the same value as decodeOffset; a char below the offset
                    // wraps to a large value. Example: 200 − 145 gives 55.
                    chars[StringDecoderState.index] -= params[2];
                }
            }

            // Build the decoded string from the elements array
            decoded = new String(chars);
        }

        // Written outside the lock; out must have at least one slot.
        out[0] = decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Rebuilds the transient working list from the deserialized identificationDocuments, or an
     * empty list when it is null, so later addDocument calls see the stored documents.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        this.pendingDocuments = this.identificationDocuments != null ? new ArrayList(this.identificationDocuments) : new ArrayList();
    }
}
