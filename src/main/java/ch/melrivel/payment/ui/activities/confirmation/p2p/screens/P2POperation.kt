/*
 * Lists three money operations: sending, requesting and splitting.
 */
package ch.melrivel.payment.ui.activities.confirmation.p2p.screens

enum class P2POperation {
	SEND_MONEY,
	REQUEST_MONEY,
	SPLIT
}
