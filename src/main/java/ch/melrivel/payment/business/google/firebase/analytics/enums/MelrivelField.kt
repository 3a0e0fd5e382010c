/*
 * Pairs each field key with the fixed snake-case string held in field.
 */
package ch.melrivel.payment.business.google.firebase.analytics.enums

enum class MelrivelField(val field: String) {
    SCREEN_NAME("screen_name"),
    BUTTON("button"),
    NAME("name"),
    ACTION("action"),
    INFO("info"),
    GROUP_DESCRIPTION("group_description"),
    ERROR("error"),
    DETAILS("details")
}
