/*
 * Names five address fields: street, house number, postcode, city, country.
 */
package ch.melrivel.payment.ui.components.forms;

public enum AddressFieldType {
    STREET,
    HOUSE_NUMBER,
    POSTAL_CODE,
    CITY,
    COUNTRY
}
