package o

import org.joda.time.DateTime

/** A transaction of the history that an EntryModel shows: its id, date and whether it is active. */
interface TransactionEntry {
    val id: Any?
    val dateTime: DateTime?
    val active: Boolean?
}
