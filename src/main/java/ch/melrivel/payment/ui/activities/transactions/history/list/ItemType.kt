/*
 * Kinds of rows in the transaction history list, from header to footers.
 */
package ch.melrivel.payment.ui.activities.transactions.history.list

enum class ItemType {
  HEADER,
  SECTION,
  GROUP,
  ENTRY,
  FOOTER_SPINNER,
  FOOTER_END_OF_HISTORY,
}
