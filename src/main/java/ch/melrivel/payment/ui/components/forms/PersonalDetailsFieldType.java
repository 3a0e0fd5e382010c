/*
 * Names four personal-detail fields: first name, last name, birth date, nationality.
 */
package ch.melrivel.payment.ui.components.forms;

public enum PersonalDetailsFieldType {
    FIRST_NAME,
    LAST_NAME,
    DATE_OF_BIRTH,
    NATIONALITY
}
