/*
 * Enumerates the time-based states a challenge can take, plus an Unknown state.
 */
package ch.melrivel.payment.business.challenges

enum class ChallengeType {
    Ongoing, Upcoming, Past, Unknown
}
