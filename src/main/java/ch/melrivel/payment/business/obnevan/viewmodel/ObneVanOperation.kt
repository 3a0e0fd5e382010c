package ch.melrivel.payment.business.obnevan.viewmodel

/**
 * defines the operation to be performed
 */
enum class ObneVanOperation {
	/**
	 * CREATE builds a new entry; UPDATE changes an existing one.
	 */
	CREATE, UPDATE
}
