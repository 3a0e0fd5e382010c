/*
 * Three outcome values for a result: not registered, failed, success.
 */
package ch.melrivel.payment.ui.activities.confirmation.p2p.dto

enum class ResultState {
	NOT_REGISTERED,
	FAILED,
	SUCCESS
}
