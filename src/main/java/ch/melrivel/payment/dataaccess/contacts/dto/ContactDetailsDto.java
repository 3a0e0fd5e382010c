/*
 * Serializable holder of one contact's URIs, display name, phone number and phone type, all in
 * public fields. URIs are stored in their string form.
 */
package ch.melrivel.payment.dataaccess.contacts.dto;

import android.net.Uri;

import java.io.Serializable;

public class ContactDetailsDto implements Serializable {

    private static final long serialVersionUID = -7978026264437788329L;

    public String uri;

    public String avatarUri;

    public String displayName;

    public String phoneNumber;

    public int phoneType;

    public ContactDetailsDto() {
    }

    /**
     * Leaves both URIs null and phoneType 0.
     */
    public ContactDetailsDto(final String displayName, final String phoneNumber) {
        this.displayName = displayName;
        this.phoneNumber = phoneNumber;
    }

    public ContactDetailsDto(final Uri uri, final Uri avatarUri, final String displayName, final String phoneNumber, final int phoneType) {
        // A null Uri stays null instead of being turned into a string.
        this.uri = uri == null ? null : uri.toString();
        this.avatarUri = avatarUri == null ? null : avatarUri.toString();
        this.displayName = displayName;
        this.phoneNumber = phoneNumber;
        this.phoneType = phoneType;
    }

    public ContactDetailsDto(ContactDetailsDto cd) {
        // Copies every field, and strings are immutable, so the copy shares nothing that can
        // change. A null argument throws NullPointerException.
        this.uri = cd.uri;
        this.avatarUri = cd.avatarUri;
        this.displayName = cd.displayName;
        this.phoneNumber = cd.phoneNumber;
        this.phoneType = cd.phoneType;
    }

    @Override
    public String toString() {
        // Only displayName and phoneNumber are quoted, and null values print as null.
        return "ContactDetailsDto{" +
                "uri=" + uri +
                ", avatarUri=" + avatarUri +
                ", displayName='" + displayName + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", phoneType=" + phoneType +
                '}';
    }
}
